package com.dravivo.core.component

import com.dravivo.logging.ILogNode

/**
 * Stand-in for a component of the host runtime: its core hands out the log nodes.
 */
class LocalComponent {
  object core {
    def getLogger(name: String): ILogNode = ILogNode(name)
  }
}
