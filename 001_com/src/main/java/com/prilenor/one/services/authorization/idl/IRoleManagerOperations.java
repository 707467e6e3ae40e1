package com.prilenor.one.services.authorization.idl;

/**
 *	Generated from IDL interface "IRoleManager"
 */

public interface IRoleManagerOperations
	extends IRoleFactoryOperations
{
	/**
	 *	Generated from operation "deleteRole"
	*/
	public void deleteRole(com.prilenor.one.common.idl.IRequestContext context,java.lang.String roleId) throws com.prilenor.one.common.idl.IBaseException;
	/**
	 *	Generated from operation "deleteRoles"
	*/
	public void deleteRoles(com.prilenor.one.common.idl.IRequestContext context,java.lang.String[] roleId) throws com.prilenor.one.common.idl.IBaseException;
	/**
	 *	Generated from operation "updateRole"
	*/
	public void updateRole(com.prilenor.one.common.idl.IRequestContext context,com.prilenor.one.services.authorization.idl.IRoleHolder role) throws com.prilenor.one.common.idl.IBaseException;
	/**
	 *	Generated from operation "changeActivation"
	*/
	public void changeActivation(com.prilenor.one.common.idl.IRequestContext context,boolean activate,java.lang.String[] roleId) throws com.prilenor.one.common.idl.IBaseException;
	}
