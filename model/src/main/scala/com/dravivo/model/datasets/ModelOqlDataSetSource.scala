/*
 * A dataset source carrying an id, a container and a query string, stored under the property name
 * Query; the companion rebuilds one from ModelData by that same name.
 */
package com.dravivo.model.datasets

import java.util.UUID

import com.dravivo.modelstorage.{LazyContainer, ModelData, ModelProperty}

case class ModelOqlDataSetSource(
                                  id: UUID,
                                  @ModelProperty(name = "Query") query: String,
                                  container: LazyContainer
                                ) extends ModelDataSetSource

object ModelOqlDataSetSource {
  /**
   * Builds the source from stored model data, passing values in constructor order.
   */
  def apply(id: UUID, container: LazyContainer, data: ModelData): ModelOqlDataSetSource =
    // The key Query repeats the annotation name, so renaming one means renaming both.
    new ModelOqlDataSetSource(
      id,
      data[String]("Query"),
      container
    )
}
