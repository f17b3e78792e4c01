package com.dravivo.model.settings

import java.util.UUID

import com.dravivo.modelstorage.{ModelElement, ModelElementImpl}

/**
 * One part of the project settings.
 */
abstract class ModelProjectSettingsPart(id: UUID, container: ModelElement) extends ModelElementImpl(id, container)
