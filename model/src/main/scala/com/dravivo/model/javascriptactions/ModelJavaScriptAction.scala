/*
 * Models a JavaScript code action from stored data. The companion factory reads each field from
 * ModelData under the same key as that field's ModelProperty annotation and passes the id and
 * LazyContainer through unchanged.
 */
package com.dravivo.model.javascriptactions

import java.util.UUID

import com.dravivo.model.codeactions._
import com.dravivo.modelstorage._

object ModelJavaScriptAction {
  /**
   * The lookup keys here repeat the annotation names on the case class fields, so a renamed
   * property needs changing in both places.
   */
  def apply(id: UUID, container: LazyContainer, data: ModelData) =
    new ModelJavaScriptAction(id,
                              data("Parameters"),
                              data("Name"),
                              data("QualifiedName"),
                              container)
}

/**
 * The Parameters elementType is the base ModelCodeActionParameter, so the sequence may hold any
 * subtype.
 */
case class ModelJavaScriptAction(id: UUID,
                                 @ModelProperty(
                                   name = "Parameters",
                                   elementType =
                                     classOf[ModelCodeActionParameter]
                                 ) actionParameters: IndexedSeq[ModelCodeActionParameter],
                                 @ModelProperty(name = "Name") name: String,
                                 @ModelProperty(name =
                                   "QualifiedName") qualifiedName: String,
                                 container: LazyContainer)
    extends ModelCodeAction
