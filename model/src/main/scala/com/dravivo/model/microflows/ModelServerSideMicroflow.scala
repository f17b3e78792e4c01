package com.dravivo.model.microflows

import java.util.UUID

import com.dravivo.model.projects.ModelDocument
import com.dravivo.modelstorage.{LazyContainer, ModelData, ModelProperty}

object ModelServerSideMicroflow {
  /**
   * Builds a server-side microflow document from its stored object collection, flows, name and
   * qualified name. As a ModelMicroflowBase it exposes the objects and flows, and as a
   * ModelDocument it is listed among a module's documents.
   */
  def apply(id: UUID, container: LazyContainer, data: ModelData): ModelServerSideMicroflow =
    ModelServerSideMicroflow(
      id = id,
      objectCollection = data("ObjectCollection"),
      sequenceFlows = data("Flows"),
      name = data("Name"),
      qualifiedName = data("QualifiedName"),
      container = container
    )
}

case class ModelServerSideMicroflow(
  id: UUID,
  @ModelProperty(name = "ObjectCollection") objectCollection: ModelMicroflowObjectCollection,
  @ModelProperty(name = "Flows", elementType = classOf[ModelSequenceFlow]) sequenceFlows: IndexedSeq[ModelSequenceFlow],
  @ModelProperty(name = "Name") name: String,
  @ModelProperty(name = "QualifiedName") qualifiedName: String,
  container: LazyContainer
) extends ModelMicroflowBase with ModelDocument
