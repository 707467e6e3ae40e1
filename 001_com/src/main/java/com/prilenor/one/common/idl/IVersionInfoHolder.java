/*
 * Holds an IVersionInfo in a Streamable so it can travel as an out or inout CORBA parameter; _read
 * replaces value with a freshly built record, and all encoding and the type code come from
 * IVersionInfoHelper.
 */
package com.prilenor.one.common.idl;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class IVersionInfoHolder implements Streamable {

    public IVersionInfo value = null;

    public IVersionInfoHolder () {
    }

    public IVersionInfoHolder (IVersionInfo initialValue) {
    	super();
        value = initialValue;
    }

    public void _read (InputStream i) {
        value = IVersionInfoHelper.read(i);
    }

    public void _write (OutputStream o) {
        IVersionInfoHelper.write(o, value);
    }

    public TypeCode _type () {
        return IVersionInfoHelper.type();
    }
}
