/*
 * An enumeration document built from loaded data: apply reads Name and QualifiedName, the keys the
 * case class's @ModelProperty annotations carry, and keeps the container.
 */
package com.dravivo.model.enumerations

import java.util.UUID

import com.dravivo.model.projects.ModelDocument
import com.dravivo.modelstorage.{LazyContainer, ModelData, ModelProperty}

object ModelEnumeration {
  def apply(id: UUID, container: LazyContainer, data: ModelData): ModelEnumeration =
    ModelEnumeration(
      id = id,
      name = data("Name"),
      qualifiedName = data("QualifiedName"),
      container = container
    )
}

case class ModelEnumeration(
  id: UUID,
  @ModelProperty(name = "Name") name: String,
  @ModelProperty(name = "QualifiedName") qualifiedName: String,
  container: LazyContainer
) extends ModelDocument
