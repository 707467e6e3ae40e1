package com.prilenor.one.services.globalservicemanager.impl;

import com.prilenor.one.common.BaseException;
import com.prilenor.one.common.BaseThread;
import com.prilenor.one.common.Uuid;
import com.prilenor.one.mgmt.logging.Log;
import com.prilenor.one.mgmt.logging.OriginatorType;
import com.prilenor.one.services.mgmt.logging.ServiceLoggingContext;

import java.util.Enumeration;
import java.util.Hashtable;

/**
 * The ValidityChecker class is designed to run as a 
 * separate thread.  Its main purpose is to remove any given RemoteServices
 * that have become invalid, after a certain number of attempts, from
 * the NameSpace.  The interval used for checking the RemoteServices'
 * validity is given in minutes.
 *
 */

public class ValidityChecker extends BaseThread {

    private static Log log = Log.getLog(ValidityChecker.class);

    private NameSpace mNameSpace;
    private int mInterval = 15;   
    private int mSleepTime;             
    /**
     * With a 15 minute interval, a service that keeps failing is removed after its third
     * consecutive failed check, about 45 minutes.
     */
    private static int INVALID_SERVICE_COUNT = 3;  //Fixed count of failed checks before removal
    private GlobalServiceManagerImpl mGsm = null; //would be null if called by a single LSM


    /**
     * Constructor
     */
    public ValidityChecker(NameSpace ns, int interval, GlobalServiceManagerImpl gsm) {

        super("ValidityChecker");
        mNameSpace = ns;
        mGsm = gsm;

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

        // Minutes to milliseconds, e.g. 15 gives 900,000.
        mSleepTime = mInterval * 1000 * 60;
    }
    
    
    /**
     * Starts the periodic running of ValidityChecker. After each
     * interval the remote services and the remote services on the
     * same machine are validated; those that have been invalid for
     * a number of consecutive checks are removed.
     */
    public void run() {

        // The logging context is the GSM when one exists in this JVM, otherwise the LSM.
        if(GlobalServiceManagerImpl.getGSM() != null){
            ServiceLoggingContext.startThread(GlobalServiceManagerImpl.getGSM(), OriginatorType.GSM);
        }
        else {
            ServiceLoggingContext.startThread(LocalServiceManagerImpl.getLSM(), OriginatorType.LSM);
        }

        for (;;) {

            try {
                // Sleeping first means the first check runs one full interval after start.
                Thread.sleep(mSleepTime);
                // A BaseException from the remote table skips the same-machine table for this
                // round; both are checked again next round.
                validateServices( mNameSpace.getIterator().getRemoteServiceHash(), LocalityTypes.REMOTE);
                validateServices( mNameSpace.getIterator().getRemoteServiceSameMachineHash(), LocalityTypes.REMOTE_SAME_MACHINE);
            }
            catch (InterruptedException ex) {
                String s = "InterruptedException occured in ValidityChecker::Run!\n" + 
                                ex.getMessage();
                log.error(s,ex);
                Thread.currentThread().interrupt();
                return;
            }
            catch (BaseException ex) {
                String s = "BaseException occured in ValidityChecker::Run!\n" + 
                                ex.getMessage();

                log.error(s,ex);
            }
            
        }
    }


    
    /**
     * Checks the business service proxy of every given service.
     * An invalid service has its failure counter incremented; once
     * the counter reaches INVALID_SERVICE_COUNT the service is removed
     * from the name space and, on the GSM, from the LSM references.
     * A valid service has its failure counter reset to 0.
     *
     * @param table Hashtable containing services
     * @param locality LocalityTypes representing their locality
     */
    private void validateServices(Hashtable table, LocalityTypes locality) throws BaseException {

        Enumeration elements = table.elements();
        Service service;

        while (elements.hasMoreElements()) {

            service = (Service) elements.nextElement();
            if(!service.getBusinessService().isValid()){

                // The count is consecutive because a valid check resets it to 0 below.
                service.getStatistics().incrementInvalidServiceCount();
                
                // Once removed from the table, the service is not seen again, so the count does
                // not keep rising.
                if(service.getStatistics().getInvalidServiceCount() >= INVALID_SERVICE_COUNT){

                    if(log.isDebugEnabled()) {
                        String s = "Business Service is no longer valid on the GSM and has been removed!\n" +
                                        "ValidityChecker::validateServices()\n";
                        s += service.getFederatedName().toString();
                        log.debug(s);
                    }
                    
                    Uuid object_guid;
					object_guid = service.getFederatedName().getResourceInstance();
					
                    // type 1 is remote, type 2 is remote on the same machine
                    if(locality.getType() == LocalityTypes.REMOTE_TYPE){
						mNameSpace.getIterator().deleteRemoteService(object_guid);
					}
					else if (locality.getType() == LocalityTypes.REMOTE_SAME_MACHINE_TYPE){
						mNameSpace.getIterator().deleteRemoteServiceSameMachine(object_guid);
					}
                    // A failure here is logged and does not stop the LSM references from being
                    // cleaned.
                    try{
                        mNameSpace.removeServiceFromNode(service);
                    }
                    catch(BaseException ex){
                        log.error("BaseException occured in ValidityChecker::validateServices!\n",ex);
                    }
                    
                    // Only a GSM holds a topology; a checker run by a single LSM has mGsm null.
                    if(mGsm != null){
                        cleanLSMReferences(service);
                    }
                }    
            //business proxy is valid...set stats to 0
            }
            else {
                service.getStatistics().resetInvalidServiceCount();
            }
        }
    }
 
	
	/**
     * Removes the given service from 
     * ALL the LSMs connected to the GSM via LSMReferences
     *
     * @param service Service to clean from LSMs if present
     */
    private void cleanLSMReferences(Service service) {

        Uuid object_guid = service.getFederatedName().getResourceInstance();
        //check the LSM topology for the service object refs...if present get all associated lsms
        Enumeration elements = mGsm.mTopology.getLSMHash().elements();

        while(elements.hasMoreElements()){

            LSMReference ref = (LSMReference) elements.nextElement(); 
         
            // The invalid service is itself an LSM: its topology entry is removed and the method
            // returns, so LSMs not yet enumerated are not searched.
            if (ref.getFederatedName().getResourceInstance().equals(object_guid)){ 
                // Removes the entry keyed by the service's Uuid.
                mGsm.mTopology.deleteLSM(object_guid); 
                
                if(log.isDebugEnabled()) {
                    String s = "LSMReference is no longer valid on the GSM and has been removed!\n" +
                                    "ValidityChecker::cleanLSMReferences()\n";
                    s += service.getFederatedName().toString();
                    log.debug(s);
                }
                return;    
            }
            else{
                Services services = ref.getServices();
                //check each LSM for corresponding services and remove
                if(services.findService(object_guid) != null){
                    services.deleteService(object_guid);
                }
            }
        }
    }
}
