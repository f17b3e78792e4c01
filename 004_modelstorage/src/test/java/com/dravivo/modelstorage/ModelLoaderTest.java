package com.dravivo.modelstorage;

import static org.junit.jupiter.api.Assertions.*;

import com.dravivo.logging.ILogNode;
import com.dravivo.model.domainmodels.ModelEntity;
import com.dravivo.model.javaactions.ModelJavaAction;
import com.dravivo.model.microflows.ModelErrorHandlingType;
import com.dravivo.model.projects.ModelProject;
import org.junit.jupiter.api.Test;

/**
 * This part's own loader, builder and object states, on 005's initial and array states.
 */
class ModelLoaderTest {
	@Test
	void loadsEveryElementOfTheFile() throws Exception {
		ModelProject project = new ModelLoader(ModelFiles.registry()).loadModel(ILogNode.apply("test"), ModelFiles.write(ModelFiles.STRUCTURE, ModelFiles.CONTENTS).toString());
		assertEquals(2, project.getModules().size());
		ModelEntity customer = project.getModules().get(0).getDomainModel().getEntities().get(0);
		assertEquals("Sales.Customer", customer.getQualifiedName());
		assertEquals(customer.getId(), customer.getGUID());
		assertEquals(2, customer.getEvents().size());
		assertSame(customer, customer.getAttributes().get(1).getContainer());
		ModelJavaAction charge = project.getModules().get(0).getDocuments(ModelJavaAction.class).get(0);
		assertEquals(1, charge.getActionParameters().size());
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
