/*
 * Fills one model element from the properties of its BSON object, converting each raw value and
 * setting the matching Java field by reflection. Nested objects and arrays go to the builder,
 * which later returns the finished result through processElement or processArray. When the object
 * ends, its seen property names go back to the builder, and in CONTENTS mode any Java field never
 * seen is logged.
 */
package com.dravivo.modelstorage;

import com.google.common.collect.Sets;

import java.util.List;
import java.util.Set;

class FillObjectState extends ModelBuilderState {
	private String objectName;
	private ModelElement element;
	private ClassInfo classInfo;
	
	private Set<String> seenPropertyNames;
	
	/**
	 * A non-null set comes from the STRUCTURE pass and is copied, so the CONTENTS pass starts with
	 * those names and adds only to its own copy.
	 */
	public FillObjectState(ModelBuilder builder, String objectName, ModelElement element, ClassInfo classInfo, Set<String> seenPropertyNames) {
		super(builder);
		this.objectName = objectName;
		this.element = element;
		this.classInfo = classInfo;
		if (seenPropertyNames == null) {
			this.seenPropertyNames = Sets.newHashSet();
		} else {
			this.seenPropertyNames = Sets.newHashSet(seenPropertyNames);
		}
	}
	
	@Override
	public void gotPrimitive(String name, Object value) {
		processValue(name, value);
	}
	
	@Override
	public void objectStart(String name) {
		// This element becomes the container of the nested object.
		getBuilder().enterInitObjectState(name, element);
	}
	
	@Override
	public void arrayStart(String name) {
		getBuilder().enterArrayState(name, element);
	}
	
	@Override
	public void processElement(String name, ModelElement value) {
		processValue(name, value);
	}
	
	/**
	 * Items are appended to the list the field already holds, so the field must hold a list; items
	 * added before an exception stay in it.
	 */
	@Override
	public void processArray(String name, List<Object> array) {
		seenPropertyNames.add(name);
		
		FieldInfo field = classInfo.getField(name);
		if (field == null) {
			getBuilder().getLogger().error("No Java field found for model property '" + name + "' in class '" + classInfo.getClazz().getName() + "'.");
			return;
		}
		
		try {
			@SuppressWarnings("unchecked")
			List<Object> list = (List<Object>)field.getField().get(element);
			for (Object item : array) {
				list.add(unmarshalValue(field, item));
			}
		} catch (Exception ex) {
			getBuilder().getLogger().error("Failed setting Java field '" + 
					field.getField().getName() + "' in class '" + 
					classInfo.getClazz().getName() + "'.", ex);

		}
	}
	
	@Override
	public void objectDone() {
		if (getBuilder().getMode() == ModelBuilderMode.CONTENTS) {
			// Every Java field should have been seen as a property in the model file.
			for (String javaName : classInfo.getFieldNames()) {
				if (!seenPropertyNames.contains(javaName)) {
					getBuilder().getLogger().error("No model property found for Java field " +
							"'" + javaName + "' in class '" + classInfo.getClazz().getName() + "'.");
				}
			}
		}
		
		getBuilder().leaveObjectState(objectName, element, seenPropertyNames);
	}
	
	private void processValue(String name, Object value) {
		// The name counts as seen even when no Java field matches it.
		seenPropertyNames.add(name);
		
		FieldInfo field = classInfo.getField(name);
		if (field == null) {
			getBuilder().getLogger().error("No Java field found for model property '" + name + "' in class '" + classInfo.getClazz().getName() + "'.");
			return;
		}
		
		// Conversion runs outside the try, so a failed cast here propagates instead of being
		// logged.
		value = unmarshalValue(field, value);
		
		try {
			field.getField().set(element, value);
		} catch (Exception ex) {
			getBuilder().getLogger().error("Failed setting Java field '" + 
					field.getField().getName() + "' in class '" + 
					classInfo.getClazz().getName() + "'.", ex);
		}
	}
	
	/**
	 * Each check applies on its own: a Long 42 for an int field becomes 42, and a pointer's bytes
	 * become a UUID that is looked up among the elements built so far, giving null if it is
	 * absent.
	 */
	private Object unmarshalValue(FieldInfo field, Object value) {
		if (field.isInt()) {
			value = (int)(long)(Long)value;
		}
		if (field.isEnum()) {
			value = field.getEnumValue((String)value);
		}
		if (field.isPointer()) {
			value = getBuilder().getPointerMap().get(UUIDUtil.createUUIDFromByteArray((byte[])value));
		}
		if (field.isUUID()) {
			value = UUIDUtil.createUUIDFromByteArray((byte[])value);
		}
		return value;
	}
}
