package com.dravivo.modelstorage;

import java.lang.reflect.Field;
import java.util.Locale;
import java.util.UUID;

/**
 * A field that holds a model property; for a list property the element type decides its kind.
 */
public class FieldInfo {
	private final Field field;
	private final ModelProperty property;
	private final Class<?> type;

	public FieldInfo(Field field, ModelProperty property) {
		this.field = field;
		this.property = property;
		this.type = property.elementType() != Object.class ? property.elementType() : field.getType();
	}

	public Field getField() {
		return field;
	}

	public boolean isInt() {
		return type == int.class || type == Integer.class;
	}

	public boolean isEnum() {
		return type.isEnum();
	}

	public boolean isPointer() {
		return property.isPointer();
	}

	public boolean isUUID() {
		return type == UUID.class;
	}

	/**
	 * The constant whose name is the value in upper case.
	 */
	@SuppressWarnings({"unchecked", "rawtypes"})
	public Object getEnumValue(String value) {
		return Enum.valueOf((Class<Enum>) type, value.toUpperCase(Locale.ENGLISH));
	}
}
