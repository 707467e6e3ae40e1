/*
 * Declares three license queries: whether the license is perpetual, the days left before expiry as
 * a short, and the expiration time as a long. Each may raise IBaseException.
 */
package com.prilenor.one.services.globalservicemanager.idl;

/**
 *	Generated from IDL interface <i>ILicenseManager</i>.
 */


public interface ILicenseManagerOperations 
{

	public boolean
			isLicensePerpetual(
			)
		throws 
			com.prilenor.one.common.idl.IBaseException
		;

	public short
			getDaysToExpiration(
			)
		throws 
			com.prilenor.one.common.idl.IBaseException
		;

	public long
			getExpirationTime(
			)
		throws 
			com.prilenor.one.common.idl.IBaseException
		;

}
