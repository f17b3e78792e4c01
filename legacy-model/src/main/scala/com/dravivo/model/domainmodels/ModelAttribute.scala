package com.dravivo.model.domainmodels

import java.util.UUID

import com.dravivo.modelstorage.{ModelElement, ModelElementImpl}

/**
 * An attribute of an entity.
 */
class ModelAttribute(id: UUID, container: ModelElement) extends ModelElementImpl(id, container)
