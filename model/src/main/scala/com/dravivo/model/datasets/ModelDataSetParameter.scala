/*
 * Holds one data-set parameter as a model element, with a name, a type string and a list of
 * constraints, all rebuilt from keyed model data.
 */
package com.dravivo.model.datasets

import java.util.UUID

import com.dravivo.modelstorage._

case class ModelDataSetParameter(
  id: UUID,
  @ModelProperty(name="Name") name: String,
  @ModelProperty(name="Type") parameterType: String,
  @ModelProperty(name="Constraints", elementType=classOf[ModelDataSetParameterConstraint]) constraints: IndexedSeq[ModelDataSetParameterConstraint],
  container: LazyContainer
) extends ModelElement

object ModelDataSetParameter {
  /**
   * Each key read from data matches that field's ModelProperty name, so a renamed key must change
   * in both places.
   */
  def apply(id: UUID, container: LazyContainer, data: ModelData): ModelDataSetParameter = ModelDataSetParameter(
    id,
    data("Name"),
    data("Type"),
    data("Constraints"),
    container)
}
