/*
 * Carries a property value list as an out or inout parameter, handing reading, writing and
 * TypeCode lookup to the list helper.
 */
package com.prilenor.one.component.property.idl;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

/**
 * IDL:
 * 
 * <pre>
 *   typedef sequence <IPropertyValue> IPropertyValueList
 *       
 *   </pre>
 */
public final class IPropertyValueListHolder implements Streamable {
    /**
     * Internal IPropertyValueList value
     */
    public IPropertyValue[] value;

    /**
     * Default constructor
     */
    public IPropertyValueListHolder() {
    }

    /**
     * Constructor with IPropertyValueList initial value
     */
    public IPropertyValueListHolder(IPropertyValue[] initialValue) {
        value = initialValue;
    }

    public void _read(InputStream i) {
        // Replaces value with a newly read array rather than filling the existing one.
        value = IPropertyValueListHelper.read(i);
    }

    public void _write(OutputStream o) {
        // value must be non-null, because the helper reads its length.
        IPropertyValueListHelper.write(o, value);
    }

    public TypeCode _type() {
        return IPropertyValueListHelper.type();
    }
}
