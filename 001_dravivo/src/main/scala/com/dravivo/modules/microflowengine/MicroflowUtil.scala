package com.dravivo.modules.microflowengine

import com.dravivo.modules.microflowengine.microflow.Microflow

object MicroflowUtil {
  /**
   * Hands the exception on to the microflow's caller.
   */
  def processException(exception: Exception, microflow: Microflow): Unit = throw exception
}
