package com.dravivo.modelstorage

import com.dravivo.model.projects.ModelModule

import java.util.UUID

/**
  * Represents an element of the model.
  */
trait ModelElement {
  val id: UUID
  val container: LazyContainer

  /**
    * Returns the model container of this element.
    */
  def getContainer: ModelElement = container().orNull

  /**
    * Returns the module that contains this element.
    */
  def getModule: ModelModule = {
    // A module is its own module; other elements defer to their container, giving null at the top.
    this match {
      case module: ModelModule => module
      case _ => container().map(_.getModule).orNull
    }
  }
}
