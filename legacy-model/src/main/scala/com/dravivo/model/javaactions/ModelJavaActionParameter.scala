/*
 * A parameter of a Java action, built as a code action parameter.
 */
package com.dravivo.model.javaactions

import java.util.UUID

import com.dravivo.model.codeactions.ModelCodeActionParameter
import com.dravivo.modelstorage.ModelElement

class ModelJavaActionParameter(id: UUID, container: ModelElement) extends ModelCodeActionParameter(id, container)
