package com.prilenor.one.component.property;

import com.prilenor.one.common.Uuid;

/**
 * A <code>ScalarPropertyDefinition</code> object describes a simple or scalar Property, such as int.
 */
public interface ScalarPropertyDefinition extends com.prilenor.one.component.property.PropertyDefinition {

	/**
	 * Get the name of the propertyValidator assigned to this ScalarPropertyDefinition.
	 * @return PropertyValidator name
	 */
	String getPropertyValidatorName();

	/**
	 * Return the scalar PropertyType.
	 * @return PropertyType
	 */
	com.prilenor.one.component.property.PropertyType getPropertyType();

	/**
	 * Return the default PropertyValidator.
	 * @return PropertyValidator
	 */
	com.prilenor.one.component.property.PropertyValidator getDefaultPropertyValidator();

	/**
	 * Get the type.
	 * @return int
	 */
	int getType();

	/**
	 * Get the Uuid of the object type defining this PropertyType object.
	 * @return Uuid
	 */
	Uuid getUuidObjectType();

	/**
	 * Get the information about whether or not this property value is confidential.
	 * @return boolean
	 */
	boolean isConfidential();
}
