/*
 * Builds a user role from stored model data. The companion apply takes id and container as passed
 * and reads every other field from data under the name its @ModelProperty annotation declares, so
 * a renamed key must change in both places.
 */
package com.dravivo.model.security

import com.dravivo.modelstorage._
import java.util.UUID

object ModelUserRole {
  def apply(id: UUID, container: LazyContainer, data: ModelData): ModelUserRole = {
    // Arguments are positional and must follow the constructor order; the three Boolean flags
    // could be swapped here without a compile error, so keep each key beside its own parameter.
    ModelUserRole(
      id,
      data("GUID"),
      data("Name"),
      data("Description"),
      data("IsSystemAdministrator"),
      data("ManageableRoles"),
      data("ManageUsersWithoutRoles"),
      data("CheckSecurity"),
      container
    )
  }
}

/**
 * elementType names the element class of manageableRoles, because the IndexedSeq type argument is
 * erased at run time.
 */
case class ModelUserRole(id: UUID,
                          @ModelProperty(name = "GUID")
                          guid: UUID,
                          @ModelProperty(name = "Name")
                          name: String,
                          @ModelProperty(name = "Description")
                          description: String,
                          @ModelProperty(name = "IsSystemAdministrator")
                          isSystemAdministrator: Boolean,
                          @ModelProperty(name = "ManageableRoles", elementType = classOf[String])
                          manageableRoles: IndexedSeq[String],
                          @ModelProperty(name = "ManageUsersWithoutRoles")
                          manageUsersWithoutRoles: Boolean,
                          @ModelProperty(name = "CheckSecurity")
                          checkSecurity: Boolean,
                          container: LazyContainer)
  extends ModelElement
