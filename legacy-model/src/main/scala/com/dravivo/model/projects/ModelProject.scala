/*
 * A project with its modules and project documents such as settings, read from the Modules and
 * ProjectDocuments properties.
 */
package com.dravivo.model.projects

import java.util
import java.util.{Collections, UUID}

import com.dravivo.modelstorage.{ModelElement, ModelElementImpl, ModelProperty}

class ModelProject(id: UUID, container: ModelElement) extends ModelElementImpl(id, container) {
  @ModelProperty(name = "ProjectDocuments", elementType = classOf[ModelElement])
  protected var projectDocuments: util.List[ModelElement] = new util.ArrayList[ModelElement]

  @ModelProperty(name = "Modules", elementType = classOf[ModelModule])
  protected var modules: util.List[ModelModule] = new util.ArrayList[ModelModule]

  def getModules: util.List[ModelModule] = Collections.unmodifiableList(modules)

  /**
   * The first project document of the given class, or null when there is none.
   */
  def getDocument[T <: ModelElement](documentClass: Class[T]): T =
    // Streams the documents in order and keeps the first instance of the class; orElse turns no
    // match into null rather than an empty Optional, so callers must check for null.
    projectDocuments.stream.filter(documentClass.isInstance(_)).findFirst.map[T](documentClass.cast(_)).orElse(null.asInstanceOf[T])
}
