/*
 * Base element that keeps the id and container given at construction and returns them unchanged.
 */
package com.dravivo.modelstorage

import java.util.UUID

abstract class ModelElementImpl(id: UUID,
	container: ModelElement) extends ModelElement {

	override def getContainer: ModelElement = container

	override def getId: UUID = id
}
