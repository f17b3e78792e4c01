/*
 * Holds one entity's model state: a generalization, five lists (attributes, validation rules,
 * events, indexes, access rules), and image, GUID, qualified and unqualified name values. Each
 * field carries a @ModelProperty name, and list fields also carry their element class. Getters
 * only read: list getters wrap the backing ArrayList in an unmodifiable view, so changes go
 * through the protected fields here or in a subclass.
 */
package com.dravivo.model.domainmodels

import java.util.{Collections, UUID}

import com.dravivo.modelstorage.{ModelElementImpl, ModelElement, ModelProperty}

class ModelEntityImpl(id: UUID, container: ModelElement) extends ModelElementImpl(id, container) with ModelEntity {
  /**
   * Passes null as the id to the primary constructor, so only the container is supplied.
   */
  def this(container: ModelElement) = this(null, container)

  // MaybeGeneralization
  @ModelProperty(name = "MaybeGeneralization")
  protected var maybeGeneralization : ModelMaybeGeneralization = _

  /**
   * Returns null until the field is assigned, since `_` leaves a reference field at its default.
   */
  override def getMaybeGeneralization: ModelMaybeGeneralization =
    maybeGeneralization

  // Attributes
  @ModelProperty(name = "Attributes", elementType = classOf[ModelAttribute])
  protected var attributes : java.util.List[ModelAttribute]  = new java.util.ArrayList[ModelAttribute]

  /**
   * The view tracks later changes to the current list but throws UnsupportedOperationException on
   * add or remove; if the field is reassigned, views already handed out keep showing the old list.
   */
  override def getAttributes: java.util.List[ModelAttribute] =
    Collections.unmodifiableList(attributes)

  // ValidationRules
  @ModelProperty(name = "ValidationRules", elementType = classOf[ModelValidationRule])
  protected var validationRules : java.util.List[ModelValidationRule]  = new java.util.ArrayList[ModelValidationRule]

  override def getValidationRules: java.util.List[ModelValidationRule] =
    Collections.unmodifiableList(validationRules)

  // Events
  @ModelProperty(name = "Events", elementType = classOf[ModelEntityEvent])
  protected var events : java.util.List[ModelEntityEvent]  = new java.util.ArrayList[ModelEntityEvent]

  override def getEvents: java.util.List[ModelEntityEvent] =
    Collections.unmodifiableList(events)

  // Indexes
  @ModelProperty(name = "Indexes", elementType = classOf[ModelEntityIndex])
  protected var indexes : java.util.List[ModelEntityIndex]  = new java.util.ArrayList[ModelEntityIndex]

  override def getIndexes: java.util.List[ModelEntityIndex] =
    Collections.unmodifiableList(indexes)

  // AccessRules
  @ModelProperty(name = "AccessRules", elementType = classOf[ModelAccessRule])
  protected var accessRules : java.util.List[ModelAccessRule]  = new java.util.ArrayList[ModelAccessRule]

  override def getAccessRules: java.util.List[ModelAccessRule] =
    Collections.unmodifiableList(accessRules)

  // Image
  @ModelProperty(name = "Image")
  protected var image : String = _

  override def getImage: String =
    image

  // GUID
  @ModelProperty(name = "GUID")
  protected var guid : UUID = _

  /**
   * Reads its own field, separate from the constructor id, and is null until set.
   */
  override def getGUID: UUID =
    guid

  // QualifiedName
  @ModelProperty(name = "QualifiedName")
  protected var qualifiedName : String = _

  override def getQualifiedName: String =
    qualifiedName

  // UnqualifiedName
  @ModelProperty(name = "UnqualifiedName")
  protected var unqualifiedName: String = _

  override def getUnqualifiedName: String =
    unqualifiedName
}
