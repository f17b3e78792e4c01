package com.dravivo.modelstorage

import java.util.UUID

import UuidUtil.RichByteArray

/**
 * Collects $ID and $Type of a new object, then hands over to a fill state for its content.
 */
case class InitObjectState(builder: ModelBuilder, objectName: String, container: Option[UUID]) extends ModelBuilderState {
  private var id: Option[UUID] = None
  private var `type`: Option[String] = None

  override def gotPrimitive(name: String, value: Any): Unit = {
    name match {
      case PropertyNames.id => id = Some(value.asInstanceOf[Array[Byte]].toUuid)
      case PropertyNames.`type` => `type` = Some(value.asInstanceOf[String])
      case _ => throw new RuntimeException("invalid state")
    }
    for (id <- id; typeName <- `type`) enterFillObjectState(id, typeName)
  }

  private def enterFillObjectState(id: UUID, typeName: String): Unit = {
    val registry = builder.classRegistry
    var classInfo = registry.classInfo(typeName)
    while (classInfo.isEmpty) {
      logger.debug(s"No class registered for type '$typeName'. Waiting for new model classes...")
      if (!registry.waitForNewModelClasses())
        throw new RuntimeException(s"No new model classes have arrived within ten seconds, aborting model initialization(Class '$typeName' could not be found).")
      logger.debug("New model classes have arrived, continuing model initialization.")
      classInfo = registry.classInfo(typeName)
    }

    // The contents pass reuses the content that the structure pass built for the same id.
    val content = builder.mode match {
      case Contents => builder.content(id).getOrElse(builder.addModelElementContent(id, container, classInfo.get))
      case _ => builder.addModelElementContent(id, container, classInfo.get)
    }
    builder.enterFillObjectState(objectName, content)
  }
}
