package com.prilenor.one.services.globalservicemanager.impl;

import com.prilenor.one.common.BaseException;
import com.prilenor.one.common.Uuid;
import com.prilenor.one.services.BusinessService;
import com.prilenor.one.services.Domain;
import com.prilenor.one.services.globalservicemanager.GSMException;
import com.prilenor.one.services.globalservicemanager.Locator;
import com.prilenor.one.services.globalservicemanager.ServiceCriteria;

/**
 * Implementation side of Locator that delegates the calls directly to the LSM.
 */
public class LSMLocatorImpl implements Locator
{
    /**
     * The LSM is captured at construction. Each method forwards unchanged, so results and
     * exceptions come straight from the LSM.
     */
    private LocalServiceManagerImpl lsm = LocalServiceManagerImpl.getLSM();


    /**
     * Find a business service.
     *
     * @param id Unique id of a service
     *
     * @return BusinessService
     *
     * @exception BaseException Common exception
     * @exception GSMException Service defined exception
     */
    public BusinessService findServiceById(Uuid id) 
        throws BaseException, GSMException
    {
        // Forwards the id as given, with no null check here.
        return lsm.findServiceById(id);
    }


    /**
     * Find a business service.
     *
     * @param criteria Name based criteria to look for a service
     *
     * @return BusinessService
     *
     * @exception BaseException Common exception
     * @exception GSMException Service defined exception
     */
    public BusinessService findService(ServiceCriteria criteria) 
        throws BaseException, GSMException
    {
        return lsm.findService(criteria);
    }


    /**
     * Retrieve the Metadata for a Domain
     * 
     * @return Domain
     *
     * @exception BaseException Common exception
     * @exception GSMException Service defined exception
     */
    public Domain getDomains()
        throws BaseException, GSMException
    {
        // Returns the single Domain object the LSM provides.
        return lsm.getDomains();
    }
}
