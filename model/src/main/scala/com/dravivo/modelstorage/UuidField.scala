/*
 * Declares UuidField as a single shared case object value of FieldType.
 */
package com.dravivo.modelstorage

case object UuidField extends FieldType
