package com.dravivo.modelstorage;

/** The method in use to build the model.
 * <p>
 * If the mode is STRUCTURE then the model-file is used to create 
 * all relevant objects and lists in memory, since 
 * these are the essential parts of the model.
 * <p>
 * After the structure phase CONTENTS can be entered, which results in
 * reusing the already loaded elements, as well as adding to the content
 * of the elements.
 * 
 */
enum ModelBuilderMode {
	/**
	 * The first pass creates elements and registers them by id.
	 */
	STRUCTURE,
	/**
	 * The second pass reuses those elements and completes their properties.
	 */
	CONTENTS;
}
