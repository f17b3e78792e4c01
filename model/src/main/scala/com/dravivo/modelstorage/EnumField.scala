/*
 * A field type that carries a lookup from string keys to values.
 */
package com.dravivo.modelstorage

case class EnumField[T](values: Map[String, T]) extends FieldType
