package com.prilenor.one.services.globalservicemanager;

import com.prilenor.one.common.BaseException;

/**
@desc The Configure interface provides methods for loading the configuration file on the Local Service Manager.
**/

public interface Configure{
 
		/**
		@desc Load the configuration file on the Local Service Manager and synchronize to the Global Service Manager. 
		@param none
		@return none
		*/
	
	   public  void loadConfig() throws GSMException, BaseException;
}
