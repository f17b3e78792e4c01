/*
 * Builds an in-memory lookup of a project's model elements, with each kind of element held in a
 * map keyed by qualified name. The companion's apply walks every module and gathers domain-model
 * entities, associations and typed documents through two collect overloads. It then hands the
 * results to the case class. Cross-module associations are wrapped using the entity map, so
 * entities must be collected before them. The case class exposes constants by key.
 */
package com.dravivo.modelstorage

import com.dravivo.model.constants.ModelConstant
import com.dravivo.model.domainmodels.ModelAssociation
import com.dravivo.model.domainmodels.ModelAssociationFromCrossAssociation
import com.dravivo.model.domainmodels.ModelDomainModel
import com.dravivo.model.domainmodels.ModelEntity
import com.dravivo.model.domainmodels.ModelEventHandler
import com.dravivo.model.enumerations.ModelEnumeration
import com.dravivo.model.images.ModelImage
import com.dravivo.model.images.ModelImageCollection
import com.dravivo.model.javaactions.ModelJavaAction
import com.dravivo.model.microflows.ModelServerSideMicroflow
import com.dravivo.model.projects.ModelDocument
import com.dravivo.model.projects.ModelModule
import com.dravivo.model.projects.ModelProject
import com.dravivo.model.queues.ModelQueue
import com.dravivo.model.regularexpressions.ModelRegularExpression
import com.dravivo.model.scheduledevents.ModelScheduledEvent
import com.dravivo.model.settings.ModelProjectSettings

import scala.jdk.CollectionConverters.ListHasAsScala
import scala.reflect.ClassTag

object ComponentModelStoreImpl {
  def apply(project: ModelProject): ComponentModelStore = {
    val modules = project.modules

    // On duplicate qualified names across modules, toMap keeps the element seen last.
    val entities = collect(modules, _.entities)(_.qualifiedName)

    // Event handlers of every entity are flattened into one sequence, ordered by the entity map's
    // iteration order rather than by module order.
    val actionListeners = entities.values.flatMap(_.eventHandlers.asScala).toSeq

    // Images sit one level deeper, inside image collections, so neither collect overload fits and
    // the pairs are built here before toMap.
    val images = for {
      module <- modules
      imageCollection <- module.documents[ModelImageCollection]
      image <- imageCollection.images
    } yield (image.qualifiedName, image)

    val normalAssociations = collect(modules, _.associations)(_.qualifiedName)

    // Cross-module associations are resolved against the entities collected above
    val crossAssociations = for {
      module <- modules
      // entities(association.child) throws NoSuchElementException if the child's qualified name
      // was not among the collected entities.
      association <- module.domainModel.crossAssociations
    } yield (
      association.qualifiedName,
      new ModelAssociationFromCrossAssociation(association, entities(association.child))
    )

    val settings = project.document[ModelProjectSettings]

    val javaActions = collect[ModelJavaAction](modules)
    val microflows = collect[ModelServerSideMicroflow](modules)
    val queues = collect[ModelQueue](modules)
    val scheduledEvents = collect[ModelScheduledEvent](modules)
    val enumerations = collect[ModelEnumeration](modules)
    val regexes = collect[ModelRegularExpression](modules)
    val constants = collect[ModelConstant](modules)
    // When a key exists in both maps, ++ keeps the cross-association, since the right operand
    // wins.
    val allAssociations = normalAssociations ++ crossAssociations

    ComponentModelStoreImpl(
      settings,
      modules,
      entities,
      javaActions,
      actionListeners,
      microflows,
      queues,
      scheduledEvents,
      enumerations,
      images.toMap,
      regexes,
      constants,
      allAssociations
    )
  }

  /**
   * Gathers domain-model elements: select picks the sequence from each module's domain model and
   * getKey gives the map key. Duplicate keys keep the last element.
   */
  private def collect[A](modules: Seq[ModelModule], select: ModelDomainModel => IndexedSeq[A])(getKey: A => String): Map[String, A] = {
    val documents = for {
      module <- modules
      element <- select(module.domainModel)
    } yield (getKey(element), element)
    documents.toMap
  }

  /**
   * Keys documents of type A by qualified name. The ClassTag context bound supplies the runtime
   * class that documents[A] requires.
   */
  private def collect[A <: ModelDocument: ClassTag](modules: Seq[ModelModule]): Map[String, A] = {
    val documents = for {
      module <- modules
      document <- module.documents[A]
    } yield (document.qualifiedName, document)
    documents.toMap
  }
}

/**
  * ComponentModelStoreImpl does not enforce many invariants one would expect that hold true in a project. For example,
  * it does not enforce that attribute names must be unique within an entity.
  */
case class ComponentModelStoreImpl(
    settings: ModelProjectSettings,
    modules: Seq[ModelModule],
    entities: Map[String, ModelEntity],
    javaActions: Map[String, ModelJavaAction],
    actionListeners: Seq[ModelEventHandler],
    microflows: Map[String, ModelServerSideMicroflow],
    queues: Map[String, ModelQueue],
    scheduledEvents: Map[String, ModelScheduledEvent],
    enumerations: Map[String, ModelEnumeration],
    images: Map[String, ModelImage],
    regexes: Map[String, ModelRegularExpression],
    constants: Map[String, ModelConstant],
    associations: Map[String, ModelAssociation]
) extends ComponentModelStore {
  /**
   * Throws NoSuchElementException for an unknown key, so callers can check constantKeys first.
   */
  override def constant(key: String): ModelConstant = constants(key)

  override def constantKeys: Set[String] = constants.keySet
}
