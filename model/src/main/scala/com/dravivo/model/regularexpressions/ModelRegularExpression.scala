/*
 * Defines a regular-expression model document with annotated expression, name and qualified-name
 * properties, plus a factory that builds one from stored ModelData.
 */
package com.dravivo.model.regularexpressions

import java.util.UUID
import com.dravivo.model.projects.ModelDocument
import com.dravivo.modelstorage.{ModelData, ModelProperty, LazyContainer}

case class ModelRegularExpression(
  id: UUID,

  @ModelProperty(name = "Expression")
    regEx: String,

  @ModelProperty(name = "Name")
    name: String,

  @ModelProperty(name = "QualifiedName")
    qualifiedName: String,

  container: LazyContainer) extends ModelDocument

object ModelRegularExpression {

  /**
   * Each key looked up here must equal the matching field's ModelProperty name, or the field gets
   * the wrong stored value.
   */
  def apply(id: UUID, container: LazyContainer, data: ModelData) = {
    new ModelRegularExpression(
      id,
      data("Expression"),
      data("Name"),
      data("QualifiedName"),
      container
    )
  }
}
