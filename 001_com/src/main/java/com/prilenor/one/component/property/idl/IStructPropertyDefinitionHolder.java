/*
 * Wraps a compound property definition for out and inout parameters, passing stream reading,
 * writing and TypeCode lookup to its helper, so it marshals exactly as the helper does.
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
 *   struct IStructPropertyDefinition {
 *       IPropertyDefinitionBase defn;
 *       IUuidList childDefnList; 
 *     } 
 *   </pre>
 */
public final class IStructPropertyDefinitionHolder implements Streamable {
    /**
     * Internal IStructPropertyDefinition value
     */
    public IStructPropertyDefinition value;

    /**
     * Default constructor
     */
    public IStructPropertyDefinitionHolder() {
    }

    /**
     * Constructor with IStructPropertyDefinition initial value
     */
    public IStructPropertyDefinitionHolder(IStructPropertyDefinition initialValue) {
        value = initialValue;
    }

    public void _read(InputStream i) {
        // Swaps in a new object on each call instead of updating the one already held.
        value = IStructPropertyDefinitionHelper.read(i);
    }

    public void _write(OutputStream o) {
        IStructPropertyDefinitionHelper.write(o, value);
    }

    public TypeCode _type() {
        // Returns the helper's cached TypeCode, which is built on first use.
        return IStructPropertyDefinitionHelper.type();
    }
}
