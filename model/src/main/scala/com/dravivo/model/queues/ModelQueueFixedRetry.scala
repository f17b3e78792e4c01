/*
 * Holds a retry setting with a retry count, a single interval and an interval type. The companion
 * fills it from model data.
 */
package com.dravivo.model.queues

import java.util.UUID

import com.dravivo.modelstorage.{LazyContainer, ModelData, ModelProperty}

case class ModelQueueFixedRetry(
  id: UUID,
  @ModelProperty(name = "Retries") retries: Int,
  @ModelProperty(name = "Interval") interval: Int,
  @ModelProperty(name = "IntervalType") intervalType: ModelQueueRetryIntervalType,
  container: LazyContainer
) extends ModelQueueRetry

object ModelQueueFixedRetry {
  /**
   * Looks up each value in data by the key that its ModelProperty annotation names, and keeps id
   * and container as passed.
   */
  def apply(id: UUID, container: LazyContainer, data: ModelData): ModelQueueFixedRetry =
    new ModelQueueFixedRetry(
      id,
      data[Int]("Retries"),
      data[Int]("Interval"),
      data[ModelQueueRetryIntervalType]("IntervalType"),
      container
    )
}
