/*
 * Concrete module record built from stored model data, with the companion passing through the id
 * and container as given.
 */
package com.dravivo.model.projects

import java.util.UUID

import com.dravivo.model.domainmodels.ModelDomainModel
import com.dravivo.modelstorage.{LazyContainer, ModelData, ModelProperty}

/**
 * Mixes in the folder base as well as the module interface, so a module also fits wherever a
 * ModelFolderBase is expected.
 */
case class ModelModuleImpl(override val id: UUID,
                           @ModelProperty(name = "Name") name: String,
                           @ModelProperty(name = "DomainModel") domainModel: ModelDomainModel,
                           @ModelProperty(name = "AllDocuments", elementType = classOf[ModelDocument])
                           allDocuments: IndexedSeq[ModelDocument],
                           override val container: LazyContainer) extends ModelFolderBase with ModelModule

object ModelModuleImpl {
  /**
   * Reads each field by the key its ModelProperty annotation gives: "Name", "DomainModel" and
   * "AllDocuments".
   */
  def apply(id: UUID, container: LazyContainer, data: ModelData): ModelModuleImpl = {
    ModelModuleImpl(id = id, container = container,
      name = data[String]("Name"), domainModel = data[ModelDomainModel]("DomainModel"), allDocuments = data[IndexedSeq[ModelDocument]]("AllDocuments")
    )
  }
}
