/*
 * Streamable holder that lets an IProductInfo array be passed as a CORBA out or inout parameter,
 * using IProductInfoArrayHelper for reading, writing and the TypeCode.
 */
package com.prilenor.one.services.publisher.idl;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class IProductInfoArrayHolder implements Streamable
{
    /**
     * _read replaces this reference with a new array; _write sends it unchanged, so it must be set
     * first.
     */
    public IProductInfo value[] = null;

    public IProductInfoArrayHolder()
    {
    } // ctor


    public IProductInfoArrayHolder(IProductInfo[] initialValue)
    {
        value = initialValue;
    } // ctor


    public void _read(InputStream in)
    {
        value = IProductInfoArrayHelper.read(in);
    } // _read


    public void _write(OutputStream out)
    {
        IProductInfoArrayHelper.write(out, value);
    } // _write


    public TypeCode _type()
    {
        return IProductInfoArrayHelper.type();
    } // _type


} // class IProductInfoArrayHolder
