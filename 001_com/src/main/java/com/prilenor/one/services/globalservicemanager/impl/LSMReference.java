package com.prilenor.one.services.globalservicemanager.impl;

import com.prilenor.one.common.FederatedName;
import com.prilenor.one.services.globalservicemanager.LocalServiceManager;

/**
 * An object used by the GSM to associate the LSM Reference,
 * the Federated Name and the Services registered under an LSM
 *
 * @see Services
 * @see FederatedName
 */
public class LSMReference
{
    private Services mServices;                 // List of Services shared by LSM
    private LocalServiceManager mLSM;           // Reference to the LSM
    private FederatedName mFedName;             // Federated Name of LSM
    private Statistics mStats;                  // Stats containing info on LSM Services
    private boolean mbSessionMgrExist;          // Is there a Session Manager registered


    /**
     * Constructor
     *
     * @param refLSM Reference to the LSM
     * @param name LSM Connection Name
     */
    public LSMReference(LocalServiceManager refLSM, FederatedName name)
    {
        // Services and statistics start empty, and the session manager flag starts false. The
        // protected constructor leaves every field unset.
        mServices = new Services();
        mLSM = refLSM;
        mFedName = name;
        mStats = new Statistics();
        mbSessionMgrExist = false;
    }


    /**
     * Protected default constructor
     */
    protected LSMReference(){}


    /**
     * Get the List of Services
     *
     * @return Services
     */
    public Services getServices()
    {
        // Returns the held Services object itself, so callers change this reference's list
        // directly.
        return mServices;
    }


    /**
     * Get LSM Reference
     *
     * @return LocalServiceManager
     */
    public LocalServiceManager getLSM()
    {
        return mLSM;
    }


    /**
     * Set LSM Reference
     *
     * @param lsm Reference to the LSM
     */
    public void setLSM(LocalServiceManager lsm)
    {
        // Replaces only the LSM reference. Services, statistics and name are kept.
        mLSM = lsm;
    }


    /**
     * Get Federated Name
     *
     * @return FederatedName
     */
    public FederatedName getFederatedName()
    {
        // The name has no setter, so it stays as given at construction.
        return mFedName;
    }


    /**
     * Get Statistics
     *
     * @return Statistics 
     */
    public Statistics getStatistics()
    {
        return mStats;
    }


    /**
     * Set Whether a Session Manager is Registered
     *
     * @param exists Is a Session Manager Registered
     */
    public void setContainsSessionMgr(boolean exists)
    {
        // Kept only as a flag here. Nothing in this class checks it against the services list.
        mbSessionMgrExist = exists;
    }


    /**
     * Get Whether a Session Manager is Registered
     *
     * @return boolean True if there is a Session Manager Registered
     */
    public boolean getContainsSessionMgr()
    {
        return mbSessionMgrExist;
    }
}
