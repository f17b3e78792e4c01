package com.dravivo.model.settings

import java.util.UUID

import com.dravivo.modelstorage.{ModelElement, ModelElementImpl}

/**
 * The settings document of a project.
 */
class ModelProjectSettings(id: UUID, container: ModelElement) extends ModelElementImpl(id, container)
