/*
 * Describes a model constant as a ModelDocument and builds one from stored ModelData, reading each
 * field under the key its ModelProperty annotation names.
 */
package com.dravivo.model.constants

import java.util.UUID

import com.dravivo.model.projects.ModelDocument
import com.dravivo.modelstorage.{LazyContainer, ModelData, ModelProperty}

object ModelConstant {
  /**
   * Only id and container come from the caller; every other field is read by its annotation key,
   * so renaming a key means changing both places.
   */
  def apply(id: UUID, container: LazyContainer, data: ModelData): ModelConstant =
    ModelConstant(
      id = id,
      `type` = data("DataType"),
      exposedToClient = data("ExposedToClient"),
      name = data("Name"),
      qualifiedName = data("QualifiedName"),
      container = container
    )
}

/**
 * Backticks are required because type is a Scala keyword.
 */
case class ModelConstant(
  override val id: UUID,
  @ModelProperty(name = "DataType") `type`: String,
  @ModelProperty(name = "ExposedToClient") exposedToClient: Boolean,
  @ModelProperty(name = "Name") override val name: String,
  @ModelProperty(name = "QualifiedName") override val qualifiedName: String,
  override val container: LazyContainer
) extends ModelDocument
