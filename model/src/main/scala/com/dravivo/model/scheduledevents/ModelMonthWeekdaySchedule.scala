/*
 * Describes a monthly schedule whose day is an ordinal weekday rather than a day number, with a
 * time of day and month spacing. The companion object rebuilds an instance from a stored record by
 * reading each annotated field from ModelData.
 */
package com.dravivo.model.scheduledevents

import java.util.UUID

import com.dravivo.modelstorage.{LazyContainer, ModelData, ModelProperty}

/**
 * The day in the month is picked by daySelector plus weekday rather than by a day number.
 */
case class ModelMonthWeekdaySchedule(
  id: UUID,
  @ModelProperty(name = "DaySelector") daySelector: ModelDaySelector,
  @ModelProperty(name = "Weekday") weekday: ModelWeekday,
  @ModelProperty(name = "Multiplier") multiplier: Int,
  @ModelProperty(name = "MonthOffset") monthOffset: Int,
  @ModelProperty(name = "HourOfDay") hourOfDay: Int,
  @ModelProperty(name = "MinuteOfHour") minuteOfHour: Int,
  container: LazyContainer
) extends ModelMonthSchedule

object ModelMonthWeekdaySchedule {
  def apply(id: UUID, container: LazyContainer, data: ModelData): ModelMonthWeekdaySchedule =
    // Only the six annotated fields come from data; id and container pass through unchanged.
    ModelMonthWeekdaySchedule(
      id,
      daySelector = data("DaySelector"),
      weekday = data("Weekday"),
      multiplier = data("Multiplier"),
      monthOffset = data("MonthOffset"),
      hourOfDay = data("HourOfDay"),
      minuteOfHour = data("MinuteOfHour"),
      container = container
    )
}
