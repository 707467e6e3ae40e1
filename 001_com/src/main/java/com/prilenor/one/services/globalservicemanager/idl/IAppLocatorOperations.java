/*
 * Declares the two locator lookups shared by stub and servant; each can fail with IBaseException.
 */
package com.prilenor.one.services.globalservicemanager.idl;

import com.prilenor.one.common.idl.IBaseException;

public interface IAppLocatorOperations
{
    IProductLocator getProductLocator() throws IBaseException;
    ILaunchTemplateLocator getLaunchTemplateLocator() throws IBaseException;
}
