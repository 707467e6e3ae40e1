package com.prilenor.one.client.impl;

import com.prilenor.one.mgmt.logging.Log;
import com.prilenor.one.services.BusinessService;
import com.prilenor.one.services.proxy.BusinessServiceProxy;
import com.prilenor.one.utils.DebugLog;
import com.prilenor.one.utils.LockPoolMap;
import com.prilenor.one.utils.Performance;

/**
 * @hidden for internal use only
 */
public class ServiceStateCache {

	/**
	 * Shared instance; the only one built with isDefaultCache set to true.
	 */
	private static ServiceStateCache defaultCache = new ServiceStateCache(true);
	
	private static Log log = DebugLog.SERVICE_STATE_CACHE;
	
	private LockPoolMap serviceStateCache = new LockPoolMap(100);
	
	private boolean isDefaultCache = false;

	
    public ServiceStateCache() {
    }
    
    private ServiceStateCache(boolean isDefaultCache) {
    	this.isDefaultCache = isDefaultCache;
    }
    

	public static ServiceStateCache getDefaultCache() {
		return defaultCache;
	}

	/**
	 * 
	 * @param service
	 * @return boolean true if the business service is valid.  
	 */
	public boolean validateService(BusinessService service) {
		// A null service, or one never passed to addServiceEntry, reports false.
		boolean retVal = false;
		if (service != null) {
			// A BusinessService that is not a BusinessServiceProxy throws ClassCastException here.
			BusinessServiceProxy serviceProxy = (BusinessServiceProxy)service;
			// Entries are keyed by the identifier's string form, so addServiceEntry must derive
			// the key the same way.
			String serviceKey = serviceProxy.getIdentifier().toString();
			ServiceState state = (ServiceState)this.serviceStateCache.get(serviceKey);
			if (state != null) {
				retVal = state.isValid(serviceProxy);
			}
		}
		
		return retVal;
	}

	/**
	 * If the service is already present in the cache, it is re-validated; otherwise adds
	 * the service to the cache
	 */
	public void addServiceEntry(BusinessService service) {
		if (service != null) {
			String serviceKey = ((BusinessServiceProxy)service).getIdentifier().toString();
			ServiceState state = null;
			boolean addedNew = false;
			//Synchronize on this cache as a whole so nobody re-creates the cache and adds two copies of this data.
			synchronized (this) {
				state = (ServiceState)this.serviceStateCache.get(serviceKey);
				if (state == null) {
					// A new entry starts valid with the current time, so the proxy is not asked
					// until the confidence interval has passed.
					state = new ServiceState();
					this.serviceStateCache.put(serviceKey, state);
					addedNew = true;
				}
			}
			// Revalidation runs outside the cache lock, since ServiceState methods synchronize on
			// the entry itself.
			if (!addedNew) {
				state.reValidate();
			}
		}
	}


	/********************************************* Inner classes ******************************/
	
	class ServiceState {
		private long timestamp = System.currentTimeMillis();
		private boolean isValid = true;
		
		
		/**
		 * Constructor.
		 */
		public ServiceState() {
		}

		/**
		 * @return boolean
		 */
		public synchronized boolean isValid(BusinessServiceProxy serviceProxy) {
			// Invalid is latched: once a proxy check fails, this returns false without asking the
			// proxy again until reValidate is called.
			if (!this.isValid) return false;
			long nowTimeStamp = System.currentTimeMillis();
			// Inside the interval the last result is trusted and the proxy is not called. With a
			// 60000 ms interval, checks within a minute of the last success cost nothing.
			if (nowTimeStamp - this.timestamp <= Performance.SERVICE_VALIDATION_CONFIDENCE_INTERVAL) {
				return true;
			} else if (serviceProxy.isValid()) {
				// A successful check restarts the interval.
				this.timestamp = nowTimeStamp;
				return true;
			} else {
				this.isValid = false;
				return false;
			}
		}

		/**
		 * Re-validate
		 */
		public synchronized void reValidate() {
			this.timestamp = System.currentTimeMillis();
			this.isValid = true;
		}
	}

	
}
