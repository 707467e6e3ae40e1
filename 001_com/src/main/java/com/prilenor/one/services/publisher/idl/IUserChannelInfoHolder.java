/*
 * Holds an IUserChannelInfo in a mutable field so it can be passed as a CORBA out or inout
 * argument. Streaming and TypeCode lookup go through IUserChannelInfoHelper.
 */
package com.prilenor.one.services.publisher.idl;

public final class IUserChannelInfoHolder implements org.omg.CORBA.portable.Streamable
{
    public IUserChannelInfo value;

    public IUserChannelInfoHolder()
    {
    }

    public IUserChannelInfoHolder(IUserChannelInfo that)
    {
        this.value = that;
    }

    public void _read(org.omg.CORBA.portable.InputStream in)
    {
        this.value = IUserChannelInfoHelper.read(in);
    }

    public void _write(org.omg.CORBA.portable.OutputStream out)
    {
        IUserChannelInfoHelper.write(out,this.value);
    }

    public org.omg.CORBA.TypeCode _type()
    {
        return IUserChannelInfoHelper.type();
    }
}
