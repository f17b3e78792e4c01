/*
 * Builds the text of a system text. The factory ignores the stored data, so only the id and
 * container remain.
 */
package com.dravivo.model.texts

import java.util.UUID

import com.dravivo.modelstorage.{LazyContainer, ModelData, ModelElement}

object ModelText {
  def apply(id: UUID, container: LazyContainer, data: ModelData): ModelText =
    ModelText(
      id = id,
      container = container
    )
}

/**
 * The text of a system text.
 */
case class ModelText(
  id: UUID,
  container: LazyContainer
) extends ModelElement
