/*
 * Tests MicroflowErrorHandler against a system session: execute must throw a MicroflowException
 * built from the scope's latest error, and executeWithErrorHandler must pass only raised
 * exceptions, each with its microflow, to the handler.
 */
package com.dravivo

import java.util.{Collections, UUID}

import com.dravivo.core.component.LocalComponent
import com.dravivo.core.session.SystemSession
import com.dravivo.modules.microflowengine.MicroflowException
import com.dravivo.modules.microflowengine.microflow.Microflow
import com.dravivo.systemwideinterfaces.core.ISession
import org.junit.jupiter.api.Assertions._
import org.junit.jupiter.api.Test

class MicroflowErrorHandlerTest {
  private val session = new SystemSession(new LocalComponent)
  private val handler = new MicroflowErrorHandler(Collections.emptyList(), UUID.randomUUID())

  /**
   * Runs the handler with a context whose scope reports error, and returns the MicroflowException
   * it throws; assertThrows fails the test if nothing is thrown.
   */
  private def failWith(error: Any): MicroflowException = {
    val context = new ExecutionContext {
      override def getScope: ExecutionContext.Scope = new ExecutionContext.Scope { def getLatestError: Any = error }
      override def getContext: ISession = session
    }
    assertThrows(classOf[MicroflowException], () => handler.execute(context))
  }

  @Test
  def rethrowsTheLatestError(): Unit = {
    val microflowError = new MicroflowException(session, "failed")
    // A MicroflowException comes back as the same object, not wrapped.
    assertSame(microflowError, failWith(microflowError))

    val cause = new IllegalStateException("broken")
    // Any other exception comes back wrapped, with it as the cause and the session as context.
    val wrapped = failWith(cause)
    assertSame(cause, wrapped.getCause)
    assertSame(session, wrapped.context)

    // Other values, null included, give a message naming the value: "text" gives Unexpected type
    // 'text'.
    assertEquals("Unexpected type 'text'", failWith("text").getMessage)
    assertEquals("Unexpected type 'null'", failWith(null).getMessage)
    assertEquals("Error", handler.toString)
  }

  @Test
  def executeWithErrorHandlerPassesExceptionsWithTheMicroflow(): Unit = {
    val microflow = new Microflow {}
    val error = new IllegalArgumentException
    var handled: List[(Exception, Microflow)] = Nil
    val record = (e: Exception, m: Microflow) => handled ::= (e -> m)
    // A no-op action raises nothing, so record is never called.
    handler.executeWithErrorHandler((), microflow, record)
    assertEquals(Nil, handled)
    // throw error is passed by name, so it raises inside the try and reaches record together with
    // the microflow.
    handler.executeWithErrorHandler(throw error, microflow, record)
    assertEquals(List(error -> microflow), handled)
  }
}
