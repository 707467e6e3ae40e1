/*
 * Holds one IPrimaryMemberInfo as a Streamable for CORBA out and inout parameters, handing its
 * encoding and TypeCode to IPrimaryMemberInfoHelper.
 */
package com.prilenor.one.services.publisher.idl;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class IPrimaryMemberInfoHolder implements Streamable
{
    public IPrimaryMemberInfo value = null;

    public IPrimaryMemberInfoHolder()
    {
    } // ctor


    public IPrimaryMemberInfoHolder(IPrimaryMemberInfo initialValue)
    {
        value = initialValue;
    } // ctor


    public void _read(InputStream istream)
    {
        // Replaces value with a newly built struct rather than filling in the existing one.
        value = IPrimaryMemberInfoHelper.read(istream);
    } // _read


    public void _write(OutputStream ostream)
    {
        IPrimaryMemberInfoHelper.write(ostream, value);
    } // _write


    public TypeCode _type()
    {
        return IPrimaryMemberInfoHelper.type();
    } // _type


} // class IPrimaryMemberInfoHolder
