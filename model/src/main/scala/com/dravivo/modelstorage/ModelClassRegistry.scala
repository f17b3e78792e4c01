/*
 * Keeps a thread-safe map from qualified name to ClassInfo, filled in batches by registerClasses
 * and read by classInfo. A semaphore with no initial permits links writers and waiters: each batch
 * adds one permit and each waitForNewModelClasses call takes one.
 */
package com.dravivo.modelstorage

import org.osgi.service.component.annotations.Component

import java.util.concurrent.{ConcurrentHashMap, Semaphore, TimeUnit}
import scala.jdk.CollectionConverters.MapHasAsJava

@Component(service = Array(classOf[ModelClassRegistry]))
class ModelClassRegistry {
  private val modelClassesWaitingSeconds = 10

  private val classes = new ConcurrentHashMap[String, ClassInfo]
  private val modelReadLock: Semaphore = new Semaphore(0)

  def registerClasses(newClasses: Map[String, ClassInfo]): Unit = {
    newClasses foreach { case (qualifiedName, classInfo) =>
      verify(qualifiedName, classInfo)
    }

    // Every entry is checked before any is stored, so a batch rejected by verify leaves the map
    // unchanged.
    classes.putAll(newClasses.asJava)
    modelReadLock.release()
  }

  def classInfo(qualifiedName: String): Option[ClassInfo] = {
    require(qualifiedName != null, "qualifiedName should not be null.")

    Option(classes.get(qualifiedName))
  }

  def waitForNewModelClasses(): Boolean = {
    // Returns false if no permit became available within ten seconds.
    modelReadLock.tryAcquire(modelClassesWaitingSeconds, TimeUnit.SECONDS)
  }

  private def verify(qualifiedName: String, classInfo: ClassInfo): Unit = {
    require(qualifiedName != null, "qualifiedName should not be null.")
    require(classInfo != null, "classInfo should not be null.")
    require(!classes.containsKey(qualifiedName), s"ModelClassRegistry already contains an entry with qualified name '$qualifiedName'.")
    require(!classes.values().contains(classInfo), s"ModelClassRegistry already contains an entry with class '${classInfo.runtimeClass.getName}'.")
  }
}
