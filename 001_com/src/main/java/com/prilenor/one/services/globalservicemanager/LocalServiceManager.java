package com.prilenor.one.services.globalservicemanager;

import com.prilenor.one.common.BaseException;
import com.prilenor.one.component.event.admin.EventAdmin;
import com.prilenor.one.services.BusinessService;
import com.prilenor.one.services.globalservicemanager.info.LocalServiceManagerInfo;

/**

<b> <code>LocalServiceManager.java</code> </b>  
  
Public interface for Local Service Manager manages the service info, user sessions, and services.  
*/


public interface LocalServiceManager extends BusinessService, EventAdmin {
	
	/** 
	*   @desc open a connection to a Session Manager.
	*       session environment is created for each client connection 
	*   @param   none
	*   @return  a valid SessionManager interface for the user        
	*   @exception    throws BaseException for all errors   
	*/ 
		
	BusinessService acquireSessionManager() throws BaseException, GSMException ;
	 	
	/**
	@desc Get an object CustomerLSMInfo containing static LSM information.  
	@param none.
	@return  LocalServiceManagerInfo CustomerLSMInfo object, containing host, port and object info. for this LSM.              
	*/
	
	LocalServiceManagerInfo getLSMInfo()  throws BaseException, GSMException;
	
	/** 
	*   @desc Get the Configure interface for this LSM 
	*   @param none 
	*   @return Configure the Configure interface.           
	*/ 
		
		Configure getConfigureInterface()  throws BaseException, GSMException;
	
	/** 
	*   @desc Get the Deploy interface for this LSM 
	*   @param none 
	*   @return  Deploy the Deploy interface.          
	*/ 
		
		Deploy getDeployInterface()  throws BaseException, GSMException;
	
	/** 
	*   @desc Get the Locator interface for this LSM 
	*   @param none 
	*   @return Locator the Locator interface.           
	*/ 
		
		Locator getLocatorInterface()  throws BaseException, GSMException;
	
	/** 
	*   @desc Get the PropertyLocator interface for this LSM 
	*   @param none 
	*   @return PropertyLocator the PropertyLocator interface.           
	*/ 
		
		PropertyLocator getPropertyLocatorInterface()  throws BaseException, GSMException;

}
