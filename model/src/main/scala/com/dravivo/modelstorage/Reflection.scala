/*
 * Collects the fields of a class and its superclasses, either all of them by name or those keyed
 * by their ModelProperty name.
 */
package com.dravivo.modelstorage

import java.lang.reflect.Field

object Reflection {
  private def allFields(runtimeClass: Class[_]): Iterator[Field] = {
    // Walks up from the given class until getSuperclass returns null, so subclass fields come
    // first.
    Iterator.iterate[Class[_]](runtimeClass)(_.getSuperclass)
      .takeWhile(_ != null)
      .flatMap(_.getDeclaredFields)
  }

  def modelProperties(runtimeClass: Class[_]): Map[String, FieldInfo] = {
    def parameterProperty(field: Field): Option[ModelProperty] = field.getDeclaringClass.getDeclaredConstructors.iterator
      .flatMap(_.getParameters).find(_.getName == field.getName).flatMap(parameter => Option(parameter.getAnnotation(classOf[ModelProperty])))
    // An annotation on the field wins; otherwise the annotation on a constructor parameter with
    // the field's name is used.
    def modelProperty(field: Field): Option[ModelProperty] = Option(field.getAnnotation(classOf[ModelProperty])).orElse(parameterProperty(field))

    // toMap keeps the last entry for each key, so if a name repeats, the entry from the higher
    // superclass is kept.
    allFields(runtimeClass)
      .flatMap(field => modelProperty(field).map(property => property.name -> FieldInfo(field, property)))
      .toMap
  }

  def properties(runtimeClass: Class[_]): Map[String, Field] = {
    allFields(runtimeClass)
      .map(field => field.getName -> field)
      .toMap
  }
}
