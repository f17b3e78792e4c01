/*
 * Abstract model element for one code action parameter, whose name is kept in the stored property
 * Name and stays null until set.
 */
package com.dravivo.model.codeactions

import java.util.UUID

import com.dravivo.modelstorage.{ModelElement, ModelElementImpl}

abstract class ModelCodeActionParameter(id: UUID, container: ModelElement) extends ModelElementImpl(id, container) {
  @com.dravivo.modelstorage.ModelProperty(name = "Name") protected var name: String = _
  def getName: String = name
}
