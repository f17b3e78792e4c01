/*
 * Defines a system text element that pairs a ModelText with an internal key string; the companion
 * apply fills both from data under the names their @ModelProperty annotations declare.
 */
package com.dravivo.model.texts

import com.dravivo.modelstorage.{ModelData, ModelElement, LazyContainer, ModelProperty}
import java.util.UUID

object ModelSystemText {
  def apply(id: UUID, container: LazyContainer, data: ModelData): ModelSystemText = {
    ModelSystemText(
      id,
      data("Text"),
      data("InternalKey"),
      container
    )
  }
}
case class ModelSystemText(id: UUID,
                         @ModelProperty(name = "Text")
                         text: ModelText,
                         @ModelProperty(name = "InternalKey")
                         key: String,
                         container: LazyContainer)
  extends ModelElement
