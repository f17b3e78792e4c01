package com.dravivo.core.session

import java.lang.ref.{PhantomReference, ReferenceQueue}

import com.dravivo.logging.ILogNode
import com.dravivo.systemwideinterfaces.core.ISession

/**
 * Queued once its session is unreachable; cleanup then runs the destroyer it was given.
 */
class SessionPhantomReference(session: ISession, destroyer: Runnable, logger: ILogNode, queue: ReferenceQueue[ISession])
    extends PhantomReference[ISession](session, queue) {
  def cleanup(): Unit = {
    logger.debug("Destroying session.")
    destroyer.run()
  }
}
