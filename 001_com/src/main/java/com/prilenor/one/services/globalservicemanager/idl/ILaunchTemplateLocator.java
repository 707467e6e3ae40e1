package com.prilenor.one.services.globalservicemanager.idl;

// IDL:com/prilenor/one/services/globalservicemanager/idl/ILaunchTemplateLocator:1.0
/** Defines the locator interface for an ILaunchTemplate */
  public interface ILaunchTemplateLocator extends ILaunchTemplateLocatorOperations, org.omg.CORBA.Object, org.omg.CORBA.portable.IDLEntity
  {
  } // interface ILaunchTemplateLocator
