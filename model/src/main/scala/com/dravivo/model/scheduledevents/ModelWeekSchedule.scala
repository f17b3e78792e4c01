/*
 * Models a weekly recurring schedule as seven independent day flags plus an hour and minute, each
 * bound to a named stored property. The companion factory rebuilds one from stored model data
 * under those same names.
 */
package com.dravivo.model.scheduledevents

import java.util.UUID

import com.dravivo.modelstorage.{LazyContainer, ModelData, ModelProperty}

/**
 * Any mix of days can be stored, including none. hourOfDay and minuteOfHour are plain Ints with no
 * range check here.
 */
case class ModelWeekSchedule(id: UUID,
                             @ModelProperty(name = "Sunday") sunday: Boolean,
                             @ModelProperty(name = "Monday") monday: Boolean,
                             @ModelProperty(name = "Tuesday") tuesday: Boolean,
                             @ModelProperty(name = "Wednesday") wednesday: Boolean,
                             @ModelProperty(name = "Thursday") thursday: Boolean,
                             @ModelProperty(name = "Friday") friday: Boolean,
                             @ModelProperty(name = "Saturday") saturday: Boolean,
                             @ModelProperty(name = "HourOfDay") hourOfDay: Int,
                             @ModelProperty(name = "MinuteOfHour") minuteOfHour: Int,
                             container: LazyContainer
                            ) extends ModelSchedule

object ModelWeekSchedule {
  /**
   * These string keys repeat the ModelProperty names on the fields, so a rename must change both.
   */
  def apply(id: UUID, container: LazyContainer, data: ModelData): ModelWeekSchedule =
    ModelWeekSchedule(id, data[Boolean]("Sunday"), data[Boolean]("Monday"), data[Boolean]("Tuesday"),
      data[Boolean]("Wednesday"), data[Boolean]("Thursday"), data[Boolean]("Friday"), data[Boolean]("Saturday"),
      data[Int]("HourOfDay"), data[Int]("MinuteOfHour"), container)
}
