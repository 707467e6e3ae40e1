/*
 * Holds an ISSOInfo for CORBA out and inout parameters, delegating its typecode, reading and
 * writing to ISSOInfoHelper.
 */
package com.prilenor.one.services.sessionmanager.idl;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class ISSOInfoHolder implements Streamable
{
    public com.prilenor.one.services.sessionmanager.idl.ISSOInfo value;

    public ISSOInfoHolder ()
    {
    }

    public ISSOInfoHolder (com.prilenor.one.services.sessionmanager.idl.ISSOInfo _value)
    {
        this.value = _value;
    }

    public void _read (InputStream istream)
    {
        // Reading replaces the held reference with a newly built struct instead of updating the
        // old one.
        value = ISSOInfoHelper.read (istream);
    }

    public void _write (OutputStream ostream)
    {
        ISSOInfoHelper.write (ostream, value);
    }

    public TypeCode _type ()
    {
        return ISSOInfoHelper.type ();
    }

}
