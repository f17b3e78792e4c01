package com.dravivo.modelstorage

/**
 * Collects the primitives and elements of an array, then hands them to the enclosing state.
 */
case class ArrayState(builder: ModelBuilder, arrayName: String, element: ModelElementContent) extends ModelBuilderState {
  private var items = Vector.empty[Any]

  override def gotPrimitive(name: String, value: Any): Unit = items :+= value

  override def objectStart(name: String): Unit = builder.enterInitObjectState(name, Some(element.id))

  override def processElement(name: String, childElement: ModelElementContent): Unit = items :+= childElement

  override def arrayDone(): Unit = builder.leaveArrayState(arrayName, items)
}
