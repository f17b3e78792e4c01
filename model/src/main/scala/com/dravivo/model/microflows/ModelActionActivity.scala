/*
 * Builds a microflow activity from its id and container. The factory ignores the stored data, so
 * the activity carries no properties of its own.
 */
package com.dravivo.model.microflows

import java.util.UUID

import com.dravivo.modelstorage.{LazyContainer, ModelData}

object ModelActionActivity {
  def apply(id: UUID, container: LazyContainer, data: ModelData): ModelActionActivity =
    ModelActionActivity(
      id = id,
      container = container
    )
}

/**
 * An activity of a microflow.
 */
case class ModelActionActivity(
  id: UUID,
  container: LazyContainer
) extends ModelMicroflowObject
