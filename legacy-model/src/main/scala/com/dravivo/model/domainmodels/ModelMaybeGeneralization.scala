package com.dravivo.model.domainmodels

import java.util.UUID

import com.dravivo.modelstorage.{ModelElement, ModelElementImpl}

/**
 * The generalization of an entity, if it has one.
 */
class ModelMaybeGeneralization(id: UUID, container: ModelElement) extends ModelElementImpl(id, container)
