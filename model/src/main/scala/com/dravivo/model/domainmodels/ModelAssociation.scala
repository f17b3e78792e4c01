package com.dravivo.model.domainmodels

import java.util.UUID

import com.dravivo.modelstorage.{LazyContainer, ModelData, ModelElement, ModelProperty}

object ModelAssociation {
  def apply(id: UUID, container: LazyContainer, data: ModelData): ModelAssociation =
    ModelAssociation(
      id = id,
      qualifiedName = data("QualifiedName"),
      container = container
    )
}

/**
 * ModelAssociationFromCrossAssociation extends it, so that a cross association can stand as an association.
 */
case class ModelAssociation(
  id: UUID,
  @ModelProperty(name = "QualifiedName") qualifiedName: String,
  container: LazyContainer
) extends ModelElement
