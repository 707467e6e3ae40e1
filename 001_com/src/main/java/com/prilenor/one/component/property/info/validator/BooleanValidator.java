package com.prilenor.one.component.property.info.validator;

import com.prilenor.one.common.InvalidArgumentException;

/**
 * <code>BooleanValidator</code> validates Boolean-valued properties.
 */
public class BooleanValidator extends PropertyTypeValidator {
    /**
     * Shared instances returned by toObject, so every parsed value of the same truth is the same
     * object.
     */
    private static Boolean TRUE = new Boolean("true");
    private static Boolean FALSE = new Boolean("false");


    /**
     * Checks if given value is valid for this property type. Overrides
     * PropertyTypeValidator method.
     *
     * @param value the value to be checked.
     * @return <code>true</code> if and only if the given value is valid
     *   for this property type.
     */
    public boolean isValidValue(Object value) {
        if (value == null) {
            return false;
        }
        return value instanceof Boolean;
    }

    /**
     * method to convert a value as String into a property value object.
     * Overrides PropertyTypeValidator method.
     *
     * @param value String representation of property value.
     * @return an equivalent Object.
     */
    public Object toObject(String value)
            throws InvalidArgumentException {
        // Matching ignores case, so "TRUE", "True" and "true" all give TRUE. Any other text is
        // rejected, including an empty or padded string such as " true".
        if (value == null) {
            throw new InvalidArgumentException("property", "PROP_BooleanValueNull");
        } else if ("true".equalsIgnoreCase(value)) {
            return TRUE;
        } else if ("false".equalsIgnoreCase(value)) {
            return FALSE;
        } else {
            throw new InvalidArgumentException("property", "PROP_BooleanValueInvalid", new Object[]{value});
        }
    }

    /**
     * For the given Boolean value, return the equivalent String value.
     * Overrides PropertyTypeValidator method.
     *
     * @param value a Boolean value.
     * @return String representation of the Boolean value.
     * @throws InvalidArgumentException if value object is don't Boolean type.
     */
    public String toString(Object value)
            throws InvalidArgumentException {
        if (!isValidValue(value)) {
            throw new InvalidArgumentException("property", "PROP_BooleanArgumentInvalid");
        }

        // Always writes lowercase, so "TRUE" read by toObject comes back out as "true".
        return value.toString();
    }

    /**
     * Compares two Boolean values. The return value
     * is similar to String.compareTo(). Overrides PropertyTypeValidator
     * method.
     *
     * @param value1 original Boolean value.
     * @param value2 the Boolean value to be compared to the original.
     * @return 0 when <code>value1</code> and <code>value2</code> are equal,
     *   negative value if <code>value1</code> < <code>value2</code>,
     *   positive value otherwise.
     * @throws InvalidArgumentException if the values being compared
     *   don't have Boolean value type.
     */
    public int compare(Object value1, Object value2)
            throws InvalidArgumentException {

        if (!isValidValue(value1) || !isValidValue(value2)) {
            throw new InvalidArgumentException("property", "PROP_BooleanArgumentInvalid");
        }

        boolean b1 = ((Boolean)value1).booleanValue();
        boolean b2 = ((Boolean)value2).booleanValue();

        // Orders false before true: compare(FALSE, TRUE) is -1 and compare(TRUE, FALSE) is 1.
        if (b1 == b2) {
            return 0;
        } else if (b1 == false) {
            return -1;
        } else {
            return 1;
        }
    }

}
