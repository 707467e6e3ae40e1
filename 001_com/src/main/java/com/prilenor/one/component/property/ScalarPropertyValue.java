package com.prilenor.one.component.property;

// Primitive values are held in the API as String.
public interface ScalarPropertyValue extends PropertyValue {

	/**
	 * Placeholder text for an obscured value: {@value}
	 */
public final static String OBSCURED_VALUE = "******";

/**
 * Provides the current property value encoded as a <code>String</code>.
 *
 * @return  String
 */
String getValue();

/**
 * Sets the <code>ScalarPropertyValue</code> to the specified <code>String</code> value.
 *
 * @param   newValue  String
 */
void setValue(String newValue);

	/**
	 * Obscures the value of the property.  Useful for marshalling property values
	 * with the intent to NOT give the values to callers but still maintain a reference knowing the property with value exists.
	 */
	void obscureValue();

}
