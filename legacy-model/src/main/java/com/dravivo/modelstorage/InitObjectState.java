/*
 * Reads the $ID and $Type primitives that open an object, in either order. It then finds or
 * creates the matching model element and switches the builder to filling it. The builder replaces
 * this state rather than pushing it, so the stack still holds the parent state for when the object
 * ends.
 */
package com.dravivo.modelstorage;

import java.util.Map;
import java.util.Set;
import java.util.UUID;

class InitObjectState extends ModelBuilderState {
	private final String objectName;
	private final ModelElement container;
	private UUID id = null;
	private String type = null;
	
	public InitObjectState(ModelBuilder builder, String objectName, ModelElement container) {
		super(builder);
		this.objectName = objectName;
		this.container = container;
	}

	@Override
	public void gotPrimitive(String name, Object value) {
		switch (name) {
		case "$ID":
			this.id = UUIDUtil.createUUIDFromByteArray((byte[])value);
			break;
		case "$Type":
			this.type = (String)value;
			break;
		default:
			// Only $ID and $Type are expected before the object is filled.
			// Any other primitive is treated as a programmer error.
			throw new RuntimeException("invalid state");
		}
		
		if (id != null && type != null) {
			// Once both $ID and $Type have been supplied we can enter the next state.
			enterFillObjectState();
		}
	}
	
	private void enterFillObjectState() {
		ModelClassRegistry registry = getBuilder().getClassRegistry();
		
		ClassInfo clazz = registry.getClassInfo(type);
		// Blocks until the registry knows the type; if waiting returns false, loading ends with an
		// exception.
		while (clazz == null) {
			getBuilder().getLogger().debug("No class registered for type '" + type + "'. Waiting for new model classes...");
			if (!registry.waitForNewModelClasses()) {
				throw new RuntimeException("No new model classes have arrived within ten seconds, " +
						"aborting model initialization(Class '" + type + "' could not be found).");
			} else {
				getBuilder().getLogger().debug("New model classes have arrived, continuing model initialization.");
			}
			clazz = registry.getClassInfo(type);
		}
		
		Map<UUID, StructureInfo> structures = getBuilder().getStructureMap();
		
		ModelElement element;
		// Null makes the fill state start with an empty set.
		Set<String> seenPropertyNames = null;
		
		// In CONTENTS mode, an ID recorded during the STRUCTURE pass reuses that element and its
		// seen property names, so no second instance is made.
		if (getBuilder().getMode() == ModelBuilderMode.CONTENTS && 
				(structures.containsKey(id))) {
			if (getBuilder().getLogger().isTraceEnabled()) {
				getBuilder().getLogger().trace("Reusing element for type '" + type + "' with ID " + id + ".");
			}
			
			element = structures.get(id).getElement();
			seenPropertyNames = structures.get(id).getSeenPropertyNames();
			
		} else {
			if (getBuilder().getLogger().isTraceEnabled()) {
				getBuilder().getLogger().trace("Constructing element for type '" + type + "' with ID " + id + ".");
			}
			
			// Registering the new element by ID lets later pointer properties resolve to it.
			element = clazz.createInstance(id, container);
			getBuilder().getPointerMap().put(id, element);
		}
		
		getBuilder().enterFillObjectState(objectName, element, clazz, seenPropertyNames);
	}
}
