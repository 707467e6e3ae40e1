package com.prilenor.one.component.property.info.validator;

import com.prilenor.one.common.InvalidArgumentException;

/**
 * <code>FloatValidator</code> validates Float-valued properties.
 */
public class FloatValidator extends PropertyTypeValidator {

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
        return value instanceof Float;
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
            throw new InvalidArgumentException("property", "PROP_FloatValueNull");
        }

        try {
            // Parsing follows Float.valueOf. Leading and trailing whitespace is ignored, and
            // "NaN", "Infinity", "1e3" and "2.5f" are accepted. Values beyond the float range
            // become infinity rather than failing.
            return new Float(value);
        } catch (Throwable th) {
            throw new InvalidArgumentException("property", "PROP_FloatValueInvalid", new Object[]{value});
        }
    }

    /**
     * For the given Float value, return the equivalent String value.
     * Overrides PropertyTypeValidator method.
     *
     * @param value a Float value.
     * @return String representation of the Float value.
     * @throws InvalidArgumentException if value object is don't Float type.
     */
    public String toString(Object value)
            throws InvalidArgumentException {
        if (!isValidValue(value)) {
            throw new InvalidArgumentException("property", "PROP_FloatArgumentInvalid");
        }

        // Float.toString may switch to exponent notation, e.g. "1.0E7" for 10000000, and toObject
        // reads that form back.
        return value.toString();
    }

    /**
     * Compares two Float values. The return value
     * is similar to String.compareTo(). Overrides PropertyTypeValidator method.
     *
     * @param value1 original Float value.
     * @param value2 the Float value to be compared to the original.
     * @return 0 when <code>value1</code> and <code>value2</code> are equal,
     *   negative value if <code>value1</code> < <code>value2</code>,
     *   positive value otherwise.
     * @throws InvalidArgumentException if the values being compared
     *   don't have Float value type.
     */
    public int compare(Object value1, Object value2)
            throws InvalidArgumentException {

        if (!isValidValue(value1) || !isValidValue(value2)) {
            throw new InvalidArgumentException("property", "PROP_FloatArgumentInvalid");
        }

        Float f1 = (Float)value1;
        Float f2 = (Float)value2;

        // Float.compareTo orders -0.0 before 0.0 and NaN after every other value. Unlike the ==
        // operator, it treats NaN as equal to itself.
        int i = f1.compareTo(f2);
        if (i < 0) {
            return -1;
        } else if (i > 0) {
            return 1;
        } else {
            return 0;
        }

    }

}
