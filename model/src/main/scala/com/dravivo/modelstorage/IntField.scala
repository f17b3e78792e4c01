/*
 * Declares IntField as a single shared case object value of FieldType.
 */
package com.dravivo.modelstorage

case object IntField extends FieldType
