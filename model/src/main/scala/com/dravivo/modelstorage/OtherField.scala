/*
 * Declares OtherField as a single shared case object value of FieldType.
 */
package com.dravivo.modelstorage

case object OtherField extends FieldType
