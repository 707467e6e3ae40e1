package com.prilenor.one.services.globalservicemanager.idl.impl;

import com.prilenor.one.common.BaseException;
import com.prilenor.one.common.Uuid;
import com.prilenor.one.common.idl.IBaseException;
import com.prilenor.one.common.idl.IRequestContext;
import com.prilenor.one.common.idl.IServiceRequestContext;
import com.prilenor.one.common.utils.CommonIdlUtility;
import com.prilenor.one.component.event.idl.IEventQueue;
import com.prilenor.one.component.event.impl.EventQueueImpl;
import com.prilenor.one.component.event.impl.SEventQueue;
import com.prilenor.one.component.event.proxy.EventQueueProxy;
import com.prilenor.one.component.event.utils.EventIdlUtility;
import com.prilenor.one.component.property.idl.IPropertyValue;
import com.prilenor.one.component.property.utils.PropertyIdlUtility;
import com.prilenor.one.mgmt.logging.Log;
import com.prilenor.one.services.globalservicemanager.LocalServiceManager;
import com.prilenor.one.services.globalservicemanager.idl.IDeploy;
import com.prilenor.one.services.globalservicemanager.idl.IDeployPOATie;
import com.prilenor.one.services.globalservicemanager.idl.IGSMOperations;
import com.prilenor.one.services.globalservicemanager.idl.IGSMPOATie;
import com.prilenor.one.services.globalservicemanager.idl.IGlobalServiceManagerInfo;
import com.prilenor.one.services.globalservicemanager.idl.ILSM;
import com.prilenor.one.services.globalservicemanager.idl.ILSMContentUpdate;
import com.prilenor.one.services.globalservicemanager.idl.ILSMHelper;
import com.prilenor.one.services.globalservicemanager.idl.ILicenseManager;
import com.prilenor.one.services.globalservicemanager.idl.ILicenseManagerPOATie;
import com.prilenor.one.services.globalservicemanager.idl.ILocator;
import com.prilenor.one.services.globalservicemanager.idl.ILocatorPOATie;
import com.prilenor.one.services.globalservicemanager.idl.IPropertyLocator;
import com.prilenor.one.services.globalservicemanager.idl.IPropertyLocatorPOATie;
import com.prilenor.one.services.globalservicemanager.impl.GSMDeployImpl;
import com.prilenor.one.services.globalservicemanager.impl.GSMLicenseManagerImpl;
import com.prilenor.one.services.globalservicemanager.impl.GSMLocatorImpl;
import com.prilenor.one.services.globalservicemanager.impl.GSMPropertyLocatorImpl;
import com.prilenor.one.services.globalservicemanager.impl.GlobalServiceManagerImpl;
import com.prilenor.one.services.globalservicemanager.impl.LSMContentUpdate;
import com.prilenor.one.services.globalservicemanager.info.GlobalServiceManagerInfo;
import com.prilenor.one.services.globalservicemanager.proxy.LSMProxy;
import com.prilenor.one.services.globalservicemanager.utils.GlobalServiceManagerIUtility;
import com.prilenor.one.services.idl.impl.IBusinessServiceImpl;
import com.prilenor.one.services.idl.impl.IRequest;
import com.prilenor.one.services.utils.ServicesIdlUtility;
import com.prilenor.one.utils.POAFactory;

import java.util.HashMap;

import org.omg.CORBA.SystemException;

/**
 * This class is used to create IIDL interface of GSM and maintain some of the
 * IIDL interfaces without recreating them.
 * 
 */
public class IGSMImpl extends IBusinessServiceImpl implements IGSMOperations {

	private static Log log = Log.getLog(IGSMImpl.class);
	boolean isClient = false;
	private GlobalServiceManagerImpl gsm = null;
	/**
	 * These references are static, so every instance returns the ones set by the most recent
	 * _create call, and null before any call has finished.
	 */
	static ILocatorImpl locatorTie = null;
	static ILocator locator = null;
	static IDeploy deploy = null;
	static IPropertyLocator propertyLocator = null;
	static ILicenseManager licenseMGR = null;

	// event service interfaces
	private IEventQueue m_ieQueue = null;
	
	/**
	 * This methods creates the GSM IDL Interface for the GSM impl
	 * 
	 * @param factory
	 *            POAfactory instance
	 * @param gsmImpl
	 *            GSM implementation
	 * @return GSMPOATie
	 * @throws SystemException
	 */
	public static IGSMPOATie _create(POAFactory factory,
			GlobalServiceManagerImpl gsmImpl) throws SystemException {

		/*
		 * 1. Create an IDL interface for the GlobalServiceManagerImpl. 2.
		 * Create a locator implementation. 3. Create an ILocatorImpl tie. 4.
		 * Activate the ILocatorImpl tie.
		 */

		IGSMImpl old = new IGSMImpl(gsmImpl);
		// This string is the object id of the main tie; each sub-interface is activated under the
		// same id plus a two-letter suffix, e.g. id "A" gives "ALC", "ADP", "APL" and "ALM".
		String id = gsmImpl.getIdentifier().toString();

		IGSMPOATie tie = new IGSMPOATie(old, POAFactory.getDefaultPOA());

		// The main tie is activated first; each sub-interface servant below is created with this
		// same IGSMImpl instance.
		POAFactory.activateObject(tie, tie._default_POA(), id);

		// ILocator
		ILocatorPOATie iLoc = ILocatorImpl._create(POAFactory.getDefaultPOA(),
				new GSMLocatorImpl(), old);
		POAFactory.activateObject(iLoc, iLoc._default_POA(), id
				+ "LC");
		// The reference is taken after activation, so it refers to the servant just activated
		// under id plus "LC".
		locator = iLoc._this();

		// IDeploy
		IDeployPOATie iDep = IDeployImpl._create(POAFactory.getDefaultPOA(),
				new GSMDeployImpl(), old);
		POAFactory.activateObject(iDep, iDep._default_POA(), id
				+ "DP");
		deploy = iDep._this();

		// IPropertyLocator
		IPropertyLocatorPOATie iPropLoc = IPropertyLocatorImpl._create(POAFactory
				.getDefaultPOA(), new GSMPropertyLocatorImpl(), old);
		POAFactory.getInstance().activateObject(iPropLoc, iPropLoc._default_POA(),
				id + "PL");
		propertyLocator = iPropLoc._this();

		// ILicenseManager
		ILicenseManagerPOATie iLicenseMgr = ILicenseManagerImpl._create(POAFactory
				.getDefaultPOA(), new GSMLicenseManagerImpl(), old);
		POAFactory.getInstance().activateObject(iLicenseMgr, iLicenseMgr._default_POA(),
				id + "LM");
		licenseMGR = iLicenseMgr._this();

		// Only the main tie is returned; the four sub-interface references are kept in the static
		// fields that the getters read.
		return tie;

	}

	/**
	 * Constructor for the GSMIDLImpl
	 * 
	 * @param gsmInput
	 *            GlobalServiceManagerImpl
	 */
	public IGSMImpl(GlobalServiceManagerImpl gsmInput) {
		super(gsmInput);
		gsm = gsmInput;

	}

	/**
	 * Method for acquireLSM call to get the LSM IDL Interface
	 * 
	 * @return LSMInterface
	 * @throws SystemException
	 * @throws IBaseException
	 */
	public ILSM acquireLSM() throws SystemException, IBaseException {

		/*
		 * 1. Get LSM from GlobalServiceManagerImpl. 2. Return the LSM IDL
		 * Interface for the LSM proxy.
		 */
		ILSM ilsm = null;
		LocalServiceManager lsm = null;
		IGSMRequest _req = null;

		try {
			// The request is opened before the delegate call and passed to complete in finally on
			// every path, including failures; if its constructor throws, complete receives null.
			_req = new IGSMRequest("acquireLSM", gsm, log);
			lsm = gsm.acquireLSM();
			// A null LSM from the delegate gives a null result, not an error.
			if (lsm != null) {
				// get LSM's IBusinessService interface
				LSMProxy proxy = (LSMProxy) lsm;
				// The LSM must be an LSMProxy; any other type raises ClassCastException, which the
				// catch below converts.
				ilsm = ILSMHelper.narrow(proxy.getIBusinessService());
			}
		} catch (Throwable e) {
			// Every Throwable goes to convert; if convert returns instead of throwing, the method
			// ends with ilsm as it stood, which may be null.
			GlobalServiceManagerIUtility.convert(e, log);
		} finally {
			IRequest.complete(_req);
		}
		return ilsm;
	}

	/**
	 * method to get the GSM information
	 * 
	 * @return GlobalServiceManagerInfo
	 * @throws SystemException
	 * @throws IBaseException
	 */
	public IGlobalServiceManagerInfo getGSMInfo() throws SystemException,
			IBaseException {
		/*
		 * 1. Call the getGSMInfo on GlobalServiceManagerImpl. 2. Convert the
		 * GlobalServiceManagerInfo to IGlobalServiceManagerInfo. 3.
		 * Return the converted info.
		 */
		IGlobalServiceManagerInfo info = null;
		IGSMRequest _req = null;
		try {
			_req = new IGSMRequest("getGSMInfo",gsm,log);
			GlobalServiceManagerInfo gsmInfo = null;
			gsmInfo = gsm.getGSMInfo();
			return new IGlobalServiceManagerInfo(
					ServicesIdlUtility.convert(gsmInfo));
		} catch (Throwable e) {
			GlobalServiceManagerIUtility.convert(e, log);
		} finally {
			IRequest.complete(_req);
		}
		// Reached only when convert returns without throwing; info is never assigned, so this is
		// null.
		return info;
	}

	/**
	 * method to get global Properties of GSM
	 * 
	 * @return IPropertyValueImpl[]
	 * @throws SystemException
	 * @throws IBaseException
	 */
	public IPropertyValue[] getGlobalProperties() throws SystemException,
			IBaseException {

		IGSMRequest _req = null;
		IPropertyValue[] properties = null;
		com.prilenor.one.component.property.PropertyValue[] globalProperties = null;
		try {
			_req = new IGSMRequest("getGlobalProperties",gsm,log);
			globalProperties = gsm.getGlobalProperties();
			// No encryption key and no property definition map are passed here, unlike
			// getRLSProperties.
			properties =  PropertyIdlUtility.convertPropertyValues(globalProperties,null,null) ;
		} catch (Throwable e) {
			GlobalServiceManagerIUtility.convert(e, log);
		} finally {
			IRequest.complete(_req);
		}
		return properties;
	}

	/**
	 * method to get the Deploy IDL Interface of GSM
	 * 
	 * @return IDeploy
	 * @throws SystemException
	 * @throws IBaseException
	 */
	public IDeploy getDeployInterface() throws SystemException, IBaseException {
		try {
			// Returns the static reference set by _create, or null before it; no request is opened
			// for this call.
			return deploy;
		} catch (Throwable e) {
			GlobalServiceManagerIUtility.convert(e, log);
		}
		return null;
	}

	/**
	 * method to get the Locator IDL interface
	 * 
	 * @return ILocator
	 * @throws SystemException
	 * @throws IBaseException
	 */
	public ILocator getLocatorInterface() throws SystemException,
			IBaseException {
		ILocator getILocator = null;
		try {
			return locator;
		} catch (Throwable e) {
			GlobalServiceManagerIUtility.convert(e, log);
		}
		return getILocator;
	}

	/**
	 * method to get GSM's internal update.
	 * 
	 * @param time
	 *            long
	 * @return ILSMContentUpdate
	 * @throws SystemException
	 * @throws IBaseException
	 */
	public ILSMContentUpdate getGSMUpdate(long time) throws SystemException,
			IBaseException {
		/*
		 * 1. Get the gsm content update from GlobalServiceManagerImpl. 2.
		 * Convert it to ILSMContentUpdate. 3. return the converted content.
		 */
		ILSMContentUpdate iContent = null;
		IGSMRequest _req = null;
		LSMContentUpdate gsmUpdate = null;
		try {
			_req = new IGSMRequest("getGSMUpdate",gsm,log);

			gsmUpdate = gsm.getGSMUpdate(time);
			iContent = new ILSMContentUpdate();
			iContent.info = GlobalServiceManagerIUtility
					.convertContextInfo(gsmUpdate.data);
			iContent.serviceReg = GlobalServiceManagerIUtility.convertRegInfo(
					gsmUpdate.regInfo, null);
			// The update's own time is copied back, not the time argument passed in.
			iContent.time = gsmUpdate.time;

		} catch (Throwable e) {
			GlobalServiceManagerIUtility.convert(e, log);
		}finally
		{
			IRequest.complete(_req);
		}
		return iContent;

	}

	/**
	 * method to get the PropertyLocatore
	 * 
	 * @return IPropertyLocator
	 * @throws SystemException
	 * @throws IBaseException
	 */
	public IPropertyLocator getPropertyLocatorInterface()
			throws SystemException, IBaseException {
		try {
			return propertyLocator;
		} catch (Throwable e) {
			GlobalServiceManagerIUtility.convert(e, log);
		}
		return null;
	}
	
	/**
	 * Returns the wrapped GSM implementation.
	 */
	public GlobalServiceManagerImpl getGlobalServiceManagerImpl()
	{
		return gsm;
	}

	public IPropertyValue getRLSProperties(IRequestContext ctx)
			throws SystemException, IBaseException {
		IGSMRequest _req = null;
		try {
			_req = new IGSMRequest("getRLSProperties",ctx,gsm,log);
			// The encryption key is looked up by the business service proxy id carried in ctx; the
			// key and the property definition map are both handed to the converter for the
			// returned value.
			Uuid gsmUuid = CommonIdlUtility.convertBusinessServiceProxyId(ctx);
			String encryptionKey = getGlobalServiceManagerImpl().getEncryptionKey(gsmUuid);
			HashMap hashMap = getGlobalServiceManagerImpl().getPropertyLocatorInterface().getPropertyDefinitionHashMap();
			return PropertyIdlUtility.convertPropertyValue(getGlobalServiceManagerImpl()
					.getRLSProperties(CommonIdlUtility.convert(ctx)),encryptionKey,hashMap);
		} catch (Throwable e) {
			GlobalServiceManagerIUtility.convert(e, log);
		} finally {
			IRequest.complete(_req);
		}
		return null;
	}

	public IPropertyValue secureGetRLSProperties(IServiceRequestContext ctx)
			throws SystemException, IBaseException {
		IGSMRequest _req = null;
		try {
			// Unlike getRLSProperties, the request and the key lookup use ctx.rc, and the key is
			// also used when converting ctx for the delegate call.
			_req = new IGSMRequest("secureGetRLSProperties",ctx.rc,gsm,log);
			Uuid gsmUuid = CommonIdlUtility.convertBusinessServiceProxyId(ctx.rc);
			String encryptionKey = getGlobalServiceManagerImpl().getEncryptionKey(gsmUuid);
			HashMap hashMap = getGlobalServiceManagerImpl().getPropertyLocatorInterface().getPropertyDefinitionHashMap();
			return PropertyIdlUtility.convertPropertyValue(getGlobalServiceManagerImpl()
					.secureGetRLSProperties(CommonIdlUtility.convert(ctx,encryptionKey)),encryptionKey,hashMap);
		} catch (Throwable e) {
			GlobalServiceManagerIUtility.convert(e, log);
		} finally {
			IRequest.complete(_req);
		}
		return null;
	}
	
	/**
	 * method to get LicenseManager
	 * 
	 * @return ILicenseManager
	 * @throws SystemException
	 * @throws IBaseException
	 */
	public ILicenseManager getLicenseManager() throws SystemException, IBaseException {
		ILicenseManager licenseManager = null;
		try {
			return licenseMGR;
		} catch (Throwable e) {
			GlobalServiceManagerIUtility.convert(e, log);
		}
		return licenseManager;
	}
	
	public IEventQueue getEventQueue() throws  SystemException,
	 IBaseException{
		
		IGSMRequest _req = null;
		try {
			_req = new IGSMRequest("getEventQueue", gsm, log);
			// Built once per instance and cached; later calls return the cached queue without
			// asking the service again.
			if (m_ieQueue == null) {

				// A missing service becomes a BaseException, which the catch converts like any
				// other failure.
				if (getService() == null)
					throw new BaseException("NullObjectException");

				SEventQueue seq = ((GlobalServiceManagerImpl) getService())
						.getEventQueue();

				// The service's queue must be an EventQueueImpl for the proxy step. m_ieQueue is
				// assigned before the proxy is set, so if the cast or setDefaultProxy fails, later
				// calls see it as built and repeat neither step.
				m_ieQueue = EventIdlUtility.convertFromImpl(seq);
				// Set proxy for local client
				((EventQueueImpl) seq).setDefaultProxy(new EventQueueProxy(
						m_ieQueue));
			}
		} catch (Throwable e) {
			GlobalServiceManagerIUtility.convert(e, log);
		} finally {
			IRequest.complete(_req);
		}
		return m_ieQueue;
	
	}
	
}
