/*
 * Classifies a reflected field into a FieldType. Pointer properties become PointerField. Otherwise
 * a list property's element type is used, or else the field's own class, and that class is mapped
 * to the UUID, Int, list, enum or other case.
 */
package com.dravivo.modelstorage

import java.lang.reflect.Field
import java.util
import java.util.UUID

object FieldType {

  def apply(field: Field, property: ModelProperty): FieldType = {
    if (property.isPointer)
      PointerField
    else {
      val isList = property.elementType() != classOf[Object]
      val elementType = if (isList) property.elementType() else field.getType
      FieldType(elementType)
    }
  }

  def apply(runtimeClass: Class[_]): FieldType = {
    if (runtimeClass == classOf[UUID]) UuidField
    else if (runtimeClass == classOf[Int] || runtimeClass == classOf[java.lang.Integer]) IntField
    else if (runtimeClass == classOf[util.ArrayList[_]]) ListField
    else if (runtimeClass.isEnum)
      // Maps each enum constant's toString to the constant itself.
      EnumField[Any](runtimeClass.getEnumConstants.map(value => value.toString -> value).toMap)
    else OtherField
  }
}

trait FieldType
