/*
 * A queue model document whose config, name and qualified name map to stored properties, built
 * from loaded model data.
 */
package com.dravivo.model.queues

import java.util.UUID

import com.dravivo.model.projects.ModelDocument
import com.dravivo.modelstorage.{LazyContainer, ModelData, ModelProperty}

case class ModelQueue(
  id: UUID,
  @ModelProperty(name = "Config") config: ModelQueueConfig,
  @ModelProperty(name = "Name") name: String,
  @ModelProperty(name = "QualifiedName") qualifiedName: String,
  container: LazyContainer
) extends ModelDocument

object ModelQueue {
  def apply(id: UUID, container: LazyContainer, data: ModelData): ModelQueue =
    new ModelQueue(
      id,
      data[ModelQueueConfig]("Config"),
      data[String]("Name"),
      data[String]("QualifiedName"),
      container
    )
}
