package com.prilenor.one.services.globalservicemanager.impl;

import com.prilenor.one.common.Uuid;

import java.util.Hashtable;

/**
 * This class encapsulates the services that are hosted by 
 * the LSM.
 *
 */

public class Services {

    /**
     * Keyed by Uuid; adding a Uuid already present replaces the earlier Service.
     */
    private Hashtable mhashService = new Hashtable();


    /**
     * Constructor
     */
    public Services() {
    }


    /**
     * Adds a service(Uuid, Service) to the services.
     *
     * @param name Uuid of the remote service that is stored
     * @param service Service object
     */
    public void addService(Uuid name, Service service) {

        mhashService.put(name,service);
    }


    /**
     * Deletes a service from the services.
     *
     * @param name Uuid of the remote service that is stored
     */
    public void deleteService(Uuid name) {

        mhashService.remove(name);
    }


    /**
     * Returns the service stored to given Uuid.
     *
     * @param name Uuid of the remote service that is stored
     * @returns Service hosted by the LSM, if available, else null.
     */
    public Service findService(Uuid name) {
        // Hashtable throws NullPointerException on a null key, so null is answered here;
        // addService and deleteService have no such guard.
        if(name!=null)
    	    return (Service)mhashService.get(name);
        else
            return null;
    }

 
    /**
     * Returns all the serivces that are hosted by the LSM.
     *
     * @return Hashtable of all the remote services that are hosted by
     *          the LSM.
     */
    public Hashtable getServiceHash() {

        // Returns the live table, not a copy; callers see and make later additions and removals.
        return mhashService;
    }
}
