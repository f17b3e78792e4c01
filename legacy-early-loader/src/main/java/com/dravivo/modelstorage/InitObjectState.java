/*
 * Reads the leading $ID and $Type entries of a model object, then swaps itself for a
 * FillObjectState once both are known. It resolves the type to a ClassInfo, waiting on the
 * registry while the type is unknown. It then reuses the element from the structure pass, or
 * constructs a new one and registers it in the pointer map. Any other property arriving before
 * both keys throws.
 */
package com.dravivo.modelstorage;

import java.util.Map;
import java.util.Set;
import java.util.UUID;

class InitObjectState extends ModelBuilderState {

	private final String objectName;
	private final ModelElement container;

	/**
	 * Both stay null until their keys arrive, so $ID and $Type may come in either order.
	 */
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
				this.id = UUIDUtil.createUUIDFromByteArray((byte[]) value);
				break;
	
			case "$Type":
				this.type = (String) value;
				break;
	
			default:
				throw new RuntimeException("invalid state");
		}
		
		// The switch happens right after the second key, so every later property goes to the
		// FillObjectState.
		if (this.id != null && this.type != null) {
			enterFillObjectState();
		}
	}

	private void enterFillObjectState() {
		
		ModelClassRegistry classRegistry = getBuilder().getClassRegistry();
		ClassInfo classInfo = classRegistry.getClassInfo(type);
		
		// Each time waitForNewModelClasses returns true, the lookup is retried. When it returns
		// false, initialization aborts with an exception.
		while (classInfo == null) {
			
			getBuilder().getLogger().debug("No class registered for type '" + type + "'. Waiting for new model classes...");
			
			if (!classRegistry.waitForNewModelClasses())
				throw new RuntimeException("No new model classes have arrived within ten seconds, aborting model initialization(Class '" + type + "' could not be found).");

			getBuilder().getLogger().debug("New model classes have arrived, continuing model initialization.");
				
			classInfo = classRegistry.getClassInfo(type);
		}
		
		Set<String> seenPropertyNames = null;
		ModelElement element;
		Map<UUID, ModelBuilder.StructureInfo> structureMap = getBuilder().getStructureMap();
		
		// In CONTENTS mode, an ID unknown to the structure pass falls through to the else branch
		// and gets a newly constructed element.
		if (getBuilder().getMode() == ModelBuilder.Mode.CONTENTS && structureMap.containsKey(id)) {
			
			// Reuse current structure
			
			if (getBuilder().getLogger().isTraceEnabled())
				getBuilder().getLogger().trace("Reusing element for type '" + type + "' with ID " + id + ".");

			element = structureMap.get(id).getElement();
			seenPropertyNames = structureMap.get(id).getSeenPropertyNames();
		}
		else {
		
			// Construct new element
			
			if (getBuilder().getLogger().isTraceEnabled())
				getBuilder().getLogger().trace("Constructing element for type '" + type + "' with ID " + id + ".");

			element = classInfo.createInstance(id, container);
			
			// Registering at construction lets pointer fields decoded later, in this pass or the
			// next, resolve to this element.
			getBuilder().getPointerMap().put(id, element);
		}
		
		getBuilder().enterFillObjectState(objectName, element, classInfo, seenPropertyNames);
	}
}
