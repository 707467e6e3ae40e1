/*
 * Declares the operations that the authorization service adds on top of the inherited
 * business-service, role-player-manager and access-manager operation sets. Each operation takes
 * the caller's request context and may fail with IBaseException. IAuthorizationServicePOA decodes
 * requests into these calls, and the tie forwards them to a delegate.
 */
package com.prilenor.one.services.authorization.idl;

public interface IAuthorizationServiceOperations  extends com.prilenor.one.services.idl.IBusinessServiceOperations, com.prilenor.one.services.authorization.idl.IRolePlayerManagerOperations, com.prilenor.one.services.authorization.idl.IAccessManagerOperations
{
  IAuthorizationServiceInfo getAuthorizationServiceInfo (com.prilenor.one.common.idl.IRequestContext context) throws com.prilenor.one.common.idl.IBaseException;
  IRoleLocator getRoleLocator (com.prilenor.one.common.idl.IRequestContext context) throws com.prilenor.one.common.idl.IBaseException;
  IRoleFactory getRoleFactory (com.prilenor.one.common.idl.IRequestContext context) throws com.prilenor.one.common.idl.IBaseException;
  IRoleManager getRoleManager (com.prilenor.one.common.idl.IRequestContext context) throws com.prilenor.one.common.idl.IBaseException;
  IResourceTypeManager getResourceTypeManager (com.prilenor.one.common.idl.IRequestContext context) throws com.prilenor.one.common.idl.IBaseException;
  /**
   * The skeleton reads uuids with IUuidListHelper after the context, and it writes the returned
   * array with IFederatedNameListHelper.
   */
  com.prilenor.one.common.idl.IFederatedName[] getFederatedNames (com.prilenor.one.common.idl.IRequestContext context, String[] uuids) throws com.prilenor.one.common.idl.IBaseException;
} // interface IAuthorizationServiceOperations
