package com.dravivo.model.domainmodels

import java.util.UUID

import com.dravivo.modelstorage.{ModelElement, ModelElementImpl, ModelProperty}

/**
 * child is the qualified name of the child entity, which may stand in another module.
 */
class ModelCrossAssociation(id: UUID, container: ModelElement) extends ModelElementImpl(id, container) {
  @ModelProperty(name = "QualifiedName")
  protected var qualifiedName: String = _

  def getQualifiedName: String = qualifiedName

  @ModelProperty(name = "Child")
  protected var child: String = _

  def getChild: String = child
}
