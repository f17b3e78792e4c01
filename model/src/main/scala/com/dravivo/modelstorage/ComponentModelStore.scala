/*
 * Declares accessors for a loaded project model: its settings, modules and string-keyed tables of
 * entities, associations, microflows and other elements. Implementations supply every member, and
 * the trait imposes no state or call order.
 */
package com.dravivo.modelstorage

import com.dravivo.model.constants.ModelConstant
import com.dravivo.model.domainmodels.{ModelAssociation, ModelEntity, ModelEventHandler}
import com.dravivo.model.enumerations.ModelEnumeration
import com.dravivo.model.images.ModelImage
import com.dravivo.model.javaactions.ModelJavaAction
import com.dravivo.model.microflows.ModelServerSideMicroflow
import com.dravivo.model.projects.ModelModule
import com.dravivo.model.queues.ModelQueue
import com.dravivo.model.regularexpressions.ModelRegularExpression
import com.dravivo.model.scheduledevents.ModelScheduledEvent
import com.dravivo.model.settings.ModelProjectSettings

trait ComponentModelStore {

    def settings: ModelProjectSettings

    def modules: Seq[ModelModule]

    def entities: Map[String, ModelEntity]

    def associations: Map[String, ModelAssociation]

    def javaActions: Map[String, ModelJavaAction]

    /**
     * Unlike most members, event handlers come as a sequence rather than a keyed map, so finding
     * one means scanning it.
     */
    def actionListeners: Seq[ModelEventHandler]

    def microflows: Map[String, ModelServerSideMicroflow]

    def queues: Map[String, ModelQueue]

    def scheduledEvents: Map[String, ModelScheduledEvent]

    def enumerations: Map[String, ModelEnumeration]

    def images: Map[String, ModelImage]

    def regexes: Map[String, ModelRegularExpression]

    /**
     * Constants are fetched one key at a time; constantKeys gives the keys to pass here.
     */
    def constant(key: String): ModelConstant

    def constantKeys: Set[String]
}
