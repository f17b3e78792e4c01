/*
 * Builds the language part of the project settings. The factory ignores the stored data, so only
 * the id and container remain.
 */
package com.dravivo.model.settings

import java.util.UUID

import com.dravivo.modelstorage.{LazyContainer, ModelData}

object ModelLanguageSettings {
  def apply(id: UUID, container: LazyContainer, data: ModelData): ModelLanguageSettings =
    ModelLanguageSettings(
      id = id,
      container = container
    )
}

case class ModelLanguageSettings(
  id: UUID,
  container: LazyContainer
) extends ModelProjectSettingsPart
