/*
 * Holds a daily schedule time as an hour and a minute, with fields tagged by storage property
 * names, and builds one from stored model data.
 */
package com.dravivo.model.scheduledevents

import java.util.UUID

import com.dravivo.modelstorage.{LazyContainer, ModelData, ModelProperty}

import scala.annotation.meta.field

case class ModelDaySchedule(id: UUID,
                            @(ModelProperty @field)(name = "HourOfDay") hourOfDay: Int,
                            @(ModelProperty @field)(name = "MinuteOfHour") minuteOfHour: Int,
                            container: LazyContainer) extends ModelSchedule

object ModelDaySchedule {
  def apply(id: UUID, container: LazyContainer, data: ModelData): ModelDaySchedule = {
    // The lookup keys match the names in the field annotations, so each stored value fills the
    // field it was saved from.
    ModelDaySchedule(id,
      data("HourOfDay"),
      data("MinuteOfHour"),
      container)
  }
}
