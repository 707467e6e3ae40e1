/*
 * Declares the two calls a launch template locator serves: getting one template's info by its
 * name, and returning an array of strings. Either call may fail with IBaseException.
 */
package com.prilenor.one.services.globalservicemanager.idl;

/**
 *	Generated from IDL interface <i>ILaunchTemplateLocator</i>.
 */


public interface ILaunchTemplateLocatorOperations 
{

	public ILaunchTemplateInfo
			getLaunchTemplateByName(
				java.lang.String templateName
			)
		throws 
			com.prilenor.one.common.idl.IBaseException
		;

	public java.lang.String[]
			listLaunchTemplatesByName(
			)
		throws 
			com.prilenor.one.common.idl.IBaseException
		;

}
