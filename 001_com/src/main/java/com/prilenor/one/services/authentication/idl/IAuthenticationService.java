package com.prilenor.one.services.authentication.idl;

import com.prilenor.one.services.idl.IBusinessServiceEx;

/**
 * The IAuthenticationService interface defines operations that return access to
 * the authentication objects.
 */
public interface IAuthenticationService extends IAuthenticationServiceOperations,
		IBusinessServiceEx {
} // public interface IAuthenticationService
