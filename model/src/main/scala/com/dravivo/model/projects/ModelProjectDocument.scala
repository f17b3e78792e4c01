/*
 * Declares a trait that adds no members of its own to ModelElement.
 */
package com.dravivo.model.projects

import com.dravivo.modelstorage._

trait ModelProjectDocument extends ModelElement
