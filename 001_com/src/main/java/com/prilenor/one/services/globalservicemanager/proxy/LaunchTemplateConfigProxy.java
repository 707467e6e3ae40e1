package com.prilenor.one.services.globalservicemanager.proxy;

import com.prilenor.one.common.BaseException;
import com.prilenor.one.common.idl.IBaseException;
import com.prilenor.one.common.utils.CommonIdlUtility;
import com.prilenor.one.services.globalservicemanager.LaunchTemplateConfig;
import com.prilenor.one.services.globalservicemanager.idl.ILaunchTemplateConfig;
import com.prilenor.one.services.globalservicemanager.info.LaunchTemplateInfo;
import com.prilenor.one.services.globalservicemanager.utils.AppConfigIdlUtility;

import org.omg.CORBA.SystemException;

/**
 * Client-side proxy for launch template configuration.  Registration and
 * deletion calls are forwarded to the server reference; lookups are
 * inherited from <code>LaunchTemplateLocatorProxy</code>.
 *
 * @see LaunchTemplateInfo
 */
public class LaunchTemplateConfigProxy extends LaunchTemplateLocatorProxy implements LaunchTemplateConfig {
	/**
	 * Creates a new instance of LaunchTemplateConfigProxy.
	 */
	public LaunchTemplateConfigProxy() {
		// Leaves both the config and the inherited locator reference null, so every operation
		// fails with NULL_OBJECT_EXCEPTION.
		super();
	}

	/**
	 * Creates a new instance of LaunchTemplateConfigProxy loaded with an
	 * LaunchTemplateConfig server reference that will be used to service
	 * all <code>LaunchTemplateConfig</code> operations.
	 *
	 * @param launch the LaunchTemplateConfig server reference.
	 */
	public LaunchTemplateConfigProxy(ILaunchTemplateConfig launch) {
		// The config reference is also the inherited locator reference, which serves
		// getLaunchTemplateByName and listLaunchTemplatesByName.
		super(launch);
		m_iLaunchTemplateConfig = launch;
	}

	/**
	 * Register a new or updated <code>LaunchTemplateInfo</code> object.
	 *
	 * @param  launchTemplateInfo the <code>LaunchTemplate</code> to
	 *                             register.
	 * @exception BaseException If the server reference is null or the
	 *                            remote call failed.
	 */
	public void registerLaunchTemplate(LaunchTemplateInfo launchTemplateInfo)
			throws BaseException {
		try {
			// A null reference is reported as BaseException with NULL_OBJECT_EXCEPTION rather than
			// as a NullPointerException.
			if (m_iLaunchTemplateConfig != null) {
				m_iLaunchTemplateConfig.registerLaunchTemplate(
						AppConfigIdlUtility.convert(launchTemplateInfo));
			} else {
				throw new BaseException(LaunchTemplateLocatorProxy.NULL_OBJECT_EXCEPTION);
			}
		} catch (IBaseException ibe) {
			CommonIdlUtility.convert(ibe);
		} catch (SystemException sysex) {
			CommonIdlUtility.convert(sysex);
		}
	}

	/**
	 * Register new or updated <code>LaunchTemplate</code> objects in a
	 * single remote call.
	 *
	 * @param launchInfos an array of <code>LaunchTemplateInfo</code> objects to
	 *                          update.
	 * @exception BaseException If the server reference is null or the
	 *                            remote call failed.
	 */
	public void registerMultipleLaunchTemplates(LaunchTemplateInfo[] launchInfos)
			throws BaseException {
		try {
			if (m_iLaunchTemplateConfig != null) {
				// The whole array is converted before the single remote call, so no entry is sent
				// unless all of them convert.
				m_iLaunchTemplateConfig.registerMultipleLaunchTemplates(
						AppConfigIdlUtility.convert(launchInfos));
			} else {
				throw new BaseException(LaunchTemplateLocatorProxy.NULL_OBJECT_EXCEPTION);
			}
		} catch (IBaseException ibe) {
			CommonIdlUtility.convert(ibe);
		} catch (SystemException sysex) {
			CommonIdlUtility.convert(sysex);
		}
	}

	/**
	 * Delete the <code>LaunchTemplateInfo</code> for the given name.
	 *
	 * @param name the name of the <code>LaunchTemplateInfo</code> entry
	 *                    to delete.
	 * @exception BaseException If the server reference is null or the
	 *                            remote call failed.
	 */
	public void deleteLaunchTemplateByName(String name)
			throws BaseException {
		try {
			if (m_iLaunchTemplateConfig != null) {
				// A null name is mapped to a non-null string first, because IDL strings cannot
				// carry null.
				m_iLaunchTemplateConfig.deleteLaunchTemplateByName(
						AppConfigIdlUtility.toNonNullString(name));
			} else {
				throw new BaseException(LaunchTemplateLocatorProxy.NULL_OBJECT_EXCEPTION);
			}
		} catch (IBaseException ibe) {
			CommonIdlUtility.convert(ibe);
		} catch (SystemException sysex) {
			CommonIdlUtility.convert(sysex);
		}
	}

	/**Live server reference for LaunchTemplateInfo entries.
	 */
	private ILaunchTemplateConfig m_iLaunchTemplateConfig
								= null;
}
