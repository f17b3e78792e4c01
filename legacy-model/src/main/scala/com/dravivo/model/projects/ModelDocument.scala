package com.dravivo.model.projects

import java.util.UUID

import com.dravivo.modelstorage.{ModelElement, ModelElementImpl, ModelProperty}

/**
 * A document of a module, with its name and qualified name.
 */
abstract class ModelDocument(id: UUID, container: ModelElement) extends ModelElementImpl(id, container) {
  @ModelProperty(name = "Name")
  protected var name: String = _

  def getName: String = name

  @ModelProperty(name = "QualifiedName")
  protected var qualifiedName: String = _

  def getQualifiedName: String = qualifiedName
}
