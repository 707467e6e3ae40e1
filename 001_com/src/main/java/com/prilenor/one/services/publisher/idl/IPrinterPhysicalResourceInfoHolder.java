/*
 * Streamable wrapper that lets a single IPrinterPhysicalResourceInfo serve as a CORBA out or inout
 * parameter, delegating its marshalling and TypeCode to IPrinterPhysicalResourceInfoHelper.
 */
package com.prilenor.one.services.publisher.idl;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class IPrinterPhysicalResourceInfoHolder implements Streamable
{
    public IPrinterPhysicalResourceInfo value = null;

    public IPrinterPhysicalResourceInfoHolder()
    {
    } // ctor


    public IPrinterPhysicalResourceInfoHolder(IPrinterPhysicalResourceInfo initialValue)
    {
        value = initialValue;
    } // ctor


    public void _read(InputStream istream)
    {
        // Overwrites value with a newly read struct; any object held before is dropped, not
        // updated.
        value = IPrinterPhysicalResourceInfoHelper.read(istream);
    } // _read


    public void _write(OutputStream ostream)
    {
        IPrinterPhysicalResourceInfoHelper.write(ostream, value);
    } // _write


    public TypeCode _type()
    {
        return IPrinterPhysicalResourceInfoHelper.type();
    } // _type


} // class IPrinterPhysicalResourceInfoHolder
