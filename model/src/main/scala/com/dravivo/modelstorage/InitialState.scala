package com.dravivo.modelstorage

/**
 * The state before and after each document; the storage keeps what the documents build.
 */
case class InitialState(builder: ModelBuilder) extends ModelBuilderState {
  override def objectStart(): Unit = builder.enterInitObjectState("Dummy", None)

  override def processElement(name: String, element: ModelElementContent): Unit = ()
}
