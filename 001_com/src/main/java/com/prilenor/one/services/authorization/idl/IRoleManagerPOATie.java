/*
 * Serves IRoleManager requests by forwarding every operation to an IRoleManagerOperations object,
 * so the implementation does not have to subclass IRoleManagerPOA. The static handlers in
 * IRoleManagerPOA call the operation methods on this tie. Each method passes arguments, return
 * value and IBaseException straight through to the delegate. The delegate can be swapped at run
 * time with _delegate(IRoleManagerOperations), and a POA given at construction overrides the
 * default one.
 */
package com.prilenor.one.services.authorization.idl;

import org.omg.PortableServer.POA;

/**
 *	Generated from IDL interface "IRoleManager"
 *	as a tie.
 */

public class IRoleManagerPOATie
	extends IRoleManagerPOA
{
	/**
	 * Target of all forwarded calls. It is never checked for null, so a null delegate surfaces as
	 * a NullPointerException in the next request.
	 */
	private IRoleManagerOperations _delegate;

	/**
	 * Stays null when the one-argument constructor is used.
	 */
	private POA _poa;
	public IRoleManagerPOATie(IRoleManagerOperations delegate)
	{
		_delegate = delegate;
	}
	public IRoleManagerPOATie(IRoleManagerOperations delegate, POA poa)
	{
		_delegate = delegate;
		_poa = poa;
	}
	public IRoleManagerOperations _delegate() {
		return _delegate;
	}
	public void _delegate(IRoleManagerOperations delegate) {
		_delegate = delegate;
	}
	/**
	 * Prefers the POA given at construction and otherwise falls back to the Servant default.
	 */
	public POA _default_POA()
	{
		if (_poa != null) {
			return _poa;
		}
		else {
			return super._default_POA();
		}
	}
	/**
	 * The locator and factory operations are forwarded too, because the dispatch map built in
	 * IRoleManagerPOA also holds their handlers and those handlers call this servant.
	 */
	public com.prilenor.one.services.authorization.idl.IRoleHolder[] getRoleById(com.prilenor.one.common.idl.IRequestContext ctx, java.lang.String[] roleId, com.prilenor.one.common.idl.IPrefetchAdvice advice) throws com.prilenor.one.common.idl.IBaseException{
		return _delegate.getRoleById(ctx,roleId,advice);
	}
	public com.prilenor.one.services.authorization.idl.IRoleHolder[] getRoleByName(com.prilenor.one.common.idl.IRequestContext ctx, com.prilenor.one.common.idl.IFederatedName[] names, com.prilenor.one.common.idl.IPrefetchAdvice advice) throws com.prilenor.one.common.idl.IBaseException{
		return _delegate.getRoleByName(ctx,names,advice);
	}
	public com.prilenor.one.services.authorization.idl.IRoleSearchResults searchRoles(com.prilenor.one.common.idl.IRequestContext ctx, com.prilenor.one.services.authorization.idl.IRoleSearchCriteria criteria, com.prilenor.one.common.idl.IPrefetchAdvice advice) throws com.prilenor.one.common.idl.IBaseException{
		return _delegate.searchRoles(ctx,criteria,advice);
	}
	public java.lang.String[] getContainedRoleIds(com.prilenor.one.common.idl.IRequestContext ctx, java.lang.String[] roleId, boolean immediate, boolean permering) throws com.prilenor.one.common.idl.IBaseException{
		return _delegate.getContainedRoleIds(ctx,roleId,immediate,permering);
	}
	public com.prilenor.one.services.authorization.idl.IRoleUsers getRoleUsers(com.prilenor.one.common.idl.IRequestContext ctx, java.lang.String roleId) throws com.prilenor.one.common.idl.IBaseException{
		return _delegate.getRoleUsers(ctx,roleId);
	}
	public java.lang.String createRole(com.prilenor.one.common.idl.IRequestContext ctx, com.prilenor.one.services.authorization.idl.IRoleHolder role) throws com.prilenor.one.common.idl.IBaseException{
		return _delegate.createRole(ctx,role);
	}
	/**
	 * Void operations forward without a result. An IBaseException from the delegate reaches the
	 * calling handler, which turns it into an exception reply.
	 */
	public void deleteRole(com.prilenor.one.common.idl.IRequestContext context, java.lang.String roleId) throws com.prilenor.one.common.idl.IBaseException{
		 _delegate.deleteRole(context,roleId);
	}
	public void deleteRoles(com.prilenor.one.common.idl.IRequestContext context, java.lang.String[] roleId) throws com.prilenor.one.common.idl.IBaseException{
		 _delegate.deleteRoles(context,roleId);
	}
	public void updateRole(com.prilenor.one.common.idl.IRequestContext context, com.prilenor.one.services.authorization.idl.IRoleHolder role) throws com.prilenor.one.common.idl.IBaseException{
		 _delegate.updateRole(context,role);
	}
	public void changeActivation(com.prilenor.one.common.idl.IRequestContext context, boolean activate, java.lang.String[] roleId) throws com.prilenor.one.common.idl.IBaseException{
		 _delegate.changeActivation(context,activate,roleId);
	}

}
