package com.dravivo.modelstorage;

import java.util.List;

import com.google.common.collect.Lists;

/**
 * Collects the primitives and elements of an array, then hands them to the enclosing state.
 */
class ArrayState extends ModelBuilderState {
	private final String name;
	private final ModelElement container;
	private final List<Object> items = Lists.newArrayList();

	public ArrayState(ModelBuilder builder, String name, ModelElement container) {
		super(builder);
		this.name = name;
		this.container = container;
	}

	@Override
	public void gotPrimitive(String name, Object value) {
		items.add(value);
	}

	@Override
	public void objectStart(String name) {
		// An element of the array is contained by the element that holds the array.
		getBuilder().enterInitObjectState(name, container);
	}

	@Override
	public void processElement(String name, ModelElement element) {
		items.add(element);
	}

	@Override
	public void arrayDone() {
		getBuilder().leaveArrayState(name, items);
	}
}
