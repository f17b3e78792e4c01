/*
 * Builds the element that holds a microflow's objects, taking them from the stored "Objects" array
 * in the order they were written.
 */
package com.dravivo.model.microflows

import java.util.UUID

import com.dravivo.modelstorage.{LazyContainer, ModelData, ModelElement, ModelProperty}

object ModelMicroflowObjectCollection {
  /**
   * Reads the same property name that the field's annotation declares, so the factory and the
   * annotation stay in step.
   */
  def apply(id: UUID, container: LazyContainer, data: ModelData): ModelMicroflowObjectCollection =
    ModelMicroflowObjectCollection(
      id = id,
      objects = data("Objects"),
      container = container
    )
}

/**
 * Holds the objects of a microflow.
 */
case class ModelMicroflowObjectCollection(
  id: UUID,
  @ModelProperty(name = "Objects", elementType = classOf[ModelMicroflowObject]) objects: IndexedSeq[ModelMicroflowObject],
  container: LazyContainer
) extends ModelElement
