/*
 * Models one named parameter of a JavaScript action; the companion factory reads its name from
 * ModelData under the key Name and keeps the id and container as given.
 */
package com.dravivo.model.javascriptactions

import java.util.UUID

import com.dravivo.model.codeactions._
import com.dravivo.modelstorage._

object ModelJavaScriptActionParameter {
  def apply(id: UUID, container: LazyContainer, data: ModelData) =
    new ModelJavaScriptActionParameter(id, data("Name"), container)
}

case class ModelJavaScriptActionParameter(id: UUID,
                                          @ModelProperty(name =
                                            "Name") name: String,
                                          container: LazyContainer)
    extends ModelCodeActionParameter
