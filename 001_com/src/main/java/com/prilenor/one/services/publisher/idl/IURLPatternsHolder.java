/*
 * Wraps an IURLPatterns in a mutable public field so it can travel as a CORBA out or inout
 * argument. _read, _write and _type all delegate to IURLPatternsHelper.
 */
package com.prilenor.one.services.publisher.idl;

public final class IURLPatternsHolder implements org.omg.CORBA.portable.Streamable
{
    public IURLPatterns value;

    public IURLPatternsHolder()
    {
    }

    public IURLPatternsHolder(IURLPatterns that)
    {
        this.value = that;
    }

    public void _read(org.omg.CORBA.portable.InputStream in)
    {
        this.value = IURLPatternsHelper.read(in);
    }

    public void _write(org.omg.CORBA.portable.OutputStream out)
    {
        IURLPatternsHelper.write(out,this.value);
    }

    public org.omg.CORBA.TypeCode _type()
    {
        return IURLPatternsHelper.type();
    }
}
