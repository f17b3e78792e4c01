/*
 * Indexes user roles by name; with duplicate names, toMap keeps the last role.
 */
package com.dravivo.extensions.security

import com.dravivo.model.security.{ModelProjectSecurity, ModelUserRole}

trait ModelProjectSecurityExtension {
  self: ModelProjectSecurity =>
  def userRolesByName: Map[String, ModelUserRole] =
    self.userRoles.map(userRole => userRole.name -> userRole).toMap

}
