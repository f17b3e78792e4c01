package com.dravivo.model.domainmodels

import java.util.UUID

import com.dravivo.modelstorage.{LazyContainer, ModelData, ModelElement, ModelProperty}

object ModelCrossAssociation {
  def apply(id: UUID, container: LazyContainer, data: ModelData): ModelCrossAssociation =
    ModelCrossAssociation(
      id = id,
      qualifiedName = data("QualifiedName"),
      child = data("Child"),
      container = container
    )
}

/**
 * child is the qualified name of the child entity, which may stand in another module.
 */
case class ModelCrossAssociation(
  id: UUID,
  @ModelProperty(name = "QualifiedName") qualifiedName: String,
  @ModelProperty(name = "Child") child: String,
  container: LazyContainer
) extends ModelElement
