/*
 * Turns stored model data into a typed scheduled-event document. The companion's three-argument
 * apply reads each property from ModelData by its string key, with the type of the matching field,
 * and then builds the case class. The id and the lazy container pass straight through. Each key
 * that apply reads is the same name that ModelProperty gives its field, so a rename has to change
 * both places.
 */
package com.dravivo.model.scheduledevents

import java.util.{Date, UUID}

import com.dravivo.model.projects.ModelDocument
import com.dravivo.modelstorage._

/**
 * Companion object that holds the factory from storage data.
 */
object ModelScheduledEvent {
  /**
   * Of the twelve fields, only id and container come from the parameters. The other ten each come
   * from exactly one data lookup.
   */
  def apply(id: UUID, container: LazyContainer, data: ModelData): ModelScheduledEvent =
    // These twelve named arguments resolve to the generated case-class apply, not this
    // three-argument overload, so this call does not recurse.
    ModelScheduledEvent(
      id = id,
      startDateTime = data[Date]("StartDateTime"),
      timeZone = data[ModelTimeZoneEnum]("TimeZone"),
      schedule = data[Option[ModelSchedule]]("Schedule"),
      onOverlap = data[ModelOverlapStrategy]("OnOverlap"),
      interval = data[Int]("Interval"),
      intervalType = data[ModelIntervalType]("IntervalType"),
      microflow = data[Option[String]]("Microflow"),
      documentation = data[String]("Documentation"),
      name = data[String]("Name"),
      qualifiedName = data[String]("QualifiedName"),
      container = container
    )
}

/**
 *
 * @param interval Every nth [interval]
 * @param intervalType Every nth [minute]
 */
case class ModelScheduledEvent(
   id: UUID,
   @ModelProperty(name = "StartDateTime") startDateTime: Date,
   @ModelProperty(name = "TimeZone") timeZone: ModelTimeZoneEnum,
   @ModelProperty(name = "Schedule") schedule: Option[ModelSchedule],
   @ModelProperty(name = "OnOverlap") onOverlap: ModelOverlapStrategy,
   @ModelProperty(name = "Interval") interval: Int,
   @ModelProperty(name = "IntervalType") intervalType: ModelIntervalType,
   @ModelProperty(name = "Microflow") microflow: Option[String],
   @ModelProperty(name = "Documentation") documentation: String,
   @ModelProperty(name = "Name") name: String,
   @ModelProperty(name = "QualifiedName") qualifiedName: String,
   container: LazyContainer
) extends ModelDocument
