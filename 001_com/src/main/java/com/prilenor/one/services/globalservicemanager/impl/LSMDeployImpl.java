/*
 * Forwards deploy additions and removals of service registrations to the local service manager,
 * with no checking of its own.
 */
package com.prilenor.one.services.globalservicemanager.impl;

import com.prilenor.one.common.BaseException;
import com.prilenor.one.services.globalservicemanager.Deploy;
import com.prilenor.one.services.globalservicemanager.GSMException;
import com.prilenor.one.services.globalservicemanager.ServiceRegInfo;

/**
 * Implementation side of Deploy
 */
public class LSMDeployImpl implements Deploy
{
    /**
     * Read once at construction, so every call goes to the instance getLSM returned then.
     */
    private LocalServiceManagerImpl mLSM = LocalServiceManagerImpl.getLSM();


    public void add(ServiceRegInfo[] services, ServiceRegInfo delta)
        throws BaseException, GSMException
    {
        mLSM.add(services, delta);
    }

    public void remove(ServiceRegInfo[] services, ServiceRegInfo delta)
        throws BaseException, GSMException
    {
        mLSM.remove(services, delta);
    }
}
