package com.prilenor.one.services.globalservicemanager;

import com.prilenor.one.client.Client;
import com.prilenor.one.common.BaseException;
import com.prilenor.one.component.event.admin.EventQueueAdmin;
import com.prilenor.one.component.property.PropertyValue;
import com.prilenor.one.services.BusinessService;
import com.prilenor.one.services.globalservicemanager.impl.LSMContentUpdate;
import com.prilenor.one.services.globalservicemanager.info.GlobalServiceManagerInfo;

/**
@desc The GlobalServiceManager interface provides public methods for carrying out RMI (Remote Method Invocation) on the GSM in BrioInsight.
<P> A typical RMI call on the GSM involves the following steps:
<P>1. Acquire a LocalServiceManager interface from the GSM based on the Client identifier.
<P> 2. Get the appropriate sub-interface, such as Locator or Configure, from the returned LocalServiceManager.
<P>3. Make the appropriate RMI call.
**/

public interface GlobalServiceManager extends BusinessService, EventQueueAdmin
{

/**
@desc Get the Local Service Manager (LSM) interface corresponding to the client ID.  
@param client the Client ID 
@return   LocalServiceManager the Local Service Manager interface.              
*/

		LocalServiceManager acquireLSM( Client client ) throws GSMException, BaseException ;
		
/**
@desc Get an object CustomerGSMInfo containing static GSM information.  
@param none.
@return  GlobalServiceManagerInfo CustomerGSMInfo object, containing host, port and object info. for this GSM.              
*/
		GlobalServiceManagerInfo getGSMInfo()  throws GSMException, BaseException;


/**
@desc Get a LSMContentUpdate object containing all the content changes on the GSM from that the LSM last loaded from the version given as a parameter.
@param vers the last GSM version number (date)
@return  LSMContentUpdate object.
*/

		LSMContentUpdate getGSMUpdate( long vers) throws GSMException, BaseException;

/**
*   @desc Get the global Properties.  
*   @param none
*   @return PropertyValue array of the global values                
*/ 
  PropertyValue [] getGlobalProperties() throws GSMException, BaseException;

/**
@desc Get the Deploy interface on the GSM.  
@param none.
@return  Deploy the Deploy interface.              
*/
	   
	   Deploy getDeployInterface()  throws GSMException, BaseException;
	   
/**
@desc Get the Locator interface on the GSM.  
@param none.
@return  Locator the Locator interface.              
*/

		 Locator getLocatorInterface() throws GSMException, BaseException;
		 
/**
@desc Get the PropertyLocator interface on the GSM.  
@param none.
@return  The PropertyLocator interface.              
*/

		PropertyLocator getPropertyLocatorInterface() throws GSMException, BaseException;
		
/**
@desc Get the LicenseManagerInterface interface on the GSM.  
@param none.
@return  The LicenseManagerInterface interface.              
*/

		LicenseManager getLicenseManagerInterface() throws GSMException, BaseException;
		
}
