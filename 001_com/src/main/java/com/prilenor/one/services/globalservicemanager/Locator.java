package com.prilenor.one.services.globalservicemanager;

import com.prilenor.one.common.BaseException;
import com.prilenor.one.common.Uuid;
import com.prilenor.one.services.BusinessService;
import com.prilenor.one.services.Domain;

/**
@desc The Locator interface provides methods for locating services contained
in the GSM.
**/

public interface Locator{

		/**
		@desc Get the service object reference for a given service type.  
		@param Uuid this is the ID for a specific service.
		@return   BusinessService the service object reference found.               
		*/
		
		BusinessService findServiceById (Uuid id) throws BaseException, GSMException;
		
		/**
		@desc Get the service object reference matching the criteria.  
		@param ServiceCriteria the service criteria.
		@return  BusinessService the service object found.              
		*/
		
        BusinessService findService (ServiceCriteria criteria) throws BaseException, GSMException;
        		
/**
@desc Get a list of all the domains contained in the GMS.  
@param none.
@return   Domain the domain found.              
*/

       Domain getDomains() throws BaseException, GSMException;
}
