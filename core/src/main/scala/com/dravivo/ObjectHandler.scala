/*
 * Forwards an object and a callback for it to ObjectHandlerImpl.process.
 */
package com.dravivo

object ObjectHandler {

  def process[T](o: T)(function: T => Unit): Unit = {
    ObjectHandlerImpl.process(o, function)
  }

}
