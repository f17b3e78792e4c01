/*
 * Holds decoded property values and converts each one to the type the caller asks for.
 */
package com.dravivo.modelstorage

import scala.jdk.CollectionConverters.SeqHasAsJava
import scala.reflect.ClassTag

case class ModelData(data: Map[String, Any]) {
  /**
   * The requested type picks the conversion: a Seq becomes a Java list view, and for Option an
   * empty string or null becomes None. A missing name throws.
   */
  def apply[T](modelName: String)(implicit ev: ClassTag[T]): T = {
    (data(modelName) match {
      case value: Seq[_] if ev.runtimeClass == classOf[java.util.List[_]] =>
        value.asJava
      case value: String if ev.runtimeClass == classOf[Option[_]] =>
        Option.when(value.nonEmpty)(value)
      case value if ev.runtimeClass == classOf[Option[_]] =>
        Option(value)
      case value =>
        value
    }).asInstanceOf[T]
  }
}
