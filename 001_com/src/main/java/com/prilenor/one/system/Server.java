package com.prilenor.one.system;

import com.prilenor.one.BuildVersion;
import com.prilenor.one.client.impl.ServerClient;
import com.prilenor.one.common.BaseException;
import com.prilenor.one.common.FederatedName;
import com.prilenor.one.common.NetAddress;
import com.prilenor.one.common.SystemInitializationException;
import com.prilenor.one.common.Uuid;
import com.prilenor.one.component.property.PropertyValue;
import com.prilenor.one.component.property.info.PropertyValueInfo;
import com.prilenor.one.component.transport.FileTransportFactory;
import com.prilenor.one.config.GSMInfo;
import com.prilenor.one.config.LSMInfo;
import com.prilenor.one.config.ServiceInfo;
import com.prilenor.one.config.impl.LSMInfoImpl;
import com.prilenor.one.config.impl.ServerConfig;
import com.prilenor.one.config.impl.XMLConfigReader;
import com.prilenor.one.mgmt.logging.LoggingContext;
import com.prilenor.one.mgmt.logging.LoggingManager;
import com.prilenor.one.mgmt.logging.OriginatorType;
import com.prilenor.one.mgmt.logging.ServiceLogUtility;
import com.prilenor.one.services.cache.ServiceCacheFinder;
import com.prilenor.one.services.cache.impl.ServiceCacheManagerImpl;
import com.prilenor.one.services.globalservicemanager.Deploy;
import com.prilenor.one.services.globalservicemanager.GSMException;
import com.prilenor.one.services.globalservicemanager.LSMFinder;
import com.prilenor.one.services.globalservicemanager.ServiceRegInfo;
import com.prilenor.one.services.globalservicemanager.impl.LSMStartupServices;
import com.prilenor.one.services.globalservicemanager.impl.LocalServiceManagerImpl;
import com.prilenor.one.services.globalservicemanager.info.LocalServiceManagerInfo;
import com.prilenor.one.services.globalservicemanager.proxy.LSMProxy;
import com.prilenor.one.services.idl.impl.BusinessServiceInstance;
import com.prilenor.one.services.impl.BusinessServiceImpl;
import com.prilenor.one.services.info.BusinessServiceInfo;
import com.prilenor.one.services.logging.LogWriter;
import com.prilenor.one.services.logging.LogWriterFactory;
import com.prilenor.one.services.mgmt.logging.ServiceLoggingContext;
import com.prilenor.one.services.sessionmanager.impl.SessionManagerImpl;
import com.prilenor.one.utils.ClassPathInfo;
import com.prilenor.one.utils.Configuration;
import com.prilenor.one.utils.CorbaServer;
import com.prilenor.one.utils.Debug;
import com.prilenor.one.utils.DebugSocketServer;
import com.prilenor.one.utils.SimpleUtility;
import com.garsaza.transformer.PortalService;
import com.garsaza.transformer.PortalServiceThread;
import com.garsaza.transformer.utils.ConversionRoutines;

import java.io.File;
import java.lang.reflect.Constructor;
import java.net.InetAddress;
import java.util.ArrayList;

/**
 * <P>
 * This class is the mainline of execution for the server.
 * </P>
 * 
 * @className Server
 */
public class Server {

	private static CorbaServer mServer;
	private static boolean m_initialized = false;
	private static DebugSocketServer dss = null;
	/**
	 * Deploy objcet
	 */
	static Deploy deploy = null;
	/**
	 * These are BusinessServiceInstance objects in registration order. The wait loop, client
	 * setup, deployment and shutdown all read this list.
	 */
	private static ArrayList serviceRegList = new ArrayList();
	private static ServerMonitor serverMonitor = null;
	/**
	 * This is the number of services expected to register, and it is compared against the list
	 * size.
	 */
	private static int SERVICE_COUNT = 0;

	protected static boolean waitForPortalServices = false;

	/**
	 * A ServerClientManager object used in this Server
	 */
	protected static ServerClientManager clientManager = null;

	/**
	 * Flag to indicate service agent is in standalone mode
	 */
	public static String STANDALONE_SERVICEAGENT = null;
	// Flag that indicates that system intialization is complete
	private static boolean SYSTEM_INIT_FLAG = false;

	// Flag that indicates that the entire service agent system has started up
	private static boolean SYSTEM_STARTUP_FLAG = false;

	/**
	 * This makes sure the standalone renaming is applied only once.
	 */
	private static boolean lsmFedNameUpdated = false;

	// cached class literals
	static Class serviceInfoClass;
	static Class businessServiceInfoClass;
	static Class serverClass;

	/**
	 * This method returns true if system is completely initialized.
	 * 
	 * @static
	 */
	public static boolean systemInitialized() {
		return SYSTEM_INIT_FLAG;
	}

	/**
	 * This method resets the 'waitForPortalServices' flag.
	 * 
	 * @static
	 */
	public static void resetWaitForPortalServicesFlag() {
		waitForPortalServices = false;
	}

	/**
	 * This method increases the SERVICE_COUNT value
	 * 
	 * @static
	 */
	public static void incrementServiceCount() {
		++SERVICE_COUNT;
	}

	/**
	 * This method intialize the LSM using the default settings.
	 * 
	 * @throws BaseException
	 * @static
	 */
	public static void initializeLSM() throws BaseException {
		LSMInfo info = new LSMInfoImpl();
		initializeLSM(info);
	}

	/**
	 * This method returns LSM's FederatedName
	 * 
	 * @param info
	 *            <code>LSMInfo</code> object
	 * @return FederatedName LSM's Federatedname
	 * @static
	 */
	protected static FederatedName getLSMFederatedName(LSMInfo info) {
		FederatedName fedName = info.getFederatedName();

		// This renames the info's FederatedName in place. The static flag lets that happen once,
		// because both initialize and initializeLSM call here. It also means only the first info
		// passed in is renamed. For example, with agent "sa1", instance "X" becomes "sa1_X" and
		// name "N" becomes "N ( sa1 ) ".
		if ((STANDALONE_SERVICEAGENT != null) && (!lsmFedNameUpdated)) {
			fedName.setResourceInstance(new Uuid(STANDALONE_SERVICEAGENT + "_"
					+ fedName.getResourceInstance().toString()));
			fedName.setResourceName(fedName.getResourceName() + " ( "
					+ STANDALONE_SERVICEAGENT + " ) ");
			lsmFedNameUpdated = true;
		}
		return fedName;
	}

	/**
	 * This method initializes LSM using LSM's info object.
	 * 
	 * @param info
	 *            <code>LSMInfo</code> object
	 * @throws BaseException
	 * @static
	 */
	public static synchronized void initializeLSM(LSMInfo info)
			throws BaseException {
		initializeLSM(info, true);
	}

	/**
	 * This method initializes LSM using LSM's info object.
	 * 
	 * @param info
	 *            <code>LSMInfo</code> object
	 * @param startServices
	 *            Indicates if services are to be started
	 * @throws BaseException
	 * @static
	 */
	public static synchronized void initializeLSM(LSMInfo info,
			boolean startServices) throws BaseException {

		// Repeat calls return at once. The flag is set only after LSMStartupServices succeeds, so
		// a failed attempt can be retried.
		if (Server.m_initialized) {
			return;

		}

		// "localhost" is kept if the lookup fails. The host name is used only in the description.
		String host = "localhost";

		try {
			InetAddress localhost = InetAddress.getLocalHost();

			host = localhost.getHostName();
		} catch (Exception ex) {
			// not set properly so ignore
		}
		// Create the federated name of the LSM.
		FederatedName lsmFedName = getLSMFederatedName(info);

		lsmFedName.setResourceVersionId(BuildVersion
				.getFoundationReleaseVersion());

		// Now create the LSM info obect.

		LocalServiceManagerInfo lsmInfo = new LocalServiceManagerInfo(lsmFedName.getResourceInstance());

		lsmInfo.setFederatedName(lsmFedName);
		lsmInfo.setDescription("LSM on " + host);
		lsmInfo.setXMLFileID(info.getXMLFileID());
		lsmInfo.setSupportFlags((short) (1));

		LSMStartupServices.InitializeLSM(lsmInfo);

		LocalServiceManagerImpl impl = LSMStartupServices.getLSMImpl();

		// deployServices needs this interface, so the LSM must be initialized before services are
		// deployed.
		deploy = impl.getDeployInterface();

		m_initialized = true;

		impl.getLogWriter().writeMessage(
				5,
				CorbaServer.convert(LSMStartupServices.getLSMProxy()
						.getIBusinessService()));

	}

	/**
	 * This method initializes the Service with ServiceInfo object.
	 * 
	 * @param info
	 *            <code>ServiceInfo</code> object
	 * @param config
	 *            <code>ServerConfig</code> object
	 * @throws BaseException
	 * @static
	 */
	private static void initializeService(ServiceInfo info, ServerConfig config)
			throws BaseException {
		// A null entry is ignored.
		if (info == null)
			return;

		// set system properties, if any
		PropertyValue sysProps = info.findProperty("SystemProperties");
		if (sysProps != null) {
			SystemServerHelper.setJavaProperties(sysProps);
		}

		FederatedName fedName = info.getFederatedName();

		fedName.setResourceVersionId(BuildVersion.getFoundationReleaseVersion());
		String strFedName = fedName.toString();
		// Run type "hold" is matched ignoring case. A held service is neither built nor counted.
		if ("hold".equalsIgnoreCase(info.getRuntype())) {
			System.out.println("skipping service: " + strFedName);
			return;
		}
		System.out.println("initializing service: " + strFedName);
		// create and initialize service object

		try {
			// An unknown class is printed and skipped without changing the count, so the wait loop
			// is not blocked by it.
			Class serviceClass = Class.forName(info.getServiceClass());

			// Portal services start on their own thread and return at once. Setting the flag makes
			// initialize wait until resetWaitForPortalServicesFlag clears it.
			if (PortalService.isPortalService(serviceClass)) {

				PortalServiceThread pthread = new PortalServiceThread(
						serviceClass, info, config);
				pthread.start();

				waitForPortalServices = true;

			} else {
				// registerService runs inside this call before the count goes up. A service that
				// throws changes neither value, so the wait loop in initialize still sees them
				// equal.
				initializeBusinessService(serviceClass, info, config);
				incrementServiceCount();
			}

		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		}
	}

	/**
	 * This method creates the BusinessServiceInfo
	 * 
	 * @param serviceClass <code>Class</code> object
	 * @param info <code>ServiceInfo</code> object
	 * @param config <code>ServerConfig</code> object 
	 * @static
	 */
	private static void initializeBusinessService(Class serviceClass,
			ServiceInfo info, ServerConfig config) throws BaseException {
		FederatedName fedName = info.getFederatedName();
		String serviceInfoClassName = info.getInfoClass();
		BusinessServiceInfo serviceInfo = null;
		// associated service info with service object
		if (serviceInfoClassName == null) {
			serviceInfo = new BusinessServiceInfo(info);
		} else {
			try {
				Class cl = Class.forName(serviceInfoClassName);
				Constructor ctor = cl
						.getConstructor(serviceInfoClass == null ? (serviceInfoClass = classForLiteral("com.prilenor.one.config.ServiceInfo"))
								: serviceInfoClass);

				// If this fails, the error is printed and serviceInfo stays null. Building the
				// service below then ends in the BaseException at the end of this method.
				serviceInfo = (BusinessServiceInfo) ctor.newInstance(info);
			} catch (Throwable thr) {
				System.err
						.println("unable to initialize service: "
								+ fedName.toString());
			}

		}

		try {

			// now instantiate the service
			BusinessServiceInstance service = null;
			try {
				// getConstructor matches parameter types exactly. The constructor for the info's
				// runtime class is tried first, then the one declared with BusinessServiceInfo.
				Constructor constructor = serviceClass
						.getConstructor(serviceInfo.getClass());
				service = (BusinessServiceInstance) constructor
						.newInstance(serviceInfo);
			} catch (NoSuchMethodException e) {

				Constructor construct = serviceClass
						.getConstructor(businessServiceInfoClass == null ? (businessServiceInfoClass = classForLiteral("com.prilenor.one.services.info.BusinessServiceInfo"))
								: businessServiceInfoClass);
				service = (BusinessServiceInstance) construct
						.newInstance(serviceInfo);
			}

			// registerService reads the config, ServiceInfo and BusinessServiceInfo from the
			// service, so all three must be set first.
			service.setServerConfig(config);
			service.setServiceInfo(info);
			service.setBusinessServiceInfo(serviceInfo);
			registerService(service);

			System.out.println("activated " + fedName.toString());

		} catch (Throwable thr) {
			// Any failure, including reflection errors, reaches the caller as a BaseException. The
			// service is then neither registered nor counted.
			throw new BaseException(thr);
		}
	}

	/**
	 * This method creates a service's client
	 * 
	 * @param loginid Login Id
	 * @param password Password 
	 * @return Object of ServerClient
	 * @throws BaseException
	 * @static
	 */
	public static ServerClient createServiceClient(String loginid, String password)
			throws BaseException {

		// The manager is built once with the first credentials. Later calls reuse it and ignore
		// the login ID and password they pass.
		if (clientManager == null) {
			clientManager = new ServerClientManager(loginid, password);
		}
		ServerClient client = clientManager.createServiceClient(true);
		clientManager.start();
		return client;
	}

	/**
	 * This method initializes the ServerClient for the services.
	 * 
	 * @param client Object of ServerClient 
	 * @throws GSMException, BaseException
	 * @static
	 */
	public static void initSystemWithServerClient(ServerClient client, boolean serviceCache, boolean lsm) 
			throws GSMException, BaseException {


		if (lsm) {
			LSMProxy lsManager = LSMFinder.getLSM();

			client.setLSM(lsManager);

			lsManager.setClient(client);
			
		}

		if (serviceCache)
			((ServiceCacheManagerImpl) ServiceCacheFinder.getServiceCacheManager()).setClient(client);

		// setup a ServerClient for SVS
		ConversionRoutines.setServerClient(client);

		GSMServer.setServerClient(client);
	}

	/**
	 * This method intializes the services with ServerClient.
	 * 
	 * @param client Object of ServerClient
	 * @param excludedSessionMgr Object of SessionManagerImpl
	 * @throws BaseException
	 * @static
	 */
	public static void initSystemServicesWithServerClient(ServerClient client,
			SessionManagerImpl excludedSessionMgr) throws BaseException {
		int cnt = serviceRegList.size();

		for (int i = 0; i < cnt; i++) {
			BusinessServiceInstance businessService = (BusinessServiceInstance) serviceRegList
					.get(i);
			BusinessServiceImpl businessServiceImpl = businessService
					.getServiceImpl();
			// The session manager that supplied the client is not given it back. Entries without
			// an implementation are skipped.
			if ((businessServiceImpl != null)
					&& (excludedSessionMgr != businessServiceImpl)) {
				businessService.setClient(client);
			}
		}
	}

	/**
	 * This method sets up the ServiceClient by iterating over serviceRegList.
	 * 
	 * @param config Object of ServerConfig
	 * @throws BaseException
	 * @static
	 */
	public static void setupServersClient(ServerConfig config)
			throws BaseException {
		SessionManagerImpl sessionMgr = null;
		int cnt;

		LSMInfo lsmInfo = null;
		ServerClient client = null;
		cnt = serviceRegList.size();

		// Locate Session Manager
		for (int i = 0; i < cnt; i++) {
			BusinessServiceInstance bservice = (BusinessServiceInstance) serviceRegList
					.get(i);
			// If several session managers are registered, the last one in the list is used.
			if (bservice != null && bservice.isSessionManager()) {
				sessionMgr = (SessionManagerImpl) bservice.getServiceImpl();
			}
		}

		if (sessionMgr == null) {
			// Connect to Local Server as Root User
			System.out
					.println("Prepare to Connect to a SessionManager to establish a session for services.");
			lsmInfo = ServerConfig.getLSMInfo();
			// Without LSM info there are no credentials for a session, so startup stops here.
			if (lsmInfo == null)
				throw new SystemInitializationException(
						"UserName/Password Configuration is not available to establish a session.");
			client = createServiceClient(lsmInfo.getLoginID(), lsmInfo.getLoginPassword());
			initSystemWithServerClient(client, true, true);
			initSystemServicesWithServerClient(client, null);

		} else {
			// Use this session Manager's instance of Session
			System.out
					.println("Use Local SessionManager to establish a session for services.");
			client = sessionMgr.createSystemClient();
			initSystemWithServerClient(client, true, true);
			initSystemServicesWithServerClient(client, sessionMgr);
		}

	}

	/**
	 * This method deploys the services.
	 * 
	 * @throws BaseException, GSMException
	 * @static
	 */
	public static void deployServices() 
			throws BaseException, GSMException {
		Object servant = null;

		BusinessServiceInstance serviceInstance = null;
		int cnt = serviceRegList.size();
		ArrayList svcRegList = new ArrayList(cnt);
		// Deploy Service Registration Information at LSM for the Service
		for (int i = 0; i < cnt; i++) {
			serviceInstance = (BusinessServiceInstance) serviceRegList.get(i);
			// A null entry or missing registration info is reported and left out. deploy.add
			// receives only the valid entries.
			if (serviceInstance == null) {
				System.err.println("FAILED TO OBTAIN INFO TO DEPLOY A SERVICE");
				continue;
			}
			ServiceRegInfo regInfo = serviceInstance.getServiceRegInfo();
			if (regInfo != null) {
				svcRegList.add(regInfo);
			} else {
				System.err.println("FAILED TO OBTAIN INFO TO DEPLOY A SERVICE");
				continue;
			}
		}
		ServiceRegInfo[] svcReg = new ServiceRegInfo[svcRegList.size()];

		svcRegList.toArray(svcReg);

		deploy.add(svcReg, null);

	}

	/**
	 * This method registers the Business service
	 * 
	 * @param service <code>BusinessServiceInstance</code> object
	 * @static
	 */
	public static void registerService(BusinessServiceInstance service) {

		ServiceInfo info = service.getServiceInfo();
		ServerConfig config = service.getServerConfig();

		FederatedName fedName = null;
		BusinessServiceInfo serviceInfo = service.getBusinessServiceInfo();
		serviceInfo.setXMLFileID(info.getXMLFileID());
		LSMInfo lsmInfo = ServerConfig.getLSMInfo();
		// ServerConfig.getLSMInfo() must not be null here. Its GSM context ID becomes the service
		// credential.
		serviceInfo.setServiceCredential(lsmInfo.getGSMContextID());

		fedName = info.getFederatedName();

		// Boolean.getBoolean is true only when the system property equals "true", ignoring case.
		if (Boolean.getBoolean("Server.showRegistration")) {
			System.out.println("Registering " + fedName.toString());
		}

		PropertyValue[] properties = SystemServerHelper.filterLocalProperties(
				info.getProperties(), config);
		ServiceRegInfo[] regInfo = new ServiceRegInfo[1];
		regInfo[0] = new ServiceRegInfo(serviceInfo, properties, service
				.getServiceProxy(), lsmInfo.getGSMContextID());

		if (Boolean.getBoolean("Server.showConfiguration")) {
			PropertyValue[] props = null;
			PropertyValue p = null;
			props = info.getProperties();
			if (props != null) {
				StringBuffer sb = new StringBuffer();
				sb.append(fedName.toString() + " properties:\n");
				for (int i = 0; i < props.length; i++) {
					p = props[i];
					((PropertyValueInfo) p).print(sb, 0);
					sb.append("\n");
				}
				System.out.println("\nServer.registerService(): "
						+ sb.toString() + "\n");
			} else {
				System.out.println("\n\nServer.registerService("
						+ fedName.toString() + "): null properties.");
			}
		}

		// deployServices later collects this stored registration info.
		service.setServiceRegInfo(regInfo[0]);
		serviceRegList.add(service);
	}

	/**
	 * This method initializes the service agent
	 * @param args String array of arguments
	 * @throws Exception
	 * @static
	 */

	public static void initialize(String args[], boolean useCorba)
			throws Exception {
		Server.initialize(args, useCorba, true);
	}

	/**
	 * This method initializes the service agent
	 * @param args String array of arguments
	 * @param useCorba Boolean flag for usage of Corba 
	 * @throws Exception
	 * @static
	 */
	public static void initialize(String args[], boolean useCorba,
			boolean isLocal) throws Exception {

		ClassPathInfo path = new ClassPathInfo();

		path.validateClassPath();

		java.lang.Thread.currentThread().setName("Foundation Server");

		// if SA server intialization, set LogWriterFactory to register
		// LogWriters
		Configuration.REGISTER_LOGWRITERS = true;

		// Standalone mode always runs as non-local. No firewall port is set and no GSM is started,
		// portal services only get their configuration, and other services are never built here.
		if (STANDALONE_SERVICEAGENT != null) {
			isLocal = false;
		}

		// args[0] must name the XML configuration file. An empty array fails here.
		XMLConfigReader reader = new XMLConfigReader(args[0]);
		ServerConfig config = new ServerConfig(reader);
		initializeLog4j(config, OriginatorType.COMMON_SERVICES, false);

		// Retrieve a default log to be used by any class that requires or
		// uses a log writer but is not a Brio service.
		try {
			ServerConfig.getDefaultLog();
			LogWriter defaultLog = LogWriterFactory.getInstance("common",
					serverClass == null ? (serverClass = classForLiteral("com.prilenor.one.system.Server"))
							: serverClass);
			if (defaultLog != null) {
				LogWriterFactory.setDefaultLogWriter(defaultLog);
			} else {
				System.err
						.println("Error Creating Default LogWriter File.  Some errors may not be logged.");
			}

		} catch (Exception e) {
			System.err
					.println("Error Creating Default LogWriter File.  Some errors may not be logged.");
			e.printStackTrace();
		}

		// return PropertyValue object iff required system properties need
		// to
		// be set prior to startup.
		BuildVersion.printProductVersion();

		PropertyValue sysProps = config.getSetupSystemProps();

		if (sysProps != null) {
			SystemServerHelper.setJavaProperties(sysProps);
		}

		System.setProperty("LogWriterFactory.useDirectory", "true");
		// For example, directory "/opt/sa" gives the log directory "/opt/sa/log".
		System.setProperty("LogWriterFactory.directory", System
				.getProperty("directory")
				+ File.separator + "log");

		// set the firewall port so that the ORB will use that port
		if (isLocal) {
			String firewallPort = config.getFirewallPort();
			// The ORB port property is set only when the configuration gives a firewall port.
			if (!SimpleUtility.equals(firewallPort, null))
				System.setProperty("firewallport", firewallPort);
		}

		// if POANAME not set prior to startup
		// generate a unique POANAME using Uuid of the fed name
		// of LSM.

		if (SimpleUtility.equals(System.getProperty("POANAME"), null))
			System.setProperty("POANAME",
					"Brio_FPP_POA_"
							+ getLSMFederatedName(ServerConfig.getLSMInfo()).getResourceInstance());

		if (useCorba) {
			mServer = new CorbaServer(args);
		}

		FileTransportFactory.setTempDirectoryInitString(reader
				.getTmpFileLocation());
		FileTransportFactory.createFactory();

		GSMInfo gsmInfo = ServerConfig.getGSMInfo();

		if (isLocal) {
			// The GSM runs inside this process only in local mode with run type "start".
			if ("start".equalsIgnoreCase(gsmInfo.getRuntype())) {
				GSMServer.initialize(args, false);
			}
		}

		if (!Debug.DISABLE_DSS) {
			// A missing or unparsable debug port becomes 0.
			dss = new DebugSocketServer("DebugUserName", null, SimpleUtility
					.parseInt(reader.getDebugPort(), 0), 10);
			dss.start();
		}

		// This runs before any service is built, because registerService needs
		// ServerConfig.getLSMInfo() and deployServices needs deploy.
		initializeLSM(ServerConfig.getLSMInfo(), isLocal);
		ServiceInfo infos[] = config.getServices();

		// Initialize all services

		if (infos != null) {
			for (int i = 0; i < infos.length; i++) {
				// In local mode one failing service is printed and the rest still start. In
				// non-local mode a Class.forName failure leaves initialize.
				if (isLocal) {
					try {
						initializeService(infos[i], config);
					} catch (Throwable e) {
						e.printStackTrace();
					}
				} else if (PortalService.isPortalService(Class.forName(infos[i]
						.getServiceClass()))) {
					// if this is a portal service, the following method
					// will setup configuration information only
					PortalService.setupConfig(infos[i], config);
				}
			}
		}

		// This is set before the wait below, so systemInitialized() can return true while services
		// are still coming up.
		SYSTEM_INIT_FLAG = true;

		// Wait for all services to initialize, or if there are portal services
		// to be initialized
		System.out.println("Checking if all services have initialized");
		if ((serviceRegList.size() != SERVICE_COUNT) || (waitForPortalServices)) {
			System.out.println(serviceRegList.size() + " out of "
					+ SERVICE_COUNT + " services have initialized");

			int count = 0;
			// This loop has no timeout. It ends only when the registration count matches
			// SERVICE_COUNT and no portal service still holds waitForPortalServices, so a service
			// that never registers or clears the flag keeps startup here.
			while ((serviceRegList.size() != SERVICE_COUNT)
					|| (waitForPortalServices)) {
				// The first pass prints a status line. After that one prints every 64 passes,
				// which at 200 ms a pass is about every 12.8 seconds.
				if ((count++ % 64) == 0) {
					if ((serviceRegList.size() == SERVICE_COUNT)
							&& (waitForPortalServices)) {
						System.out
								.println("Waiting for Portal services to initialize...");
					} else {
						System.out
								.println("Waiting for remaining services to initialize...");
					}
				}

				Thread.currentThread().sleep(200);
			}
			System.out
					.println("All Services Initialized.  Continue Deployment of Services.");
		}

		// The client and deployment are set up only after every expected service has registered.
		setupServersClient(config);

		deployServices();

		serverMonitor = new ServerMonitor();

		ServerShutdown shutdown = new ServerShutdown(true);
		shutdown.setServicesList(serviceRegList);

		// Call the post init calls for each Service
		for (int i = 0; i < serviceRegList.size(); i++) {
			BusinessServiceInstance company = (BusinessServiceInstance) serviceRegList
					.get(i);
			BusinessServiceImpl serviceImpl = company.getServiceImpl();
			// Need to get PostInit for the other Services
			boolean bStatus = serviceImpl.postinit();

			if (bStatus == false) {
				System.out.println("Service postinit failed for "
						+ company.getServiceInfo().getFederatedName()
								.toString() + ".  System exiting.");
				System.exit(1);
			}
		}

		// hasSystemStarted() turns true only after every postinit has succeeded.
		setSystemStartupFlag(true);

		if (useCorba) {
			if (isLocal) {
				CorbaServerThread csthread = new CorbaServerThread();
				// In local mode the CORBA server is started on its own thread.
				csthread.start();
			} else {
				CorbaServer.startup();
			}
		}

	}

	public static void initializeLog4j(ServerConfig config,
			OriginatorType originatorType, boolean changeLog4jConfig) {
		// set the stdlogwriter settings to use log4j logging
		System.setProperty("brio.one.logwriter.force", "true");
		System.setProperty("brio.one.logwriter",
				"com.prilenor.one.services.logging.Log4JLogWriter");

		// set the global gsm contect settings for logging
		GSMInfo gsmInfo = ServerConfig.getGSMInfo();
		if (gsmInfo != null) {
			NetAddress address = new NetAddress(gsmInfo.getHost(), gsmInfo
					.getPort());
			LoggingContext.setGlobalGSM(address);
		}

		// setup the user-specific log directory
		String dir = System.getProperty("name");

		ServiceLoggingContext.startServer(dir, originatorType);

		if (!changeLog4jConfig) {
			// setup log4j configuration
			LoggingManager.initialize(config.getLog4jConfigFileURL());
		} else {
			LoggingManager.initialize(config.getRemoteLog4jConfigFileURL());
		}

		// log the environment information
		ServiceLogUtility.logEnvironment();
	}

	/**
	 * Shuts the server down now, with the cleanup of the shutdown hook (which then does nothing
	 * more when the JVM exits).
	 */
	public static void shutdown() {
		ServerShutdown shutdown = new ServerShutdown(false);
		shutdown.setServicesList(serviceRegList);
		shutdown.run();
	}

	private static void setSystemStartupFlag(boolean flag) {
		SYSTEM_STARTUP_FLAG = flag;
	}

	/**
	 * This method returns boolean
	 * 
	 * @return boolean .
	 */
	public static boolean hasSystemStarted() {
		return SYSTEM_STARTUP_FLAG;
	}

	public static void main(String args[]) {
		try {
			// main always runs as local with CORBA.
			Server.initialize(args, true);
		} catch (Throwable thrwbl) {
			thrwbl.printStackTrace();
		}
	}

	static Class classForLiteral(String className) {
	    try {
	      return Class.forName(className);
	    }
	    catch (ClassNotFoundException e) {
	      // The checked exception becomes an error, so callers of the cached class literals need
	      // no catch.
	      throw new NoClassDefFoundError(e.getMessage());
	    }
	  }
}
