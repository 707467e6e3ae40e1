package com.prilenor.one.component.property.idl;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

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
public final class IScalarValueHolder implements Streamable {
    /**
     * Internal IScalarValue value
     */
    public IScalarValue value;

    /**
     * Default constructor
     */
    public IScalarValueHolder() {
    }

    /**
     * Constructor with IScalarValue initial value
     */
    public IScalarValueHolder(IScalarValue initialValue) {
        value = initialValue;
    }

    /**
     * Holder for IScalarValue out and inout parameters. Reading replaces value with a new union.
     */
    public void _read(InputStream i) {
        value = IScalarValueHelper.read(i);
    }

    /**
     * value must be set before marshalling, because the helper reads its discriminator.
     */
    public void _write(OutputStream o) {
        IScalarValueHelper.write(o, value);
    }

    public TypeCode _type() {
        return IScalarValueHelper.type();
    }
}
