/*
 * Holds a schedule's multiplier and minute offset, and rebuilds one from stored ModelData by
 * reading the keys its ModelProperty annotations name.
 */
package com.dravivo.model.scheduledevents

import java.util.UUID

import com.dravivo.modelstorage.{LazyContainer, ModelData, ModelProperty}

import scala.annotation.meta.field

case class ModelHourSchedule(id: UUID,
                             @(ModelProperty @field)(name = "Multiplier") multiplier: Int,
                             @(ModelProperty @field)(name = "MinuteOffset") minuteOffset: Int,
                             container: LazyContainer) extends ModelSchedule

object ModelHourSchedule {
  /**
   * Keys read here must match the ModelProperty names on the fields, so renaming one means
   * renaming both.
   */
  def apply(id: UUID, container: LazyContainer, data: ModelData): ModelHourSchedule = {
    ModelHourSchedule(id,
      data("Multiplier"),
      data("MinuteOffset"),
      container)
  }
}
