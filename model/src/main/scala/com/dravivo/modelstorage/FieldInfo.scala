/*
 * Pairs a reflected Java field with the FieldType derived from that field and its model property.
 */
package com.dravivo.modelstorage

import java.lang.reflect.Field

object FieldInfo {
  def apply(field: Field, property: ModelProperty): FieldInfo = {
    FieldInfo(field, FieldType(field, property))
  }
}

case class FieldInfo(field: Field, fieldType: FieldType)
