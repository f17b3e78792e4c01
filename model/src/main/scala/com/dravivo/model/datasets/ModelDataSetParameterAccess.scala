/*
 * Links a parameter, referred to by its name string rather than an id, to a list of constraint
 * accesses, stored as a model element.
 */
package com.dravivo.model.datasets

import java.util.UUID

import com.dravivo.modelstorage._

case class ModelDataSetParameterAccess(
  id: UUID,
  @ModelProperty(name="ParameterName") parameterName: String,
  @ModelProperty(name="ConstraintAccessList", elementType=classOf[ModelDataSetConstraintAccess]) constraintAccessList: IndexedSeq[ModelDataSetConstraintAccess],
  container: LazyContainer
) extends ModelElement

object ModelDataSetParameterAccess {
  /**
   * Reads ParameterName and ConstraintAccessList from data under the annotation names; id and
   * container pass through as given.
   */
  def apply(id: UUID, container: LazyContainer, data: ModelData): ModelDataSetParameterAccess = ModelDataSetParameterAccess(
      id,
      data("ParameterName"),
      data("ConstraintAccessList"),
      container
  )
}
