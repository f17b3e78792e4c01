/*
 * Builds old-generation model files for the loader tests. element() and its helpers make BSON
 * documents that carry a random 16-byte $ID and the class name as $Type, write() appends the
 * encoded documents to a temporary file, and registry() supplies the classes the loader may
 * create. STRUCTURE describes a project of two modules plus a test element, and CONTENTS, written
 * after it, refers back to that element and to CHARGE by their $IDs. assertLoaded and
 * assertFailures hold the checks, and the loader tests of both shown modules call them.
 */
package com.dravivo.modelstorage;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.function.Function;

import com.dravivo.model.constants.ModelConstant;
import com.dravivo.model.domainmodels.*;
import com.dravivo.model.enumerations.ModelEnumeration;
import com.dravivo.model.images.ModelImage;
import com.dravivo.model.images.ModelImageCollection;
import com.dravivo.model.javaactions.ModelJavaAction;
import com.dravivo.model.javaactions.ModelJavaActionParameter;
import com.dravivo.model.microflows.ModelErrorHandlingType;
import com.dravivo.model.microflows.ModelServerSideMicroflow;
import com.dravivo.model.projects.ModelModule;
import com.dravivo.model.projects.ModelProject;
import com.dravivo.model.queues.ModelQueue;
import com.dravivo.model.regularexpressions.ModelRegularExpression;
import com.dravivo.model.scheduledevents.ModelScheduledEvent;
import com.dravivo.model.settings.ModelProjectSettings;
import static org.junit.jupiter.api.Assertions.*;

import org.bson.BSONObject;
import org.bson.BasicBSONEncoder;
import org.bson.BasicBSONObject;

/**
 * Writes old-generation model files: BSON documents, the structure first, then contents.
 */
public final class ModelFiles {
	/** A model class of the tests' own, for the int, enum and pointer properties. */
	public static class TestElement extends ModelElementImpl {
		/**
		 * Package-private, so assertLoaded reads the converted values straight from the fields.
		 */
		@ModelProperty(name = "Count") int count;
		@ModelProperty(name = "Handling") ModelErrorHandlingType handling;
		/**
		 * Marked as a pointer, so its value in the file is the target's $ID, and CONTENTS sets it
		 * to CHARGE's.
		 */
		@ModelProperty(name = "Target", isPointer = true) ModelElement target;

		/**
		 * ClassInfo.createInstance looks up exactly this public (UUID, ModelElement) constructor
		 * by reflection, and without it creating the element throws a RuntimeException.
		 */
		public TestElement(UUID id, ModelElement container) {
			super(id, container);
		}
	}

	/**
	 * The fixed seed makes every run draw the same IDs. It is declared before the static elements
	 * below because static initializers run in text order, and element() would otherwise meet a
	 * null generator.
	 */
	private static final Random random = new Random(7);

	/**
	 * Properties come as name, value pairs, so element(X.class, "Count", 4) adds Count = 4, and an
	 * odd count reads past the array's end and throws ArrayIndexOutOfBoundsException. $Type is
	 * Class.getName, so a nested class such as TestElement is written with a '$' and matches its
	 * registry key.
	 */
	public static BasicBSONObject element(Class<?> type, Object... properties) {
		byte[] id = new byte[16];
		random.nextBytes(id);
		BasicBSONObject element = new BasicBSONObject("$ID", id).append("$Type", type.getName());
		for (int i = 0; i < properties.length; i += 2)
			element.put((String) properties[i], properties[i + 1]);
		return element;
	}

	/**
	 * Name is the text after the last dot, so "Sales.Icons.Cart" gives "Cart"; with no dot,
	 * lastIndexOf returns -1 and Name is the whole string.
	 */
	public static BasicBSONObject named(Class<?> type, String qualifiedName, Object... properties) {
		return element(type, properties).append("Name", qualifiedName.substring(qualifiedName.lastIndexOf('.') + 1)).append("QualifiedName", qualifiedName);
	}

	/**
	 * Each document is encoded on its own and appended in argument order, so passing STRUCTURE
	 * then CONTENTS puts the structure first in the file. APPEND works here because createTempFile
	 * has already made the file, and deleteOnExit removes it when the JVM ends.
	 */
	public static Path write(BSONObject... documents) throws IOException {
		Path file = Files.createTempFile("model", ".bson");
		file.toFile().deleteOnExit();
		for (BSONObject document : documents)
			Files.write(file, new BasicBSONEncoder().encode(document), java.nio.file.StandardOpenOption.APPEND);
		return file;
	}

	/**
	 * TestElement joins the ModelClasses map before the single registerClasses call, since the
	 * loader creates only types the registry knows; each call builds a new registry, so tests
	 * share no registration.
	 */
	public static ModelClassRegistry registry() {
		ModelClassRegistry registry = new ModelClassRegistry();
		Map<String, ClassInfo> classes = ModelClasses.all();
		classes.put(TestElement.class.getName(), new ClassInfo(TestElement.class));
		registry.registerClasses(classes);
		return registry;
	}

	/**
	 * events sets how many ModelEntityEvent elements go under Events, and assertLoaded expects 2
	 * event handlers from entity("Sales.Customer", 2). UnqualifiedName cuts at the first dot, so
	 * "Sales.Customer" gives "Customer", and GUID repeats the entity's own $ID, which is why
	 * getGUID equals getId.
	 */
	public static BasicBSONObject entity(String qualifiedName, int events) {
		Object[] handlers = new Object[events];
		Arrays.setAll(handlers, i -> element(ModelEntityEvent.class));
		BasicBSONObject entity = element(ModelEntityImpl.class);
		return entity.append("QualifiedName", qualifiedName).append("UnqualifiedName", qualifiedName.substring(qualifiedName.indexOf('.') + 1)).append("Image", "").append("GUID", entity.get("$ID"))
				.append("MaybeGeneralization", element(ModelMaybeGeneralization.class)).append("Attributes", Arrays.asList(element(ModelAttribute.class), element(ModelAttribute.class)))
				.append("ValidationRules", Arrays.asList(element(ModelValidationRule.class))).append("Events", Arrays.asList(handlers))
				.append("Indexes", Arrays.asList(element(ModelEntityIndex.class))).append("AccessRules", Arrays.asList(element(ModelAccessRule.class)));
	}

	public static BasicBSONObject module(Object domainModel, Object... documents) {
		return element(ModelModule.class, "DomainModel", domainModel, "Documents", Arrays.asList(documents));
	}

	/**
	 * assertLoaded expects count 7: 4294967303 is 2^32 + 7, outside the int range, and the
	 * expected int keeps only its low 32 bits. Handling matches through FieldInfo.getEnumValue
	 * after upper-casing, giving CUSTOMWITHOUTROLLBACK.
	 */
	public static final BasicBSONObject TEST_ELEMENT = element(TestElement.class, "Count", 4294967303L, "Handling", "CustomWithoutRollBack");
	/**
	 * It has one parameter, so getActionParameters has size 1, and its $ID is also the Target
	 * value in CONTENTS. In STRUCTURE, Sales.Order_Invoice is both an association and a cross
	 * association whose Child names an entity of the other module, while Sales.Order_Lost names an
	 * entity that no module has.
	 */
	public static final BasicBSONObject CHARGE = named(ModelJavaAction.class, "Sales.Charge", "Parameters", Arrays.asList(element(ModelJavaActionParameter.class)));

	/** Two modules that hold every kind the component model store reads. */
	public static final BasicBSONObject STRUCTURE = element(ModelProject.class,
			"ProjectDocuments", Arrays.asList(element(ModelProjectSettings.class), TEST_ELEMENT),
			"Modules", Arrays.asList(
					module(element(ModelDomainModel.class, "Entities", Arrays.asList(entity("Sales.Customer", 2), entity("Sales.Order", 0)),
							"Associations", Arrays.asList(named(ModelAssociation.class, "Sales.Order_Customer"), named(ModelAssociation.class, "Sales.Order_Invoice")),
							"CrossAssociations", Arrays.asList(named(ModelCrossAssociation.class, "Sales.Order_Invoice", "Child", "Billing.Invoice"),
									named(ModelCrossAssociation.class, "Sales.Order_Lost", "Child", "Other.Missing"))),
							named(ModelConstant.class, "Sales.Currency"), named(ModelRegularExpression.class, "Sales.Email"), CHARGE,
							named(ModelImageCollection.class, "Sales.Icons", "Images", Arrays.asList(named(ModelImage.class, "Sales.Icons.Cart"))),
							named(ModelScheduledEvent.class, "Sales.Nightly"), named(ModelServerSideMicroflow.class, "Sales.Checkout"),
							named(ModelQueue.class, "Sales.Orders"), named(ModelEnumeration.class, "Sales.Status")),
					module(element(ModelDomainModel.class, "Entities", Arrays.asList(entity("Billing.Invoice", 1)), "Associations", Arrays.asList(), "CrossAssociations", Arrays.asList()),
							named(ModelConstant.class, "Billing.Currency"))));

	/** The contents pass points the test element at the Java action, which the structure pass built. */
	public static final BasicBSONObject CONTENTS = new BasicBSONObject("$ID", TEST_ELEMENT.get("$ID")).append("$Type", TestElement.class.getName()).append("Target", CHARGE.get("$ID"));

	/** Checks every element that a loader built from STRUCTURE and CONTENTS. */
	public static void assertLoaded(ModelProject project) {
		List<ModelModule> modules = project.getModules();
		assertEquals(2, modules.size());
		// The first entity of the first module is Sales.Customer, which entity() built with two
		// events.
		ModelEntity customer = modules.get(0).getDomainModel().getEntities().get(0);
		assertEquals("Sales.Customer", customer.getQualifiedName());
		assertEquals("Customer", customer.getUnqualifiedName());
		assertEquals(customer.getId(), customer.getGUID());
		assertEquals(2, customer.getAttributes().size());
		assertEquals(2, customer.getEventHandlers().size());
		// A nested object's container is the element that holds the property, here the entity
		// itself.
		assertSame(customer, customer.getMaybeGeneralization().getContainer());
		assertSame(modules.get(0).getDomainModel(), customer.getContainer());
		assertEquals("Sales.Icons.Cart", modules.get(0).getDocuments(ModelImageCollection.class).get(0).getImages().get(0).getQualifiedName());
		ModelJavaAction charge = modules.get(0).getDocuments(ModelJavaAction.class).get(0);
		assertInstanceOf(ModelJavaActionParameter.class, charge.getActionParameters().get(0));
		assertNotNull(project.getDocument(ModelProjectSettings.class));

		// Ints and enums are converted; the contents pass fills the element the structure pass built.
		TestElement element = project.getDocument(TestElement.class);
		assertEquals(7, element.count);
		assertEquals(ModelErrorHandlingType.CUSTOMWITHOUTROLLBACK, element.handling);
		// The Target $ID in CONTENTS resolves to the very Java action object found in the first
		// module, not an equal copy.
		assertSame(charge, element.target);
	}

	/** Checks that a loader throws its RuntimeException on a missing file and on an unregistered type. */
	public static void assertFailures(Function<String, ModelProject> load) throws IOException {
		// The message is compared in full, path included, so a loader that words it differently
		// fails here.
		RuntimeException missing = assertThrows(RuntimeException.class, () -> load.apply("/no/such/model.bson"));
		assertEquals("An error occurred while reading the model file at /no/such/model.bson.", missing.getMessage());
		// java.lang.String is a real class but is not in registry(), so the loader does not know
		// its $Type.
		String unknown = write(element(String.class)).toString();
		RuntimeException unregistered = assertThrows(RuntimeException.class, () -> load.apply(unknown));
		// Only the cause's message is checked, so the loader's own RuntimeException must wrap the
		// lookup failure.
		assertTrue(unregistered.getCause().getMessage().contains("Class 'java.lang.String' could not be found"));
	}

	private ModelFiles() {
	}
}
