/*
 * Wraps one IProductInfo in a Streamable for CORBA out and inout parameters; marshalling and the
 * TypeCode come from IProductInfoHelper.
 */
package com.prilenor.one.services.publisher.idl;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class IProductInfoHolder implements Streamable
{
    public IProductInfo value = null;

    public IProductInfoHolder()
    {
    } // ctor


    public IProductInfoHolder(IProductInfo initialValue)
    {
        value = initialValue;
    } // ctor


    public void _read(InputStream istream)
    {
        // Replaces value with a newly read struct instead of changing the current one.
        value = IProductInfoHelper.read(istream);
    } // _read


    public void _write(OutputStream ostream)
    {
        IProductInfoHelper.write(ostream, value);
    } // _write


    public TypeCode _type()
    {
        return IProductInfoHelper.type();
    } // _type


} // class IProductInfoHolder
