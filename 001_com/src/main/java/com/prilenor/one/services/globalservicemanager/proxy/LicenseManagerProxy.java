package com.prilenor.one.services.globalservicemanager.proxy;

import com.prilenor.one.common.BaseException;
import com.prilenor.one.common.idl.IBaseException;
import com.prilenor.one.common.utils.CommonIdlUtility;
import com.prilenor.one.services.globalservicemanager.GSMException;
import com.prilenor.one.services.globalservicemanager.LicenseManager;
import com.prilenor.one.services.globalservicemanager.idl.ILicenseManager;
import com.prilenor.one.services.proxy.BusinessServiceProxy;

import org.omg.CORBA.SystemException;

/**
 * Client-side (proxy) interface to the server-side license manager object.
 */
public class LicenseManagerProxy implements LicenseManager {

	BusinessServiceProxy parent;
	ILicenseManager iLicenseMgr;

	/**
	 * Both references are stored as given, with no null check. A null ilm makes every call fail
	 * with NullPointerException, which neither catch handles.
	 */
	public LicenseManagerProxy(BusinessServiceProxy p, ILicenseManager ilm) {
		parent = p;
		iLicenseMgr = ilm;
	}

	/**
	 * Asks the server whether the license is perpetual.
	 *
	 * @return true if the license is perpetual.
	 */
	public boolean isLicensePerpetual()
						throws BaseException, GSMException {
		// Defaults to false. This is returned if the remote call fails and convert returns
		// normally.
		boolean perpetual = false;
		try {
			perpetual = iLicenseMgr.isLicensePerpetual();
		} catch (IBaseException ibe) {
			CommonIdlUtility.convert(ibe);
		} catch (SystemException sysex) {
			CommonIdlUtility.convert(sysex);
		}
		return perpetual;
	}

	/**
	 * Obtain the number of days remaining for the license.
	 *
	 * @return the number of days the license is currently set for.
	 */
	public short getDaysToExpiration()
						throws BaseException, GSMException {
		// Defaults to 0 days when the remote call fails and convert returns normally.
		short days = (short)0;
		try {
			days = iLicenseMgr.getDaysToExpiration();
		} catch (IBaseException ibe) {
			CommonIdlUtility.convert(ibe);
		} catch (SystemException sysex) {
			CommonIdlUtility.convert(sysex);
		}
		return days;
	}

	/**
	 * Obtain the expiration time of the license.
	 *
	 * @return the time until which the license is valid.
	 */
	public long getExpirationTime()
						throws BaseException, GSMException {
		// Defaults to 0 when the remote call fails and convert returns normally.
		long expirationTime = (long)0;
		try {
			expirationTime = iLicenseMgr.getExpirationTime();
		} catch (IBaseException ibe) {
			CommonIdlUtility.convert(ibe);
		} catch (SystemException sysex) {
			CommonIdlUtility.convert(sysex);
		}
		return expirationTime;
	}
}
