/*
 * Holds the root. The unnamed root object starts object initialisation with no container, and when
 * it finishes, the element is kept if it is a ModelProject.
 */
package com.dravivo.modelstorage;

import com.dravivo.model.projects.ModelProject;

/** The initial state of a ModelBuilder. */
class InitialState extends ModelBuilderState {
	private ModelProject project;
	
	public InitialState(ModelBuilder builder) {
		super(builder);
	}
	
	@Override
	public void objectStart() {
		getBuilder().enterInitObjectState("Dummy", null);
	}
	
	@Override
	public void processElement(String name, ModelElement element) {
		if (element instanceof ModelProject) {
			this.project = (ModelProject)element;
		}
	}
	
	public ModelProject getProject() {
		return project;
	}
}
