/*
 * Loads the shared two-module project through ModelLoaderTest.load and checks that
 * ComponentModelStoreImpl.init indexes each kind of element by qualified name across both modules.
 * It then checks that a second init on a smaller project replaces the first project's contents
 * instead of adding to them. A second test checks that the lists a loaded entity and Java action
 * hand out reject changes.
 */
package com.dravivo.modelstorage;

import static org.junit.jupiter.api.Assertions.*;

import java.util.Set;

import com.dravivo.model.domainmodels.ModelAssociationFromCrossAssociation;
import com.dravivo.model.domainmodels.ModelAttribute;
import com.dravivo.model.domainmodels.ModelEntity;
import com.dravivo.model.javaactions.ModelJavaAction;
import com.dravivo.model.projects.ModelProject;
import com.dravivo.model.settings.ModelProjectSettings;
import org.junit.jupiter.api.Test;

class ComponentModelStoreImplTest {
	@Test
	void keysEveryKindByQualifiedNameAcrossModules() throws Exception {
		ModelProject project = ModelLoaderTest.load();
		ComponentModelStoreImpl store = new ComponentModelStoreImpl();
		store.init(project);
		// assertSame: the store hands back the project's own settings document, not an equal copy.
		assertSame(project.getDocument(ModelProjectSettings.class), store.getSettings());
		assertEquals(project.getModules(), store.getModules());
		// Billing.Invoice comes from the second module, so the entities of every module end up in
		// one map.
		assertEquals(Set.of("Sales.Customer", "Sales.Order", "Billing.Invoice"), store.getModelEntities().keySet());
		// Both modules define a constant named Currency, and keying by qualified name keeps the
		// two apart.
		assertEquals(Set.of("Sales.Currency", "Billing.Currency"), store.getConstantKeys());
		assertEquals("Billing.Currency", store.getConstant("Billing.Currency").getQualifiedName());
		// Sales.Icons.Cart sits inside the Sales.Icons collection, so images are gathered from
		// inside their collections, and the collection itself is not a key.
		assertEquals(Set.of("Sales.Icons.Cart"), store.getImages().keySet());
		assertEquals(Set.of("Sales.Email"), store.getRegexs().keySet());
		assertEquals(Set.of("Sales.Charge"), store.getJavaActions().keySet());
		assertEquals(Set.of("Sales.Nightly"), store.getScheduledEvents().keySet());
		assertEquals(Set.of("Sales.Checkout"), store.getMicroflows().keySet());
		assertEquals(Set.of("Sales.Orders"), store.getQueues().keySet());
		assertEquals(Set.of("Sales.Status"), store.getEnumerations().keySet());
		assertEquals(3, store.getActionListeners().size());

		// Cross associations are wrapped with their child entity, null when it is unknown.
		assertEquals(Set.of("Sales.Order_Customer", "Sales.Order_Invoice", "Sales.Order_Lost"), store.getModelerAssociations().keySet());
		// The cross association's Child, "Billing.Invoice", is looked up among the entities of
		// every module and resolves to the same object the store keeps under that name.
		assertSame(store.getModelEntities().get("Billing.Invoice"), ((ModelAssociationFromCrossAssociation) store.getModelerAssociations().get("Sales.Order_Invoice")).getChildEntity());
		assertNull(((ModelAssociationFromCrossAssociation) store.getModelerAssociations().get("Sales.Order_Lost")).getChildEntity());

		// A second init starts over.
		ModelProject other = new ModelLoader(ModelFiles.registry()).loadModel(com.dravivo.logging.ILogNode.apply("test"),
				ModelFiles.write(ModelFiles.element(ModelProject.class, "Modules", java.util.List.of(ModelFiles.module(ModelFiles.element(
						com.dravivo.model.domainmodels.ModelDomainModel.class), ModelFiles.named(com.dravivo.model.constants.ModelConstant.class, "Other.Constant"))))).toString());
		// The other project has one module with an empty domain model and one constant, and it has
		// no project documents.
		store.init(other);
		assertEquals(Set.of("Other.Constant"), store.getConstantKeys());
		// The entities from the first init are gone, not merged with the new project's.
		assertTrue(store.getModelEntities().isEmpty());
		// No ProjectDocuments were written for this project, so there is no settings document.
		assertNull(store.getSettings());
	}

	@Test
	void loadedListsAreReadOnlyViews() throws Exception {
		ModelProject project = ModelLoaderTest.load();
		ModelEntity customer = project.getModules().get(0).getDomainModel().getEntities().get(0);
		ModelJavaAction charge = project.getModules().get(0).getDocuments(ModelJavaAction.class).get(0);
		// A directly built attribute with a null ID is enough here, since add is refused whatever
		// the argument.
		assertThrows(UnsupportedOperationException.class, () -> customer.getAttributes().add(new ModelAttribute(null, customer)));
		assertThrows(UnsupportedOperationException.class, () -> customer.getEvents().clear());
		assertThrows(UnsupportedOperationException.class, () -> customer.getEventHandlers().clear());
		assertThrows(UnsupportedOperationException.class, () -> customer.getIndexes().clear());
		assertThrows(UnsupportedOperationException.class, () -> customer.getValidationRules().clear());
		assertThrows(UnsupportedOperationException.class, () -> customer.getAccessRules().clear());
		assertThrows(UnsupportedOperationException.class, () -> charge.getActionParameters().clear());
		// The failed clear left CHARGE's single parameter in place.
		assertEquals(1, charge.getActionParameters().size());
	}
}
