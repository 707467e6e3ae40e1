package com.prilenor.one.services.globalservicemanager.idl;

/**
     * Defines the remote interface of the Locator.
     */
public interface ILocator extends ILocatorOperations, org.omg.CORBA.Object, org.omg.CORBA.portable.IDLEntity 
{
} // interface ILocator
