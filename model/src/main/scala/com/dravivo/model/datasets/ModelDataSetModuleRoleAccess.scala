/*
 * Models a persisted element that pairs per-parameter access entries with the user roles allowed.
 * Its companion factory rebuilds the element from stored model data, reading each list under the
 * name its annotation declares.
 */
package com.dravivo.model.datasets

import java.util.UUID

import com.dravivo.modelstorage._

/**
 * Only the two list fields carry annotations, so id and container come straight from the factory
 * arguments and are not read from stored data.
 */
case class ModelDataSetModuleRoleAccess (
  id:                   UUID,
  @ModelProperty(name = "ParameterAccessList",  elementType = classOf[ModelDataSetParameterAccess])
  parameterAccessList:  IndexedSeq[ModelDataSetParameterAccess],
  @ModelProperty(name = "AllowedUserRoles",     elementType = classOf[String])
  allowedUserRoles:     IndexedSeq[String],
  container:            LazyContainer
) extends ModelElement

/**
  * Factory object for ModelDataSetModuleRoleAccess instances.
  */
object ModelDataSetModuleRoleAccess {
  def apply(id: UUID, container: LazyContainer, data: ModelData): ModelDataSetModuleRoleAccess = ModelDataSetModuleRoleAccess(
    id                   = id,
    parameterAccessList  = data[IndexedSeq[ModelDataSetParameterAccess]]("ParameterAccessList"),
    allowedUserRoles     = data[IndexedSeq[String]]("AllowedUserRoles"),
    container            = container
  )
}
