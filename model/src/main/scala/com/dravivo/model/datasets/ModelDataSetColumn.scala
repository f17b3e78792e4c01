/*
 * Holds one data-set column as a model element, with a name and a type string, and builds it from
 * stored model data.
 */
package com.dravivo.model.datasets

import com.dravivo.modelstorage._

import java.util.UUID

case class ModelDataSetColumn(id: UUID,
                              @ModelProperty(name = "Name") name: String,
                              @ModelProperty(name = "Type") columnType: String,
                              container: LazyContainer
                             ) extends ModelElement

object ModelDataSetColumn {
  /**
   * Reads the keys "Name" and "Type", which match the annotation names, so renaming a key means
   * changing both places.
   */
  def apply(id: UUID, container: LazyContainer, data: ModelData) = new ModelDataSetColumn(id,
    name = data.apply[String]("Name"),
    columnType = data.apply[String]("Type"),
    container
  )
}
