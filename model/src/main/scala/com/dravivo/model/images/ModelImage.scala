/*
 * Represents a stored model image (name, raw bytes, format and qualified name) and builds one from
 * a keyed ModelData record, reading each field under the same key its @ModelProperty annotation
 * names.
 */
package com.dravivo.model.images

import java.util.UUID

import com.dravivo.modelstorage.{LazyContainer, ModelData, ModelElement, ModelProperty}

/**
 * Only the four annotated fields carry property names; id and container are passed in directly.
 */
case class ModelImage(
                       id: UUID,
                       @ModelProperty(name = "Name") name: String,
                       @ModelProperty(name = "Image") imageData: Array[Byte],
                       @ModelProperty(name = "Format") format: String,
                       @ModelProperty(name = "QualifiedName") qualifiedName: String,
                       container: LazyContainer
                     ) extends ModelElement

object ModelImage {
  def apply(id: UUID, container: LazyContainer, data: ModelData): ModelImage =
    // Each lookup key here must stay identical to the matching @ModelProperty name above, so
    // renaming one means renaming the other.
    new ModelImage(
      id,
      data[String]("Name"),
      data[Array[Byte]]("Image"),
      data[String]("Format"),
      data[String]("QualifiedName"),
      container
    )
}
