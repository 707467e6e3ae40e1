package com.prilenor.one.component.property.info.validator;

import com.prilenor.one.common.InvalidArgumentException;

import java.io.File;

/**
 * <code>FileValidator</code> validates properties of File types.
 */
public class FileValidator extends PropertyTypeValidator {

    public FileValidator() {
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
        return value instanceof File;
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
            throw new InvalidArgumentException("property", "PROP_FileValueNull");
        }
        
        // Any non-null string is accepted, including an empty one. The path is not checked for
        // existence or form.
        return new File(stringVal);
    }

    /**
     * For the given File value, return the equivalent String value.
     * Overrides PropertyTypeValidator method.
     *
     * @param value a File value.
     * @return String representation of the File value.
     * @throws InvalidArgumentException if value object is don't File type.
     */
    public String toString(Object value)
            throws InvalidArgumentException {
        if (!isValidValue(value)) {
            throw new InvalidArgumentException("property", "PROP_FileArgumentInvalid");
        }
        // Gives the path string held by the File, which toObject turns back into a File.
        return value.toString();
    }

    /**
     * Compares two File values. The return value
     * is similar to String.compareTo(). Overrides PropertyTypeValidator method.
     *
     * @param value1 original File value.
     * @param value2 the File value to be compared to the original.
     * @return 0 when <code>value1</code> and <code>value2</code> are equal,
     *   negative value if <code>value1</code> < <code>value2</code>,
     *   positive value otherwise.
     * @throws InvalidArgumentException if the values being compared
     *   don't have File value type.
     */
    public int compare(Object value1, Object value2)
            throws InvalidArgumentException {

        if (!isValidValue(value1) || !isValidValue(value2)) {
            throw new InvalidArgumentException("property", "PROP_FileArgumentInvalid");
        }

        File f1 = (File)value1;
        File f2 = (File)value2;

        // File.compareTo orders paths lexicographically, and whether case matters depends on the
        // platform. The result is narrowed to -1, 0 or 1.
        int i = f1.compareTo(f2);
        if (i == 0) {
            return 0;
        } else if (i < 0) {
            return -1;
        } else {
            return 1;
        }

    }
}
