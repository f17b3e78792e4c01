/*
 * Builds in-memory lookup tables of a project's model documents, keyed by qualified name, and
 * serves them through ComponentModelStore. init must be called first, since every field stays null
 * until then. It caches the settings document, creates empty collections, scans each module's
 * documents and domain model, and finally turns each cross association into an association in the
 * same map as ordinary associations. The getters hand back the internal mutable collections
 * themselves, so a caller's changes are seen by every later caller.
 */
package com.dravivo.modelstorage;

import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.dravivo.model.constants.ModelConstant;
import com.dravivo.model.domainmodels.ModelAssociation;
import com.dravivo.model.domainmodels.ModelAssociationFromCrossAssociation;
import com.dravivo.model.domainmodels.ModelCrossAssociation;
import com.dravivo.model.domainmodels.ModelEntity;
import com.dravivo.model.domainmodels.ModelEventHandler;
import com.dravivo.model.enumerations.ModelEnumeration;
import com.dravivo.model.images.ModelImage;
import com.dravivo.model.images.ModelImageCollection;
import com.dravivo.model.javaactions.ModelJavaAction;
import com.dravivo.model.microflows.ModelServerSideMicroflow;
import com.dravivo.model.projects.ModelModule;
import com.dravivo.model.projects.ModelProject;
import com.dravivo.model.queues.ModelQueue;
import com.dravivo.model.regularexpressions.ModelRegularExpression;
import com.dravivo.model.scheduledevents.ModelScheduledEvent;
import com.dravivo.model.settings.ModelProjectSettings;

import java.util.List;
import java.util.Map;
import java.util.Set;

public class ComponentModelStoreImpl implements ComponentModelStore
{
    /**
     * In every map below, a later object with the same qualified name replaces the earlier one,
     * because put overwrites.
     */
    private Map<String, ModelEntity> modelEntities;
    private Map<String, ModelAssociation> modelerAssociations;
    private Map<String, ModelJavaAction> actions;
    /**
     * Flat list of entity event handlers in module order, then entity order; duplicates are kept.
     */
    private List<ModelEventHandler> actionListeners;
    private Map<String, ModelServerSideMicroflow> microflows;
    private Map<String, ModelQueue> queues;
    private Map<String, ModelScheduledEvent> scheduledEvents;
    private Map<String, ModelEnumeration> enumerations;
    private Map<String, ModelImage> images;
    private Map<String, ModelRegularExpression> regexs;
    private Map<String, ModelConstant> constants;
    /**
     * Kept so getModules can read the module list from the project on each call instead of storing
     * a copy.
     */
    private ModelProject project;
    private ModelProjectSettings settings;

    /**
     * Recreates every collection, so calling init again drops the earlier contents instead of
     * merging with them.
     */
    public void init(ModelProject project)
    {
        this.project = project;

        settings = project.getDocument(ModelProjectSettings.class);

        modelEntities = Maps.newHashMap();
        modelerAssociations = Maps.newHashMap();
        actions = Maps.newHashMap();
        actionListeners = Lists.newArrayList();
        microflows = Maps.newHashMap();
        queues = Maps.newHashMap();
        scheduledEvents = Maps.newHashMap();
        enumerations = Maps.newHashMap();
        images = Maps.newHashMap();
        regexs = Maps.newHashMap();
        constants = Maps.newHashMap();

        for (ModelModule module : project.getModules())
        {
            this.readModuleLevelObjects(module);
        }

        // Must follow the module loop, because a cross association's child may be an entity in any
        // module, so every entity has to be in modelEntities before the lookup.
        this.resolveCrossAssociations(project);
    }

    /**
     * Adds one module's objects to the shared maps; when two modules yield the same qualified
     * name, the module read later wins.
     */
    private void readModuleLevelObjects(ModelModule module)
    {
        for (ModelRegularExpression r : module.getDocuments(ModelRegularExpression.class))
        {
            regexs.put(r.getQualifiedName(), r);
        }

        for (ModelConstant c : module.getDocuments(ModelConstant.class))
        {
            constants.put(c.getQualifiedName(), c);
        }

        // Images sit inside collections; only the images are stored, each keyed by its own
        // qualified name, and the collection itself is not kept.
        for (ModelImageCollection coll : module.getDocuments(ModelImageCollection.class))
        {
            for (ModelImage i : coll.getImages())
            {
                images.put(i.getQualifiedName(), i);
            }
        }

        for (ModelEntity e : module.getDomainModel().getEntities())
        {
            modelEntities.put(e.getQualifiedName(), e);

            // Handlers are gathered in the same pass as their entities, so the list follows entity
            // order.
            actionListeners.addAll(e.getEventHandlers());
        }

        for (ModelAssociation a : module.getDomainModel().getAssociations())
        {
            modelerAssociations.put(a.getQualifiedName(), a);
        }

        for (ModelJavaAction a : module.getDocuments(ModelJavaAction.class))
        {
            actions.put(a.getQualifiedName(), a);
        }

        for (ModelScheduledEvent e : module.getDocuments(ModelScheduledEvent.class))
        {
            scheduledEvents.put(e.getQualifiedName(), e);
        }

        for (ModelServerSideMicroflow m : module.getDocuments(ModelServerSideMicroflow.class))
        {
            microflows.put(m.getQualifiedName(), m);
        }

        for (ModelQueue q : module.getDocuments(ModelQueue.class))
        {
            queues.put(q.getQualifiedName(), q);
        }

        for (ModelEnumeration e : module.getDocuments(ModelEnumeration.class))
        {
            enumerations.put(e.getQualifiedName(), e);
        }
    }
    
    /**
     * For a cross association whose child is, say, "ModA.Order", the entity stored under that name
     * is passed in; a name missing from modelEntities passes null to the constructor.
     */
    private void resolveCrossAssociations(ModelProject project)
    {
        for (ModelModule module : project.getModules())
        {
            for (ModelCrossAssociation xa : module.getDomainModel().getCrossAssociations())
            {
                String child = xa.getChild();
                ModelAssociation association = new ModelAssociationFromCrossAssociation(xa, modelEntities.get(child));

                // Uses the same map as ordinary associations, so a cross association whose
                // qualified name matches an ordinary one replaces it.
                modelerAssociations.put(association.getQualifiedName(), association);
            }
        }
    }

    @Override
    public ModelProjectSettings getSettings()
    {
        return this.settings;
    }

    @Override
    public List<ModelModule> getModules()
    {
        // Not cached; each call goes to the project held since init.
        return project.getModules();
    }

    @Override
    public ModelConstant getConstant(final String key)
    {
        // Plain HashMap lookup: an unknown or null key returns null.
        return constants.get(key);
    }

    @Override
    public Map<String, ModelEntity> getModelEntities()
    {
        return this.modelEntities;
    }

    @Override
    public Map<String, ModelAssociation> getModelerAssociations()
    {
        return this.modelerAssociations;
    }

    @Override
    public Map<String, ModelJavaAction> getJavaActions()
    {
        return this.actions;
    }

    @Override
    public List<ModelEventHandler> getActionListeners()
    {
        return this.actionListeners;
    }

    @Override
    public Map<String, ModelImage> getImages()
    {
        return this.images;
    }

    @Override
    public Map<String, ModelRegularExpression> getRegexs()
    {
        return this.regexs;
    }

    @Override
    public Set<String> getConstantKeys()
    {
        // A live view backed by the map, so it reflects any later change to the constants.
        return this.constants.keySet();
    }

    @Override
    public Map<String, ModelScheduledEvent> getScheduledEvents()
    {
        return this.scheduledEvents;
    }

    @Override
    public Map<String, ModelServerSideMicroflow> getMicroflows()
    {
        return this.microflows;
    }

    @Override
    public Map<String, ModelQueue> getQueues()
    {
        return this.queues;
    }

    @Override
    public Map<String, ModelEnumeration> getEnumerations()
    {
        return this.enumerations;
    }
}
