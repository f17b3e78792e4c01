/*
 * A microflow node that never yields a next node: execute calls fail, which rethrows the latest
 * error stored in the execution context's scope.
 */
package com.dravivo

import java.util.UUID

import com.dravivo.modules.microflowengine.microflow.Microflow
import com.dravivo.modules.microflowengine.{MicroflowException, MicroflowUtil}

import scala.jdk.CollectionConverters._

class MicroflowErrorHandler(list: java.util.List[MicroflowElement],
                            uuid: UUID)
    extends MicroflowNode(list, List.empty, uuid)
    with ErrorHandleable {

  /**
   * Typed Null yet never returns, since Nothing conforms to Null.
   */
  def fail(executionContext: ExecutionContext): Null = {
    throwLatestError(executionContext)
  }

  override def toString = "Error"

  override def execute(executionContext: ExecutionContext): MicroflowNode = {
    fail(executionContext)
    // Not reached at run time; it only gives execute its MicroflowNode result type.
    null
  }

  // Rethrows the scope's latest error, wrapping anything that is not a MicroflowException
  private def throwLatestError(
      executionContext: ExecutionContext): Nothing =
    // Order matters: a MicroflowException is rethrown as is so it is not wrapped twice, and a null
    // latest error matches neither type test and becomes "Unexpected type 'null'".
    executionContext.getScope.getLatestError match {
      case error: MicroflowException => throw error
      case error: Throwable =>
        throw new MicroflowException(executionContext.getContext, error)
      case error =>
        throw new MicroflowException(executionContext.getContext,
                                     "Unexpected type '%s'".format(error))
    }

  private class ProcessExceptionFunction
      extends ((Exception, Microflow) => Unit)
      with Serializable {

    def processException(e: Exception, microflow: Microflow): Unit = {
      MicroflowUtil.processException(e, microflow)
    }

    override def apply(e: Exception, microflow: Microflow): Unit =
      processException(e, microflow)

  }

}
