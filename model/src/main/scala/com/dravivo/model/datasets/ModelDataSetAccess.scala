/*
 * Defines a model element holding module-role access entries, plus a factory that reads those
 * entries from loaded model data by property name.
 */
package com.dravivo.model.datasets

import java.util.UUID

import com.dravivo.modelstorage.{LazyContainer, ModelData, ModelElement, ModelProperty}

object ModelDataSetAccess {
  /**
   * The lookup key matches the ModelProperty name on the field below, so renaming one without the
   * other splits them apart.
   */
  def apply(id: UUID, container: LazyContainer, data: ModelData): ModelDataSetAccess =
    ModelDataSetAccess(
      id = id,
      moduleRoleAccessList = data("ModuleRoleAccessList"),
      container = container
    )
}

case class ModelDataSetAccess(
  override val id: UUID,
  @ModelProperty(name = "ModuleRoleAccessList", elementType = classOf[ModelDataSetModuleRoleAccess]) moduleRoleAccessList: IndexedSeq[
    ModelDataSetModuleRoleAccess
  ],
  override val container: LazyContainer
) extends ModelElement
