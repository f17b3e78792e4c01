/*
 * Module documents that carry both a plain and a qualified name.
 */
package com.dravivo.model.projects

trait ModelDocument extends ModelModuleDocument {
  def name: String
  def qualifiedName: String
}
