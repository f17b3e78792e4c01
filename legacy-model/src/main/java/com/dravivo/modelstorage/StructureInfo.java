package com.dravivo.modelstorage;

import java.util.Set;

/**
 * 
 * A little bundle of information to store the processed structure of elements.
 * 
 * It contains a pointer to the model element and a set of properties that were
 * already seen in the model file.
 *
 */
class StructureInfo {
	/**
	 * Same element instance that was put into the pointer map, so pointers stay valid in the
	 * contents pass.
	 */
	private final ModelElement element;
	private final Set<String> seenPropertyNames;
	
	public StructureInfo(ModelElement element, Set<String> seenPropertyNames) {
		this.element = element;
		// The set is stored without copying.
		this.seenPropertyNames = seenPropertyNames;
	}
	
	public ModelElement getElement() {
		return element;
	}
	
	public Set<String> getSeenPropertyNames() {
		return seenPropertyNames;
	}

}
