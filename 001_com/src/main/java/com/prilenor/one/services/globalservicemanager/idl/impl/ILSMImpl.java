package com.prilenor.one.services.globalservicemanager.idl.impl;

import com.prilenor.one.common.idl.IBaseException;
import com.prilenor.one.component.event.idl.IEventQueue;
import com.prilenor.one.component.event.idl.IEventSink;
import com.prilenor.one.component.event.idl.IEventSource;
import com.prilenor.one.component.event.impl.EventQueueImpl;
import com.prilenor.one.component.event.impl.EventSinkImpl;
import com.prilenor.one.component.event.impl.EventSourceImpl;
import com.prilenor.one.component.event.impl.SEventQueue;
import com.prilenor.one.component.event.impl.SEventSink;
import com.prilenor.one.component.event.impl.SEventSource;
import com.prilenor.one.component.event.proxy.EventQueueProxy;
import com.prilenor.one.component.event.proxy.EventSinkProxy;
import com.prilenor.one.component.event.proxy.EventSourceProxy;
import com.prilenor.one.component.event.utils.EventIdlUtility;
import com.prilenor.one.mgmt.logging.Log;
import com.prilenor.one.services.BusinessService;
import com.prilenor.one.services.globalservicemanager.GSMException;
import com.prilenor.one.services.globalservicemanager.idl.IConfigure;
import com.prilenor.one.services.globalservicemanager.idl.IDeploy;
import com.prilenor.one.services.globalservicemanager.idl.IDeployHelper;
import com.prilenor.one.services.globalservicemanager.idl.IDeployPOATie;
import com.prilenor.one.services.globalservicemanager.idl.ILSMOperations;
import com.prilenor.one.services.globalservicemanager.idl.ILSMPOATie;
import com.prilenor.one.services.globalservicemanager.idl.ILocalServiceManagerInfo;
import com.prilenor.one.services.globalservicemanager.idl.ILocator;
import com.prilenor.one.services.globalservicemanager.idl.ILocatorHelper;
import com.prilenor.one.services.globalservicemanager.idl.ILocatorPOATie;
import com.prilenor.one.services.globalservicemanager.idl.IPropertyLocator;
import com.prilenor.one.services.globalservicemanager.idl.IPropertyLocatorHelper;
import com.prilenor.one.services.globalservicemanager.idl.IPropertyLocatorPOATie;
import com.prilenor.one.services.globalservicemanager.impl.LSMDeployImpl;
import com.prilenor.one.services.globalservicemanager.impl.LSMLocatorImpl;
import com.prilenor.one.services.globalservicemanager.impl.LSMPropertyLocatorImpl;
import com.prilenor.one.services.globalservicemanager.impl.LocalServiceManagerImpl;
import com.prilenor.one.services.globalservicemanager.info.LocalServiceManagerInfo;
import com.prilenor.one.services.globalservicemanager.utils.GlobalServiceManagerIUtility;
import com.prilenor.one.services.idl.IBusinessService;
import com.prilenor.one.services.idl.impl.IBusinessServiceImpl;
import com.prilenor.one.services.idl.impl.IRequest;
import com.prilenor.one.services.proxy.BusinessServiceProxy;
import com.prilenor.one.services.utils.ServicesIdlUtility;
import com.prilenor.one.utils.POAFactory;

import org.omg.CORBA.SystemException;

/**
 * This class is used to create IIDL interface of LSM and maintain some of the
 * IIDL interfaces without recreating them.
 * 
 * 
 */
public class ILSMImpl extends IBusinessServiceImpl implements ILSMOperations {

	private static Log log = Log.getLog(ILSMImpl.class);
	boolean isClient = false;
	private LocalServiceManagerImpl lsm = null;
	/**
	 * Static, so shared by every ILSMImpl and replaced by each _create call; these are separate
	 * from the fields of the same names in IGSMImpl.
	 */
	static ILocator locator = null;
	static IDeploy deploy = null;
	static IPropertyLocator propertyLocator = null;

	// Events
	private IEventQueue m_ieQueue = null;
	private IEventSource m_ieSource = null;
	private IEventSink m_ieSink = null;

	/**
	 * This methods creates the LSM IDL Interface for the LSM impl
	 * 
	 * @param factory
	 *            POAfactory instance
	 * @param lsmImpl
	 *            LSM implementation
	 * @return LSMPOATie
	 * @throws SystemException
	 */
	public static ILSMPOATie _create(POAFactory factory,
			LocalServiceManagerImpl lsmImpl) throws SystemException {

		/*
		 * 1. Create an IDL interface for the ILSMImpl. 2. Create a locator
		 * implementation. 3. Create an ILocatorImpl tie. 4. Activate the
		 * ILocatorImpl tie.
		 */

		ILSMImpl old = new ILSMImpl(lsmImpl);
		// Sub-interfaces are activated under this id plus "LC", "DP" and "PL"; no license manager
		// is created on this side.
		String id = lsmImpl.getIdentifier().toString();

		ILSMPOATie tie = new ILSMPOATie(old, POAFactory.getDefaultPOA());

		POAFactory.getInstance().activateObject(tie, tie._default_POA(),
				id);

		// ILocator
		ILocatorPOATie iLoc = ILocatorImpl._create(POAFactory.getDefaultPOA(),
				new LSMLocatorImpl(), old);
		POAFactory.getInstance().activateObject(iLoc, iLoc._default_POA(), id
				+ "LC");
		// After activation the reference is looked up from the default POA and narrowed to the
		// typed interface.
		locator = ILocatorHelper.narrow(POAFactory.getInstance().getReference(iLoc,
				POAFactory.getDefaultPOA()));

		// IDeploy
		IDeployPOATie iDep = IDeployImpl._create(POAFactory.getDefaultPOA(),
				new LSMDeployImpl(), old);
		POAFactory.getInstance().activateObject(iDep, iDep._default_POA(), id
				+ "DP");
		deploy = IDeployHelper.narrow(POAFactory.getInstance().getReference(iDep,
				POAFactory.getDefaultPOA()));

		// IPropertyLocator
		IPropertyLocatorPOATie iPropLoc = IPropertyLocatorImpl._create(POAFactory
				.getDefaultPOA(), new LSMPropertyLocatorImpl(), old);
		POAFactory.getInstance().activateObject(iPropLoc,
				iPropLoc._default_POA(), id
						+ "PL");
		propertyLocator = IPropertyLocatorHelper.narrow(POAFactory.getInstance()
				.getReference(iPropLoc, POAFactory.getDefaultPOA()));

		// Only the main tie is returned; the three sub-interface references stay in the static
		// fields.
		return tie;

	}

	/**
	 * Constructor for the Impl
	 * 
	 * @param lsmInput
	 *            LocalServiceManagerImpl
	 */
	public ILSMImpl(LocalServiceManagerImpl lsmInput) {
		super(lsmInput);
		lsm = lsmInput;

	}

	/**
	 * Method for acquireSessionManager call to get the SessionManager IDL
	 * Interface
	 * 
	 * @return IBusinessService
	 * @throws SystemException
	 * @throws IBaseException
	 */
	public IBusinessService acquireSessionManager() throws SystemException,
			IBaseException {

		/*
		 * 1. Get Session Manager from LSMImpl. 2. Return the SM IDL Interface
		 * for SMProxy.
		 */
		IBusinessService isessionManager = null;
		BusinessService businessService = null;
		IGSMRequest _req = null;
		try {
			_req = new IGSMRequest("acquireSessionManager",lsm,log);
			businessService = lsm.acquireSessionManager();
			// A null session manager gives a null result; any other result must be a
			// BusinessServiceProxy or the cast fails and is converted below.
			if (businessService != null) {
				isessionManager = ((BusinessServiceProxy) businessService)
						.getIBusinessService();
			}
		} catch (Throwable e) {
			// If convert returns instead of throwing, null is returned.
			GlobalServiceManagerIUtility.convert(e, log);
		} finally {
			IRequest.complete(_req);
		}
		return isessionManager;
	}

	/**
	 * method to get the LSM information
	 * 
	 * @return LocalServiceManagerInfo
	 * @throws SystemException
	 * @throws IBaseException
	 */
	public ILocalServiceManagerInfo getLSMInfo() throws SystemException,
			IBaseException {
		/*
		 * 1. Call the getLSMInfo on LocalServiceManagerImpl. 2. Convert the
		 * LocalServiceManagerInfo to ILocalServiceManagerInfo. 3. Return
		 * the converted info.
		 */
		ILocalServiceManagerInfo info = null;
		LocalServiceManagerInfo lsmInfo = null;
		IGSMRequest _req = null;
		try {
			_req = new IGSMRequest("getLSMInfo",lsm,log);
			lsmInfo = lsm.getLSMInfo();
			return new ILocalServiceManagerInfo(
					ServicesIdlUtility.convert(lsmInfo));
		} catch (Throwable e) {
			GlobalServiceManagerIUtility.convert(e, log);
		} finally {
			IRequest.complete(_req);
		}
		// info is never assigned; this line is reached only when convert returns without throwing.
		return info;
	}

	/**
	 * method to get the Configuration IDLInterface of LSM
	 * 
	 * @return IConfigure
	 * @throws SystemException
	 * @throws IBaseException
	 */

	public IConfigure getConfigureInterface() throws SystemException,
			IBaseException {
		// Always returns null; _create builds no configure interface.
		return null;
	}

	/**
	 * method to get the Deploy IDL Interface of LSM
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
	 * method to get the gloal event queue
	 * 
	 * @return IEventQueue
	 */

	public IEventQueue getEventQueue() throws SystemException, IBaseException {
		IGSMRequest _req = null;
		try {
			_req = new IGSMRequest("getEventQueue", lsm, log);
			// Built once per instance and cached; later calls return the cached queue.
			if (m_ieQueue == null) {

				// A missing service is raised as GSMException and then passed through convert like
				// any other failure.
				if (getService() == null)
					throw new GSMException("globalservicemanager","NullObjectException");

				SEventQueue seq = ((LocalServiceManagerImpl) getService())
						.getEventQueue();

				// Assigned before the proxy is set, so a failed cast or setDefaultProxy is not
				// retried on later calls.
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

	/**
	 * method to get the global event sink
	 * 
	 * @return IEventSink
	 */

	public IEventSink getEventSink() throws SystemException, IBaseException {
		IGSMRequest _req = null;
		try {
			_req = new IGSMRequest("getEventSink", lsm, log);
			// Same lazy pattern as getEventQueue: the sink is converted once, cached, and given an
			// EventSinkProxy wrapping it for local clients.
			if (m_ieSink == null) {

				if (getService() == null)
					throw new GSMException("globalservicemanager","NullObjectException");

				SEventSink ses = ((LocalServiceManagerImpl) getService())
						.getEventSink();

				m_ieSink = EventIdlUtility.convertFromImpl(ses);

				// Set proxy for local client
				((EventSinkImpl) ses).setDefaultProxy(new EventSinkProxy(
						m_ieSink));
			}
		} catch (Throwable e) {
			GlobalServiceManagerIUtility.convert(e, log);
		} finally {
			IRequest.complete(_req);
		}
		return m_ieSink;

	}

	/**
	 * get the global event source
	 * 
	 * @return IEventSource
	 */

	public IEventSource getEventSource() throws SystemException, IBaseException {
		IGSMRequest _req = null;
		try {
			_req = new IGSMRequest("getEventSource", lsm, log);
			// Same for the source with EventSourceProxy; once m_ieSource is set, later calls skip
			// both the conversion and the proxy step.
			if (m_ieSource == null) {

				if (getService() == null)
					throw new GSMException("globalservicemanager","NullObjectException");

				SEventSource ess = ((LocalServiceManagerImpl) getService())
						.getEventSource();

				m_ieSource = EventIdlUtility.convertFromImpl(ess);

				// Set proxy for local client
				((EventSourceImpl) ess).setDefaultProxy(new EventSourceProxy(
						m_ieSource));
			}
		} catch (Throwable e) {
			GlobalServiceManagerIUtility.convert(e, log);
		} finally {
			IRequest.complete(_req);
		}
		return m_ieSource;
	}

}
