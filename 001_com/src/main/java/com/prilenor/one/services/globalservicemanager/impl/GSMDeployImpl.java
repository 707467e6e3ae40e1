/*
 * Forwards deploy additions and removals of service registrations straight to the global service
 * manager, and exposes that same instance.
 */
package com.prilenor.one.services.globalservicemanager.impl;

import com.prilenor.one.common.BaseException;
import com.prilenor.one.services.globalservicemanager.Deploy;
import com.prilenor.one.services.globalservicemanager.GSMException;
import com.prilenor.one.services.globalservicemanager.ServiceRegInfo;

/**
 * Implementation side of Deploy
 */
public class GSMDeployImpl implements Deploy
{
    /**
     * Fetched once when this object is built; every later call goes to that reference.
     */
    private GlobalServiceManagerImpl gsm = GlobalServiceManagerImpl.getGSM();


    public void add(ServiceRegInfo[] services, ServiceRegInfo delta)
        throws BaseException, GSMException
    {
        gsm.add(services, delta);
    }

    public void remove(ServiceRegInfo[] services, ServiceRegInfo delta)
        throws BaseException, GSMException {
        gsm.remove(services, delta);
    }

    public GlobalServiceManagerImpl getGlobalServiceManagerImpl()
    {
        return gsm;
    }
}
