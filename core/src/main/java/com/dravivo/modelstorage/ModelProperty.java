package com.dravivo.modelstorage;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** Used to annotate model-element fields in model-faces.
 * <p>
 * This specifies the model-property for the field, which is used when saving
 * or loading the property.
 * 
 */
@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
public @interface ModelProperty {

	/** The name of the property in the MxModel structure.
	 * 
	 * @return The name of the property in the MxModel structure.
	 */
	String name();
	
	/** The element-type for a list-field.
	 * <p>
	 * This property should be specified when specifying a list field,
	 * for example:
	 * <pre>
	 * 		{@literal @}ModelProperty(name = "Visibility", elementType = String.class)
	 * 		public List<{@literal String}> visibility = new ArrayList<{@literal String}>();
	 * </pre>
	 * 
	 * @return The type of elements to be expected in list-fields.
	 */
	Class<?> elementType() default Object.class;
	
	/** Whether this field points to another model element. */
	boolean isPointer() default false;

}
