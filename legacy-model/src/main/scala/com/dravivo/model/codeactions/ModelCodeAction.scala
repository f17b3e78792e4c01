/*
 * Abstract model document for a code action that keeps its parameter elements under the stored
 * property named Parameters, starting from an empty list.
 */
package com.dravivo.model.codeactions

import java.util
import java.util.{Collections, UUID}

import com.dravivo.model.projects.ModelDocument
import com.dravivo.modelstorage.ModelElement

abstract class ModelCodeAction(id: UUID, container: ModelElement) extends ModelDocument(id, container) {
  @com.dravivo.modelstorage.ModelProperty(name = "Parameters", elementType = classOf[ModelCodeActionParameter]) protected var actionParameters: util.List[ModelCodeActionParameter] = new util.ArrayList[ModelCodeActionParameter]
  /**
   * Returns a read-only view of the live list, so changes made by subclasses show through, but any
   * write by a caller throws UnsupportedOperationException.
   */
  def getActionParameters: util.List[ModelCodeActionParameter] = Collections.unmodifiableList(actionParameters)
}
