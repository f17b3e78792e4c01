/*
 * Declares running a by-name action with a microflow-aware exception handler.
 */
package com.dravivo

import com.dravivo.modules.microflowengine.microflow.Microflow

trait ErrorHandleable {

  def executeWithErrorHandler(action: => Unit, microflow: Microflow, errorHandler: (Exception, Microflow) => Unit)

}
