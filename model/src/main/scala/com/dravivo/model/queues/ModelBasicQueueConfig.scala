/*
 * Models a basic queue configuration with an optional parallelism expression and a cluster-wide
 * flag, built from ModelData like other model elements.
 */
package com.dravivo.model.queues

import java.util.UUID

import com.dravivo.modelstorage._

case class ModelBasicQueueConfig(
  id: UUID,
  @ModelProperty(name = "ParallelismExpression") parallelismExpression: Option[String],
  @ModelProperty(name = "ClusterWide") clusterWide: Boolean,
  override val container: LazyContainer)
  extends ModelQueueConfig

object ModelBasicQueueConfig {
  def apply(id: UUID, container: LazyContainer, data: ModelData) =
    // The keys repeat the @ModelProperty names above; ParallelismExpression is read with an
    // explicit Option[String] type argument.
    new ModelBasicQueueConfig(id, data[Option[String]]("ParallelismExpression"), data("ClusterWide"), container)
}
