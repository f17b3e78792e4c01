/*
 * Holds a model element's queue settings, an optional queue name and optional retry settings, and
 * builds them from generic model data by property name.
 */
package com.dravivo.model.queues

import java.util.UUID
import com.dravivo.modelstorage.{ModelData, ModelElement, LazyContainer, ModelProperty}

case class ModelQueueSettings(
  id: UUID,

  @ModelProperty(name = "Queue")
    queue: Option[String],

  @ModelProperty(name = "Retry")
    retry: Option[ModelQueueRetry],

  container: LazyContainer
) extends ModelElement

object ModelQueueSettings {
  /**
   * Reads each field from data under the same key its ModelProperty annotation declares, so keep
   * those names in step.
   */
  def apply(id: UUID, container: LazyContainer, data: ModelData) =
    new ModelQueueSettings(
      id,
      data[Option[String]]("Queue"),
      data[Option[ModelQueueRetry]]("Retry"),
      container
    )
}
