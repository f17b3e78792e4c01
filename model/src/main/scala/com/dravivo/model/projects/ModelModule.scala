/*
 * Describes a module as a model element with a name, one domain model and an indexed sequence of
 * its documents.
 */
package com.dravivo.model.projects

import com.dravivo.extensions.projects.ModelModuleExtension
import com.dravivo.model.domainmodels.ModelDomainModel
import com.dravivo.modelstorage.ModelElement

trait ModelModule extends ModelElement with ModelModuleExtension {
  def name: String
  def domainModel: ModelDomainModel
  def allDocuments: IndexedSeq[ModelDocument]
}
