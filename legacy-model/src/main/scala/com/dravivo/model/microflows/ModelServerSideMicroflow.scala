/*
 * A microflow document that runs on the server side, built from an id and its container.
 */
package com.dravivo.model.microflows

import java.util.UUID

import com.dravivo.model.projects.ModelDocument
import com.dravivo.modelstorage.ModelElement

class ModelServerSideMicroflow(id: UUID, container: ModelElement) extends ModelDocument(id, container)
