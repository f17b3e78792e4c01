package com.dravivo.model.domainmodels

/**
 * A cross association that stands as an association, with its child entity resolved.
 */
class ModelAssociationFromCrossAssociation(val crossAssociation: ModelCrossAssociation, val childEntity: ModelEntity)
    extends ModelAssociation(crossAssociation.id, crossAssociation.qualifiedName, crossAssociation.container)
