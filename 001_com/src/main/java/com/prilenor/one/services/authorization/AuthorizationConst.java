package com.prilenor.one.services.authorization;

/**
 * Constants of the authorization service.
 */
public interface AuthorizationConst extends AuthorizationEventConst {
}
