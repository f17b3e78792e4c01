package com.dravivo
package model.security

import com.dravivo.modelstorage._

/**
 * Roles and entity are given as plain String names, not resolved model elements. Password is
 * returned as stored.
 */
trait ModelDemoUser extends ModelElement {

  /**
  * Gets the user name of this demo user.
  *
  * @return A String instance representing the user name of this demo user
  */
  def userName: String

  /**
  * Gets the password of this demo user.
  *
  * @return A String instance representing the password of this demo user
  */
  def password: String

  /**
  * Gets the entity of this demo user.
  *
  * @return A String instance representing the entity of this demo user
  */
  def entity: String

  /**
  * Gets the user roles of this demo user.
  *
  * @return A sequence of String instances representing the user roles of this demo user
  */
  def userRoles: IndexedSeq[String]

}
