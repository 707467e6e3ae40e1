package com.prilenor.one.services.globalservicemanager;

import com.prilenor.one.common.BaseException;

/**
@desc The LicenseManager interface provides public methods for carrying out RMI (Remote Method Invocation) on the GSM in BrioInsight.
**/

public interface LicenseManager 
{

/**
@desc Tell whether the license is perpetual.  
@param none
@return   true if the license does not expire.              
*/

		boolean isLicensePerpetual (
		 ) throws GSMException, BaseException;
	  
	/**
	 * The result is a short, so the count cannot exceed 32767.
	 */
	short getDaysToExpiration(
	 ) throws GSMException, BaseException;	

		/**
		@desc Get the expiration time of the license.  
		@param none
		@return   the expiration time.              
		*/

		long getExpirationTime(
		 ) throws GSMException, BaseException;	
}
