package com.prilenor.one.component.property.info.validator;

import com.prilenor.one.common.InvalidArgumentException;
import com.prilenor.one.utils.SimpleUtility;

/**
 * <code>StringValidator</code> validates properties of String type.
 */
public class StringValidator extends PropertyTypeValidator {

    /**
     * method to convert a value as String into a property value object.
     * Overrides PropertyTypeValidator method.
     *
     * @param value String representation of property value.
     * @return an equivalent Object.
     */
    public Object toObject(String value) {
        // No parsing: every string is returned as is, including null and the empty string. The
        // length limit is checked only by isValidValue.
        return value;
    }

    /**
     * For the given String value, return the equivalent String value.
     * Overrides PropertyTypeValidator method.
     *
     * @param value a String value.
     * @return String representation of the String value.
     */
    public String toString(Object value) throws InvalidArgumentException {
        if (!isValidValue(value)) {
            throw new InvalidArgumentException("property", "PROP_StringArgumentInvalid");
        }

        // Returns null for a null value, because null passes isValidValue.
        return (String)value;
    }

    /**
     * Compares two String values. The return value
     * is similar to String.compareTo(). Overrides PropertyTypeValidator method.
     *
     * @param value1 original String value.
     * @param value2 the String value to be compared to the original.
     * @return 0 when <code>value1</code> and <code>value2</code> are equal,
     *   negative value if <code>value1</code> < <code>value2</code>,
     *   positive value otherwise.
     */
    public int compare(Object value1, Object value2)
            throws InvalidArgumentException {

        if (!isValidValue(value1) || !isValidValue(value2)) {
            throw new InvalidArgumentException("property", "PROP_StringArgumentInvalid");
        }

        String s1 = (String)value1;
        String s2 = (String)value2;

        if (SimpleUtility.equals(s1, s2)) {
            return 0;
        } else if (s1 == null) {
            return -1;
        } else if (s2 == null) {
            return 1;
        } else if (s1.compareTo(s2) < 0) {
            return -1;
        } else {
            return 1;
        }

    }

    /**
     * Checks if given value is valid for this property type. Overrides
     * PropertyTypeValidator method.
     *
     * @param value the value to be checked.
     * @return <code>true</code> if and only if the given value is valid
     *   for this property type.
     */
    public boolean isValidValue(Object value) {
        // null counts as valid, so null may be stored, converted and compared. Non-null strings
        // are limited to 1250 characters, so 1251 fails.
        if (value != null) {
            return (value instanceof String) &&
                    ((String) value).length() <= 1250;
        }

        return true;
    }

}
