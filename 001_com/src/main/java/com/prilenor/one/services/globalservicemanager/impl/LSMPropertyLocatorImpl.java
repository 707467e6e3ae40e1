package com.prilenor.one.services.globalservicemanager.impl;

/**
 * Implements a LSM Property Locator
 */
public class LSMPropertyLocatorImpl extends GSMPropertyLocatorImpl
{
    /**
     * Constructor. Get LSM Reference
     */
    public LSMPropertyLocatorImpl()
    {
        // The superclass first stores the GSM, which is overwritten just below.
        super();

        //get the LSM instead
        service = LocalServiceManagerImpl.getLSM();
    }
}
