/*
 * Describes a transformer service to the platform's service configuration. Every constructor first
 * calls the matching BusinessServiceInfo constructor and then registers TransformerServiceProxy as
 * the proxy class. The getters look up scalar entries in the inherited property set by fixed keys
 * under the changemgmt.harvester prefix. Text values are returned as they are, and numeric ones
 * are parsed as base-ten ints on each call, so nothing is cached and a changed property is seen on
 * the next read.
 */
package com.brinera.changemgmt.transformer.service.info;

import com.prilenor.one.common.FederatedName;
import com.prilenor.one.common.Uuid;
import com.prilenor.one.component.property.PropertyUtility;
import com.prilenor.one.component.property.ScalarPropertyValue;
import com.prilenor.one.config.ServiceInfo;
import com.prilenor.one.services.info.BusinessServiceInfo;
import com.brinera.changemgmt.transformer.service.proxy.TransformerServiceProxy;

public class TransformerServiceInfo extends BusinessServiceInfo
{
	public TransformerServiceInfo()
	{
		initialize();
	}
	
	public TransformerServiceInfo(Uuid id)
	{
		super(id);
		initialize();
	}

	public TransformerServiceInfo(FederatedName name)
	{
		super(name);
		initialize();
	}

	public TransformerServiceInfo(FederatedName name, String description)
	{
		super(name, description);
		initialize();
	}

	public TransformerServiceInfo(TransformerServiceInfo info)
	{
		super(info);
		initialize();
	}

	public TransformerServiceInfo(ServiceInfo info)
	{
		super(info);
		initialize();
	}

	/**
	 * Runs after the superclass constructor in every constructor, including both copy
	 * constructors, so each instance ends up with TransformerServiceProxy as its proxy class
	 * whichever constructor built it.
	 */
	private void initialize()
	{
		setProxyClass(TransformerServiceProxy.class);
	}
	
	public String getWorkDirectory()
	{
		ScalarPropertyValue directory = (ScalarPropertyValue)PropertyUtility.findPropertyValue(getProperties(), "changemgmt.harvester.workDirectory");
        return directory.getValue();
	}

	/**
	 * Integer.parseInt throws NumberFormatException when the stored text is not a plain decimal
	 * integer, for example "8 " with a trailing space; the same holds for the other int getters
	 * below.
	 */
	public int getThreadPoolSize()
	{
		ScalarPropertyValue threadPoolSize = (ScalarPropertyValue)PropertyUtility.findPropertyValue(getProperties(), "changemgmt.harvester.threadPoolSize");
        return Integer.parseInt(threadPoolSize.getValue());
	}
	
	public int getPollingInterval()
	{
		ScalarPropertyValue pollingInterval = (ScalarPropertyValue)PropertyUtility.findPropertyValue(getProperties(), "changemgmt.harvester.pollingInterval");
        return Integer.parseInt(pollingInterval.getValue());
	}
	
	public int getMaxQueueLockTime()
	{
		ScalarPropertyValue maxQueueLockTime = (ScalarPropertyValue)PropertyUtility.findPropertyValue(getProperties(), "changemgmt.harvester.maxQueueLockTime");
        return Integer.parseInt(maxQueueLockTime.getValue());
	}
	
	public int getMaxRequestLogTime()
	{
		ScalarPropertyValue maxRequestLogTime = (ScalarPropertyValue)PropertyUtility.findPropertyValue(getProperties(), "changemgmt.harvester.maxRequestLogTime");
        return Integer.parseInt(maxRequestLogTime.getValue());
	}
	
	public String getScriptJar()
	{
		ScalarPropertyValue scriptJar = (ScalarPropertyValue)PropertyUtility.findPropertyValue(getProperties(), "changemgmt.harvester.scriptJar");
        return scriptJar.getValue();
	}
	
	public String getRepositoryRoot()
	{
		ScalarPropertyValue scriptRepositoryRoot = (ScalarPropertyValue)PropertyUtility.findPropertyValue(getProperties(), "changemgmt.harvester.scriptRepositoryRoot");
        return scriptRepositoryRoot.getValue();
	}
	
}
