/*
 * Marker trait that makes folder-like elements a kind of model element.
 */
package com.dravivo.model.projects

import com.dravivo.modelstorage.ModelElement

trait ModelFolderBase extends ModelElement
