package com.prilenor.one.client;

import com.prilenor.one.services.proxy.BusinessServiceProxy;

/**
 * This interface defines the methods that the ServiceState cache
 * will implement.
 */
public interface ServiceStateCache
{
	/**
	 * Returns the state of the service in a server
	 *
	 * @return	the state of service in a server
	 */
	public long getServiceState(BusinessServiceProxy bsProxy);

	/**
	 * Update the state of the service in a server
	 *
	 * @param	serviceState 	the new state of the service in a the server
	 */
	public void updateServiceEntry(BusinessServiceProxy bsProxy, long serviceState);

	/**
	 * Add the service entry for the a id in the cache.
	 *
	 * @param	bsProxy 	    the BusinessService Proxy to add
	 * @param	serviceState 	the serice state of the service
	 */
	public void addServiceEntry(BusinessServiceProxy bsProxy, long serviceState);

	/**
	 * Delete the service entry for a given id
	 *
	 * @param	bsProxy 	    the BusinessService Proxy to be deleted.
	 */
	public void deleteServiceEntry(BusinessServiceProxy bsProxy);

}
