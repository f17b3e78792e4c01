/*
 * Looks up a single project document by runtime class, either from an explicit Class or from an
 * implicit ClassTag.
 */
package com.dravivo.extensions.projects

import com.dravivo.model.projects.{ModelProject, ModelProjectDocument}

import scala.reflect.ClassTag

trait ModelProjectExtension { self: ModelProject =>
  def getDocument[D <: ModelProjectDocument](documentClass: Class[D]): D = {
    // The first match in projectDocuments order wins; with no match, orNull makes the result null.
    self.projectDocuments
      .find(document => { documentClass.isAssignableFrom(document.getClass) })
      .orNull
      .asInstanceOf[D]
  }

  def document[D <: ModelProjectDocument](implicit classTag: ClassTag[D]): D =
    getDocument(classTag.runtimeClass.asInstanceOf[Class[D]])
}
