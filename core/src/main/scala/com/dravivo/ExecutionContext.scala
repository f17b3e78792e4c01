package com.dravivo

import com.dravivo.systemwideinterfaces.core.ISession

/**
 * What the microflow engine hands to each node it runs.
 */
trait ExecutionContext {
  def getScope: ExecutionContext.Scope

  def getContext: ISession
}

object ExecutionContext {
  trait Scope {
    /**
     * The last error raised in this scope; any value, null included.
     */
    def getLatestError: Any
  }
}
