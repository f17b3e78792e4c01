/*
 * A regular expression document of a module, with its name and qualified name.
 */
package com.dravivo.model.regularexpressions

import java.util.UUID

import com.dravivo.model.projects.ModelDocument
import com.dravivo.modelstorage.ModelElement

class ModelRegularExpression(id: UUID, container: ModelElement) extends ModelDocument(id, container)
