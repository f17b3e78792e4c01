/*
 * Checks that ObjectHandler.process passes the object to the function exactly once.
 */
package com.dravivo

import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test

class ObjectHandlerTest {
  @Test
  def appliesTheFunctionToTheObject(): Unit = {
    val seen = new StringBuilder
    ObjectHandler.process("object")(seen.append(_))
    assertEquals("object", seen.toString)
  }
}
