/*
 * Copies decoded BSON values into the Java fields of one model element through reflection, and
 * records every property name it receives. Primitive values and finished nested elements both go
 * through processValue, while whole arrays go through processArray, which appends to the list the
 * field already holds. Nested objects and arrays are handed back to the builder, which later
 * returns their results to this state through processElement or processArray. When the object
 * ends, the CONTENTS pass reports Java fields that never got a property, then the element and its
 * seen names go back to the builder.
 */
package com.dravivo.modelstorage;

import com.google.common.collect.Sets;

import java.util.List;
import java.util.Set;

class FillObjectState extends ModelBuilderState {
	
	private String objectName;
	private ModelElement element;
	private ClassInfo classInfo;
	/**
	 * Names are added before the field lookup, so a property with no matching Java field still
	 * counts as seen.
	 */
	private Set<String> seenPropertyNames;
	
	public FillObjectState(ModelBuilder builder, String objectName, ModelElement element, ClassInfo classInfo, Set<String> seenPropertyNames) {
		super(builder);
		this.objectName = objectName;
		this.element = element;
		this.classInfo = classInfo;
		
		// A null set comes from InitObjectState for a newly constructed element. The copy keeps
		// names added here out of the set stored in the builder's structure map.
		if (seenPropertyNames == null)
			this.seenPropertyNames = Sets.newHashSet();
		else {
			this.seenPropertyNames = Sets.newHashSet(seenPropertyNames);
		}

	}

	@Override
	public void gotPrimitive(String name, Object value) {
		
		processValue(name, value);
	}

	@Override
	public void objectStart(String name) {
		
		// This element becomes the container of the nested object, and the builder pushes this
		// state so the finished child returns through processElement.
		getBuilder().enterInitObjectState(name, element);
	}

	@Override
	public void arrayStart(String name) {
		
		// The builder pushes this state, and leaveArrayState later delivers the collected items
		// through processArray.
		getBuilder().enterArrayState(name, element);
	}

	@Override
	public void processElement(String name, ModelElement element) {
		
		processValue(name, element);
	}

	@Override
	public void processArray(String propertyName, List<Object> values) {
		
		seenPropertyNames.add(propertyName);
		
		FieldInfo fieldInfo = classInfo.getField(propertyName);
		
		if (fieldInfo == null) {
			getBuilder().getLogger().error("No Java field found for model property '" + propertyName + "' in class '" + classInfo.getClazz().getName() + "'.");
			return;
		}
		
		// The field is read, not replaced. Each converted value is appended to the list the
		// element already holds, and any reflective or cast failure is logged instead of thrown.
		try {
			@SuppressWarnings("unchecked")
			List<Object> list = (List<Object>) fieldInfo.getField().get(element);
			
			for (Object value : values) {
				value = unmarshalValue(fieldInfo, value);
				
				list.add(value);
			}

		}
		catch (Exception e) {
			getBuilder().getLogger().error("Failed setting Java field '" + fieldInfo.getField().getName() + "' in class '" + classInfo.getClazz().getName() + "'.", e);
		}
	}

	@Override
	public void objectDone() {
		
		// The check runs only in the second pass, when names from both passes have been merged
		// into seenPropertyNames.
		if (getBuilder().getMode() == ModelBuilder.Mode.CONTENTS) {		
			for (String fieldName : classInfo.getFieldNames()) {	
				if (!seenPropertyNames.contains(fieldName)) {
					getBuilder().getLogger().error("No model property found for Java field '" + fieldName + "' in class '" + classInfo.getClazz().getName() + "'.");			
				}
			}
		}

		getBuilder().leaveObjectState(objectName, element, seenPropertyNames);
	}
	
	private void processValue(String propertyName, Object value) {
		
		seenPropertyNames.add(propertyName);
		
		FieldInfo fieldInfo = classInfo.getField(propertyName);
		
		if (fieldInfo == null) {
			getBuilder().getLogger().error("No Java field found for model property '" + propertyName + "' in class '" + classInfo.getClazz().getName() + "'.");
			return;
		}
		
		// Conversion happens outside the try, so only failures of the reflective set are logged
		// here.
		value = unmarshalValue(fieldInfo, value);

		try {
			fieldInfo.getField().set(element, value);
		} 
		catch (Exception e) {
			getBuilder().getLogger().error("Failed setting Java field '" + fieldInfo.getField().getName() + "' in class '" + classInfo.getClazz().getName() + "'.", e);
		}
	}
	
	/**
	 * The checks are independent ifs applied in order. For example, an int field turns Long 5 into
	 * Integer 5. A pointer field turns its bytes into a UUID and looks that up in the builder's
	 * pointer map, which yields null if the target has not been constructed yet. A UUID field gets
	 * the UUID itself.
	 */
	private Object unmarshalValue(FieldInfo fieldInfo, Object value) {
		
		if (fieldInfo.isInt()) {
			value = ((Long) value).intValue();
		}
		
		if (fieldInfo.isEnum()) {
			value = fieldInfo.getEnumValue((String) value);
		}
		
		if (fieldInfo.isPointer()) {
			value = getBuilder().getPointerMap().get(UUIDUtil.createUUIDFromByteArray((byte[]) value));
		}

		if (fieldInfo.isUUID()) {
			value = UUIDUtil.createUUIDFromByteArray((byte[]) value);
		}

		return value;
	}
	
}
