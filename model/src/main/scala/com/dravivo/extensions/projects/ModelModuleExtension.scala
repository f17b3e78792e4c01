package com.dravivo.extensions.projects

import java.util

import com.dravivo.model.projects.{ModelDocument, ModelModule}

import scala.reflect.ClassTag

trait ModelModuleExtension { self: ModelModule =>
  /**
   * Java-facing variant of documents; isAssignableFrom also admits subclasses of documentClass.
   */
  def getDocuments[D <: ModelDocument](
      documentClass: Class[D]): util.List[D] = {
    val docs = new util.ArrayList[D]()

    self.allDocuments.foreach(document => {
      if (documentClass.isAssignableFrom(document.getClass)) {
        docs.add(document.asInstanceOf[D])
      }
    })
    docs
  }

  /**
    * Returns all documents of which types that conforms to the given class tag.
    *
    * Example use:
    * {{{
    *   val pages : Seq[ModelPage] = module.documents[ModelPage]
    * }}}
    *
    * @tparam A The type of the documents
    * @return A sequence of documents
    */
  def documents[A <: ModelDocument](implicit classTag: ClassTag[A]): Seq[A] = {
    // Keeps allDocuments order; the cast cannot fail because the guard already checked the runtime
    // class.
    self.allDocuments.collect {
      case document if classTag.runtimeClass.isAssignableFrom(document.getClass) =>
        document.asInstanceOf[A]
    }
  }

}
