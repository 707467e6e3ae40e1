/*
 * Streamable holder for a single IParmDataEnum, used for out and inout parameters. It delegates
 * reading, writing and the typecode to IParmDataEnumHelper.
 */
package com.prilenor.one.services.publisher.idl;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

final public class IParmDataEnumHolder
    implements Streamable
{
    public IParmDataEnum value;

    public IParmDataEnumHolder()
    {}

    public IParmDataEnumHolder(IParmDataEnum initial)
    {
        value = initial;
    }

    public void _read(InputStream in)
    {
        value = IParmDataEnumHelper.read(in);
    }

    public void _write(OutputStream out)
    {
        IParmDataEnumHelper.write(out, value);
    }

    public TypeCode _type()
    {
        return IParmDataEnumHelper.type();
    }

}
