package com.dravivo.modelstorage;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import com.dravivo.logging.ILogNode;
import com.dravivo.model.domainmodels.ModelEntity;
import com.dravivo.model.images.ModelImageCollection;
import com.dravivo.model.javaactions.ModelJavaAction;
import com.dravivo.model.javaactions.ModelJavaActionParameter;
import com.dravivo.model.microflows.ModelErrorHandlingType;
import com.dravivo.model.projects.ModelModule;
import com.dravivo.model.projects.ModelProject;
import com.dravivo.model.settings.ModelProjectSettings;
import org.junit.jupiter.api.Test;

class ModelLoaderTest {
	static ModelProject load() throws Exception {
		return new ModelLoader(ModelFiles.registry()).loadModel(ILogNode.apply("test"), ModelFiles.write(ModelFiles.STRUCTURE, ModelFiles.CONTENTS).toString());
	}

	@Test
	void loadsEveryElementOfTheFile() throws Exception {
		ModelProject project = load();
		List<ModelModule> modules = project.getModules();
		assertEquals(2, modules.size());
		ModelEntity customer = modules.get(0).getDomainModel().getEntities().get(0);
		assertEquals("Sales.Customer", customer.getQualifiedName());
		assertEquals("Customer", customer.getUnqualifiedName());
		assertEquals(customer.getId(), customer.getGUID());
		assertEquals(2, customer.getAttributes().size());
		assertEquals(2, customer.getEventHandlers().size());
		assertSame(customer, customer.getMaybeGeneralization().getContainer());
		assertSame(modules.get(0).getDomainModel(), customer.getContainer());
		assertEquals("Sales.Icons.Cart", modules.get(0).getDocuments(ModelImageCollection.class).get(0).getImages().get(0).getQualifiedName());
		ModelJavaAction charge = modules.get(0).getDocuments(ModelJavaAction.class).get(0);
		assertInstanceOf(ModelJavaActionParameter.class, charge.getActionParameters().get(0));
		assertNotNull(project.getDocument(ModelProjectSettings.class));

		// Ints and enums are converted; the contents pass fills the element the structure pass built.
		ModelFiles.TestElement element = project.getDocument(ModelFiles.TestElement.class);
		assertEquals(7, element.count);
		assertEquals(ModelErrorHandlingType.CUSTOMWITHOUTROLLBACK, element.handling);
		assertSame(charge, element.target);
	}

	@Test
	void failsOnAMissingFileOrAnUnregisteredType() throws Exception {
		ModelLoader loader = new ModelLoader(ModelFiles.registry());
		RuntimeException missing = assertThrows(RuntimeException.class, () -> loader.loadModel(ILogNode.apply("test"), "/no/such/model.bson"));
		assertEquals("An error occurred while reading the model file at /no/such/model.bson.", missing.getMessage());
		String unknown = ModelFiles.write(ModelFiles.element(String.class)).toString();
		RuntimeException unregistered = assertThrows(RuntimeException.class, () -> loader.loadModel(ILogNode.apply("test"), unknown));
		assertTrue(unregistered.getCause().getMessage().contains("Class 'java.lang.String' could not be found"));
	}
}
