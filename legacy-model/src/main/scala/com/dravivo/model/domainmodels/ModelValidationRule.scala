package com.dravivo.model.domainmodels

import java.util.UUID

import com.dravivo.modelstorage.{ModelElement, ModelElementImpl}

/**
 * A validation rule of an entity.
 */
class ModelValidationRule(id: UUID, container: ModelElement) extends ModelElementImpl(id, container)
