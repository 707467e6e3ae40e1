package com.prilenor.one.services.authorization.idl;

/**
 *	Generated from IDL interface "IRoleManager"
 */

public interface IRoleManager
	extends IRoleManagerOperations, IRoleFactory
{
}
