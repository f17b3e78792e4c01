/*
 * Describes a model data set, with its source, parameter list and access settings, as a
 * ModelDocument and builds one from stored ModelData using the keys its ModelProperty annotations
 * name.
 */
package com.dravivo.model.datasets

import java.util.UUID

import com.dravivo.model.projects.ModelDocument
import com.dravivo.modelstorage.{LazyContainer, ModelData, ModelProperty}

object ModelDataSet {
  /**
   * Each key here must match the name in that field's ModelProperty annotation, as Parameters does
   * for parameters; id and container pass straight through from the caller rather than from data.
   */
  def apply(id: UUID, container: LazyContainer, data: ModelData): ModelDataSet =
    ModelDataSet(
      id = id,
      source = data("Source"),
      parameters = data("Parameters"),
      dataSetAccess = data("DataSetAccess"),
      name = data("Name"),
      qualifiedName = data("QualifiedName"),
      container = container
    )
}

/**
 * elementType is given because erasure hides the IndexedSeq element type at runtime.
 */
case class ModelDataSet(
  override val id: UUID,
  @ModelProperty(name = "Source") source: ModelDataSetSource,
  @ModelProperty(name = "Parameters", elementType = classOf[ModelDataSetParameter]) parameters: IndexedSeq[
    ModelDataSetParameter
  ],
  @ModelProperty(name = "DataSetAccess") dataSetAccess: ModelDataSetAccess,
  @ModelProperty(name = "Name") override val name: String,
  @ModelProperty(name = "QualifiedName") override val qualifiedName: String,
  override val container: LazyContainer
) extends ModelDocument
