/*
 * Describes a data-set source that carries only its columns, rebuilt from keyed model data.
 */
package com.dravivo.model.datasets

import java.util.UUID

import com.dravivo.modelstorage._

case class ModelJavaDataSetSource(
  id: UUID,
  @ModelProperty(name="Columns", elementType=classOf[ModelDataSetColumn]) columns: IndexedSeq[ModelDataSetColumn],
  container: LazyContainer
) extends ModelDataSetSource

object ModelJavaDataSetSource {
  /**
   * Overloads the generated apply by parameter types, and reads only the Columns key.
   */
  def apply(id: UUID, container: LazyContainer, data: ModelData): ModelJavaDataSetSource = ModelJavaDataSetSource(
    id,
    data("Columns"),
    container
  )
}
