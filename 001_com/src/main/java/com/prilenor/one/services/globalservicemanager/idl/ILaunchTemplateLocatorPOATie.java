/*
 * Lets an object that only implements ILaunchTemplateLocatorOperations serve requests. The
 * inherited skeleton dispatches to this tie, which forwards each call to the current _delegate.
 * _default_POA returns the POA given to the constructor, or the inherited default when none was
 * given.
 */
package com.prilenor.one.services.globalservicemanager.idl;

import org.omg.PortableServer.POA;

/**
 *	Generated from IDL interface <i>ILaunchTemplateLocator</i>.
 */

public class ILaunchTemplateLocatorPOATie
	extends ILaunchTemplateLocatorPOA
{
	/**
	 * Can be swapped through _delegate(ops), and later calls go to the new delegate. If it is
	 * null, the next forwarded call throws NullPointerException.
	 */
	private ILaunchTemplateLocatorOperations _delegate;

	private POA _poa;
	public ILaunchTemplateLocatorPOATie ( ILaunchTemplateLocatorOperations delegate )
	{
		_delegate= delegate;
	}
	public ILaunchTemplateLocatorPOATie ( ILaunchTemplateLocatorOperations delegate,POA poa )
	{
		_delegate= delegate;
		_poa= poa;
	}
	public ILaunchTemplateLocatorOperations _delegate ()
	{
		return _delegate;
	}
	public void _delegate ( ILaunchTemplateLocatorOperations delegate )
	{
		_delegate= delegate;
	}
	public POA _default_POA ()
	{
		// With the one-argument constructor _poa stays null, so the base class chooses the POA.
		if	(_poa != null) {
			return _poa;
		}
		else {
			return super._default_POA ();
		}
	}
	public ILaunchTemplateInfo
			getLaunchTemplateByName(
				java.lang.String templateName
			)
		throws 
			com.prilenor.one.common.idl.IBaseException
		{
		return _delegate.getLaunchTemplateByName(templateName);
		}

	public java.lang.String[]
			listLaunchTemplatesByName(
			)
		throws 
			com.prilenor.one.common.idl.IBaseException
		{
		return _delegate.listLaunchTemplatesByName();
		}

}
