/*
 * Service info for the publisher service: whichever base data a constructor copies, each
 * constructor then calls initialize, so every instance names PublisherServiceProxy as its proxy
 * class.
 */
package com.prilenor.one.services.publisher.info;

import com.prilenor.one.common.FederatedName;
import com.prilenor.one.common.Uuid;
import com.prilenor.one.config.ServiceInfo;
import com.prilenor.one.services.info.BusinessServiceInfo;

public class PublisherServiceInfo extends BusinessServiceInfo
{
	public PublisherServiceInfo()
	{
		initialize();
	}
	
	public PublisherServiceInfo(Uuid id)
	{
		super(id);
		initialize();
	}
	
	public PublisherServiceInfo(FederatedName fname)
	{
		super(fname);
		initialize();
	}
	
	public PublisherServiceInfo(ServiceInfo info)
	{
		super(info);
		initialize();
	}
	
	public PublisherServiceInfo(FederatedName fname, String description)
	{
		super(fname, description);
		initialize();
	}
	
	public PublisherServiceInfo(PublisherServiceInfo info)
	{
		super(info);
		initialize();
	}
	
	private void initialize()
	{
		// The proxy class is loaded by name on first use and cached in the static field, so later
		// instances skip the lookup.
		setProxyClass((publisherServiceProxyClass == null) ? (publisherServiceProxyClass = loadClass("com.prilenor.one.services.publisher.proxy.PublisherServiceProxy")) : publisherServiceProxyClass);
	}
	
	static Class publisherServiceProxyClass;
	
	static Class loadClass(String clsName)
	{
		try
		{
			return Class.forName(clsName);
		}
		catch (ClassNotFoundException e)
		{
			// Rethrown as an Error so the constructors declare no checked exception; a missing
			// proxy class makes the first construction fail.
			throw new NoClassDefFoundError(e.getMessage());
		}
	}
	
}
