/*
 * Models a project element whose fields are each bound to a named stored property through
 * @ModelProperty, with the document and module lists also naming their element class. The
 * companion apply builds an instance from a ModelData lookup plus an id and a LazyContainer.
 */
package com.dravivo.model.projects

import com.dravivo.extensions.projects.ModelProjectExtension

import java.util.UUID

import com.dravivo.modelstorage._

case class ModelProject(
    id: UUID,
    @ModelProperty(name = "ProjectDocuments", elementType = classOf[ModelProjectDocument]) projectDocuments: IndexedSeq[ModelProjectDocument],
    @ModelProperty(name = "Modules", elementType = classOf[ModelModule]) modules: IndexedSeq[ModelModule],
    @ModelProperty(name = "DeploymentID") deploymentID: String,
    @ModelProperty(name = "RuntimeVersion") runtimeVersion: String,
    @ModelProperty(name = "ModelVersion") modelVersion: String,
    @ModelProperty(name = "SprintrProjectName") sprintrProjectName: String,
    override val container: LazyContainer)
  extends ModelElement with ModelProjectExtension

object ModelProject {
  def apply(id: UUID, container: LazyContainer, data: ModelData) =
    new ModelProject(id,
      data("ProjectDocuments"),
      data("Modules"),
      data("DeploymentID"),
      data("RuntimeVersion"),
      data("ModelVersion"),
      data("SprintrProjectName"),
      container)
}
