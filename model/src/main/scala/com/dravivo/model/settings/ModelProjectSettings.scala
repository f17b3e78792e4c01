/*
 * Builds the project settings document, whose "Settings" array holds its parts in stored order.
 * The extension trait adds lookups over those parts, such as finding a part by its type.
 */
package com.dravivo.model.settings

import java.util.UUID

import com.dravivo.extensions.settings.ModelProjectSettingsExtension
import com.dravivo.model.projects.ModelProjectDocument
import com.dravivo.modelstorage.{LazyContainer, ModelData, ModelProperty}

object ModelProjectSettings {
  def apply(id: UUID, container: LazyContainer, data: ModelData): ModelProjectSettings =
    ModelProjectSettings(
      id = id,
      settingsParts = data("Settings"),
      container = container
    )
}

case class ModelProjectSettings(
  id: UUID,
  @ModelProperty(name = "Settings", elementType = classOf[ModelProjectSettingsPart]) settingsParts: IndexedSeq[ModelProjectSettingsPart],
  container: LazyContainer
) extends ModelProjectDocument with ModelProjectSettingsExtension
