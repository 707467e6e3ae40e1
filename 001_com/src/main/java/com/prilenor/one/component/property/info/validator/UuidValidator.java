package com.prilenor.one.component.property.info.validator;

import com.prilenor.one.common.InvalidArgumentException;
import com.prilenor.one.common.Uuid;

/**
 * <code>UuidValidator</code> validates UUID-valued properties.
 */
public class UuidValidator extends PropertyTypeValidator {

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
        return value instanceof Uuid;
    }

    /**
     * method to convert a value as String into a property value object.
     * Overrides PropertyTypeValidator method.
     *
     * @param value String representation of property value.
     * @return an equivalent Object.
     */
    public Object toObject(String value) {
        // Parsing and its failures are left to Uuid.createUuid, and this method declares no
        // checked exception.
        return Uuid.createUuid(value);
    }

    /**
     * For the given UUID value, return the equivalent String value.
     * Overrides PropertyTypeValidator method.
     *
     * @param value a UUID value.
     * @return String representation of the UUID value.
     */
    public String toString(Object value) throws InvalidArgumentException {
        if (!isValidValue(value)) {
            throw new InvalidArgumentException("property", "PROP_UuidArgumentInvalid");
        }

        // The same string form is what compare uses for ordering.
        return value.toString();
    }

    /**
     * Compares two UUID values. The return value
     * is similar to String.compareTo(). Overrides PropertyTypeValidator method.
     *
     * @param value1 original UUID value.
     * @param value2 the UUID value to be compared to the original.
     * @return 0 when <code>value1</code> and <code>value2</code> are equal,
     *   negative value if <code>value1</code> < <code>value2</code>,
     *   positive value otherwise.
     */
    public int compare(Object value1, Object value2)
            throws InvalidArgumentException {

        if (!isValidValue(value1) || !isValidValue(value2)) {
            throw new InvalidArgumentException("property", "PROP_UuidArgumentInvalid");
        }

        Uuid u1 = (Uuid)value1;
        Uuid u2 = (Uuid)value2;

        // Equality is decided by Uuid.equals, and only unequal values are ordered, by their string
        // forms. The result is never 0 for two unequal UUIDs, even if their strings match.
        if (u1.equals(u2)) {
            return 0;
        }

        return u1.toString().compareTo(u2.toString()) < 0 ? -1 : 1;
    }

}
