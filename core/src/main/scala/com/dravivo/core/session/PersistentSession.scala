package com.dravivo.core.session

import com.dravivo.core.component.LocalComponent
import com.dravivo.systemwideinterfaces.core.IDravivoObject

/**
 * Runs for a user, or for a user object when there is no user.
 */
class PersistentSession private (component: LocalComponent, val user: User, val userObject: IDravivoObject)
    extends Session(component) {
  def this(component: LocalComponent, user: User) = this(component, user, null)

  def this(component: LocalComponent, userObject: IDravivoObject) = this(component, null, userObject)
}
