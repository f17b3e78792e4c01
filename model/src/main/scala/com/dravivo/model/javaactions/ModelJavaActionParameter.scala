/*
 * Builds a Java action parameter from stored model data: the companion's apply reads the Type and
 * Name entries, and the case class keeps them with its id and container.
 */
package com.dravivo.model.javaactions

import com.dravivo.model.codeactions.{ModelCodeActionParameter}
import com.dravivo.modelstorage.ModelProperty
import java.util.UUID
import com.dravivo.modelstorage.ModelData
import com.dravivo.modelstorage.LazyContainer
import scala.annotation.meta.field

object ModelJavaActionParameter {
  def apply(id: UUID, container: LazyContainer, data: ModelData) =
    new ModelJavaActionParameter(id,
      data[String]("Type"),
      data[String]("Name"),
      container)
}

case class ModelJavaActionParameter(id:UUID,
  @(ModelProperty @field)(name="Type") `type`:String,
  @(ModelProperty @field)(name="Name") name:String,
  container:LazyContainer) extends ModelCodeActionParameter {}
