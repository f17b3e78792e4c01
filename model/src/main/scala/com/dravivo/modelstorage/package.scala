package com.dravivo

package object modelstorage {
  /**
   * The container of a model element, looked up only when asked, once the whole model is read.
   */
  type LazyContainer = () => Option[ModelElement]
}
