package com.prilenor.one.component.property.info.validator;

import com.prilenor.one.common.InvalidArgumentException;

import java.util.Date;

/**
 * <code>DateValidator</code> validates properties of DATE/TIME/TIMESTAMP types.
 */
public class DateValidator extends PropertyTypeValidator {

    public DateValidator() {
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
        if (value == null) {
            return false;
        }
        return value instanceof Date;
    }

    /**
     * method to convert a value as String into a property value object.
     * Overrides PropertyTypeValidator method.
     *
     * @param stringVal String representation of property value.
     * @return an equivalent Object.
     */
    public Object toObject(String stringVal)
            throws InvalidArgumentException {
        if (stringVal == null) {
            throw new InvalidArgumentException("property", "PROP_DateValueNull");
        }

        try {
            // The string form is milliseconds since 1970-01-01T00:00:00Z as a decimal long. "0" is
            // that instant, "-1000" is one second earlier and "86400000" is one day later. Dates,
            // times and timestamps all use this same form.
            long longVal = Long.parseLong(stringVal);
            return new Date(longVal);
        } catch (NumberFormatException ignore) {
            // Non-numeric text, decimals such as "1.5" and numbers beyond the long range all end
            // here.
            throw new InvalidArgumentException("property", "PROP_DateValueInvalid", new Object[]{stringVal});
        }
    }

    /**
     * For the given Date value, return the equivalent String value.
     * Overrides PropertyTypeValidator method.
     *
     * @param value a Date value.
     * @return String representation of the Date value.
     * @throws InvalidArgumentException if value object is don't Date type.
     */
    public String toString(Object value)
            throws InvalidArgumentException {
        if (!isValidValue(value)) {
            throw new InvalidArgumentException("property", "PROP_DateArgumentInvalid");
        }
        // Inverse of toObject, so a string written here parses back to an equal Date.
        return Long.toString(((Date)value).getTime());
    }

    /**
     * Compares two Date values. The return value
     * is similar to String.compareTo(). Overrides PropertyTypeValidator method.
     *
     * @param value1 original Date value.
     * @param value2 the Date value to be compared to the original.
     * @return 0 when <code>value1</code> and <code>value2</code> are equal,
     *   negative value if <code>value1</code> < <code>value2</code>,
     *   positive value otherwise.
     * @throws InvalidArgumentException if the values being compared
     *   don't have Date value type.
     */
    public int compare(Object value1, Object value2)
            throws InvalidArgumentException {

        if (!isValidValue(value1) || !isValidValue(value2)) {
            throw new InvalidArgumentException("property", "PROP_DateArgumentInvalid");
        }

        Date d1 = (Date)value1;
        Date d2 = (Date)value2;

        // Compared by millisecond instant only, and the result is always -1, 0 or 1.
        if (d1.before(d2)) {
            return -1;
        } else if (d1.after(d2)) {
            return 1;
        } else {
            return 0;
        }

    }

}
