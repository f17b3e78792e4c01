/*
 * Holds a schedule's multiplier, rebuilt from stored ModelData by reading the "Multiplier" key its
 * annotation names.
 */
package com.dravivo.model.scheduledevents

import java.util.UUID

import com.dravivo.modelstorage.{LazyContainer, ModelData, ModelProperty}

import scala.annotation.meta.field

case class ModelMinuteSchedule(id: UUID,
                               @(ModelProperty @field)(name = "Multiplier") multiplier: Int,
                               container: LazyContainer) extends ModelSchedule

object ModelMinuteSchedule {
  def apply(id: UUID, container: LazyContainer, data: ModelData): ModelMinuteSchedule = {
    ModelMinuteSchedule(id,
      data("Multiplier"),
      container)
  }
}
