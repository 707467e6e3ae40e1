package com.prilenor.one.component.property;

/**
 * The interface <code>StructuredPropertyDefinition</code> describes a structured Property,
 * which contains an array of nested PropertyDefinitions.
 */

public interface StructuredPropertyDefinition extends PropertyDefinition {

	/**
	 * These are the element property definitions for this StructuredPropertyDefinition.
	 * @return PropertyDefinition[]
	 */
	PropertyDefinition[] getElementPropertyDefinitions();
}
