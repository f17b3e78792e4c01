/*
 * Named log nodes over java.util.logging: ILogNode(name) wraps the logger of that name, and each
 * method forwards to it at the level given in the trait's comment.
 */
package com.dravivo.logging

import java.util.logging.{Level, Logger}

/**
 * A named log node; debug and trace map to java.util.logging's FINE and FINEST, error to SEVERE.
 */
trait ILogNode {
  def debug(message: String): Unit

  def trace(message: String): Unit

  def isTraceEnabled: Boolean

  def error(message: String): Unit

  def error(message: String, throwable: Throwable): Unit
}

object ILogNode {
  /**
   * Logger.getLogger returns one logger per name, so nodes made with the same name share its level
   * and handlers.
   */
  def apply(name: String): ILogNode = new ILogNode {
    private val logger = Logger.getLogger(name)

    override def debug(message: String): Unit = logger.fine(message)

    override def trace(message: String): Unit = logger.finest(message)

    override def isTraceEnabled: Boolean = logger.isLoggable(Level.FINEST)

    override def error(message: String): Unit = logger.severe(message)

    override def error(message: String, throwable: Throwable): Unit = logger.log(Level.SEVERE, message, throwable)
  }
}
