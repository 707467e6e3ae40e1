/*
 * Lets an IPrinterPhysicalResourceInfo array travel as a CORBA out or inout parameter by
 * implementing Streamable; reading, writing and the TypeCode all come from
 * IPrinterPhysicalResourceInfoArrayHelper.
 */
package com.prilenor.one.services.publisher.idl;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class IPrinterPhysicalResourceInfoArrayHolder implements Streamable
{
    /**
     * Set by the constructor or overwritten by _read; _write marshals it as it stands, so it must
     * not be null at that point.
     */
    public IPrinterPhysicalResourceInfo value[] = null;

    public IPrinterPhysicalResourceInfoArrayHolder()
    {
    } // ctor


    public IPrinterPhysicalResourceInfoArrayHolder(IPrinterPhysicalResourceInfo[] initialValue)
    {
        value = initialValue;
    } // ctor


    public void _read(InputStream in)
    {
        value = IPrinterPhysicalResourceInfoArrayHelper.read(in);
    } // _read


    public void _write(OutputStream out)
    {
        IPrinterPhysicalResourceInfoArrayHelper.write(out, value);
    } // _write


    public TypeCode _type()
    {
        return IPrinterPhysicalResourceInfoArrayHelper.type();
    } // _type


} // class IPrinterPhysicalResourceInfoArrayHolder
