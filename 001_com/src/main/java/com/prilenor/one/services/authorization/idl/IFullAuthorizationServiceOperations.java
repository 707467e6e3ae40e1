package com.prilenor.one.services.authorization.idl;

/**
 * Generated from IDL interface "IFullAuthorizationService".
 */

public interface IFullAuthorizationServiceOperations
    extends IAuthorizationServiceOperations, IResourceCreatorOperations
{
}
