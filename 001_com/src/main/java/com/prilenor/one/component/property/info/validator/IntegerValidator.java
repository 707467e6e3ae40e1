package com.prilenor.one.component.property.info.validator;

import com.prilenor.one.common.InvalidArgumentException;

/**
 * <code>IntegerValidator</code> validates Integer-valued properties.
 */
public class IntegerValidator extends PropertyTypeValidator {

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
        return value instanceof Integer;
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
        if (value == null) {
            throw new InvalidArgumentException("property", "PROP_IntegerValueNull");
        }

        try {
            // Accepts only a decimal int, and a leading minus is allowed. Whitespace, decimals
            // such as "1.0" and values outside -2147483648..2147483647 (e.g. "2147483648") fail
            // and are reported as invalid.
            return new Integer(value);
        } catch (Throwable th) {
            throw new InvalidArgumentException("property", "PROP_IntegerValueInvalid", new Object[]{value});
        }
    }

    /**
     * For the given Integer value, return the equivalent String value.
     * Overrides PropertyTypeValidator method.
     *
     * @param value a Integer value.
     * @return String representation of the Integer value.
     * @throws InvalidArgumentException if value object is don't Integer type.
     */
    public String toString(Object value)
            throws InvalidArgumentException {
        if (!isValidValue(value)) {
            throw new InvalidArgumentException("property", "PROP_IntegerArgumentInvalid");
        }

        // Plain decimal form, e.g. "-42", which toObject reads back unchanged.
        return value.toString();
    }

    /**
     * Compares two Integer values. The return value
     * is similar to String.compareTo(). Overrides PropertyTypeValidator method.
     *
     * @param value1 original Integer value.
     * @param value2 the Integer value to be compared to the original.
     * @return 0 when <code>value1</code> and <code>value2</code> are equal,
     *   negative value if <code>value1</code> < <code>value2</code>,
     *   positive value otherwise.
     * @throws InvalidArgumentException if the values being compared
     *   don't have Integer value type.
     */
    public int compare(Object value1, Object value2)
            throws InvalidArgumentException {

        if (!isValidValue(value1) || !isValidValue(value2)) {
            throw new InvalidArgumentException("property", "PROP_IntegerArgumentInvalid");
        }

        Integer i1 = (Integer)value1;
        Integer i2 = (Integer)value2;

        // The result is narrowed to -1, 0 or 1, giving callers the same range as the other
        // validators.
        int i = i1.compareTo(i2);
        if (i < 0) {
            return -1;
        } else if (i > 0) {
            return 1;
        } else {
            return 0;
        }

    }

}
