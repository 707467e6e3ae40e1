package com.prilenor.one.services.portal;

import com.prilenor.one.client.Session;
import com.prilenor.one.common.BaseException;
import com.prilenor.one.services.portal.proxy.PortalServiceProxy;

import java.io.File;

/**
 * This class is a factory for creating the <code>PortalService</code> service (a.k.a. Portal service).
 */
public class PortalServiceFactory
{
    /**
     * This method returns a <code>PortalService</code> proxy for the session.
     * 
     * @param session the <code>Session</code>
     */
    public static PortalService getService( Session session ) throws BaseException
    {
        // Builds a new proxy on every call and caches nothing. Callers that want one shared proxy
        // must keep the returned instance.
        return new PortalServiceProxy( session );
    }

    /**
     * This method returns a <code>PortalService</code> proxy that is given a temporary directory.
     * 
     * @param session the <code>Session</code>
     * @param tempDirectory the temporary directory passed to the proxy
     */
    public static PortalService getService( Session session, File tempDirectory ) throws BaseException
    {
        // Same as above, but the proxy is also given the directory. The directory is passed
        // through without being checked here.
        return new PortalServiceProxy( session, tempDirectory );
    }
}
