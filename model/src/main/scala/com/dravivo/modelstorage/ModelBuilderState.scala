/*
 * Defines every event a builder state can receive. Each default throws "invalid state", so a state
 * accepts only the events it overrides, and any event that arrives out of place fails at once.
 */
package com.dravivo.modelstorage

import com.dravivo.logging.ILogNode

/**
 * A state of a ModelBuilder; every event fails unless the state overrides it.
 */
trait ModelBuilderState {
  val builder: ModelBuilder

  def logger: ILogNode = builder.logger

  def processElement(name: String, element: ModelElementContent): Unit = invalidState

  def processArray(name: String, array: Vector[Any]): Unit = invalidState

  def arrayStart(name: String): Unit = invalidState

  def arrayDone(): Unit = invalidState

  def gotPrimitive(name: String, value: Any): Unit = invalidState

  def objectStart(): Unit = invalidState

  def objectStart(name: String): Unit = invalidState

  def objectDone(): Unit = invalidState

  private def invalidState = throw new RuntimeException("invalid state")
}
