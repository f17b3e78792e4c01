package com.dravivo.model.domainmodels

import java.util.UUID

import com.dravivo.modelstorage.{ModelElement, ModelElementImpl}

/**
 * An index of an entity.
 */
class ModelEntityIndex(id: UUID, container: ModelElement) extends ModelElementImpl(id, container)
