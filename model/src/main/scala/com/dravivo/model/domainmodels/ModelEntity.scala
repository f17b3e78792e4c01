/*
 * An entity built from loaded data, holding its qualified name, its event handlers and its
 * container.
 */
package com.dravivo.model.domainmodels

import java.util.UUID

import com.dravivo.modelstorage.{LazyContainer, ModelData, ModelElement, ModelProperty}

object ModelEntity {
  def apply(id: UUID, container: LazyContainer, data: ModelData): ModelEntity =
    // The type parameter given for EventHandlers reads it as the java.util.List the case class
    // holds; qualifiedName takes its type from the parameter it fills.
    ModelEntity(
      id = id,
      qualifiedName = data("QualifiedName"),
      eventHandlers = data[java.util.List[ModelEventHandler]]("EventHandlers"),
      container = container
    )
}

/**
 * Event handlers are a java.util.List, as the component model store reads them.
 */
case class ModelEntity(
  id: UUID,
  @ModelProperty(name = "QualifiedName") qualifiedName: String,
  @ModelProperty(name = "EventHandlers", elementType = classOf[ModelEventHandler]) eventHandlers: java.util.List[ModelEventHandler],
  container: LazyContainer
) extends ModelElement
