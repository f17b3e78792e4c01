/*
 * An immutable domain model built from loaded data: the companion's apply reads each list by its
 * property name, and the case class holds the lists as IndexedSeqs.
 */
package com.dravivo.model.domainmodels

import java.util.UUID

import com.dravivo.modelstorage.{LazyContainer, ModelData, ModelElement, ModelProperty}

object ModelDomainModel {
  def apply(id: UUID, container: LazyContainer, data: ModelData): ModelDomainModel =
    ModelDomainModel(
      id = id,
      entities = data("Entities"),
      associations = data("Associations"),
      crossAssociations = data("CrossAssociations"),
      container = container
    )
}

case class ModelDomainModel(
  id: UUID,
  @ModelProperty(name = "Entities", elementType = classOf[ModelEntity]) entities: IndexedSeq[ModelEntity],
  @ModelProperty(name = "Associations", elementType = classOf[ModelAssociation]) associations: IndexedSeq[ModelAssociation],
  @ModelProperty(name = "CrossAssociations", elementType = classOf[ModelCrossAssociation]) crossAssociations: IndexedSeq[ModelCrossAssociation],
  container: LazyContainer
) extends ModelElement
