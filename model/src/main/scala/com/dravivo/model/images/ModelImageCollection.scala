/*
 * A model document holding an ordered image sequence plus a name and qualified name, each tied to
 * a stored property name; the companion reads those three keys from ModelData and keeps the id and
 * container as given.
 */
package com.dravivo.model.images

import java.util.UUID

import com.dravivo.model.projects.ModelDocument
import com.dravivo.modelstorage.{LazyContainer, ModelData, ModelProperty}

/**
 * elementType names ModelImage because the IndexedSeq element type is erased at run time.
 */
case class ModelImageCollection(
                                 id: UUID,
                                 @ModelProperty(name = "Images", elementType = classOf[ModelImage]) images: IndexedSeq[ModelImage],
                                 @ModelProperty(name = "Name") name: String,
                                 @ModelProperty(name = "QualifiedName") qualifiedName: String,
                                 container: LazyContainer
                               ) extends ModelDocument

object ModelImageCollection {
  def apply(id: UUID, container: LazyContainer, data: ModelData): ModelImageCollection =
    // Each key string repeats a ModelProperty name above, so a rename must change both places.
    new ModelImageCollection(
      id,
      data[IndexedSeq[ModelImage]]("Images"),
      data[String]("Name"),
      data[String]("QualifiedName"),
      container
    )
}
