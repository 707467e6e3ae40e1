/*
 * Mutable holder that lets a single ISearchResultInfo be passed as an out or inout CORBA argument.
 * All three Streamable methods delegate to ISearchResultInfoHelper, so the holder has no encoding
 * of its own.
 */
package com.prilenor.one.services.publisher.idl;

import org.omg.CORBA.TypeCode;

public final class ISearchResultInfoHolder implements org.omg.CORBA.portable.Streamable
{
    public ISearchResultInfo value;
    
    public ISearchResultInfoHolder()
    {
    }
    public ISearchResultInfoHolder(ISearchResultInfo initialValue)
    {
        value = initialValue;
    }
    public void _read(org.omg.CORBA.portable.InputStream input)
    {
        value = ISearchResultInfoHelper.read(input);
    }
    public void _write(org.omg.CORBA.portable.OutputStream output)
    {
        ISearchResultInfoHelper.write(output,value);
    }
    public TypeCode _type()
    {
        return ISearchResultInfoHelper.type();
    }
}
