/*
 * Holds a code action parameter value that names a nanoflow by string, and builds it from stored
 * model data.
 */
package com.dravivo.model.nanoflows

import java.util.UUID

import com.dravivo.model.microflows.ModelCodeActionParameterValue
import com.dravivo.modelstorage.{LazyContainer, ModelData, ModelProperty}

case class ModelNanoflowParameterValue(override val id: UUID,
                                      @ModelProperty(name = "Nanoflow") nanoflow: String,
                                      override val container: LazyContainer
                                      ) extends ModelCodeActionParameterValue

object ModelNanoflowParameterValue {
  /**
   * Reads the value under "Nanoflow", the same key the field's ModelProperty annotation names, so
   * loading and the annotated field agree.
   */
  def apply(id: UUID, container: LazyContainer, data: ModelData): ModelNanoflowParameterValue = {
    ModelNanoflowParameterValue(id = id, container = container,
      nanoflow = data[String]("Nanoflow"))
  }
}
