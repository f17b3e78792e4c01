/*
 * Builds a project's security settings from stored model data and keeps them as an immutable
 * record. The companion's apply looks up each field in a ModelData by a string key, and the case
 * class tags the same fields with ModelProperty names that match those keys. A change to a key
 * must therefore be made in both places, or a field will be read and described under different
 * names.
 */
package com.dravivo.model.security

import com.dravivo.extensions.security.ModelProjectSecurityExtension
import com.dravivo.model.projects._
import com.dravivo.modelstorage.{LazyContainer, ModelData, ModelProperty}

import java.util.UUID

/**
 * This apply adds to the case class's generated apply rather than replacing it, because its
 * parameter list differs. id and container are passed through, not read from data.
 */
object ModelProjectSecurity {
  // Reads each property from the stored model data by its model property name
  def apply(id: UUID, container: LazyContainer, data: ModelData): ModelProjectSecurity = ModelProjectSecurity(
    id = id,
    securityLevel = data[ModelSecurityLevel]("SecurityLevel"),
    userRoles = data[IndexedSeq[ModelUserRole]]("UserRoles"),
    adminUserName = data[String]("AdminUserName"),
    adminUserRoleName = data[String]("AdminUserRole"),
    enableDemoUsers = data[Boolean]("EnableDemoUsers"),
    demoUsers = data[IndexedSeq[ModelDemoUser]]("DemoUsers"),
    enableGuestAccess = data[Boolean]("EnableGuestAccess"),
    guestUserRoleName = data[String]("GuestUserRole"),
    passwordPolicySettings = data[ModelPasswordPolicySettings]("PasswordPolicySettings"),
    strictMode = data[Boolean]("StrictMode"),
    container = container,
  )
}

/**
 * Property names, not Scala field names, are the stored keys: adminUserRoleName maps to
 * "AdminUserRole" and guestUserRoleName to "GuestUserRole", so renaming a field leaves the stored
 * key unchanged. The two IndexedSeq fields also give elementType, because the JVM erases a
 * collection's element type at runtime. id has no annotation, so it is not one of the named
 * properties, and container overrides a member declared in a supertype.
 */
case class ModelProjectSecurity(id: UUID,
                                @ModelProperty(name = "SecurityLevel") securityLevel: ModelSecurityLevel,
                                @ModelProperty(name = "UserRoles", elementType = classOf[ModelUserRole]) userRoles: IndexedSeq[ModelUserRole],
                                @ModelProperty(name = "AdminUserName") adminUserName: String,
                                @ModelProperty(name = "AdminUserRole") adminUserRoleName: String,
                                @ModelProperty(name = "EnableDemoUsers") enableDemoUsers: Boolean,
                                @ModelProperty(name = "DemoUsers", elementType = classOf[ModelDemoUser]) demoUsers: IndexedSeq[ModelDemoUser],
                                @ModelProperty(name = "EnableGuestAccess") enableGuestAccess: Boolean,
                                @ModelProperty(name = "GuestUserRole") guestUserRoleName: String,
                                @ModelProperty(name = "PasswordPolicySettings") passwordPolicySettings: ModelPasswordPolicySettings,
                                @ModelProperty(name = "StrictMode") strictMode: Boolean,
                                override val container: LazyContainer)

  extends ModelProjectDocument
    with ModelProjectSecurityExtension
