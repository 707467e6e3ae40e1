/*
 * Carries an IVersionInfo array as a Streamable for out or inout CORBA parameters. value may start
 * null, but writing a null value throws NullPointerException in IVersionInfoListHelper.write, so
 * it must be set before _write.
 */
package com.prilenor.one.common.idl;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class IVersionInfoListHolder implements Streamable {

    public IVersionInfo[] value = null;

    public IVersionInfoListHolder () {
    }

    public IVersionInfoListHolder (IVersionInfo[] initialValue) {
    	super();
        value = initialValue;
    }

    public void _read (InputStream i) {
        value = IVersionInfoListHelper.read(i);
    }

    public void _write (OutputStream o) {
        IVersionInfoListHelper.write(o, value);
    }

    public TypeCode _type () {
        return IVersionInfoListHelper.type();
    }
}
