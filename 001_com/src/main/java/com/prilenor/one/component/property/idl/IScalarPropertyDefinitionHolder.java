package com.prilenor.one.component.property.idl;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

/**
 * IDL:
 * 
 * <pre>
 *   struct IScalarPropertyDefinition {
 *       IPropertyDefinitionBase defn;
 *       IString validatorName;
 *       IUuid propertyTypeID;
 *       IUuid objectType;
 *       boolean isConfidential; 
 *     } 
 *   </pre>
 */
public final class IScalarPropertyDefinitionHolder implements Streamable {
    /**
     * Internal IScalarPropertyDefinition value
     */
    public IScalarPropertyDefinition value;

    /**
     * Default constructor
     */
    public IScalarPropertyDefinitionHolder() {
    }

    /**
     * Constructor with IScalarPropertyDefinition initial value
     */
    public IScalarPropertyDefinitionHolder(IScalarPropertyDefinition initialValue) {
        value = initialValue;
    }

    /**
     * Holder for IScalarPropertyDefinition out and inout parameters. Reading replaces value with a
     * freshly built struct.
     */
    public void _read(InputStream i) {
        value = IScalarPropertyDefinitionHelper.read(i);
    }

    /**
     * value must be set, because the helper reads each field from it.
     */
    public void _write(OutputStream o) {
        IScalarPropertyDefinitionHelper.write(o, value);
    }

    public TypeCode _type() {
        return IScalarPropertyDefinitionHelper.type();
    }
}
