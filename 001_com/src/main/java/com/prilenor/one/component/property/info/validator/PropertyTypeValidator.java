package com.prilenor.one.component.property.info.validator;

import com.prilenor.one.common.InvalidArgumentException;
import com.prilenor.one.component.property.PropertyType;

/**
 * PropertyTypeValidator is the base class of property type validator.
 */
public abstract class PropertyTypeValidator {

    /**
     * method to convert a value as String into a property value object.
     * 
     * @param stringVal String representation of property value.
     * @return an equivalent Object.
     */
    public abstract Object toObject(String stringVal)
            throws InvalidArgumentException;

    /**
     * For the given value, return the equivalent String value.
     * 
     * @param value a property value.
     * @return String representation of the value.
     */
    public abstract String toString(Object value)
            throws InvalidArgumentException;

    /**
     * Compares two values. The return value
     * is similar to String.compareTo().
     * 
     * @param value1 original value.
     * @param value2 the value to be compared to the original.
     * @return 0 when two values are equal,
     *   negative value if value1 < value2,
     *   positive value otherwise.
     * @throws InvalidArgumentException if any of the two values is invalid.
     *   e.g. with illegal type, null, etc. 
     */
    public abstract int compare(Object value1, Object value2)
            throws InvalidArgumentException;

    /**
     * Checks if given Object value is valid for this property type.
     *
     * @param value the value to be checked.
     * @return <code>true</code> if and only if the given value is valid
     *   for this property type.
     */
    public abstract boolean isValidValue(Object value);

    /**
     * Checks if given String value is valid for this property type.
     *
     * @param stringVal the value to be checked.
     * @return <code>true</code> if and only if the given value is valid
     *   for this property type.
     */
    public boolean isValidValue(String stringVal) {
        // Overload for text input: an argument whose static type is String picks this method, and
        // anything else picks the Object version. Text is valid only if it parses and the parsed
        // object passes the type check. A StringValidator therefore accepts null text here.
        boolean valid = false;
        try {
            Object value = toObject(stringVal);
            valid = isValidValue(value);
        } catch (InvalidArgumentException e) {
            // will return false
        }
        return valid;
    }

    /**
     * Static method to get validator of specified property type.
     */
    public static PropertyTypeValidator getValidator(PropertyType type) {
        // Each code maps to one validator, except 6, 7 and 8, which share the date validator. A
        // null type throws NullPointerException.
        switch (type.getType()) {
        case 1:
            // Each validator is built on first request and the same instance is returned
            // afterwards. The validators hold no instance fields, so one instance serves all
            // callers.
            if (booleanValidator == null) {
                booleanValidator = new BooleanValidator();
            }
            return booleanValidator;
        case 2:
            if (integerValidator == null) {
                integerValidator = new IntegerValidator();
            }
            return integerValidator;
        case 3:
            if (longValidator == null) {
                longValidator = new LongValidator();
            }
            return longValidator;
        case 4:
            if (floatValidator == null) {
                floatValidator = new FloatValidator();
            }
            return floatValidator;
        case 5:
            if (stringValidator == null) {
                stringValidator = new StringValidator();
            }
            return stringValidator;
        case 6:
        case 7:
        case 8:
            if (dateValidator == null) {
                dateValidator = new DateValidator();
            }
            return dateValidator;
        case 9:
            if (fileValidator == null) {
                fileValidator = new FileValidator();
            }
            return fileValidator;
        case 10:
            if (uuidValidator == null) {
                uuidValidator = new UuidValidator();
            }
            return uuidValidator;
        default:
            // Unknown codes give null rather than an exception, so callers must check the result.
            return null;
        }
    }

    /**
     * Cache fields for getValidator; they start empty and are filled on first use.
     */
    private static BooleanValidator booleanValidator = null;
    private static DateValidator dateValidator = null;
    private static FloatValidator floatValidator = null;
    private static IntegerValidator integerValidator = null;
    private static LongValidator longValidator = null;
    private static StringValidator stringValidator = null;
    private static UuidValidator uuidValidator = null;
    private static FileValidator fileValidator = null;
}
