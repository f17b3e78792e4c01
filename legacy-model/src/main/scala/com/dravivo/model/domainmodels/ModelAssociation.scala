package com.dravivo.model.domainmodels

import java.util.UUID

import com.dravivo.modelstorage.{ModelElement, ModelElementImpl, ModelProperty}

/**
 * ModelAssociationFromCrossAssociation extends it, so that a cross association can stand as an association.
 */
class ModelAssociation(id: UUID, container: ModelElement) extends ModelElementImpl(id, container) {
  @ModelProperty(name = "QualifiedName")
  protected var qualifiedName: String = _

  def getQualifiedName: String = qualifiedName
}
