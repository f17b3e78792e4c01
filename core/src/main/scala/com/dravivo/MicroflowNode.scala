/*
 * Base of microflow nodes, which run and return the next node to run, and can pass an action's
 * exceptions to an error handler together with their microflow.
 */
package com.dravivo

import java.util.UUID

import com.dravivo.modules.microflowengine.microflow.Microflow

abstract class MicroflowNode(val elements: java.util.List[MicroflowElement], val nextNodes: List[MicroflowNode], val id: UUID) {
  /**
   * Runs this node and returns the node to run next.
   */
  def execute(executionContext: ExecutionContext): MicroflowNode

  /**
   * action is passed by name, so it is first evaluated inside the try; only Exceptions reach
   * errorHandler, while Errors and other throwables propagate to the caller.
   */
  def executeWithErrorHandler(action: => Unit, microflow: Microflow, errorHandler: (Exception, Microflow) => Unit): Unit = {
    try action
    catch {
      case e: Exception => errorHandler(e, microflow)
    }
  }
}
