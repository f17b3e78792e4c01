/*
 * Holds element contents by UUID and builds them on demand into ModelElement instances through
 * ClassInfo.createInstance. Building is recursive: pointed-at and nested contents are built first
 * and substituted. Each finished element then replaces its content in the shared map, while the
 * resolving set catches pointer cycles.
 */
package com.dravivo.modelstorage

import java.util.UUID

import com.dravivo.logging.ILogNode
import com.dravivo.model.projects.ModelProject

import scala.collection.mutable

/**
 * Mutable property values for one element before it is built; setting a property twice keeps the
 * last value.
 */
private case class Content(id: UUID, container: LazyContainer, classInfo: ClassInfo) extends ModelElementContent {
  val contents: mutable.Map[String, Any] = mutable.Map.empty

  def keys: Iterable[String] = contents.keys

  def addValue(property: String, value: Any) {
    contents(property) = value
  }

  def addListItems(property: String, items: Vector[Any]) {
    // Appends to earlier items, starting from an empty Vector, so calls with (a) then (b) leave
    // Vector(a, b).
    contents(property) = contents.getOrElseUpdate(property, Vector.empty[Any]).asInstanceOf[Vector[Any]] ++ items
  }
}

trait ModelElementStorage {
  val logger: ILogNode

  /**
   * Right is content not yet built; Left is the built element that replaced it.
   */
  private val modelElements: mutable.Map[UUID, Either[ModelElement, Content]] = mutable.Map.empty
  /** Ids whose elements are being built; immutable elements cannot point at one of them. */
  private val resolving: mutable.Set[UUID] = mutable.Set.empty

  def addModelElementContent(id: UUID,
                             container: Option[UUID],
                             classInfo: ClassInfo): ModelElementContent = {
    // The container is looked up only when the function is called, so it may be registered later.
    val content = Content(
      id = id,
      container = () => container.flatMap(toModelElement),
      classInfo = classInfo
    )

    modelElements(id) = Right(content)
    content
  }

  def resolveAll() {
    // Copies the ids first, because building rewrites entries of the map being walked.
    modelElements.keySet.toSeq.foreach(toModelElement)
  }

  def resolvedElements: Iterable[ModelElement] = {
    modelElements.values.collect {
      case Left(modelElement) => modelElement
    }
  }

  def content(id: UUID): Option[ModelElementContent] = {
    modelElements.get(id).collect {
      case Right(modelElementData) => modelElementData
    }
  }

  def project: Option[ModelProject] = {
    resolveAll()
    modelElements.values.collectFirst {
      case Left(project: ModelProject) => project
    }
  }

  private def toModelElement(id: UUID): Option[ModelElement] = {
    modelElements.get(id) map {
      case Right(content) =>
        // If A points at B and B points back at A, building B retries A, this add fails, and the
        // cycle error is raised.
        if (!resolving.add(id)) throw new IllegalStateException(s"Model element '$id' is part of a pointer cycle.")
        val modelElement = resolve(content)
        modelElements(id) = Left(modelElement)
        modelElement
      case Left(modelElement) =>
        modelElement
    }
  }

  private def resolve(content: Content): ModelElement = {
    def isPointerField(property: String): Boolean = content.classInfo.fields(property).fieldType == PointerField

    val resolvedPropertyValues = content.contents.map {
      // Only UUIDs in pointer-typed fields are resolved; elsewhere a UUID stays a plain value, and
      // unknown ids become null.
      case (key, id: UUID) if isPointerField(key) =>
        key -> toModelElement(id).orNull
      case (key, elem: ModelElementContent) =>
        key -> toModelElement(elem.id).orNull
      case (key, list: IndexedSeq[_]) =>
        key -> list.map {
          case elem: ModelElementContent => toModelElement(elem.id).orNull
          case id: UUID if isPointerField(key) => toModelElement(id).orNull
          case elem => elem
        }
      case (key, value) =>
        key -> value
    }.toMap

    try {
      content.classInfo.createInstance.apply(content.id, content.container, new ModelData(resolvedPropertyValues))
    } catch {
      case e: Exception =>
        logger.error(s"Failed creating an instance of '${content.classInfo.runtimeClass.getName}'.", e)
        throw e
    }
  }

}

trait ModelElementContent {
  val id: UUID
  val classInfo: ClassInfo

  def keys: Iterable[String]

  def addValue(property: String, value: Any)

  def addListItems(property: String, items: Vector[Any])
}
