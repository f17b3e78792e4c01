/*
 * Describes a monthly schedule fixed to a day of the month and a time of day. The companion builds
 * one from stored ModelData plus its lazy container.
 */
package com.dravivo.model.scheduledevents

import java.util.UUID

import com.dravivo.modelstorage.{LazyContainer, ModelData, ModelProperty}

case class ModelMonthDateSchedule(
  id: UUID,
  @ModelProperty(name = "DayOfMonth") dayOfMonth: Int,
  @ModelProperty(name = "Multiplier") multiplier: Int,
  @ModelProperty(name = "MonthOffset") monthOffset: Int,
  @ModelProperty(name = "HourOfDay") hourOfDay: Int,
  @ModelProperty(name = "MinuteOfHour") minuteOfHour: Int,
  container: LazyContainer
) extends ModelMonthSchedule

object ModelMonthDateSchedule {
  /**
   * Each data key repeats a field's ModelProperty name, so renaming only one side breaks reading
   * stored data.
   */
  def apply(id: UUID, container: LazyContainer, data: ModelData): ModelMonthDateSchedule =
    ModelMonthDateSchedule(
      id,
      dayOfMonth = data("DayOfMonth"),
      multiplier = data("Multiplier"),
      monthOffset = data("MonthOffset"),
      hourOfDay = data("HourOfDay"),
      minuteOfHour = data("MinuteOfHour"),
      container = container
    )
}
