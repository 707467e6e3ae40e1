package com.prilenor.one.services.globalservicemanager.proxy;

import com.prilenor.one.client.Client;
import com.prilenor.one.common.BaseException;
import com.prilenor.one.common.idl.IBaseException;
import com.prilenor.one.common.utils.CommonIdlUtility;
import com.prilenor.one.component.event.EventQueue;
import com.prilenor.one.component.event.utils.EventIdlUtility;
import com.prilenor.one.component.property.PropertyValue;
import com.prilenor.one.component.property.utils.PropertyIdlUtility;
import com.prilenor.one.services.globalservicemanager.Deploy;
import com.prilenor.one.services.globalservicemanager.GSMException;
import com.prilenor.one.services.globalservicemanager.GlobalServiceManager;
import com.prilenor.one.services.globalservicemanager.LicenseManager;
import com.prilenor.one.services.globalservicemanager.LocalServiceManager;
import com.prilenor.one.services.globalservicemanager.Locator;
import com.prilenor.one.services.globalservicemanager.PropertyLocator;
import com.prilenor.one.services.globalservicemanager.idl.IDeploy;
import com.prilenor.one.services.globalservicemanager.idl.IGSM;
import com.prilenor.one.services.globalservicemanager.idl.IGlobalServiceManagerInfo;
import com.prilenor.one.services.globalservicemanager.idl.ILSM;
import com.prilenor.one.services.globalservicemanager.idl.ILSMContentUpdate;
import com.prilenor.one.services.globalservicemanager.idl.ILicenseManager;
import com.prilenor.one.services.globalservicemanager.idl.ILocator;
import com.prilenor.one.services.globalservicemanager.idl.IPropertyLocator;
import com.prilenor.one.services.globalservicemanager.impl.LSMContentUpdate;
import com.prilenor.one.services.globalservicemanager.info.GlobalServiceManagerInfo;
import com.prilenor.one.services.globalservicemanager.utils.GlobalServiceManagerIUtility;
import com.prilenor.one.services.proxy.BusinessServiceProxy;
import com.prilenor.one.services.utils.ServicesIdlUtility;
import com.prilenor.one.utils.Debug;

import org.omg.CORBA.SystemException;

/**
 * Proxy for the server-side global service manager. The Locator, Deploy, PropertyLocator and
 * LicenseManager proxies are built on first successful request and then reused for the life of
 * this object.
 */
public class GSMProxy extends BusinessServiceProxy implements GlobalServiceManager {
	/**
	 * Each cached sub-proxy stays null until the server returns a non-null reference. A null reply
	 * is not cached, so the next call asks the server again.
	 */
	protected Locator			locator 		= null;
	protected Deploy				deploy 		= null;
	protected PropertyLocator		propertyLocator = null;
	protected LicenseManager   licenseMgr	   = null;
	/** The IDL GlobalServiceManager object to send requests to.
	 */
	IGSM igsm = null;

	/** Creates a new GSM proxy.
	 *
	 * @param client the Client - WebComputingSystemProxy object
	 * @param gsm the IGSM - IDL GSM object.
	 */
	public GSMProxy(Client client, IGSM gsm) {
		super(client,gsm);
		// Typed copy of the reference also given to the superclass, so GSM-specific calls need no
		// cast.
		igsm = gsm;
	}

	/** Sets the client object for this GSM Proxy.
	 *
	 * @param client the Client - WebComputingSystemProxy object.
	 */
	public void setClient(final Client client) {
		super.setClient(client);
	}

	/** Returns the Locator interface for this GSM, created on first use.
	 *
	 * @return The Locator interface.
	 * @exception BaseException If there was an internal BOSS error to deal with.
	 * @exception GSMException If there was a problem on the GSM side.
	 */
	public Locator getLocatorInterface() throws BaseException, GSMException {
		try {
			// Only the first non-null reply is turned into a LocatorProxy. Later calls return the
			// same instance without a remote call.
			if (locator == null) {
				ILocator il = igsm.getLocatorInterface();
				if (il != null)
					locator = new LocatorProxy(this,il);
			}
		} catch (IBaseException ex) {
			// Both failure kinds go to CommonIdlUtility.convert. If that returns normally, the
			// cached value is returned, which may still be null.
			CommonIdlUtility.convert(ex);
		} catch (SystemException ex) {
			CommonIdlUtility.convert(ex);
		}
		return locator;
	}

		/** Allows the acquisition of a user specific LSM (Local Service Manager).
	 *
	 * @param client the Client - reference to the WebComputingSystemProxy.
	 * @return The LocalServiceManager that was acquired.
	 * @exception BaseException If there was an internal BOSS error to deal with.
	 * @exception GSMException If there was a problem on the GSM side.
	 */
	public LocalServiceManager acquireLSM(Client client) throws BaseException, GSMException {
		// Not cached. Each call asks the server again and wraps the reply in a new LSMProxy that
		// is bound to the given client, not to this proxy's.
		LSMProxy lsm = null;
		try {
			ILSM ilsm = igsm.acquireLSM();
			if (ilsm != null)
				lsm = new LSMProxy(client,ilsm);
		} catch (IBaseException ex) {
			CommonIdlUtility.convert(ex);
		} catch (SystemException ex) {
			CommonIdlUtility.convert(ex);
		}
		return lsm;
	}

	/** Allows to retrieve the GSM properties.
	 *
	 * @return The GSM properties.
	 * @exception BaseException If there was an internal BOSS error to deal with.
	 * @exception GSMException If there was a problem on the GSM side.
	 */
	public PropertyValue[] getGlobalProperties() throws BaseException, GSMException {
		PropertyValue[] pv = null;
		try {
			// The converted array is returned as given. It stays null when the remote call fails
			// and convert returns normally.
			pv = PropertyIdlUtility.convertIPropertyValues(igsm.getGlobalProperties(), null);
		} catch (IBaseException ex) {
			CommonIdlUtility.convert(ex);
		} catch (SystemException ex) {
			CommonIdlUtility.convert(ex);
		}
		return pv;
	}

	/** Provides GSM information via a GlobalServiceManagerInfo object.
	 *
	 * @return GlobalServiceManagerInfo
	 * @exception BaseException If there was an internal BOSS error to deal with.
	 * @exception GSMException If there was a problem on the GSM side.
	 */
	public GlobalServiceManagerInfo getGSMInfo() throws BaseException, GSMException {
		GlobalServiceManagerInfo gsm = null;
		try {
			// Expects a non-null info from the server. igsmi.serviceInfo is read without a check.
			IGlobalServiceManagerInfo igsmi = igsm.getGSMInfo();
			// Created only after the remote call succeeds, so a failed call leaves the result
			// null.
			gsm = new GlobalServiceManagerInfo();
			ServicesIdlUtility.copy(gsm,igsmi.serviceInfo);
		} catch (IBaseException ex) {
			CommonIdlUtility.convert(ex);
		} catch (SystemException ex) {
			CommonIdlUtility.convert(ex);
		}
		return gsm;
	}

	/** Returns the Deploy interface for this GSM, created on first use.
	 * @return The Deploy interface.
	 * @exception BaseException If there was an internal BOSS error to deal with.
	 * @exception GSMException If there was a problem on the GSM side.
	 */
	public Deploy getDeployInterface() throws BaseException, GSMException {
		try {
			if (deploy == null) {
				IDeploy id = igsm.getDeployInterface();
				if (id != null)
					deploy = new DeployProxy(this,id);
			}
		} catch (IBaseException ex) {
			CommonIdlUtility.convert(ex);
		} catch (SystemException ex) {
			CommonIdlUtility.convert(ex);
		}
		return deploy;
	}

	/** Retrieves updated information from GSM.
	 * @param timeStamp long - timestamp for the last LSM update.
	 * @return LSMContentUpdate - the latest updated GSM content.
	 * @exception BaseException If there was an internal BOSS error to deal with.
	 * @exception GSMException If there was a problem on the GSM side.
	 */
	public LSMContentUpdate getGSMUpdate(long timeStamp) throws BaseException, GSMException {
		LSMContentUpdate updatedInfo = null;
		try {
			// Created before the remote call. If the call fails and convert returns normally, this
			// empty object is returned with its default fields instead of null.
			updatedInfo = new LSMContentUpdate();
			ILSMContentUpdate iupdt = igsm.getGSMUpdate(timeStamp);
			updatedInfo.data = GlobalServiceManagerIUtility.convertIContextInfo(iupdt.info);
			updatedInfo.regInfo = GlobalServiceManagerIUtility.convertIRegInfo(iupdt.serviceReg,null);
			// Stores the time reported by the server, not the timeStamp that was passed in.
			updatedInfo.time = iupdt.time;
		} catch (IBaseException ex) {
			CommonIdlUtility.convert(ex);
		} catch (SystemException ex) {
			CommonIdlUtility.convert(ex);
		}
		return updatedInfo;
	}
	/** Returns the PropertyLocator interface for this GSM, created on first use.
	 * @return The PropertyLocator interface.
	 * @exception BaseException If there was an internal BOSS error to deal with.
	 * @exception GSMException If there was a problem on the GSM side.
	 */
	public PropertyLocator getPropertyLocatorInterface() throws BaseException, GSMException {
		try {
			if (propertyLocator == null) {
				IPropertyLocator plocator = igsm.getPropertyLocatorInterface();
				if (plocator != null)
					propertyLocator = new PropertyLocatorProxy(this,plocator);
			}
		} catch (IBaseException ex) {
			CommonIdlUtility.convert(ex);
		} catch (SystemException ex) {
			CommonIdlUtility.convert(ex);
		}
		return propertyLocator;
	}


	/** Returns the LicenseManager interface for this GSM, created on first use.
	 * @return The LicenseManager interface.
	 * @exception BaseException If there was an internal BOSS error to deal with.
	 * @exception GSMException If there was a problem on the GSM side.
	 */
	public LicenseManager getLicenseManagerInterface()  throws BaseException, GSMException {
		try {
			if (licenseMgr == null) {
				// Cached like the other interfaces. A null reply leaves licenseMgr null and is
				// retried on the next call.
				ILicenseManager lm = igsm.getLicenseManager();
				if (lm != null)
					licenseMgr = new com.prilenor.one.services.globalservicemanager.proxy.LicenseManagerProxy(this,lm);
			}
		} catch (IBaseException ex) {
			CommonIdlUtility.convert(ex);
		} catch (SystemException ex) {
			CommonIdlUtility.convert(ex);
		}
		return licenseMgr;
	}
	/**
	 * Provides Service's <code>EventQueue</code> object
	 * @return The EventQueue
	 * @throws BaseException
	 */
	public EventQueue getEventQueue() throws BaseException {
		Debug.trace(Debug.DEBUG,"GSMProxy.getEventQueue()");
		EventQueue ret = null;
		try {
			// Only this method checks the IDL reference for null. The queue is not cached, so
			// every call fetches and converts it again.
			if(igsm == null) {
				throw new BaseException("NullObjectException");
			}
			ret = EventIdlUtility.convertToProxy(igsm.getEventQueue());
		} catch (IBaseException ex) {
			CommonIdlUtility.convert(ex);
		} catch (SystemException ex) {
			CommonIdlUtility.convert(ex);
		}
		return ret;
	}
}
