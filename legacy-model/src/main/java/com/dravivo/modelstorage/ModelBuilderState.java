package com.dravivo.modelstorage;

import java.util.List;

/** A state for a ModelBuilder to be in. */
abstract class ModelBuilderState {
	/**
	 * Set once; all states of one builder share it.
	 */
	private ModelBuilder builder;
	
	public ModelBuilderState(ModelBuilder builder) {
		this.builder = builder;
	}
	
	public ModelBuilder getBuilder() {
		return builder;
	}
	
	/**
	 * Each subclass overrides only the events valid in its state; any other event is rejected
	 * here.
	 */
	public void processElement(String name, ModelElement element) {
		// By default the state is invalid.
		// We treat this as a programmer error when this method is called.
		throw new RuntimeException("invalid state");
	}
	
	public void processArray(String name, List<Object> array) {
		// By default the state is invalid.
		// We treat this as a programmer error when this method is called.
		throw new RuntimeException("invalid state");
	}
	
	public void arrayStart(String name) {
		// By default the state is invalid.
		// We treat this as a programmer error when this method is called.
		throw new RuntimeException("invalid state");
	}
	
	public void arrayDone() {
		// By default the state is invalid.
		// We treat this as a programmer error when this method is called.
		throw new RuntimeException("invalid state");
	}
	
	public void gotPrimitive(String name, Object value) {
		// By default the state is invalid.
		// We treat this as a programmer error when this method is called.
		throw new RuntimeException("invalid state");
	}
	
	public void objectStart() {
		// By default the state is invalid.
		// We treat this as a programmer error when this method is called.
		throw new RuntimeException("invalid state");
	}
	
	public void objectStart(String name) {
		// By default the state is invalid.
		// We treat this as a programmer error when this method is called.
		throw new RuntimeException("invalid state");
	}
	
	public void objectDone() {
		// By default the state is invalid.
		// We treat this as a programmer error when this method is called.
		throw new RuntimeException("invalid state");
	}
	
}
