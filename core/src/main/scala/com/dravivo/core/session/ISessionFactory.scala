/*
 * Creates user and persistent sessions for a component and the user they run for.
 */
package com.dravivo.core.session

import com.dravivo.core.component.LocalComponent

trait ISessionFactory {
  def createUserSession(component: LocalComponent, runUser: User): UserSession

  def createPersistentSession(component: LocalComponent, runUser: User): PersistentSession
}
