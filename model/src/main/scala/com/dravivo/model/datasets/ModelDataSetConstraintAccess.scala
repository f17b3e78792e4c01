/*
 * Holds a model element that links to a data-set parameter constraint, along with the constraint's
 * text and an enabled flag, and builds it from stored model data.
 */
package com.dravivo.model.datasets

import com.dravivo.modelstorage._

import java.util.UUID

case class ModelDataSetConstraintAccess(id: UUID,
                                        @ModelProperty(name = "ConstraintPointer", isPointer = true) constraint: ModelDataSetParameterConstraint,
                                        @ModelProperty(name = "ConstraintText") constraintText: String,
                                        @ModelProperty(name = "Enabled") enabled: Boolean,
                                        container: LazyContainer) extends ModelElement

object ModelDataSetConstraintAccess {
  /**
   * Reads "ConstraintPointer" directly as the constraint type, under the same key the annotation
   * marks as a pointer; each key must match its annotation name.
   */
  def apply(id: UUID, container: LazyContainer, data: ModelData) = new ModelDataSetConstraintAccess(id,
    constraint = data.apply[ModelDataSetParameterConstraint]("ConstraintPointer"),
    constraintText = data.apply[String]("ConstraintText"),
    enabled = data.apply[Boolean]("Enabled"),
    container
  )
}
