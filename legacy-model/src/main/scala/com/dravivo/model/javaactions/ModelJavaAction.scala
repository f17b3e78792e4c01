/*
 * A Java action, a code action document built from an id and its container.
 */
package com.dravivo.model.javaactions

import java.util.UUID

import com.dravivo.model.codeactions.ModelCodeAction
import com.dravivo.modelstorage.ModelElement

class ModelJavaAction(id: UUID, container: ModelElement) extends ModelCodeAction(id, container)
