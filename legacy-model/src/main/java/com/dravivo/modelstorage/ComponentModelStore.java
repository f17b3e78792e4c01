/*
 * Declares read access to a project's model: its settings, its modules, and lookup collections of
 * entities, associations, Java actions, images, regular expressions, constants, scheduled events,
 * microflows, queues and enumerations. Most collections are maps keyed by qualified name, while
 * event handlers come as one list. Constants have no map getter; they are fetched one at a time
 * through getConstant, and their names are listed by getConstantKeys.
 */
package com.dravivo.modelstorage;

import com.dravivo.model.constants.ModelConstant;
import com.dravivo.model.domainmodels.ModelAssociation;
import com.dravivo.model.domainmodels.ModelEntity;
import com.dravivo.model.domainmodels.ModelEventHandler;
import com.dravivo.model.enumerations.ModelEnumeration;
import com.dravivo.model.images.ModelImage;
import com.dravivo.model.javaactions.ModelJavaAction;
import com.dravivo.model.microflows.ModelServerSideMicroflow;
import com.dravivo.model.projects.ModelModule;
import com.dravivo.model.queues.ModelQueue;
import com.dravivo.model.regularexpressions.ModelRegularExpression;
import com.dravivo.model.scheduledevents.ModelScheduledEvent;
import com.dravivo.model.settings.ModelProjectSettings;

import java.util.List;
import java.util.Map;
import java.util.Set;

public interface ComponentModelStore
{
    ModelProjectSettings getSettings();

    List<ModelModule> getModules();

    /**
     * Takes a qualified name; in ComponentModelStoreImpl a name with no matching constant gives
     * null.
     */
    ModelConstant getConstant(final String qualifiedName);

    Map<String, ModelEntity> getModelEntities();

    Map<String, ModelAssociation> getModelerAssociations();

    Map<String, ModelJavaAction> getJavaActions();

    /**
     * Holds the event handlers of every entity, gathered into a single list rather than keyed by
     * name.
     */
    List<ModelEventHandler> getActionListeners();

    Map<String, ModelImage> getImages();

    Map<String, ModelRegularExpression> getRegexs();

    Set<String> getConstantKeys();

    Map<String, ModelScheduledEvent> getScheduledEvents();

    Map<String, ModelServerSideMicroflow> getMicroflows();

    Map<String, ModelQueue> getQueues();

    Map<String, ModelEnumeration> getEnumerations();
}
