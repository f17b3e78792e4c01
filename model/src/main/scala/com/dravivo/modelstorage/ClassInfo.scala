/*
 * Describes a model element class together with a factory that builds instances from a UUID,
 * container and data.
 */
package com.dravivo.modelstorage

import java.util.UUID

case class ClassInfo(runtimeClass: Class[_ <: ModelElement], createInstance: (UUID, LazyContainer, ModelData) => ModelElement) {
  /**
   * Computed once per ClassInfo, by reflection over runtimeClass, when the case class is
   * constructed.
   */
  val fields: Map[String, FieldInfo] = Reflection.modelProperties(runtimeClass)
}
