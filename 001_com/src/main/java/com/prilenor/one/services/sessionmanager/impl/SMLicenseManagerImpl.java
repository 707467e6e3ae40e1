package com.prilenor.one.services.sessionmanager.impl;

import com.prilenor.one.common.LicenseException;
import com.prilenor.one.common.Uuid;
import com.prilenor.one.mgmt.logging.Log;
import com.prilenor.one.services.globalservicemanager.GlobalServiceManager;
import com.prilenor.one.utils.TimedHashtable;

import java.util.Locale;
import java.util.Map;

/**
 * This class get called by session manager impl to handle licenses.
 * 
 */
public class SMLicenseManagerImpl
{

    private static final String PRODUCT_NAME = "BI+";

    private static Log log = Log.getLog("license");

    private static final int NOTIFY_WITHIN_DAYS = 15;

    // 1 day in milli seconds
    public static final long NOTIFY_EXPIRY_TIME = 86400000;

    // Buffer used to not notify the same user for X amount of time
    private Map notifiedUsers = new TimedHashtable(NOTIFY_EXPIRY_TIME);

    /**
     * Constructor.
     */
    public SMLicenseManagerImpl()
    {
    }

    /**
     * Does nothing; this class keeps no license state per uuid.
     */
    public void releaseLicense(Uuid uuid)
    {

    }

    /**
     * Returns without throwing, so every license request is granted.
     */
    public void getLicense(String service, Uuid uuid, Locale locale) throws LicenseException
    {
    }

    public String getLicenseExpirationMessage(GlobalServiceManager globalServiceManager,
                                              String user, Locale locale)
    {
        // Always null, so callers get no expiration message and must accept null.
        return null;
    }

}
