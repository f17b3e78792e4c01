package com.dravivo.modelstorage

import java.util.UUID

/**
 * An element of the model, with its id and the element that contains it.
 */
trait ModelElement {
  def getId: UUID

  def getContainer: ModelElement
}
