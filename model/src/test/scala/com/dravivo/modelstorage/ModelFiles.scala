/*
 * Creates BSON model elements, model files and a registry of every model class for the tests.
 * write concatenates the encoded documents, so the loader reads them in the order they are given.
 */
package com.dravivo.modelstorage

import java.nio.file.{Files, Path}
import java.util.UUID

import com.dravivo.logging.ILogNode
import org.bson.{BSONObject, BasicBSONEncoder, BasicBSONObject}

import scala.collection.mutable.ListBuffer
import scala.jdk.CollectionConverters._

import UuidUtil.RichUuid

/**
 * Writes model files as the tests need them: BSON documents, the structure first, then contents.
 */
object ModelFiles {
  def element(modelClass: Class[_], properties: (String, Any)*): BasicBSONObject = {
    // Each element gets a fresh random id, so elements differ in id unless a test copies one over
    // with pointer.
    val element = new BasicBSONObject(PropertyNames.id, UUID.randomUUID().toByteArray)
    element.put(PropertyNames.`type`, modelClass.getName)
    // Scala sequences become Java lists so the BSON encoder writes them as arrays. Other values
    // are stored as they are.
    for ((name, value) <- properties) element.put(name, value match {
      case values: Seq[_] => values.asJava
      case value => value
    })
    element
  }

  def pointer(element: BSONObject): Array[Byte] = element.get(PropertyNames.id).asInstanceOf[Array[Byte]]

  def write(documents: BSONObject*): Path = {
    val file = Files.createTempFile("model", ".bson")
    file.toFile.deleteOnExit()
    // reduce needs at least one document, so every caller passes one or more.
    Files.write(file, documents.map(new BasicBSONEncoder().encode).reduce(_ ++ _))
  }

  def registry(): ModelClassRegistry = {
    val registry = new ModelClassRegistry
    registry.registerClasses(ModelClasses.all)
    registry
  }

  /** A log node that keeps its error messages. */
  class RecordingLog extends ILogNode {
    val errors = ListBuffer.empty[String]
    override def debug(message: String): Unit = ()
    override def trace(message: String): Unit = ()
    override def isTraceEnabled: Boolean = false
    override def error(message: String): Unit = errors += message
    override def error(message: String, throwable: Throwable): Unit = errors += message
  }
}
