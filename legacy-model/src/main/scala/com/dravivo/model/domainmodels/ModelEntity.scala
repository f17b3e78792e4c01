/*
 * Getters of an entity of a domain model: its generalization, attributes, rules, events, indexes,
 * access rules, image, GUID and names; getEventHandlers alone has a body.
 */
package com.dravivo.model.domainmodels

import java.util
import java.util.{Collections, UUID}

import com.dravivo.modelstorage.ModelElement

trait ModelEntity extends ModelElement {
  def getMaybeGeneralization: ModelMaybeGeneralization

  def getAttributes: util.List[ModelAttribute]

  def getValidationRules: util.List[ModelValidationRule]

  /**
   * getEventHandlers views this list; unmodifiableList widens it to ModelEventHandler, since each
   * ModelEntityEvent is one.
   */
  def getEvents: util.List[ModelEntityEvent]

  def getIndexes: util.List[ModelEntityIndex]

  def getAccessRules: util.List[ModelAccessRule]

  def getImage: String

  def getGUID: UUID

  def getQualifiedName: String

  def getUnqualifiedName: String

  /**
   * The entity's events are its event handlers.
   */
  def getEventHandlers: util.List[ModelEventHandler] = Collections.unmodifiableList[ModelEventHandler](getEvents)
}
