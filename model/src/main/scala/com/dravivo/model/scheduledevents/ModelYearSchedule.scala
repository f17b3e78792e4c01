/*
 * Declares a yearly schedule as a month, hour and minute, all left abstract.
 */
package com.dravivo.model.scheduledevents

trait ModelYearSchedule extends ModelSchedule {
  def month: Int

  def hourOfDay: Int

  def minuteOfHour: Int
}
