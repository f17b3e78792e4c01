/*
 * Marker trait for model elements that sit in a module as documents.
 */
package com.dravivo.model.projects

import com.dravivo.modelstorage.ModelElement

trait ModelModuleDocument extends ModelElement
