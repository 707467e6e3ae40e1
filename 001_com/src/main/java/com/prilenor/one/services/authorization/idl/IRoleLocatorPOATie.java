/*
 * Serves IRoleLocator requests by forwarding each locator operation to a separate
 * IRoleLocatorOperations object, so the implementation class need not extend the servant base
 * class. The constructors set two fields: the delegate and an optional POA. The delegate can be
 * replaced later through _delegate(IRoleLocatorOperations). Every operation passes its arguments,
 * its return value and any IBaseException through unchanged.
 */
package com.prilenor.one.services.authorization.idl;

import org.omg.PortableServer.POA;

/**
 *	Generated from IDL interface "IRoleLocator"
 *	as a tie.
 */

public class IRoleLocatorPOATie
	extends IRoleLocatorPOA
{
	/**
	 * Receives every forwarded call. It is not checked for null, so a null delegate makes the next
	 * operation throw NullPointerException.
	 */
	private IRoleLocatorOperations _delegate;

	private POA _poa;
	public IRoleLocatorPOATie(IRoleLocatorOperations delegate)
	{
		_delegate = delegate;
	}
	public IRoleLocatorPOATie(IRoleLocatorOperations delegate, POA poa)
	{
		_delegate = delegate;
		_poa = poa;
	}
	public IRoleLocatorOperations _delegate() {
		return _delegate;
	}
	public void _delegate(IRoleLocatorOperations delegate) {
		_delegate = delegate;
	}
	/**
	 * Returns the POA passed to the two-argument constructor. The one-argument constructor leaves
	 * _poa null, and then the Servant default is used.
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
	public com.prilenor.one.services.authorization.idl.IRoleHolder[] getRoleById(com.prilenor.one.common.idl.IRequestContext ctx, java.lang.String[] roleId, com.prilenor.one.common.idl.IPrefetchAdvice advice) throws com.prilenor.one.common.idl.IBaseException{
		return _delegate.getRoleById(ctx, roleId, advice);
	}
	public com.prilenor.one.services.authorization.idl.IRoleHolder[] getRoleByName(com.prilenor.one.common.idl.IRequestContext ctx, com.prilenor.one.common.idl.IFederatedName[] names, com.prilenor.one.common.idl.IPrefetchAdvice advice) throws com.prilenor.one.common.idl.IBaseException{
		return _delegate.getRoleByName(ctx, names, advice);
	}
	public com.prilenor.one.services.authorization.idl.IRoleSearchResults searchRoles(com.prilenor.one.common.idl.IRequestContext ctx, com.prilenor.one.services.authorization.idl.IRoleSearchCriteria criteria, com.prilenor.one.common.idl.IPrefetchAdvice advice) throws com.prilenor.one.common.idl.IBaseException{
		return _delegate.searchRoles(ctx, criteria, advice);
	}
	public java.lang.String[] getContainedRoleIds(com.prilenor.one.common.idl.IRequestContext ctx, java.lang.String[] roleId, boolean immediate, boolean permering) throws com.prilenor.one.common.idl.IBaseException{
		return _delegate.getContainedRoleIds(ctx, roleId, immediate, permering);
	}
	public com.prilenor.one.services.authorization.idl.IRoleUsers getRoleUsers(com.prilenor.one.common.idl.IRequestContext ctx, java.lang.String roleId) throws com.prilenor.one.common.idl.IBaseException{
		return _delegate.getRoleUsers(ctx, roleId);
	}

}
