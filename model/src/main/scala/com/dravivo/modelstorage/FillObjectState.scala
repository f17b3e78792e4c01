/*
 * A builder state that fills one model element as parsed values arrive. Primitives, finished child
 * elements and finished arrays are looked up by property name among the element's class fields,
 * converted to that field's type and stored on the element. Nested objects and arrays hand control
 * back to the builder through its enter methods, and objectDone passes the filled element to the
 * builder.
 */
package com.dravivo.modelstorage

import java.util.Locale.ENGLISH

import UuidUtil.RichByteArray

case class FillObjectState(builder: ModelBuilder, objectName: String, element: ModelElementContent) extends ModelBuilderState {
  private val classInfo = element.classInfo

  override def gotPrimitive(name: String, value: Any) {
    processValue(name, setValue(value))
  }

  override def objectStart(name: String) {
    builder.enterInitObjectState(name, Some(element.id))
  }

  override def arrayStart(name: String) {
    builder.enterArrayState(name, element)
  }

  override def processElement(propertyName: String, childElement: ModelElementContent) {
    processValue(propertyName, setValue(childElement))
  }

  override def processArray(arrayName: String, array: Vector[Any]) {
    processValue(arrayName, setValues(array))
  }

  override def objectDone() = {
    if (builder.mode == Contents) {
      // Only in Contents mode, each class field whose name never became an element key is logged
      // as an error.
      for (fieldName <- classInfo.fields.keySet diff element.keys.toSet) {
        logger.error(s"No model property found for Java field '$fieldName' in class '${classInfo.runtimeClass.getName}'.")
      }
    }
    builder.leaveObjectState(objectName, element)
  }

  private def processValue(propertyName: String, setter: (String, FieldInfo) => Unit) {
    // A property with no matching field is logged and its value dropped.
    classInfo.fields.get(propertyName) match {
      case Some(fieldInfo) =>
        setter(propertyName, fieldInfo)
      case None =>
        logger.error(s"No field found for model property '$propertyName' in class '${classInfo.runtimeClass.getName}'.")
    }
  }

  /**
   * Curried so that processValue receives a setter with the value already bound.
   */
  private def setValue(value: Any)(propertyName: String, fieldInfo: FieldInfo) {
    element.addValue(propertyName, unmarshalValue(fieldInfo.fieldType, value))
  }

  private def setValues(values: Vector[Any])(propertyName: String, fieldInfo: FieldInfo) {
    element.addListItems(propertyName, values.map(unmarshalValue(fieldInfo.fieldType, _)))
  }

  private def unmarshalValue(fieldType: FieldType, value: Any): Any = {
    (fieldType, value) match {
      case (IntField, v: Long) => v.toInt
      // Enum names are upper-cased with the ENGLISH locale, so "active" is looked up as "ACTIVE"
      // whatever the default locale.
      case (EnumField(values), v: String) => values(v.toUpperCase(ENGLISH))
      case (PointerField, v: Array[Byte]) => v.toUuid
      case (UuidField, v: Array[Byte]) => v.toUuid
      // Any other pairing of field type and value is stored unchanged.
      case _ => value
    }
  }
}
