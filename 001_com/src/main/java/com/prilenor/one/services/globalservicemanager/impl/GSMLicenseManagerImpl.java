package com.prilenor.one.services.globalservicemanager.impl;

import com.prilenor.one.common.BaseException;
import com.prilenor.one.mgmt.logging.Log;
import com.prilenor.one.services.globalservicemanager.GSMException;
import com.prilenor.one.services.globalservicemanager.LicenseManager;
import com.garsaza.comutil.license.ELicenseKeyChecker;
import com.garsaza.comutil.license.ELicenseKeyValidator;

import java.util.Date;

/**
 * LicenseManager Implementation
 *
 * @see LicenseManager
 */
public class GSMLicenseManagerImpl implements LicenseManager
{
    private boolean mbPerpet = false;                       // Non-Expiring License
    private boolean mIsValid = false;                       // Validated License
    private GlobalServiceManagerImpl mGSM;                  // GSM Reference

    protected ELicenseKeyValidator mValidator;              // License Validator

    private static Log log = Log.getLog(GSMLicenseManagerImpl.class);	


    /**
     * Constructor. Instantiates the License Validator. Shuts the system down
     * if it does not have a valid license. If the license is valid, 
     * continues initializing class elements.
     */
    public GSMLicenseManagerImpl()
    {
        // Taken before validation because shudownSystem needs it if the license check fails.
        mGSM = GlobalServiceManagerImpl.getGSM();
        mValidator = new ELicenseKeyValidator();

        //Now actually validate the license
        mIsValid = ELicenseKeyChecker.validateLicense();
        if (!mIsValid )
        {
            log.fatal("The System License failed license validation on startup!\n");
            // The constructor still returns after requesting shutdown. mbPerpet stays false and no
            // checker thread is started.
            shudownSystem();
        }
        else
        {
            mbPerpet = mValidator.isCurrentLicensePerpetual();

            // Only an expiring license gets a LicenseChecker. Each constructed instance starts its
            // own thread.
            if (!mbPerpet)
            {
                //If the license is expiring, start a Licensing thread to check for expiration 
                LicenseChecker lc = new LicenseChecker(this);
                lc.start();
            }
        }
    }


    /**
     * Determine if the License Key is Perpetual
     *
     * @return True if the License is Perpetual, False if the License is set to
     * Expire on a specific date.
     */
    public boolean isLicensePerpetual()
        throws BaseException, GSMException
    {
        return mbPerpet;
    }


    /**
     * Get the number of days till the License Key is set to Expire
     *
     * @return number of days till expiration
     */
    public short getDaysToExpiration()		 
        throws BaseException, GSMException
    {
        // The cast keeps only the low 16 bits. For example, 40000 days becomes -25536.
        return (short)mValidator.getDaysToExpiration();
    }


    /**
     * Get the time (expressed in milliseconds since the epoch) at which the
     * License Key is set to Expire
     *
     * @return The expiration time in milliseconds, 0 if no expiration 
     * date is associated with the current license.
     */
    public long getExpirationTime()
        throws BaseException, GSMException
    {
        long result = 0L;

        Date expDate = mValidator.getExpirationDate();

        // A license without an expiration date yields 0 rather than an exception.
        if (expDate != null)
        {
            result = expDate.getTime();
        }
        return result;
    }


    /**
     * Will shut down the system.
     */
    protected void shudownSystem()
    {
        // Also called from LicenseChecker when runtime validation fails.
        mGSM.expiredLicenseSystemShutdown();
    }
}
