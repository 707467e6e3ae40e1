/*
 * Wraps an IPrimaryMemberInfo array in a Streamable so it can be passed as a CORBA out or inout
 * parameter; _read, _write and _type all delegate to IPrimaryMemberInfoArrayHelper.
 */
package com.prilenor.one.services.publisher.idl;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class IPrimaryMemberInfoArrayHolder implements Streamable
{
    /**
     * _read replaces this array wholesale; _write sends whatever is here, so it must be set before
     * marshalling.
     */
    public IPrimaryMemberInfo value[] = null;

    public IPrimaryMemberInfoArrayHolder()
    {
    } // ctor


    public IPrimaryMemberInfoArrayHolder(IPrimaryMemberInfo[] initialValue)
    {
        value = initialValue;
    } // ctor


    public void _read(InputStream in)
    {
        value = IPrimaryMemberInfoArrayHelper.read(in);
    } // _read


    public void _write(OutputStream out)
    {
        IPrimaryMemberInfoArrayHelper.write(out, value);
    } // _write


    public TypeCode _type()
    {
        return IPrimaryMemberInfoArrayHelper.type();
    } // _type


} // class IPrimaryMemberInfoArrayHolder
