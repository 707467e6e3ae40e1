package com.prilenor.one.services.globalservicemanager;

import com.prilenor.one.common.BaseException;

/**
@desc The Deploy interface allows modification to the configuration of services in the Local Service Manager and Global Service Manager.
**/

public interface Deploy{

		/**
		@desc Add a service to the Local Service Manager and the Global Service Manager.
		@param ServiceRegInfo the Registration Information.
		@return none
		*/
	
		public void add ( ServiceRegInfo []srtypes, ServiceRegInfo srv ) throws GSMException, BaseException ;
		
		/**
		@desc Remove a service from the Local Service Manager and the Global Service Manager.
		@param ServiceRegInfo the Registration Information.
		@return none
		*/
		
		public void remove ( ServiceRegInfo []srtypes, ServiceRegInfo srv ) throws GSMException, BaseException ;
}
