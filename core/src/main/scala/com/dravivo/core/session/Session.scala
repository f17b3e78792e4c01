package com.dravivo.core.session

import java.util.concurrent.ConcurrentLinkedQueue

import com.dravivo.core.component.LocalComponent
import com.dravivo.systemwideinterfaces.core.ISession

abstract class Session(component: LocalComponent) extends ISession {
  private val resources = new ConcurrentLinkedQueue[AutoCloseable]

  /**
   * The resource is closed by the session's destroyer.
   */
  def addResource(resource: AutoCloseable): Unit = resources.add(resource)

  override def getSessionDestroyer: Runnable = {
    // Captures only the queue, never the session.
    val owned = resources
    () => {
      var resource = owned.poll()
      while (resource != null) {
        resource.close()
        resource = owned.poll()
      }
    }
  }
}
