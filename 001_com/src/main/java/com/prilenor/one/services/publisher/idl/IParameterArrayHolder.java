/*
 * Lets an IParameter array be passed as a CORBA out or inout argument by keeping it in a public
 * value field; reading, writing and the TypeCode come from IParameterArrayHelper.
 */
package com.prilenor.one.services.publisher.idl;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.Streamable;

final public class IParameterArrayHolder implements Streamable {
    public com.prilenor.one.services.publisher.idl.IParameter[] value;

    public IParameterArrayHolder() {
    }

    public IParameterArrayHolder(com.prilenor.one.services.publisher.idl.IParameter[] initial) {
         value = initial;
    }

    public void _read(org.omg.CORBA.portable.InputStream in) {
         // Each read swaps in a new array; the previous array is not refilled.
         value = IParameterArrayHelper.read(in);
    }

    public void _write(org.omg.CORBA.portable.OutputStream out) {
        IParameterArrayHelper.write(out, value);
    }

    public TypeCode _type() {
        return IParameterArrayHelper.type();
    }
}
