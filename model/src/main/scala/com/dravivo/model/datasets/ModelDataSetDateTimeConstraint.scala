/*
 * Defines a date-time parameter constraint as an interval modifier plus length, and rebuilds one
 * from stored model data by reading those same named properties.
 */
package com.dravivo.model.datasets

import com.dravivo.modelstorage._

import java.util.UUID

case class ModelDataSetDateTimeConstraint(id: UUID,
                                          @ModelProperty(name = "Modifier") modifier: ModelDateTimeIntervalModifier,
                                          @ModelProperty(name = "Length") length: ModelDateTimeIntervalLength,
                                          container: LazyContainer
                                         ) extends ModelDataSetParameterConstraint

object ModelDataSetDateTimeConstraint {
  /**
   * The "Modifier" and "Length" keys must match the ModelProperty names on the fields, so that
   * stored data maps back to the same fields.
   */
  def apply(id: UUID, container: LazyContainer, data: ModelData) = new ModelDataSetDateTimeConstraint(id,
    modifier = data.apply[ModelDateTimeIntervalModifier]("Modifier"),
    length = data.apply[ModelDateTimeIntervalLength]("Length"),
    container
  )
}
