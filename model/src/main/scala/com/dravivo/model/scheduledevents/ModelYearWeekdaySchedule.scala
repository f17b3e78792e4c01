package com.dravivo
package model.scheduledevents

import java.util.UUID

import com.dravivo.modelstorage._

object ModelYearWeekdaySchedule {

  def apply(id: UUID, container: LazyContainer, data: ModelData): ModelYearWeekdaySchedule = {
    // Month, hour and minute are taken as stored, with no range check here.
    ModelYearWeekdaySchedule(
      id = id,
      daySelector = data("DaySelector"),
      weekday = data("Weekday"),
      month = data("Month"),
      hourOfDay = data("HourOfDay"),
      minuteOfHour = data("MinuteOfHour"),
      container = container
    )
  }

}

/**
 * A yearly schedule that triggers in the given month, on the weekday picked by the day selector, at the given time
 */
case class ModelYearWeekdaySchedule(
  id: UUID,
  @ModelProperty(name = "DaySelector")
  daySelector: ModelDaySelector,
  @ModelProperty(name = "Weekday")
  weekday: ModelWeekday,
  @ModelProperty(name = "Month")
  month: Int,
  @ModelProperty(name = "HourOfDay")
  hourOfDay: Int,
  @ModelProperty(name = "MinuteOfHour")
  minuteOfHour: Int,
  container: LazyContainer
  ) extends ModelYearSchedule
