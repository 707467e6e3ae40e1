/*
 * Holds a two-branch union keyed by a boolean: true carries encrypted text and false carries a
 * plain string, both kept in one Object field. Setters without a discriminator choose the matching
 * one themselves, and setters taking one first check that it belongs to their branch. Getters
 * throw BAD_OPERATION when the current discriminator selects the other branch.
 */
package com.prilenor.one.component.property.idl;

import com.prilenor.one.common.idl.IEncryptedText;

import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.BooleanHolder;
import org.omg.CORBA.CompletionStatus;
import org.omg.CORBA.portable.IDLEntity;

/**
 * IDL:
 * 
 * <pre>
 *   typedef union IScalarValue switch (boolean) {
 *       case true:
 *           IEncryptedText encryptedValue;
 *       case false:
 *           IString plainTextValue;
 *     } 
 *   </pre>
 */
final public class IScalarValue implements IDLEntity {
    /**
     * Starts false, so a new instance reports the plain-text branch while value is still null.
     */
    private boolean discriminator;
    private Object value;

    public IScalarValue() {
    }

    public boolean discriminator() {
        return discriminator;
    }

    private boolean is_encryptedValue(boolean __discriminator) {
        // Maps the boolean onto 1 or 0 so the same switch shape serves both branch tests; true
        // gives 1 and selects the encrypted branch.
        switch (__discriminator ? (byte) 1 : 0) {
        case 1:
            return true;
        default:
            return false;
        }
    }

    public boolean is_encryptedValue() {
        return is_encryptedValue(discriminator);
    }

    public IEncryptedText encryptedValue() throws BAD_OPERATION {
        if (!is_encryptedValue()) throw new BAD_OPERATION(12245, CompletionStatus.COMPLETED_NO);
        return (IEncryptedText) value;
    }

    public void encryptedValue(IEncryptedText _encryptedValue) {
        discriminator = true;
        value = _encryptedValue;
    }

    public void encryptedValue(IEncryptedText _encryptedValue, boolean __discriminator) {
        // Example: passing false here throws BAD_OPERATION with COMPLETED_NO and leaves the union
        // unchanged.
        if (!is_encryptedValue(__discriminator)) throw new BAD_OPERATION(12227, CompletionStatus.COMPLETED_NO);
        discriminator = __discriminator;
        value = _encryptedValue;
    }

    private boolean is_plainTextValue(boolean __discriminator) {
        switch (__discriminator ? (byte) 1 : 0) {
        case 0:
            return true;
        default:
            return false;
        }
    }

    public boolean is_plainTextValue() {
        return is_plainTextValue(discriminator);
    }

    public String plainTextValue() throws BAD_OPERATION {
        // Calling this while the discriminator is true throws BAD_OPERATION instead of casting the
        // encrypted object to String.
        if (!is_plainTextValue()) throw new BAD_OPERATION(12245, CompletionStatus.COMPLETED_NO);
        return (String) value;
    }

    public void plainTextValue(String _plainTextValue) {
        discriminator = false;
        value = _plainTextValue;
    }

    public void plainTextValue(String _plainTextValue, boolean __discriminator) {
        if (!is_plainTextValue(__discriminator)) throw new BAD_OPERATION(12227, CompletionStatus.COMPLETED_NO);
        discriminator = __discriminator;
        value = _plainTextValue;
    }

    // unset
    public void __default() {
        discriminator = false;
        value = new BooleanHolder(discriminator);
    }

    // set
    public void __default(boolean __discriminator) {
        // Changes only the discriminator; value keeps whatever was stored before.
        discriminator = __discriminator;
    }
}
