/*
 * An event handler known only by its id and container; apply ignores the loaded data.
 */
package com.dravivo.model.domainmodels

import java.util.UUID

import com.dravivo.modelstorage.{LazyContainer, ModelData, ModelElement}

object ModelEventHandler {
  def apply(id: UUID, container: LazyContainer, data: ModelData): ModelEventHandler =
    ModelEventHandler(
      id = id,
      container = container
    )
}

case class ModelEventHandler(
  id: UUID,
  container: LazyContainer
) extends ModelElement
