/*
 * Holds a retry setting with a retry count, initial and maximum intervals and an interval type.
 * The companion's apply builds it from stored model data.
 */
package com.dravivo.model.queues

import java.util.UUID

import com.dravivo.modelstorage.{LazyContainer, ModelData, ModelProperty}

case class ModelQueueExponentialRetry(
  id: UUID,
  @ModelProperty(name = "Retries") retries: Int,
  @ModelProperty(name = "InitialInterval") initialInterval: Int,
  @ModelProperty(name = "MaximumInterval") maximumInterval: Int,
  @ModelProperty(name = "IntervalType") intervalType: ModelQueueRetryIntervalType,
  container: LazyContainer
) extends ModelQueueRetry

object ModelQueueExponentialRetry {
  /**
   * Reads each value from data under the key that its ModelProperty annotation names, so the two
   * names must be kept in step. The id and container are passed through unchanged.
   */
  def apply(id: UUID, container: LazyContainer, data: ModelData): ModelQueueExponentialRetry =
    new ModelQueueExponentialRetry(
      id,
      data[Int]("Retries"),
      data[Int]("InitialInterval"),
      data[Int]("MaximumInterval"),
      data[ModelQueueRetryIntervalType]("IntervalType"),
      container
    )
}
