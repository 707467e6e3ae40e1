package com.prilenor.one.component.property;

import com.prilenor.one.common.Uuid;

import java.util.Locale;

public interface PropertyValidator
{
/**
 * Return the unique identifier for this validator.
 */
Uuid getIdentifier();

/**
 * Return the name for this validator.
 */
String getName();

/**
 * getPropertyValidator calls getIdentifier on this result, so it must not be null.
 */
PropertyType getPropertyType();

String[] getAllowedValues();

String getMinValue();

String getMaxValue();

/**
 * Checks a value's string form. The Object overload checks a typed value.
 */
boolean isValid(String data);

boolean isValid(Object obj);

/**
 * Gets the localized allowed value of the property, for the corresponding position.
 *
 * @param index        The index to the allowed value.
 * @param locale       The locale to localize the value to.  If null, will use system default.
 *
 * @return   The allowed value string.
 */
String getDisplayAllowedValue(int index, Locale locale);

/**
 * Return the definition resource bundle for this property validator.
 */
String getResourceBundleName();

}
