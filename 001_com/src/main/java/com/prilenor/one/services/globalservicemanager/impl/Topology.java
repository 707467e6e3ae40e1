package com.prilenor.one.services.globalservicemanager.impl;

import com.prilenor.one.common.Uuid;

import java.util.Hashtable;

/**
 * This class encapsulates the LSMReferences that are deployed with
 * the GSM.
 *
 */

public class Topology {

    /**
     * Keyed by LSM Uuid; adding an Uuid already present replaces the earlier reference.
     */
    private Hashtable mhashLSM = new Hashtable();
    

    /**
     * Constructor
     */
    public Topology() {
    }


    /**
     * Adds a LSMReference to the topology.
     *
     * @param lsm Uuid of the LSM to be registered
     * @param ref LSMReference of the LSM to be registered.
     */
    public void addLSM(Uuid lsm, LSMReference ref) {

        mhashLSM.put(lsm, ref);
    }


    /**
     * Deletes a LSMReference from the topology.
     *
     * @param lsm Uuid of the LSM to be removed.
     */
    public void deleteLSM(Uuid lsm) {

        mhashLSM.remove(lsm);
    }


    /**
     * Returns the LSMReference associated with the
     * given LSM.
     *
     * @param lsm Uuid of the LSM which is already registered
     * @returns LSMReference associated with the given Uuid
     *          LSM.
     */
    public LSMReference findLSM(Uuid lsm) {
    	
        // Returns null when the Uuid is not registered; a null Uuid throws NullPointerException
        // from Hashtable.
        return (LSMReference) mhashLSM.get(lsm);
    }


    /**
     * Returns the all the LSMs that are deployed with the GSM.
     *
     * @returns HashTable of all the LSMs 
     */
    public Hashtable getLSMHash() {

        // Returns the live table; ValidityChecker enumerates it and deletes from it.
        return mhashLSM;
    }
}
