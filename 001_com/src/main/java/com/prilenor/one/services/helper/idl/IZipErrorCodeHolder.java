/*
 * Streamable holder that lets an IZipErrorCode travel as an out or inout parameter. It reads,
 * writes and types the code through IZipErrorCodeHelper, and value stays null until it is set or
 * read.
 */
package com.prilenor.one.services.helper.idl;

final public class IZipErrorCodeHolder implements org.omg.CORBA.portable.Streamable
{
    public IZipErrorCode value;
    
    public IZipErrorCodeHolder()
    {
    }

    public IZipErrorCodeHolder(IZipErrorCode initial)
    {
        value = initial;
    }

    public void _read(org.omg.CORBA.portable.InputStream in)
    {
        value = IZipErrorCodeHelper.read(in);
    }
    
    public void _write(org.omg.CORBA.portable.OutputStream out)
    {
        IZipErrorCodeHelper.write(out, value);
    }
    public org.omg.CORBA.TypeCode _type()
    {
        return IZipErrorCodeHelper.type();
    }
}
