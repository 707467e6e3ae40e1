package com.prilenor.one.services.globalservicemanager.proxy;

import com.prilenor.one.common.BaseException;
import com.prilenor.one.common.idl.IBaseException;
import com.prilenor.one.common.utils.CommonIdlUtility;
import com.prilenor.one.services.globalservicemanager.LaunchTemplateLocator;
import com.prilenor.one.services.globalservicemanager.idl.ILaunchTemplateInfo;
import com.prilenor.one.services.globalservicemanager.idl.ILaunchTemplateLocator;
import com.prilenor.one.services.globalservicemanager.info.LaunchTemplateInfo;
import com.prilenor.one.services.globalservicemanager.utils.AppConfigIdlUtility;

import org.omg.CORBA.SystemException;

/**
 * Client-side proxy for looking up launch templates.  Calls are forwarded
 * to the server reference; string inputs and outputs are passed through
 * <code>AppConfigIdlUtility</code> so that no nulls cross the IDL boundary.
 */
public class LaunchTemplateLocatorProxy
		implements LaunchTemplateLocator {
	/**
	 * Creates an instance of LaunchTemplateLocatorProxy without a server
	 * reference.
	 */
	public LaunchTemplateLocatorProxy() {
		// No server reference is set, so every lookup fails with NULL_OBJECT_EXCEPTION.
		super();
	}

	/**
	 * Creates an instance of LaunchTemplateLocatorProxy loaded with an
	 * LaunchTemplateLocator server reference that will be used to service
	 * all LaunchTemplateLocator operations.
	 *
	 * @param launch the LaunchTemplateLocator server reference.
	 */
	public LaunchTemplateLocatorProxy(ILaunchTemplateLocator launch) {
		super();
		m_iLaunchTemplateLocator = launch;
	}

	/**
	 * Get the <code>LaunchTemplate</code> object associated with the
	 * given name.
	 *
	 * @param  launchTemplateName The name of the
	 *                              <code>LaunchTemplateInfo</code> object
	 *                              to look up.
	 * @return the converted <code>LaunchTemplateInfo</code> returned by
	 *                              the server.
	 * @exception BaseException If the server reference is null or the
	 *                            remote call failed.
	 */
	public LaunchTemplateInfo getLaunchTemplateByName(String launchTemplateName)
			throws BaseException {
		// Stays null if the remote call fails and convert returns normally. Line 679 then converts
		// null.
		ILaunchTemplateInfo iLInfo = null;
		try {
			if (m_iLaunchTemplateLocator != null) {
				// A null name is mapped to a non-null string before it crosses the IDL boundary.
				iLInfo = m_iLaunchTemplateLocator.getLaunchTemplateByName(
							AppConfigIdlUtility.toNonNullString(launchTemplateName));
			} else {
				throw new BaseException(NULL_OBJECT_EXCEPTION);
			}
		} catch (IBaseException ibe) {
			CommonIdlUtility.convert(ibe);
		} catch (SystemException sysex) {
			CommonIdlUtility.convert(sysex);
		}
		return AppConfigIdlUtility.convert(iLInfo);
	}

	/**
	 * Get a list of all names for the
	 * <code>LaunchTemplate</code> entries.
	 *
	 * @return String[] a list of <code>LaunchTemplate</code>
	 *                       names.
	 * @exception BaseException If the server reference is null or the
	 *                            remote call failed.
	 */
	public String[] listLaunchTemplatesByName()
			throws BaseException {
		String[] launchList = null;
		try {
			if (m_iLaunchTemplateLocator != null) {
				launchList = m_iLaunchTemplateLocator.listLaunchTemplatesByName();
			} else {
				throw new BaseException(NULL_OBJECT_EXCEPTION);
			}
		} catch (IBaseException ibe) {
			CommonIdlUtility.convert(ibe);
		} catch (SystemException sysex) {
			CommonIdlUtility.convert(sysex);
		}
		// Applied to whatever came back, including null after a failed call, so the caller gets
		// the utility's non-null form.
		return AppConfigIdlUtility.toNonNullStringList(launchList);
	}

	/**Message used when the server reference is null.
	 */
	protected static String NULL_OBJECT_EXCEPTION =
						"The operation failed because the object is null";

	/**Live server reference for LaunchTemplateInfo entries.
	 */
	private ILaunchTemplateLocator m_iLaunchTemplateLocator
						= null;
}
