/*
 * A module with its domain model and documents, read from the DomainModel and Documents
 * properties; getDocuments filters the documents by class.
 */
package com.dravivo.model.projects

import java.util
import java.util.{Collections, UUID}

import com.dravivo.model.domainmodels.ModelDomainModel
import com.dravivo.modelstorage.{ModelElement, ModelElementImpl, ModelProperty}

class ModelModule(id: UUID, container: ModelElement) extends ModelElementImpl(id, container) {
  @ModelProperty(name = "DomainModel")
  protected var domainModel: ModelDomainModel = _

  def getDomainModel: ModelDomainModel = domainModel

  @ModelProperty(name = "Documents", elementType = classOf[ModelDocument])
  protected var documents: util.List[ModelDocument] = new util.ArrayList[ModelDocument]

  /**
   * The documents of the given class, subclasses included, in the order of the model.
   */
  def getDocuments[T <: ModelDocument](documentClass: Class[T]): util.List[T] = {
    // A new list on each call, so callers may change it freely; with a constant and a regex
    // stored, ModelConstant yields only the constant, and ModelDocument yields both.
    val found = new util.ArrayList[T]
    documents.forEach(document => if (documentClass.isInstance(document)) found.add(documentClass.cast(document)))
    found
  }
}
