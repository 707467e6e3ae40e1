package com.prilenor.one.services.globalservicemanager.impl;

import com.prilenor.one.common.BaseException;
import com.prilenor.one.common.BaseThread;
import com.prilenor.one.common.ConnectionException;
import com.prilenor.one.common.FederatedName;
import com.prilenor.one.component.property.PropertyValue;
import com.prilenor.one.mgmt.logging.Log;
import com.prilenor.one.mgmt.logging.OriginatorType;
import com.prilenor.one.services.globalservicemanager.Deploy;
import com.prilenor.one.services.globalservicemanager.GlobalServiceManager;
import com.prilenor.one.services.globalservicemanager.ServiceRegInfo;
import com.prilenor.one.services.info.BusinessServiceInfo;
import com.prilenor.one.services.mgmt.logging.ServiceLoggingContext;
import com.prilenor.one.services.proxy.BusinessServiceProxy;
import com.prilenor.one.utils.SimpleUtility;

import java.util.Enumeration;
import java.util.Hashtable;

/**
 * The RegisterInterval class periodically registers the
 * locally instantiated remote services of the LSM with the GSM.
 * The interval, defined as minutes, is clamped to a value between
 * 1 and 1440 (24 hours).
 *
 */
public class RegisterInterval extends BaseThread {

    private static Log log = Log.getLog(RegisterInterval.class);

    private GlobalServiceManager mGSM;
    private NameSpace mNameSpace;
    private int mInterval = 60;
    private int mSleepTime;      


    /**
     * Constructor
     */
    public RegisterInterval(NameSpace ns, int interval, GlobalServiceManager gsmToReconnect) {

        super("RegisterInterval");
        mGSM = null;
        mNameSpace = ns;
        mGSM = gsmToReconnect;

	    // 1 minute interval at least, 1440 max (minutes)
        if(interval < 1){
            mInterval = 1;
        }
        else if(interval > 1440){
            mInterval = 1440;
        }
        else {
            mInterval = interval;
        }

        // Interval converted from minutes to milliseconds, e.g. 60 gives 3,600,000; the 1440
        // maximum gives 86,400,000, which still fits in an int.
        mSleepTime = mInterval * 1000 * 60;
    }

    
    /**
     * Replaces the GSM that run() registers with; passing null makes run() fall back to retrying
     * every 10 seconds.
     */
    protected void updateGSM(GlobalServiceManager gsmToReconnect) {
        mGSM = gsmToReconnect;
    }

    
    /**
     * Registers with the GSM (by calling its "add")
     * every interval. While no GSM is set or the last
     * registration failed, it retries every 10 seconds.
     * If the deploy interface is found, it deploys each of
     * its locally instantiated remote services
     * with the GSM.
     */
    public void run() {

        // Starts true so that, with a GSM already set, the first registration happens one full
        // interval after start rather than after 10 seconds.
        boolean isConnected = true;

        long sleepTimeout;

        ServiceLoggingContext.startThread(LocalServiceManagerImpl.getLSM(), OriginatorType.LSM);

        // The loop never exits; a BaseException is logged and the next pass keeps the previous
        // value of isConnected.
        for (;;) {
            try {
                if(mGSM != null && isConnected){

                    sleepTimeout = mSleepTime;
                    SimpleUtility.safeSleep(sleepTimeout);
                    //wake up and check the status of the connection to the GSM 
                    //and register if not, then wait normal interval
                    if(mGSM != null){
                        isConnected = registerServices();
                    }
                    else {
                        isConnected = false;
                    }
                }
                else {

                    // Retry every 10 seconds until a registration succeeds; then the loop returns
                    // to the full interval.
                    sleepTimeout = 10000;     //just wait for given timeout to try to reconnect
                    SimpleUtility.safeSleep(sleepTimeout);
 
                    if(mGSM != null){
                        isConnected = registerServices();
                    }
                    else {
                        isConnected = false;
                    }
                }
            } 
            catch (BaseException ex) {
                log.warn("BaseException occured in RegisterInterval::Run!\n",ex);
            }
        }
    }
   

    /**
     * Registers locally instantiated remote services,
     * if any, within this LSM by invoking the "add"
     * on the GSM.
     *
     * @return true if registered in GSM, false if no GSM is set or it is down
     */
    public boolean registerServices()
                                    throws BaseException {

        Service service;
        BusinessServiceInfo info;
        String ctxtID;
        PropertyValue[] propVal;
        BusinessServiceProxy businessService;
        ServiceRegInfo serviceRegInfo =  null;
        ServiceRegInfo[] serviceRegInfoArray;

        //Get all the locally instantiated remote services
        Hashtable hash = mNameSpace.getIterator().getLocalServiceHash();
        //Get the FederatedName of the LSM of this JVM
        FederatedName fedNameLSM = LocalServiceManagerImpl.getLSM().getLSMInfo().getFederatedName();

        //Register all the remote services created on this LSM.
        Enumeration elements = hash.elements();
        
        while(elements.hasMoreElements()){

            service = (Service) elements.nextElement();
            propVal = service.getServiceRegInfo().mProps;
            info = service.getServiceRegInfo().mInfo;
            businessService = service.getServiceRegInfo().mBusinessServiceProxy;
            ctxtID = service.getServiceRegInfo().mGSMContextID;

            //Do not re-register the remote services owned by this LSM.
            FederatedName fedName = info.getFederatedName();

            // Services whose resource instance equals this LSM's own are skipped, so only services
            // from other instances are sent.
            if (fedName.getResourceInstance().equals(fedNameLSM.getResourceInstance())) {
                continue;
            }

            serviceRegInfo =  new ServiceRegInfo(info, propVal, businessService, ctxtID);
            try {

                // Read mGSM once, so a concurrent updateGSM cannot change it between the null
                // check and the calls below.
                GlobalServiceManager gsm = mGSM;

                if(gsm != null){

                    // With no deploy interface the service is silently skipped and still counts
                    // towards a true result.
                    Deploy deploy = gsm.getDeployInterface();

                    if(deploy != null) {

                        //Get the LSMServiceRegInfo of the current LSM
                        ServiceRegInfo lsmServiceRegInfo;
                        lsmServiceRegInfo = LocalServiceManagerImpl.getLSM().getLSMServiceRegInfo();
                        // Each add call carries a single service.
                        serviceRegInfoArray = new ServiceRegInfo[1];
                        serviceRegInfoArray[0] = serviceRegInfo;

                        deploy.add(serviceRegInfoArray , lsmServiceRegInfo);
                    }
                }
                else {
                    // Stops at the first service that needs sending; an empty table, or one
                    // holding only skipped services, returns true even without a GSM.
                    return false;
                }
            } 
            catch (ConnectionException ex) {
                log.warn("GSM DOWN! Service not added to the GSM during RegisterInterval",ex);    
                // The remaining services are not tried in this pass; all of them are sent again on
                // the next attempt.
                return false;
            }
        }
       
        return true; 
    }
}
