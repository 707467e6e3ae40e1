/*
 * Returns one cached service proxy acquired from the client for a fixed service type. A new proxy
 * is acquired on the first call, or when the gap since the previous getProxy call exceeds the
 * timeout in milliseconds. All calls are serialised on a private lock, so only one acquisition
 * runs at a time.
 */
package com.brinera.wsearch.util;

import com.prilenor.one.client.Client;
import com.prilenor.one.client.Session;
import com.prilenor.one.common.BaseException;
import com.prilenor.one.common.InvalidStateException;
import com.prilenor.one.common.Uuid;
import com.prilenor.one.mgmt.logging.Log;
import com.prilenor.one.services.BusinessServiceEx;

import java.rmi.RemoteException;

/** A caching proxy. Reuses the acquired Foundation service proxy and only
 * acquires a new one when it has been idle for longer than the timeout. 
 */
public class FoundationCachingProxy
{

	/**
	 * This is 3,000,000 milliseconds, a value callers can pass as the timeout.
	 */
	public final static int TIME_50_MINUTES= 1000 * 60 * 50;
    private static Log log = Log.getLog(FoundationCachingProxy.class);

    private long timeout;
    private Uuid serviceTypeUuid;
    private BusinessServiceEx proxy;
    private final Object lock;
    private Client client;
    private long lastActiveTime;

    public FoundationCachingProxy(Client client, long timeout, Uuid serviceTypeUuid)
    	throws InvalidStateException
    {
        this.client = client;
        this.timeout = timeout;
        this.serviceTypeUuid = serviceTypeUuid;
        lock = new Object();
        proxy = null;
        lastActiveTime = 0;

		// The session is read only to log its limits, and getSession may throw
		// InvalidStateException from the constructor.
		Session session = client.getSession();
        log.debug("Time-to-live:  " + session.getTimeToLive());
        log.debug("Max Idle Time: " + session.getMaxIdleTime());
    }

    /**
     * @throws RemoteException if the service proxy could not be acquired
     */
    public BusinessServiceEx getProxy() throws RemoteException
    {
    	synchronized (lock)
    	{
            long time = System.currentTimeMillis();
            long delta = time - lastActiveTime;
            // The timestamp is updated on every call, so the timeout measures idle time between
            // calls, not the proxy's age. With a 50-minute timeout, calls every 10 minutes keep
            // one proxy indefinitely.
            lastActiveTime = time;
            if (proxy == null || delta > timeout)
            {
                try
                {
                    log.debug("renewing proxy");
                    proxy = (BusinessServiceEx) client.acquireService(serviceTypeUuid);
                }
				catch (BaseException e)
                {
                    log.error("Exception while acquiring SearchMonitoringService proxy", e);
                    // Only the message is carried over, and any earlier proxy stays cached.
                    // lastActiveTime has already advanced, so a call within the timeout returns
                    // that earlier proxy.
                    throw new RemoteException(e.getMessage());
                }
            }
            return proxy;
    	}
    }
}
