/*
 * Applies the given function to the object and returns nothing.
 */
package com.dravivo

object ObjectHandlerImpl {
  def process[T](o: T, function: T => Unit): Unit = function(o)
}
