package com.dravivo.core.impl

import com.dravivo.core.component.LocalComponent

/**
 * Stand-in for the host runtime, with its one main component.
 */
class MxRuntimeImpl private {
  val getMainComponent: LocalComponent = new LocalComponent
}

object MxRuntimeImpl {
  private val instance = new MxRuntimeImpl

  def getInstance: MxRuntimeImpl = instance
}
