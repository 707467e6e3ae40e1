package com.prilenor.one.client;

import com.prilenor.one.client.app.AppClient;
import com.prilenor.one.client.impl.GlobalPropertiesImpl;
import com.prilenor.one.client.impl.ServerClient;
import com.prilenor.one.client.proxy.ClientProxy;
import com.prilenor.one.common.BaseException;
import com.prilenor.one.common.ConnectionException;
import com.prilenor.one.common.NetAddress;
import com.prilenor.one.config.GSMInfo;
import com.prilenor.one.config.impl.ServerConfig;
import com.prilenor.one.services.Domain;
import com.prilenor.one.services.authentication.AuthenticationSystem;
import com.prilenor.one.services.authentication.utils.AuthenticationHelper;
import com.prilenor.one.services.globalservicemanager.GSMException;
import com.prilenor.one.services.globalservicemanager.GSMFactory;
import com.prilenor.one.services.globalservicemanager.GlobalServiceManager;
import com.prilenor.one.services.globalservicemanager.LicenseManager;
import com.prilenor.one.services.globalservicemanager.Locator;
import com.prilenor.one.services.globalservicemanager.proxy.GSMProxy;
import com.prilenor.one.services.logging.LogWriter;
import com.prilenor.one.services.logging.LogWriterFactory;
import com.prilenor.one.services.proxy.BusinessServiceProxy;
import com.prilenor.one.utils.CorbaClient;
import com.prilenor.one.utils.LockPoolMap;

import java.util.HashMap;
import java.util.Hashtable;

/**
 * There is one factory per GSM address, shared through connect. The factory also serves as the
 * service-state cache, keyed by each service identifier's string form.
 */
public class ClientFactory
implements ServiceStateCache
{
	// gsmLocation
	private NetAddress gsmLocation = null;

	// GlobalServiceManager
	private GlobalServiceManager gsm = null;

	// Locator
	private Locator locator = null;

	// License Manager
	private LicenseManager licenseMGR = null;

	// LogWriter
	private LogWriter logWriter = null;

	// AppClient
	private AppClient appClient = null;

	// ServerClient
	private ServerClient serverClient = null;

	// A helper client used for utility functions
	private Client helperClient = null;

	private LockPoolMap serviceStateCache = new LockPoolMap(100);

	private static final String CLIENT_RESOURCES = "client";

	/**
	 * Shared by all threads and keyed by NetAddress, so lookups rely on NetAddress equals and
	 * hashCode.
	 */
	private static Hashtable clientFactoryTable = new Hashtable();

	private static NetAddress defaultGsmLocation = null;

	// Note: Make sure to always use getGSMKey() outside this class
	private String gsmIOR = "LOCAL";
	/**
	 * Stays "LOCAL" when no GSM could be obtained at construction.
	 */
	private String gsmKey = gsmIOR;

	// Maps GSM IORs to their keys
	private static HashMap gsmIORKeyMap = new HashMap(32);
	/**
	 * Only incremented from the constructor, which only the static synchronized connect calls. So
	 * each distinct IOR gets a distinct key within the JVM, starting at "1".
	 */
	private static volatile int KEY_COUNT = 0;

	/**
	 * Attempts to get the default GSM information from configuration first, then system properties,  if none are found set to sensible defaults.
	 */
	public static NetAddress getDefaultGSM()
	{
		// Resolved once and then kept. Later changes to config or system properties have no effect
		// until setDefaultGSM replaces it.
		if (defaultGsmLocation == null)
		{
			// Use server config first
			GSMInfo gsm = ServerConfig.getGSMInfo();
			String gsmHost;
			int gsmPort;
			if (gsm != null)
			{
				gsmHost = gsm.getHost();
				gsmPort = gsm.getPort();
			} else
			{
				// Now try to get the default gsm host and port from system properties.
				gsmHost = System.getProperty("gsmhost", "localhost");
				// A non-numeric gsmport property throws NumberFormatException.
				gsmPort = Integer.parseInt(System.getProperty("gsmport", "1666"));
			}

			defaultGsmLocation = new NetAddress(gsmHost, gsmPort);
		}

		return defaultGsmLocation;
	}

	/**
	 * Set the default GSM information.
	 */
	public static void setDefaultGSM(NetAddress newDefault)
	{
		defaultGsmLocation = newDefault;
	}

	/**
	 * Create a new ClientFactory to the specified GSM.  If null is passed in as the GSM location, then the default
	 * location of the server will be used.
	 *
	 * @throws com.prilenor.one.common.ConnectionException
	 * @throws com.prilenor.one.common.BaseException
	 */
	public synchronized static ClientFactory connect(NetAddress gsm)
	throws ConnectionException, BaseException
	{
		ClientFactory cf = null;

		// Null is replaced before the lookup, so null and the default address share one factory.
		if (gsm == null)
		{
			gsm = getDefaultGSM();
		}

		cf = (ClientFactory) clientFactoryTable.get(gsm);
		if (cf == null)
		{
			// If the constructor throws, nothing is cached and the next connect tries again.
			cf = new ClientFactory(gsm);
			clientFactoryTable.put(gsm, cf);
		}

		return cf;

	}

	/**
	 * Private contructor for ClientFactory
	 *
	 * @throws com.prilenor.one.common.ConnectionException
	 * @throws com.prilenor.one.common.BaseException
	 */
	private ClientFactory(NetAddress aGsmLocation)
	throws ConnectionException, BaseException
	{
		gsmLocation = aGsmLocation;
		gsm = GSMFactory.getInstance().getGSM(gsmLocation);

		// Keep track of the GSM IOR and the associated key
		if (gsm != null)
		{
			// Keyed by IOR so that different addresses reaching the same GSM share one key.
			gsmIOR = CorbaClient.convert(((BusinessServiceProxy) gsm).getIBusinessService());
			gsmKey = (String)gsmIORKeyMap.get(gsmIOR);
			if (gsmKey == null)
			{
				// The first new IOR gets "1" and the next "2". An IOR seen before reuses its
				// existing key.
				gsmKey = String.valueOf(++KEY_COUNT);
				gsmIORKeyMap.put(gsmIOR, gsmKey);
			}
		}

		// Initialize logWriter
		logWriter = LogWriterFactory.getDefaultLogWriter();
		logWriter.writeMessage(LogWriter.INFO, "Client Factory connected to GSM :"+gsmLocation);
	}

	/**
	 * Create a Client defined by the SessionToken
	 *
	 * @param token
	 * @return Client
	 */
	public static Client createClient(SessionToken token) throws BaseException
	{
		// A null token yields a null client rather than an exception.
		Client newClient = null;
		if (token != null)
        {
			ClientFactory cf = connect(token.getGSM());
            newClient = new ClientProxy(cf.getGSM(), cf.getLogWriter());
			((ClientProxy)newClient).setFactory(cf);
			((ClientProxy)newClient).joinSession(token);
        }
		return newClient;
    }

	/**
	 * Return the global client generic application use.
	 *
	 * @return
	 * @throws BaseException
	 */
	public synchronized AppClient getAppClient()
	throws BaseException
	{

		// Created once per factory and reused, even if getGSM later replaces the GSM reference.
		if (appClient == null)
		{
			appClient = new AppClient(getGSM(), logWriter);
		}
		return appClient;

	}

	/**
	 * Get the Global ServerClient.  ServerClient of sole utility of the server.  One should not be used in a client capacity for any reason.  It is an advanced client level for use only by the server.
	 *
	 * @return
	 * @throws BaseException
	 */
	public synchronized ServerClient getServerClient()
	throws BaseException
	{

		if (serverClient == null)
		{
			serverClient = new ServerClient(getGSM(), logWriter);
			// Only the server client is linked back to this factory.
			serverClient.setFactory(this);
		}
		return serverClient;

	}

	/**
	 * Create a Client that will interact with the GSM element of a brio installation.
	 *
	 * @return Client
	 */
	public Client createClient()
	throws GSMException
	{
		// Each call returns a new proxy bound to this factory.
		ClientProxy newClient = new ClientProxy(getGSM(), logWriter);
		newClient.setFactory(this);

		return newClient;
	}

	/**
	 * Re-initialize an existing Client with the GSM embedded within this ClientFactory object.
	 */
	public void initClient(Client client)
	throws GSMException
	{
		// Clients that are not ClientProxy are left unchanged.
		if (client instanceof ClientProxy)
			((ClientProxy)client).init(getGSM(), logWriter);
	}

	/**********************************************************************************************
	**                           Methods requiring no client                                     **
	**********************************************************************************************/

	/**
	 * Return the domain
	 *
	 * @throws com.prilenor.one.common.BaseException
	 */
	public Domain getRootDomain()
	throws BaseException
	{
		return getDomains();
	}

	/**
	 * Return the domains obtained from the Locator of the GSM.
	 *
	 * @return Domain
	 */
	public Domain getDomains()
	throws BaseException
	{
		Domain root = null;
		Locator locatorInterface = getLocator();
		// Null when no locator was ever obtained, for example when the GSM was null at
		// construction.
		if (locatorInterface != null)
		{
			root =  locatorInterface.getDomains();
		}
		return root;
	}

	/**
	 * Return a list of the authentication systems available to the client.
	 * @return
	 */
	public AuthenticationSystem[] getAuthenticationSystems()
	throws BaseException
	{
		// The cast holds because the helper always comes from createClient, which returns a
		// ClientProxy.
		return ((ClientProxy)getHelperClient()).getSessionManager().getAuthenticationSystems();
    }

	/**
	 * Return the authentication system available to the client that corresponsds to the CSS Authentication System
	 * @return
	 */
	public AuthenticationSystem getCSSAuthenticationSystem()
	throws BaseException
	{
		return AuthenticationHelper.getCSSAuthenticationSystem(getAuthenticationSystems());
    }

	/**
	 * This method will return a client that can be used to perform utility functions
	 *
	 * @return
	 * @throws com.prilenor.one.common.BaseException
	 */
	public Client getHelperClient()
	throws BaseException
	{
		// Created on first use and then reused for every utility call.
		if (helperClient == null)
		{
			helperClient = createClient();
		}
		return helperClient;
	}

	/**********************************************************************************************
	**                                    XPPC Plumbing Methods                                  **
	**********************************************************************************************/

	/**
	 * Get the key associated with the GSM connected to this ClientFactory
	 * @return
	 */
	public String getGSMKey()
	{
		return gsmKey;
	}

	/**
	 * Get the GSM Net Address
	 *
	 * @return
	 */
	public NetAddress getGSMLocation()
	{
		return gsmLocation;
	}

	/**
	 * Will return a reference to the GSM.  Should only use this method instead of the raw setter/getter to ensure we have a valid GSM reference.
	 *
	 * @return GlobalServiceManager
	 */
	public GlobalServiceManager getGSM()
	throws GSMException
	{
		// Fetches a fresh GSM when there is none or the current proxy reports itself invalid. This
		// assumes every GSM from GSMFactory is a GSMProxy.
		if ((gsm == null) || (!((GSMProxy)gsm).isValid()))
		{
			gsm = GSMFactory.getInstance().getGSM(getGSMLocation());
		}
		return gsm;
	}

	/**
	 * Will return a reference to the Locator.  Should only use this method instead of the raw setter/getter to ensure we
	 * have a valid Locator reference.
	 *
	 * @return Locator
	 */
	private Locator getLocator()
	throws BaseException
	{
		// NOTE IMPORTANT this does not ensure GSM is correctly before getting Locator reference
		if ((gsm != null) && (locator == null))
		{
			// Fetched only once. It is not refreshed when getGSM later replaces the GSM.
			locator = getGSM().getLocatorInterface();
		}
		return locator;
	}

	/**
	 * Get the global properties object
	 *
	 * @throws com.prilenor.one.common.BaseException
	 */
	public GlobalProperties getGlobalProperties()
	throws BaseException
	{
		// Returns a new wrapper on each call.
		return(new GlobalPropertiesImpl(getGSM()));
	}

	/**
	 * Will return a reference to the LicenseManager.
	 *
	 * @return LicenseManager
	 */
	public LicenseManager getLicenseManager()
	throws BaseException
	{
		// NOTE IMPORTANT this does not ensure GSM is correctly before getting LicenseManager reference
		if ((gsm != null) && (licenseMGR == null))
		{
			licenseMGR = getGSM().getLicenseManagerInterface();
		}
		return licenseMGR;
	}

	/**
	 * Set the logWriter
	 *
	 * @param lw
	 */
	public void setLogWriter(LogWriter lw)
	{
		logWriter = lw;
	}

	/**
	 * Get the logWriter
	 *
	 * @return
	 */
	public LogWriter getLogWriter()
	{
		return logWriter;
	}

    /**
	 * Gets the service entry associated with given id
	 * @param bsProxy
	 */
	public long getServiceState(BusinessServiceProxy bsProxy)
    {
		// -1 means a null proxy or no cached state.
		long state = -1;

		if (bsProxy != null)
		{
			String bsid = bsProxy.getIdentifier().toString();
			Long stateLong = (Long)serviceStateCache.get(bsid);

			if (stateLong != null)
			   state = stateLong.longValue();
		}

        return state;
    }

    /**
	 * Updates the service entry for the given id in the cache.
	 */
    public void updateServiceEntry(BusinessServiceProxy bsProxy, long serviceState)
    {
		if (bsProxy != null)
		{
			String bsid = bsProxy.getIdentifier().toString();
			// Overwrites any existing entry, the same as addServiceEntry.
			serviceStateCache.put(bsid, new Long(serviceState));
		}
	}

    /**
	 * Adds the service entry for the given id in the cache.
	 *
	 * @param bsProxy
	 * @param serviceState
	 */
    public void addServiceEntry(BusinessServiceProxy bsProxy, long serviceState)
    {
		if (bsProxy != null)
		{
			String bsid = bsProxy.getIdentifier().toString();
			serviceStateCache.put(bsid, new Long(serviceState));
		}
	}

    /**
	 * Delete the service entry for a given id in the current cache
	 *
	 * @param bsProxy
	 */
    public void deleteServiceEntry(BusinessServiceProxy bsProxy)
    {
		if (bsProxy != null)
		{
			String bsid = bsProxy.getIdentifier().toString();
			serviceStateCache.remove(bsid);
		}
	}
}
