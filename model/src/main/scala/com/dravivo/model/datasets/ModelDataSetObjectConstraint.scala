/*
 * Models an object constraint on a data set parameter, holding a name and an XPath expression
 * string, with a factory that rebuilds it from stored data.
 */
package com.dravivo.model.datasets

import java.util.UUID

import com.dravivo.modelstorage._

case class ModelDataSetObjectConstraint (
  id:         UUID,
  @ModelProperty(name = "Name")
  name:       String,
  @ModelProperty(name = "XPathConstraint")
  constraint: String,
  container:  LazyContainer
) extends ModelDataSetParameterConstraint

/**
  * Factory object for ModelDataSetObjectConstraint instances.
  */
object ModelDataSetObjectConstraint {
  /**
   * The constraint field is read under the stored key XPathConstraint, not under its field name.
   */
  def apply(id: UUID, container: LazyContainer, data: ModelData): ModelDataSetObjectConstraint = ModelDataSetObjectConstraint(
    id         = id,
    name       = data[String]("Name"),
    constraint = data[String]("XPathConstraint"),
    container  = container
  )
}
