package com.dravivo.model.domainmodels

import java.util.UUID

import com.dravivo.modelstorage.{ModelElement, ModelElementImpl}

/**
 * An event of an entity; the entity's events are its event handlers.
 */
class ModelEntityEvent(id: UUID, container: ModelElement) extends ModelElementImpl(id, container) with ModelEventHandler
