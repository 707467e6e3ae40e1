package com.prilenor.one.services.authorization.idl;

/**
 * Generated from IDL interface "IFullAuthorizationService".
 */

public interface IFullAuthorizationService
    extends IFullAuthorizationServiceOperations, IAuthorizationService, IResourceCreator
{
}
