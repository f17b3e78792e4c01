/*
 * Runs model loading as a state machine fed by BSON decoder callbacks. Each callback becomes a
 * call on the current state, and dates are converted from milliseconds to Date on the way. A
 * top-level object starts an InitObjectState, which reads $ID and $Type and then hands over to a
 * FillObjectState for the content. A nested array runs in an ArrayState. When an object or array
 * finishes, the parent state that is popped back receives the element through processElement or
 * the items through processArray. InitialState receives each finished document and does nothing
 * with it.
 */
package com.dravivo.modelstorage

import java.util.{Date, UUID}

import com.dravivo.logging.ILogNode

import scala.collection.mutable

/**
 * Receives the BSON decoder's events and routes them to the current state; enclosing states wait
 * on a stack until a nested object or array is done.
 */
class ModelBuilder(val logger: ILogNode, val classRegistry: ModelClassRegistry) extends UnhandledBSONCallback with ModelElementStorage {
  /**
   * Starts as Structure. InitObjectState reads it on every new object and reuses the content of an
   * already known id only in Contents mode.
   */
  var mode: BuilderMode = Structure

  private val stack = mutable.Stack.empty[ModelBuilderState]
  private var state: ModelBuilderState = InitialState(this)

  def enterInitObjectState(objectName: String, container: Option[UUID]): Unit = {
    stack.push(state)
    state = InitObjectState(this, objectName, container)
  }

  /**
   * Replaces the init state without pushing, so leaving the object pops straight back to its parent.
   */
  def enterFillObjectState(objectName: String, element: ModelElementContent): Unit =
    state = FillObjectState(this, objectName, element)

  /**
   * The pop returns the state that was current before enterInitObjectState, because the fill state
   * replaced the init state without a push.
   */
  def leaveObjectState(objectName: String, element: ModelElementContent): Unit = {
    state = stack.pop()
    state.processElement(objectName, element)
  }

  def enterArrayState(arrayName: String, element: ModelElementContent): Unit = {
    stack.push(state)
    state = ArrayState(this, arrayName, element)
  }

  def leaveArrayState(arrayName: String, items: Vector[Any]): Unit = {
    state = stack.pop()
    state.processArray(arrayName, items)
  }

  override def objectStart(): Unit = state.objectStart()
  override def objectStart(name: String): Unit = state.objectStart(name)
  override def objectDone(): AnyRef = { state.objectDone(); null }
  override def arrayStart(name: String): Unit = state.arrayStart(name)
  override def arrayDone(): AnyRef = { state.arrayDone(); null }
  override def gotNull(name: String): Unit = state.gotPrimitive(name, null)
  override def gotBoolean(name: String, value: Boolean): Unit = state.gotPrimitive(name, value)
  override def gotDouble(name: String, value: Double): Unit = state.gotPrimitive(name, value)
  override def gotInt(name: String, value: Int): Unit = state.gotPrimitive(name, value)
  override def gotLong(name: String, value: Long): Unit = state.gotPrimitive(name, value)
  override def gotDate(name: String, millis: Long): Unit = state.gotPrimitive(name, new Date(millis))
  override def gotString(name: String, value: String): Unit = state.gotPrimitive(name, value)
  override def gotBinary(name: String, subtype: Byte, data: Array[Byte]): Unit = state.gotPrimitive(name, data)
  override def gotBinaryArray(name: String, data: Array[Byte]): Unit = state.gotPrimitive(name, data)
}
