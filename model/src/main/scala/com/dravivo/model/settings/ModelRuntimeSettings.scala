/*
 * Builds the runtime part of the project settings from its stored hash algorithm and rounding
 * mode. The extension trait maps both to the runtime's own types.
 */
package com.dravivo.model.settings

import java.util.UUID

import com.dravivo.extensions.settings.ModelRuntimeSettingsExtension
import com.dravivo.modelstorage.{LazyContainer, ModelData, ModelProperty}

object ModelRuntimeSettings {
  def apply(id: UUID, container: LazyContainer, data: ModelData): ModelRuntimeSettings =
    ModelRuntimeSettings(
      id = id,
      hashAlgorithm = data("HashAlgorithm"),
      roundingMode = data("RoundingMode"),
      container = container
    )
}

case class ModelRuntimeSettings(
  id: UUID,
  @ModelProperty(name = "HashAlgorithm") hashAlgorithm: ModelHashAlgorithmType,
  @ModelProperty(name = "RoundingMode") roundingMode: ModelRoundingMode,
  container: LazyContainer
) extends ModelProjectSettingsPart with ModelRuntimeSettingsExtension
