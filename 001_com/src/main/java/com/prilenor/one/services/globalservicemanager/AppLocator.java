package com.prilenor.one.services.globalservicemanager;

import com.prilenor.one.common.BaseException;

/**
 * Read-only counterpart of AppConfig: the locators returned here only look up and list.
 */
public interface AppLocator
{
	/**
	@desc Get a product locator interface.  
	@param none
	@return   ProductLocator the product locator.              
	*/
	public ProductLocator getProductLocator() throws BaseException;

	/**
	@desc Get a launch template locator interface.  
	@param none
	@return   LaunchTemplateLocator the launch template locator.              
	*/
	public LaunchTemplateLocator getLaunchTemplateLocator() throws BaseException;
}
