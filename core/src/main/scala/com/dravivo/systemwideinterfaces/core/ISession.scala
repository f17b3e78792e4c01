package com.dravivo.systemwideinterfaces.core

trait ISession {
  /**
   * Releases what the session owns; it must not hold the session itself, so that it can run after
   * the session has become unreachable.
   */
  def getSessionDestroyer: Runnable
}
