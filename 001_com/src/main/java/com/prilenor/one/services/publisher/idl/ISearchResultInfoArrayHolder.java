/*
 * Lets an ISearchResultInfo array travel as an out or inout CORBA argument through the public
 * value field. Reading, writing and the reported TypeCode all go through
 * ISearchResultInfoArrayHelper, so the wire form is the counted sequence defined there.
 */
package com.prilenor.one.services.publisher.idl;

import org.omg.CORBA.TypeCode;

public final class ISearchResultInfoArrayHolder implements org.omg.CORBA.portable.Streamable
{
    public ISearchResultInfo[] value;
    
    public ISearchResultInfoArrayHolder()
    {
    }
    public ISearchResultInfoArrayHolder(ISearchResultInfo[] initialValue)
    {
        value = initialValue;
    }
    public void _read(org.omg.CORBA.portable.InputStream input)
    {
        value = ISearchResultInfoArrayHelper.read(input);
    }
    public void _write(org.omg.CORBA.portable.OutputStream output)
    {
        ISearchResultInfoArrayHelper.write(output,value);
    }
    public TypeCode _type()
    {
        return ISearchResultInfoArrayHelper.type();
    }
}
