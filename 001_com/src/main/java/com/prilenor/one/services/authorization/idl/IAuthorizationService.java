/*
 * One remote interface type that combines authorization operations with the business service, role
 * player manager and access manager contracts.
 */
package com.prilenor.one.services.authorization.idl;

public interface IAuthorizationService extends IAuthorizationServiceOperations, com.prilenor.one.services.idl.IBusinessService, com.prilenor.one.services.authorization.idl.IRolePlayerManager, com.prilenor.one.services.authorization.idl.IAccessManager 
{
} // interface IAuthorizationService
