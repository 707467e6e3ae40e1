/*
 * Lists the operations an ILSM object offers beyond the business service and event admin
 * operations it inherits. acquireSessionManager returns an IBusinessService and getLSMInfo returns
 * the LSM info. The other four return sub-interfaces for configuration, deployment, location and
 * property location. Each takes no arguments and can throw IBaseException.
 */
package com.prilenor.one.services.globalservicemanager.idl;

public interface ILSMOperations  extends com.prilenor.one.services.idl.IBusinessServiceOperations, com.prilenor.one.component.event.admin.idl.IEventAdminOperations
{

  com.prilenor.one.services.idl.IBusinessService acquireSessionManager (
  ) throws com.prilenor.one.common.idl.IBaseException;
  ILocalServiceManagerInfo getLSMInfo (
  ) throws com.prilenor.one.common.idl.IBaseException;

  com.prilenor.one.services.globalservicemanager.idl.IConfigure getConfigureInterface (
  ) throws com.prilenor.one.common.idl.IBaseException;
  com.prilenor.one.services.globalservicemanager.idl.IDeploy getDeployInterface (
  ) throws com.prilenor.one.common.idl.IBaseException;
  com.prilenor.one.services.globalservicemanager.idl.ILocator getLocatorInterface (
  ) throws com.prilenor.one.common.idl.IBaseException;

  com.prilenor.one.services.globalservicemanager.idl.IPropertyLocator getPropertyLocatorInterface (
  ) throws com.prilenor.one.common.idl.IBaseException;
} // interface ILSMOperations
