/*
 * Holds a yearly schedule fixed by day, month, hour and minute, with a factory that builds one
 * from stored model data using the same property names.
 */
package com.dravivo.model.scheduledevents

import java.util.UUID

import com.dravivo.modelstorage.{LazyContainer, ModelData, ModelProperty}

case class ModelYearDateSchedule(id: UUID,
                                 @ModelProperty(name = "DayOfMonth") dayOfMonth: Int,
                                 @ModelProperty(name = "Month") month: Int,
                                 @ModelProperty(name = "HourOfDay") hourOfDay: Int,
                                 @ModelProperty(name = "MinuteOfHour") minuteOfHour: Int,
                                 container: LazyContainer
                                ) extends ModelYearSchedule {
}

object ModelYearDateSchedule {
  /**
   * Each key read here must match a ModelProperty name on the fields above, so renaming a property
   * means changing both places.
   */
  def apply(id: UUID, container: LazyContainer, data: ModelData): ModelYearDateSchedule =
    ModelYearDateSchedule(id, data[Int]("DayOfMonth"), data[Int]("Month"), data[Int]("HourOfDay"),
      data[Int]("MinuteOfHour"), container)
}
