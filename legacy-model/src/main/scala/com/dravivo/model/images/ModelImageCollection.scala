/*
 * An image collection document whose images are read from the Images property as ModelImages;
 * getImages returns a read-only view of that list.
 */
package com.dravivo.model.images

import java.util
import java.util.{Collections, UUID}

import com.dravivo.model.projects.ModelDocument
import com.dravivo.modelstorage.{ModelElement, ModelProperty}

class ModelImageCollection(id: UUID, container: ModelElement) extends ModelDocument(id, container) {
  @ModelProperty(name = "Images", elementType = classOf[ModelImage])
  protected var images: util.List[ModelImage] = new util.ArrayList[ModelImage]

  def getImages: util.List[ModelImage] = Collections.unmodifiableList(images)
}
