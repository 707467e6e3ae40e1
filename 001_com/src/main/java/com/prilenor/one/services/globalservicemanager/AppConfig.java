package com.prilenor.one.services.globalservicemanager;

import com.prilenor.one.common.BaseException;

/**
 * Both configurators returned here also extend the matching locator interfaces, so they can read
 * as well as change.
 */
public interface AppConfig
{
	/**
	@desc Get a product configurator interface.  
	@param none
	@return   ProductConfig the product Configurator.              
	*/
	public ProductConfig getProductConfig() throws BaseException;

	/**
	@desc Get a launch template configurator interface.
	@param none
	@return   LaunchTemplateConfig the launch template configurator.
	*/
	public LaunchTemplateConfig getLaunchTemplateConfig() throws BaseException;
}
