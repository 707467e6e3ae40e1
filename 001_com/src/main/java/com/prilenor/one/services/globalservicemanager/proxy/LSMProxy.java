package com.prilenor.one.services.globalservicemanager.proxy;

import com.prilenor.one.client.Client;
import com.prilenor.one.common.BaseException;
import com.prilenor.one.common.idl.IBaseException;
import com.prilenor.one.common.utils.CommonIdlUtility;
import com.prilenor.one.component.event.EventQueue;
import com.prilenor.one.component.event.EventSink;
import com.prilenor.one.component.event.EventSource;
import com.prilenor.one.component.event.utils.EventIdlUtility;
import com.prilenor.one.services.BusinessService;
import com.prilenor.one.services.globalservicemanager.Configure;
import com.prilenor.one.services.globalservicemanager.Deploy;
import com.prilenor.one.services.globalservicemanager.GSMException;
import com.prilenor.one.services.globalservicemanager.LocalServiceManager;
import com.prilenor.one.services.globalservicemanager.Locator;
import com.prilenor.one.services.globalservicemanager.PropertyLocator;
import com.prilenor.one.services.globalservicemanager.idl.IDeploy;
import com.prilenor.one.services.globalservicemanager.idl.ILSM;
import com.prilenor.one.services.globalservicemanager.idl.ILocalServiceManagerInfo;
import com.prilenor.one.services.globalservicemanager.idl.ILocator;
import com.prilenor.one.services.globalservicemanager.idl.IPropertyLocator;
import com.prilenor.one.services.globalservicemanager.info.LocalServiceManagerInfo;
import com.prilenor.one.services.idl.IBusinessService;
import com.prilenor.one.services.proxy.BusinessServiceProxy;
import com.prilenor.one.services.utils.ServicesIdlUtility;
import com.prilenor.one.utils.Debug;

import org.omg.CORBA.SystemException;

/** A LSMProxy - implements the LocalServiceManager interface. It
 * represents the server side LSM - local server manager object.
 */
public class LSMProxy extends BusinessServiceProxy implements LocalServiceManager {
	/** The IDL LocalServiceManager object to send requests to.
	 */
	protected ILSM			ilsm 			= null;
	/**
	 * Lazily built sub-proxies, cached once the LSM returns a non-null reference. Until then they
	 * stay null and each call asks again.
	 */
	protected Deploy			deploy 		= null;
	protected Locator			locator 		= null;
	protected PropertyLocator	propertyLocator = null;


	/** Creates a new LSM proxy.
	 *
	 * @param client the Client - WebComputingSystemProxy object
	 * @param lsm the ILSM - IDL LSM object.
	 */
	public LSMProxy(Client client, ILSM lsm) {
		super(client,lsm);
		// Typed copy of the reference also passed to the superclass, used for LSM-specific calls.
		ilsm = lsm;
	}

	/** Sets the client object for this LSM Proxy.
	 *
	 * @param client the Client - WebComputingSystemProxy object.
	 */
	public void setClient(Client client) {
		super.setClient(client);
	}


	/** Allows to retrieve a reference (Object is Proxy) to the user
	 * specific SessionManager.
	 *
	 * @return The BusinessService - interface to the user specific
	 * SessionManager.
	 * @exception BaseException If there was an internal BOSS error to deal
	 * with.
	 * @exception GSMException If there was a problem on the GSM side.
	 */
	public BusinessService acquireSessionManager()
			throws BaseException, GSMException {
		// The session manager is not cached. Each call asks the LSM again and returns a new proxy
		// built from the IDL reference alone, with no client set.
		BusinessServiceProxy bsp = null;
		try {
			IBusinessService ibsp = ilsm.acquireSessionManager();
			if (ibsp != null)
				bsp = new BusinessServiceProxy(ibsp);
		} catch (IBaseException ex) {
			CommonIdlUtility.convert(ex);
		} catch (SystemException ex) {
			CommonIdlUtility.convert(ex);
		}
		return bsp;
	}


	/** Obtain the LocalServiceManager information - LocalServiceManagerInfo
	 * object.
	 *
	 * @return LocalServiceManagerInfo
	 * @exception BaseException If there was an internal BOSS error to deal
	 * with.
	 * @exception GSMException If there was a problem on the GSM side.
	 */
	public LocalServiceManagerInfo getLSMInfo()
			throws BaseException, GSMException {
		LocalServiceManagerInfo lsm = null;
		try {
			// Expects a non-null info from the server. ilsmi.serviceInfo is read without a check.
			ILocalServiceManagerInfo ilsmi = ilsm.getLSMInfo();
			// Built only after the remote call succeeds. Otherwise null is returned if convert
			// returns normally.
			lsm = new LocalServiceManagerInfo();
			ServicesIdlUtility.copy(lsm,ilsmi.serviceInfo);
		} catch (IBaseException ex) {
			CommonIdlUtility.convert(ex);
		} catch (SystemException ex) {
			CommonIdlUtility.convert(ex);
		}
		return lsm;
	}

	/** The Configure interface is not available through the proxy.
	 *
	 * @return always null.
	 * @exception GSMException If there was a problem on the GSM side.
	 */
	public Configure getConfigureInterface() throws GSMException {
		// Makes no remote call, so callers must handle null.
		return null;
	}

	/** Returns the Deploy interface for this LSM.
	 *
	 * @return The Deploy interface.
	 * @exception BaseException If there was an internal BOSS error to deal
	 * with.
	 * @exception GSMException If there was a problem on the GSM side.
	 */
	public Deploy getDeployInterface() throws BaseException, GSMException {
		try {
			// The first non-null reply is wrapped once. Later calls reuse it without contacting
			// the LSM.
			if (deploy == null) {
				IDeploy ideploy = ilsm.getDeployInterface();
				if (ideploy != null)
					deploy = new DeployProxy(this,ideploy);
			}
		} catch (IBaseException ex) {
			CommonIdlUtility.convert(ex);
		} catch (SystemException ex) {
			CommonIdlUtility.convert(ex);
		}
		return deploy;
	}

	/** Returns the Locator interface for this LSM.
	 *
	 * @return The Locator interface.
	 * @exception BaseException If there was an internal BOSS error to deal
	 * with.
	 * @exception GSMException If there was a problem on the GSM side.
	 */
	public Locator getLocatorInterface() throws BaseException, GSMException {
		try {
			// Same caching rule as getDeployInterface: a null reply is not kept and is retried
			// next time.
			if (locator == null) {
				ILocator lsm = ilsm.getLocatorInterface();
				if (lsm != null)
					locator = new LocatorProxy(this,lsm);
			}
		} catch (IBaseException ex) {
			CommonIdlUtility.convert(ex);
		} catch (SystemException ex) {
			CommonIdlUtility.convert(ex);
		}
		return locator;
	}

	/** Returns the PropertyLocator interface for this LSM.
	 *
	 * @return The PropertyLocator interface.
	 * @exception BaseException If there was an internal BOSS error to deal
	 * with.
	 * @exception GSMException If there was a problem on the GSM side.
	 */
	public PropertyLocator getPropertyLocatorInterface() throws BaseException, GSMException {
		try {
			if (propertyLocator == null) {
				IPropertyLocator ipl = ilsm.getPropertyLocatorInterface();
				if (ipl != null)
					propertyLocator = new PropertyLocatorProxy(this,ipl);
			}
		} catch (IBaseException ex) {
			CommonIdlUtility.convert(ex);
		} catch (SystemException ex) {
			CommonIdlUtility.convert(ex);
		}
		return propertyLocator;

	}
	/**
	 * Provides Service's <code>EventQueue</code> object
	 * @return The EventQueue
	 * @throws BaseException
	 */
	public EventQueue getEventQueue() throws BaseException {
		Debug.trace(Debug.DEBUG,"LSMProxy.getEventQueue()");
		EventQueue ret = null;
		try {
			// The three event accessors check the reference before the remote call. None of them
			// caches its result.
			if(ilsm == null) {
				throw new BaseException("NullObjectException");
			}
			ret = EventIdlUtility.convertToProxy(ilsm.getEventQueue());
		} catch (IBaseException ex) {
			CommonIdlUtility.convert(ex);
		} catch (SystemException ex) {
			CommonIdlUtility.convert(ex);
		}
		return ret;
	}

	/**
	 * Provides Service's <code>EventSink</code> object
	 * @return The EventSink
	 * @throws BaseException
	 */
	public EventSink getEventSink() throws BaseException {
		// Same pattern as getEventQueue, but fetches the sink. A fresh proxy is converted on every
		// call.
		Debug.trace(Debug.DEBUG,"LSMProxy.getEventSink()");
		EventSink ret = null;
		try {
			if(ilsm == null) {
				throw new BaseException("NullObjectException");
			}
			ret = EventIdlUtility.convertToProxy(ilsm.getEventSink());
		} catch (IBaseException ex) {
			CommonIdlUtility.convert(ex);
		} catch (SystemException ex) {
			CommonIdlUtility.convert(ex);
		}
		return ret;
	}

	/**
	 * Provides Service's <code>EventSource</code> object
	 * @return The EventSource
	 * @throws BaseException
	 */
	public EventSource getEventSource() throws BaseException {
		// Same pattern again for the event source.
		Debug.trace(Debug.DEBUG,"LSMProxy.getEventSource()");
		EventSource ret = null;
		try {
			if(ilsm == null) {
				throw new BaseException("NullObjectException");
			}
			ret = EventIdlUtility.convertToProxy(ilsm.getEventSource());
		} catch (IBaseException ex) {
			CommonIdlUtility.convert(ex);
		} catch (SystemException ex) {
			CommonIdlUtility.convert(ex);
		}
		return ret;
	}
}
