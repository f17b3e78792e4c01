/*
 * Builds a sequence flow that links two microflow objects. Both ends are pointer properties, so
 * they refer to the very elements built elsewhere in the file rather than to nested copies.
 */
package com.dravivo.model.microflows

import java.util.UUID

import com.dravivo.modelstorage.{LazyContainer, ModelData, ModelElement, ModelProperty}

object ModelSequenceFlow {
  def apply(id: UUID, container: LazyContainer, data: ModelData): ModelSequenceFlow =
    ModelSequenceFlow(
      id = id,
      origin = data("OriginPointer"),
      destination = data("DestinationPointer"),
      container = container
    )
}

case class ModelSequenceFlow(
  id: UUID,
  @ModelProperty(name = "OriginPointer", isPointer = true) origin: ModelMicroflowObject,
  @ModelProperty(name = "DestinationPointer", isPointer = true) destination: ModelMicroflowObject,
  container: LazyContainer
) extends ModelElement
