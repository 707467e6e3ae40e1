/*
 * Presents an external link kept in a SerializedExternalLinkInfo, adding a last-visited date to
 * what ExternalLinkProxy offers. Both accessors read or write that date on the info object reached
 * by casting the base class's info.
 */
package com.prilenor.one.services.publisher.proxy;

import com.prilenor.one.common.BaseException;
import com.prilenor.one.services.publisher.SerializedExternalLink;
import com.prilenor.one.services.publisher.info.SerializedExternalLinkInfo;

public class SerializedExternalLinkProxy extends ExternalLinkProxy implements SerializedExternalLink
{
	/**
	 * Constructor for a serialized external link.
	 *
	 * @param serviceProxy PublisherServiceProxy
	 * @param info SerializedExternalLinkInfo
	 */
	public SerializedExternalLinkProxy(PublisherServiceProxy serviceProxy, SerializedExternalLinkInfo info)
		throws BaseException
	{
		super(serviceProxy, info);
	}


	public SerializedExternalLinkInfo getSerializedExternalLinkInfo()
	{
		return (SerializedExternalLinkInfo) getInfo();
	}


   	public void setLastVisited(java.util.Date lastVisited) throws BaseException
   	{
   		// The date is handed to the info as given, with no null check here.
   		getSerializedExternalLinkInfo().setLastVisited(lastVisited);
   	}


   	public java.util.Date getLastVisited() throws BaseException
   	{
   		return getSerializedExternalLinkInfo().getLastVisited();
   	}

}
