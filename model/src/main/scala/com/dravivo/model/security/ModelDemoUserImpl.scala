/*
 * Builds demo-user model elements from stored property data: the companion's apply reads each
 * field from ModelData by name, and the case class marks each field with that same property name.
 */
package com.dravivo
package model.security

import java.util.UUID

import com.dravivo.modelstorage._

object ModelDemoUserImpl {

  /**
   * The keys read here match the ModelProperty names on the case class fields, so renaming one
   * requires renaming the other.
   */
  def apply(id: UUID, container: LazyContainer, data: ModelData): ModelDemoUserImpl = {
    ModelDemoUserImpl(
      id = id,
      userName = data("UserName"),
      password = data("Password"),
      entity = data("Entity"),
      userRoles = data("UserRoles"),
      container = container)
  }

}

case class ModelDemoUserImpl(
  id: UUID,
  @ModelProperty(name = "UserName")
  userName: String,
  @ModelProperty(name = "Password")
  password: String,
  @ModelProperty(name = "Entity")
  entity: String,
  @ModelProperty(name = "UserRoles", elementType = classOf[String])
  userRoles: IndexedSeq[String],
  container: LazyContainer
  ) extends ModelDemoUser {

}
