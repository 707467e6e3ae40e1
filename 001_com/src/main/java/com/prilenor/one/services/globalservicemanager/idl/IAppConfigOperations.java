/*
 * Declares the two calls an IAppConfig object offers, which return its product configuration and
 * its launch template configuration; either call can raise IBaseException.
 */
package com.prilenor.one.services.globalservicemanager.idl;

public interface IAppConfigOperations {

   /**
    * @return com.prilenor.one.services.globalservicemanager.idl.IProductConfig
    * @throw com.prilenor.one.common.idl.IBaseException
    */
    public IProductConfig getProductConfig()
        throws com.prilenor.one.common.idl.IBaseException;

   /**
    * @return com.prilenor.one.services.globalservicemanager.idl.ILaunchTemplateConfig
    * @throw com.prilenor.one.common.idl.IBaseException
    */
    public ILaunchTemplateConfig getLaunchTemplateConfig()
        throws com.prilenor.one.common.idl.IBaseException;

} // interface IAppConfigOperations
