/*
 * Lets any IRolePlayerManagerOperations implementation serve requests without extending the
 * skeleton. The inherited dispatch calls this tie, and the tie forwards each operation unchanged
 * to the stored delegate. The delegate can be swapped at runtime. An optional POA set in the
 * constructor overrides the default one.
 */
package com.prilenor.one.services.authorization.idl;

import org.omg.PortableServer.POA;

public class IRolePlayerManagerPOATie
	extends IRolePlayerManagerPOA
{
	private IRolePlayerManagerOperations _delegate;
	private POA _poa;
	/**
	 * With this constructor _poa stays null, so _default_POA falls back to the inherited default.
	 */
	public IRolePlayerManagerPOATie( IRolePlayerManagerOperations delegate)
	{
		_delegate = delegate;
	}

	public IRolePlayerManagerPOATie( IRolePlayerManagerOperations delegate,POA poa)
	{
		_delegate = delegate;
		_poa = poa;
	}

	public IRolePlayerManagerOperations _delegate()
	{
		return _delegate;
	}

	public void _delegate( IRolePlayerManagerOperations delegate)
	{
		_delegate = delegate;
	}

	public POA _default_POA()
	{
		if (_poa != null)
				return _poa;
		return super._default_POA();
	}

	/**
	 * The second argument is forwarded unchanged as the user id position of getUserRoles.
	 */
	public INamedRoleInfo[] getUserRoles( com.prilenor.one.common.idl.IRequestContext ctx, String roleName)
		throws com.prilenor.one.common.idl.IBaseException
	{
		return _delegate.getUserRoles(ctx, roleName);
	}
	
	public boolean setUserRoles( com.prilenor.one.common.idl.IRequestContext ctx, String userIdentifier,
																String[] roleIds, short roleType)
		throws com.prilenor.one.common.idl.IBaseException
	{
		return _delegate.setUserRoles(ctx,userIdentifier,roleIds, roleType);
	}
	
	public String[] getUserRoleIds( com.prilenor.one.common.idl.IRequestContext ctx, String[] identifiers, boolean groupIdsIncluded)
		throws com.prilenor.one.common.idl.IBaseException
	{
		return _delegate.getUserRoleIds(ctx,identifiers, groupIdsIncluded);
	}
	
}
