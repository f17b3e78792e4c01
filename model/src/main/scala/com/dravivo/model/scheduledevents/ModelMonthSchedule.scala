/*
 * Members shared by month-based schedules: multiplier, month offset, hour and minute.
 */
package com.dravivo.model.scheduledevents

trait ModelMonthSchedule extends ModelSchedule {
  def multiplier: Int

  def monthOffset: Int

  def hourOfDay: Int

  def minuteOfHour: Int
}
