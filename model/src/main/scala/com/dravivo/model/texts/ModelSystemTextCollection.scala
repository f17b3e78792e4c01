/*
 * Defines a project document holding the system texts as an indexed sequence; the companion apply
 * takes id and container as given and reads the sequence from data under "SystemTexts", the name
 * its annotation declares.
 */
package com.dravivo.model.texts

import com.dravivo.model.projects.ModelProjectDocument
import com.dravivo.modelstorage.{ModelData, LazyContainer, ModelProperty}
import java.util.UUID

object ModelSystemTextCollection {
  def apply(id: UUID, container: LazyContainer, data: ModelData): ModelSystemTextCollection = {
    ModelSystemTextCollection(
      id,
      data("SystemTexts"),
      container
    )
  }
}
/**
 * elementType gives ModelSystemText explicitly, since the IndexedSeq element type is erased at run
 * time.
 */
case class ModelSystemTextCollection(id: UUID,
                         @ModelProperty(name = "SystemTexts", elementType = classOf[ModelSystemText])
                         systemTexts: IndexedSeq[ModelSystemText],
                         container: LazyContainer)
  extends ModelProjectDocument
