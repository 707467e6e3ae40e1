/*
 * Streamable holder for IParmData arrays, used where CORBA passes a sequence out or inout. It
 * delegates marshalling and the typecode to IParmDataArrayHelper.
 */
package com.prilenor.one.services.publisher.idl;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

final public class IParmDataArrayHolder
    implements Streamable
{
    public IParmData value[];

    public IParmDataArrayHolder()
    {}

    public IParmDataArrayHolder(IParmData[] initial)
    {
        value = initial;
    }

    public void _read(InputStream in)
    {
        value = IParmDataArrayHelper.read(in);
    }

    public void _write(OutputStream out)
    {
        IParmDataArrayHelper.write(out, value);
    }

    public TypeCode _type()
    {
        return IParmDataArrayHelper.type();
    }

}
