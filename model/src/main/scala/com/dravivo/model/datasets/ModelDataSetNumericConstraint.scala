/*
 * Models a numeric range constraint on a data set parameter. Begin and end bounds are kept as
 * strings, and each bound has a flag saying whether it applies.
 */
package com.dravivo.model.datasets

import java.util.UUID

import com.dravivo.modelstorage._

case class ModelDataSetNumericConstraint (
  id:              UUID,
  @ModelProperty(name = "_Begin")
  begin:           String,
  @ModelProperty(name = "ApplyBegin")
  applyBegin:      Boolean,
  @ModelProperty(name = "_End")
  end:             String,
  @ModelProperty(name = "ApplyEnd")
  applyEnd:        Boolean,
  container:       LazyContainer
) extends ModelDataSetParameterConstraint

/**
  * Factory object for ModelDataSetNumericConstraint instances.
  */
object ModelDataSetNumericConstraint {
  def apply(id: UUID, container: LazyContainer, data: ModelData): ModelDataSetNumericConstraint = ModelDataSetNumericConstraint(
    id          = id,
    begin       = data[String]("_Begin"),
    applyBegin  = data[Boolean]("ApplyBegin"),
    end         = data[String]("_End"),
    applyEnd    = data[Boolean]("ApplyEnd"),
    container   = container
  )
}
