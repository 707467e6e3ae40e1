package com.prilenor.one.services.globalservicemanager.impl;

import com.prilenor.one.mgmt.logging.Log;
import com.prilenor.one.mgmt.logging.OriginatorType;
import com.prilenor.one.services.mgmt.logging.ServiceLoggingContext;
import com.prilenor.one.utils.SimpleUtility;
import com.garsaza.comutil.license.ELicenseKeyChecker;

/**
 * Thread that checks whether or not the system license has expired.
 *
 * @see java.lang.Thread 
 */
public class LicenseChecker extends Thread
{

    private GSMLicenseManagerImpl mLicenseImpl = null;	//Reference to Validation
    private int mInterval;								//Seconds between Checks
    private int mSleepTime;								//Milliseconds between Checks

    private static Log log = Log.getLog(LicenseChecker.class);	

    /**
     * Constructor
     *
     * @param gsmLic Reference to License Validation Manager to invoke shutdown if necessary
     */
    public LicenseChecker(GSMLicenseManagerImpl gsmLic)
    {
        // The thread name identifies this checker in logs and thread dumps.
        super("LicenseChecker");
        mLicenseImpl = gsmLic;
    }


    /**
     * Start the License Checker Thread
     */
    public void run()
    {		
        // Registers the logging context before any log call on this thread.
        ServiceLoggingContext.startThread(
                GlobalServiceManagerImpl.getGSM(),
                OriginatorType.GSM);
        
        // Check for an interval if the sysprop "LicenseCheckerInterval" is defined
        String interval = System.getProperty("LicenseCheckerInterval");

        // An unparseable value falls back to 3600 before clamping. For example, "10" becomes 30
        // and "100000" becomes 86400.
        if (interval != null)
        {
            // Check and set the sleep time if the sysprop is defined
            mInterval = SimpleUtility.parseInt(interval, 3600);

            // Keep the interval between 30 seconds and one day
            if (mInterval < 30)
                mInterval = 30;
            else if (mInterval > 86400)
                mInterval = 86400;
        }
        else
        {
            // Default interval
            mInterval = 3600;
        }

        // Converts seconds to milliseconds. The maximum, 86400 * 1000 = 86,400,000, fits in an
        // int.
        mSleepTime = mInterval * 1000;

        //Loop until Expiration
        while (true)
        {
            try
            {
                // The first check runs only after a full interval, not at thread start.
                Thread.sleep(mSleepTime);

                log.debug("Running LicenseChecker, Time: " +
                        System.currentTimeMillis());

                if (!ELicenseKeyChecker.validateRuntimeLicense())
                {
                    //LicenseKey Expired, log and shutdown System
                    log.fatal("License Runtime Validation has Expired!\n");
                    mLicenseImpl.shudownSystem();
                    // This is the only exit from the loop, reached after shutdown is requested.
                    break;
                } 
            }
            catch (Exception e)
            {
                // Any exception, including an interrupt during sleep, is logged and the loop
                // continues.
                log.error("Exception occured on LicenseChecker Thread!\n",e);
            }
        }
    }
}
