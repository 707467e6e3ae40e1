package com.prilenor.one.component.property.info.validator;

import com.prilenor.one.common.InvalidArgumentException;

/**
 * <code>LongValidator</code> validates Long-valued properties.
 */
public class LongValidator extends PropertyTypeValidator {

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
        return value instanceof Long;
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
            throw new InvalidArgumentException("property", "PROP_LongValueNull");
        }

        try {
            // Accepts only decimal long text, with no whitespace, no "L" suffix and no decimal
            // point. "9223372036854775808", one past Long.MAX_VALUE, fails and is reported as
            // invalid.
            return new Long(value);
        } catch (Throwable th) {
            throw new InvalidArgumentException("property", "PROP_LongValueInvalid", new Object[]{value});
        }
    }

    /**
     * For the given Long value, return the equivalent String value.
     * Overrides PropertyTypeValidator method.
     *
     * @param value a Long value.
     * @return String representation of the Long value.
     * @throws InvalidArgumentException if value object is don't Long type.
     */
    public String toString(Object value)
            throws InvalidArgumentException {
        if (!isValidValue(value)) {
            throw new InvalidArgumentException("property", "PROP_LongArgumentInvalid");
        }

        // Plain decimal form without a suffix, so the string parses back through toObject to an
        // equal Long.
        return value.toString();
    }

    /**
     * Compares two Long values. The return value
     * is similar to String.compareTo(). Overrides PropertyTypeValidator method.
     *
     * @param value1 original Long value.
     * @param value2 the Long value to be compared to the original.
     * @return 0 when <code>value1</code> and <code>value2</code> are equal,
     *   negative value if <code>value1</code> < <code>value2</code>,
     *   positive value otherwise.
     * @throws InvalidArgumentException if the values being compared
     *   don't have Long value type.
     */
    public int compare(Object value1, Object value2)
            throws InvalidArgumentException {

        if (!isValidValue(value1) || !isValidValue(value2)) {
            throw new InvalidArgumentException("property", "PROP_LongArgumentInvalid");
        }

        Long l1 = (Long)value1;
        Long l2 = (Long)value2;

        // Numeric order, narrowed to -1, 0 or 1. For example, compare(5L, 100L) is -1 even though
        // "5" sorts after "100" as text.
        int i = l1.compareTo(l2);
        if (i < 0) {
            return -1;
        } else if (i > 0) {
            return 1;
        } else {
            return 0;
        }
    }

}
