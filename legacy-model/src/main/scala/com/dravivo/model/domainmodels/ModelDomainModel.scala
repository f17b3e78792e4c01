/*
 * A domain model holding entities, associations and cross associations; each list is filled from
 * the property its @ModelProperty names, with the given element type.
 */
package com.dravivo.model.domainmodels

import java.util
import java.util.{Collections, UUID}

import com.dravivo.modelstorage.{ModelElement, ModelElementImpl, ModelProperty}

class ModelDomainModel(id: UUID, container: ModelElement) extends ModelElementImpl(id, container) {
  @ModelProperty(name = "Entities", elementType = classOf[ModelEntity])
  protected var entities: util.List[ModelEntity] = new util.ArrayList[ModelEntity]

  /**
   * Each getter wraps the field's current list in a read-only view: callers can't add or remove,
   * yet later changes through the field show through. Fields start as empty ArrayLists, so a new
   * model gives empty views.
   */
  def getEntities: util.List[ModelEntity] = Collections.unmodifiableList(entities)

  @ModelProperty(name = "Associations", elementType = classOf[ModelAssociation])
  protected var associations: util.List[ModelAssociation] = new util.ArrayList[ModelAssociation]

  def getAssociations: util.List[ModelAssociation] = Collections.unmodifiableList(associations)

  @ModelProperty(name = "CrossAssociations", elementType = classOf[ModelCrossAssociation])
  protected var crossAssociations: util.List[ModelCrossAssociation] = new util.ArrayList[ModelCrossAssociation]

  def getCrossAssociations: util.List[ModelCrossAssociation] = Collections.unmodifiableList(crossAssociations)
}
