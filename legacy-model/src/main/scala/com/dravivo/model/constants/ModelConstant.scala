/*
 * A constant document of a module, with a name and qualified name.
 */
package com.dravivo.model.constants

import java.util.UUID

import com.dravivo.model.projects.ModelDocument
import com.dravivo.modelstorage.ModelElement

class ModelConstant(id: UUID, container: ModelElement) extends ModelDocument(id, container)
