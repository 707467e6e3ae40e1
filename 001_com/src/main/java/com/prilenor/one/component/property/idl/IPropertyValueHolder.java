package com.prilenor.one.component.property.idl;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

/**
 * IDL:
 * 
 * <pre>
 *   typedef union IPropertyValue switch (long) {
 *       case 1:
 *           IScalarPropertyValue scalarValue;
 *       case 2:
 *           IArrayPropertyValue arrayValue;
 *       case 3:
 *           IStructPropertyValue structValue;
 *       case 0:
 *           boolean empty;
 *     } 
 *   </pre>
 */
public final class IPropertyValueHolder implements Streamable {
    /**
     * Internal IPropertyValue value
     */
    public IPropertyValue value;

    /**
     * Default constructor
     */
    public IPropertyValueHolder() {
    }

    /**
     * Constructor with IPropertyValue initial value
     */
    public IPropertyValueHolder(IPropertyValue initialValue) {
        value = initialValue;
    }

    /**
     * Lets IPropertyValue pass as an out or inout parameter. Reading replaces value with a new
     * instance and leaves the old object untouched.
     */
    public void _read(InputStream i) {
        value = IPropertyValueHelper.read(i);
    }

    /**
     * value must be set before marshalling, because the helper reads its discriminator.
     */
    public void _write(OutputStream o) {
        IPropertyValueHelper.write(o, value);
    }

    public TypeCode _type() {
        return IPropertyValueHelper.type();
    }
}
