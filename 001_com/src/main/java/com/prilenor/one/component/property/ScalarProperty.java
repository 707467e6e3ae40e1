package com.prilenor.one.component.property;

import com.prilenor.one.common.BaseException;
import com.prilenor.one.common.Uuid;

import java.util.Locale;

/**
 * A single typed value. getValue always returns the string form, and getValueAsObject converts it
 * according to getType and may throw on conversion or range errors.
 */
public interface ScalarProperty extends Property
{

/**
 * The codes returned by getType. They run from 1 to 10, so none of them is 0. They are separate
 * from the byte codes in PropertyInterfaceTypes and from the type Uuids in PropertyConst, so a
 * value from one set cannot be compared with another.
 */
public final static int BOOLEAN = 1;
public final static int INTEGER = 2;
public final static int LONG = 3;
public final static int FLOAT = 4;
public final static int STRING = 5;
public final static int DATE = 6;
public final static int TIME = 7;
public final static int DATE_TIME = 8;
public final static int FILE = 9;
/**
 * An int code, unrelated to the Uuid class or to PropertyConst.UUID_TYPE. A new type needs a new,
 * distinct number.
 */
public final static int UUID = 10;

/**
 * Gets the scalar property type.
 *
 * @return   The scalar property type.
 */
int getType();

/**
 * Gets the Uuid object type.
 *
 * @return   The Uuid object type.
 */
Uuid getUuidObjectType();

/**
 * Gets the property value as a String value.
 *
 * @return   The property value represented as a String.
 * @see #setValue(String)
 */
String getValue();

/**
 * Gets the property value as an appropriate object based on
 * the property's data type.
 * @return   The property value represented as an object. If the property is null,
 *           a null object is returned.
 * @throws BaseException   If the property value is invalid due to
 *           conversion or range issues.
 * @see #setValue(Object)
 */
Object getValueAsObject() throws BaseException;

/**
 * Sets this property to the passed value.  The passed value will be validated
 * if this is a scalar property.  The valid values of the property, along with
 * the validation rule, is set through property editing.
 *
 * @param value             The value to store this property.
 * @throws BaseException    If the property fails validation.
 * @see #getValue
 */
void setValue(String value) throws BaseException;

/**
 * Sets this property to the passed value.  The passed value will be validated
 * if this is a scalar property.  The valid values of the property, along with
 * the validation rule, is set through property editing.
 *
 * @param value             The value to store this property.
 * @throws BaseException    If the property fails validation.
 * @see #getValue
 */
void setValue(Object value) throws BaseException;

/**
 * Gets the list of allowed (valid) values for this property.
 *
 * @return   The list of allowed (valid) values for this property or null if the property
 *          does not have a validator.
 * @see #setValue
 */
String[] getAllowedValues();

/**
 * Gets the minimum allowed value of this property.  This is only used when the property's
 * type is numeric.
 *
 * @return   The minimum value or null if not applicable.
 */
String getMinValue();

/**
 * Gets the maximum allowed value of this property.  This is only used when the property's
 * type is numeric.
 *
 * @return   The maximum value or null if not applicable.
 */
String getMaxValue();

/**
 * Determines if the passed in string is valid for this property.
 *
 * @param valueStr      The string to validate.
 * @return              True if the string is valid for this property.
 */
boolean isValid(String valueStr);

/**
 * Determines if the passed object is valid for this property.
 *
 * @param value      The value that needs validated.
 * @return              True if the object is valid for the property.
 */
boolean isValid(Object value);

/**
 * Gets the localized allowed value of the property, for the corresponding position.
 *
 * @param position     The index to the allowed value.
 * @param locale       The locale to localize the value to.  If null, will use system default.
 *
 * @return   The allowed value string.
 */
String getDisplayAllowedValue(int position, Locale locale);

/**
 * Indicates whether or not this property is confidential.
 *
 * @return True if the property's value should not be visible to the user, False otherwise.
 */
boolean isConfidential();
}
