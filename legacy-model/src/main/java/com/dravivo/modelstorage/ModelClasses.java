/*
 * Builds a fresh map from the full class name of each listed model class to a new ClassInfo, which
 * scans that class and its superclasses for ModelProperty fields once, when it is constructed. The
 * map is meant for ModelClassRegistry.registerClasses, and the loader can create an element only
 * when the model file's $Type is one of these keys.
 */
package com.dravivo.modelstorage;

import java.util.Arrays;
import java.util.Map;

import com.dravivo.model.constants.ModelConstant;
import com.dravivo.model.domainmodels.*;
import com.dravivo.model.enumerations.ModelEnumeration;
import com.dravivo.model.images.ModelImage;
import com.dravivo.model.images.ModelImageCollection;
import com.dravivo.model.javaactions.ModelJavaAction;
import com.dravivo.model.javaactions.ModelJavaActionParameter;
import com.dravivo.model.microflows.ModelServerSideMicroflow;
import com.dravivo.model.projects.ModelModule;
import com.dravivo.model.projects.ModelProject;
import com.dravivo.model.queues.ModelQueue;
import com.dravivo.model.regularexpressions.ModelRegularExpression;
import com.dravivo.model.scheduledevents.ModelScheduledEvent;
import com.dravivo.model.settings.ModelJavaActionsSettings;
import com.dravivo.model.settings.ModelProjectSettings;
import com.google.common.collect.Maps;

/**
 * Every concrete model class of this generation, keyed by its full name (the $Type of a model
 * file), for ModelClassRegistry.registerClasses.
 */
public final class ModelClasses {
	private ModelClasses() {
	}

	public static Map<String, ClassInfo> all() {
		// A plain mutable HashMap, so a caller can add its own classes before registering, as
		// ModelFiles.registry does with TestElement.
		Map<String, ClassInfo> classes = Maps.newHashMap();
		for (Class<? extends ModelElement> clazz : Arrays.asList(ModelProject.class, ModelModule.class, ModelDomainModel.class,
				ModelEntityImpl.class, ModelMaybeGeneralization.class, ModelAttribute.class, ModelValidationRule.class,
				ModelEntityEvent.class, ModelEntityIndex.class, ModelAccessRule.class, ModelAssociation.class,
				ModelCrossAssociation.class, ModelConstant.class, ModelRegularExpression.class, ModelImageCollection.class,
				ModelImage.class, ModelJavaAction.class, ModelJavaActionParameter.class, ModelScheduledEvent.class,
				ModelServerSideMicroflow.class, ModelQueue.class, ModelEnumeration.class, ModelProjectSettings.class,
				ModelJavaActionsSettings.class)) {
			// The key is Class.getName, for example "com.dravivo.model.queues.ModelQueue", which
			// must equal the $Type string written in the model file.
			classes.put(clazz.getName(), new ClassInfo(clazz));
		}
		return classes;
	}
}
