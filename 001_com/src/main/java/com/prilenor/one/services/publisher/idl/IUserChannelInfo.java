/*
 * Struct with a single channelInfo field that IUserChannelInfoHelper marshals; the no-argument
 * constructor leaves it null.
 */
package com.prilenor.one.services.publisher.idl;

public final class IUserChannelInfo implements org.omg.CORBA.portable.IDLEntity
{
    public IChannelInfo channelInfo;

    public IUserChannelInfo()
    {
    }

    public IUserChannelInfo(IChannelInfo channelInfo)
    {
        this.channelInfo = channelInfo;
    }
}
