/*
 * An image inside a collection; its qualified name is read from the QualifiedName property.
 */
package com.dravivo.model.images

import java.util.UUID

import com.dravivo.modelstorage.{ModelElement, ModelElementImpl, ModelProperty}

class ModelImage(id: UUID, container: ModelElement) extends ModelElementImpl(id, container) {
  @ModelProperty(name = "QualifiedName")
  protected var qualifiedName: String = _

  def getQualifiedName: String = qualifiedName
}
