package com.prilenor.one.services.mgmt.usage.info;

import com.prilenor.one.common.FederatedName;
import com.prilenor.one.common.Uuid;
import com.prilenor.one.config.ServiceInfo;
import com.prilenor.one.services.info.BusinessServiceInfo;

/**
 * This class stores the information required to instantiate and connect to the
 * Usage Service.
 * The registry uses the information found here.
 */

public class UsageServiceInfo extends BusinessServiceInfo
{

	/**
	 * Proxy used to access and communicate with this service.
	 */

	static Class usageServiceProxyClass = null;

	/**
	 * Constructor for the UsageServiceInfo object.
	 */

    public UsageServiceInfo()
	{
        // The proxy class is resolved after the superclass state is built, so every constructor
        // ends with the same proxy class set.
        super();
        initialize();
	}

	/**
	 * Constructor for the UsageServiceInfo object.  This constructor takes Service Uuid as an argument.
	 *
	 * @param serviceUuid     Uuid of the Service for which the info object is being requested.
	 */

    public UsageServiceInfo(Uuid serviceUuid)
	{
		super(serviceUuid);
		initialize();
	}

	/**
	 * Constructor for the UsageServiceInfo object.  This constructor takes service Federated Name as an argument.
	 *
	 * @param serviceName     Federated name of the Service
	 */

    public UsageServiceInfo(FederatedName serviceName)
	{
		super(serviceName);
		initialize();
	}

	/**
	 * Constructor for the UsageServiceInfo object.  This constructor takes service Federated Name as an argument.
	 *
	 * @param serviceName     Federated name of the Service
	 * @param serviceReference     Connection string that connect to the Service.
	 */

    public UsageServiceInfo(FederatedName serviceName, String serviceReference)
	{
		super(serviceName, serviceReference);
		initialize();
	}

	/**
	 * Constructor for the UsageServiceInfo object.  This constructor takes a UsageServiceInfo object as an argument.
	 *
	 * @param info     The information object to use when creating this object.
	 */

    public UsageServiceInfo(UsageServiceInfo info)
	{
		super(info);
		initialize();
	}

	/**
	 * Constructor for the UsageServiceInfo object.  This constructor takes a ServiceInfo object as an argument.
	 *
	 * @param info     The information object to use when creating this object.
	 */

    public UsageServiceInfo(ServiceInfo info)
	{
		super(info);
		initialize();
	}

	/**
	 * Initializes this object dependent entities and updates the state.
	 */

	private void initialize()
	{
        // The proxy class is loaded on the first construction only and kept in a static field
        // shared by all instances. Later instances reuse the loaded class.
        usageServiceProxyClass =
            (usageServiceProxyClass == null)
                ? loadProxyClass("com.prilenor.one.services.mgmt.usage.proxy.UsageServiceProxy")
                : usageServiceProxyClass;
        // Every instance, whichever constructor built it, is given the same proxy class.
        this.setProxyClass(usageServiceProxyClass);
	}

	/**
	 * Try to load the proxy class.
	 *
	 * @param   proxyClassName The proxy class to load.
	 * @return  The loaded class.
	 * @throws  NoClassDefFoundError if the class cannot be found.
	 */

	static Class loadProxyClass(String proxyClassName)
	{
		try
		{
			// The class is looked up by name at run time, so the proxy package need not be
			// compiled in with this one.
			return Class.forName(proxyClassName);
		}
		catch (ClassNotFoundException ex)
		{
			// The checked lookup failure becomes an Error, so the constructors need not declare an
			// exception and a missing proxy fails the construction.
			throw new NoClassDefFoundError(ex.getMessage());
		}
	}

}
