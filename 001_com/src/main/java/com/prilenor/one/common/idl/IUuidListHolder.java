/*
 * Wraps a UUID string list in a mutable Streamable so it can be passed as an out or inout CORBA
 * parameter, with all marshalling and the type code taken from IUuidListHelper.
 */
package com.prilenor.one.common.idl;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class IUuidListHolder implements Streamable {

    public String[] value = null;

    public IUuidListHolder () {
    }

    public IUuidListHolder (String[] initialValue) {
    	super();
        value = initialValue;
    }

    public void _read (InputStream i) {
        value = IUuidListHelper.read(i);
    }

    public void _write (OutputStream o) {
        IUuidListHelper.write(o, value);
    }

    public TypeCode _type () {
        return IUuidListHelper.type();
    }
}
