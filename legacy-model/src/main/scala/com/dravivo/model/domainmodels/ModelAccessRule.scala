package com.dravivo.model.domainmodels

import java.util.UUID

import com.dravivo.modelstorage.{ModelElement, ModelElementImpl}

/**
 * An access rule of an entity.
 */
class ModelAccessRule(id: UUID, container: ModelElement) extends ModelElementImpl(id, container)
