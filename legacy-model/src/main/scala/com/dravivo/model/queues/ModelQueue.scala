/*
 * A queue document of a module, with its name and qualified name.
 */
package com.dravivo.model.queues

import java.util.UUID

import com.dravivo.model.projects.ModelDocument
import com.dravivo.modelstorage.ModelElement

class ModelQueue(id: UUID, container: ModelElement) extends ModelDocument(id, container)
