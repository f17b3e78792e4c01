package com.dravivo.modules.microflowengine

import com.dravivo.modules.microflowengine.microflow.Microflow

/**
 * Stand-in for the microflow engine's exception handling.
 */
object MicroflowUtil {
  /**
   * Hands the exception on to the microflow's caller.
   */
  def processException(exception: Exception, microflow: Microflow): Unit = throw exception
}
