package com.dravivo.modelstorage;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import com.google.common.collect.Maps;

/**
 * The model properties of a model class, found once, and the way to create its elements.
 */
public class ClassInfo {
	private final Class<? extends ModelElement> clazz;
	private final Map<String, FieldInfo> fields = Maps.newHashMap();

	public ClassInfo(Class<? extends ModelElement> clazz) {
		this.clazz = clazz;
		// The class and each superclass, so inherited properties count too.
		for (Class<?> type = clazz; type != null; type = type.getSuperclass()) {
			for (Field field : type.getDeclaredFields()) {
				ModelProperty property = field.getAnnotation(ModelProperty.class);
				if (property != null) {
					field.setAccessible(true);
					fields.put(property.name(), new FieldInfo(field, property));
				}
			}
		}
	}

	public Class<? extends ModelElement> getClazz() {
		return clazz;
	}

	/**
	 * Returns null when the class has no field for the property.
	 */
	public FieldInfo getField(String propertyName) {
		return fields.get(propertyName);
	}

	/**
	 * The names of the model properties the class has fields for.
	 */
	public Set<String> getFieldNames() {
		return fields.keySet();
	}

	public ModelElement createInstance(UUID id, ModelElement container) {
		try {
			Constructor<? extends ModelElement> constructor = clazz.getConstructor(UUID.class, ModelElement.class);
			return constructor.newInstance(id, container);
		} catch (ReflectiveOperationException e) {
			throw new RuntimeException("Failed creating an instance of '" + clazz.getName() + "'.", e);
		}
	}
}
