package com.dravivo.model.domainmodels

/**
 * A cross association that stands as an association, with its child entity resolved (null when
 * unknown).
 */
class ModelAssociationFromCrossAssociation(crossAssociation: ModelCrossAssociation, childEntity: ModelEntity)
    extends ModelAssociation(crossAssociation.getId, crossAssociation.getContainer) {
  qualifiedName = crossAssociation.getQualifiedName

  def getChildEntity: ModelEntity = childEntity
}
