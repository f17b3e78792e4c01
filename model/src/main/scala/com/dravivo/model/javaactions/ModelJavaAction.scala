/*
 * Builds a Java action model from stored model data: the companion's apply reads four keyed values
 * from a ModelData and passes them, with the id and container, to the case class, whose annotated
 * fields name the same keys.
 */
package com.dravivo.model.javaactions

import com.dravivo.modelstorage.ModelProperty
import com.dravivo.model.codeactions.{ModelCodeAction}
import java.util.UUID
import com.dravivo.modelstorage.ModelData
import com.dravivo.modelstorage.LazyContainer
import scala.annotation.meta.field

object ModelJavaAction {
  /**
   * Each key read here must match the ModelProperty name on the corresponding field below.
   */
  def apply(id: UUID, container: LazyContainer, data: ModelData) =
    // Arguments are positional, so they must follow the constructor's parameter order.
    new ModelJavaAction(id,
      data[String]("ReturnType"),
      data[IndexedSeq[com.dravivo.model.codeactions.ModelCodeActionParameter]]("Parameters"),
      data[String]("Name"),
      data[String]("QualifiedName"),
      container)
}

case class ModelJavaAction(id:UUID,
  @(ModelProperty @field)(name="ReturnType") returnType:String,
  @(ModelProperty @field)(name="Parameters", elementType=classOf[com.dravivo.model.codeactions.ModelCodeActionParameter]) actionParameters:IndexedSeq[com.dravivo.model.codeactions.ModelCodeActionParameter],
  @(ModelProperty @field)(name="Name") name:String,
  @(ModelProperty @field)(name="QualifiedName") qualifiedName:String,
  container:LazyContainer) extends ModelCodeAction {}
