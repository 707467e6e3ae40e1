package com.prilenor.one.services.globalservicemanager.impl;

import com.prilenor.one.common.BaseException;
import com.prilenor.one.common.ConnectionException;
import com.prilenor.one.common.NetAddress;
import com.prilenor.one.component.event.EventConstants;
import com.prilenor.one.component.event.EventNotificationException;
import com.prilenor.one.component.event.EventQueue;
import com.prilenor.one.component.event.EventSink;
import com.prilenor.one.component.event.EventSource;
import com.prilenor.one.component.event.impl.EventQueueImpl;
import com.prilenor.one.component.event.impl.EventSinkImpl;
import com.prilenor.one.component.event.impl.EventSourceImpl;
import com.prilenor.one.component.event.impl.SEventQueue;
import com.prilenor.one.component.event.impl.SEventSink;
import com.prilenor.one.component.event.impl.SEventSource;
import com.prilenor.one.component.property.PropertyDefinition;
import com.prilenor.one.component.property.PropertyType;
import com.prilenor.one.component.property.PropertyUtility;
import com.prilenor.one.component.property.PropertyValidator;
import com.prilenor.one.component.property.PropertyValue;
import com.prilenor.one.component.property.ScalarPropertyValue;
import com.prilenor.one.config.GSMInfo;
import com.prilenor.one.config.impl.ServerConfig;
import com.prilenor.one.mgmt.logging.Log;
import com.prilenor.one.mgmt.logging.OriginatorType;
import com.prilenor.one.services.BusinessService;
import com.prilenor.one.services.globalservicemanager.Configure;
import com.prilenor.one.services.globalservicemanager.Deploy;
import com.prilenor.one.services.globalservicemanager.GSMException;
import com.prilenor.one.services.globalservicemanager.GSMFactory;
import com.prilenor.one.services.globalservicemanager.GSMPropertyMgrInfo;
import com.prilenor.one.services.globalservicemanager.GlobalServiceManager;
import com.prilenor.one.services.globalservicemanager.LocalServiceManager;
import com.prilenor.one.services.globalservicemanager.Locator;
import com.prilenor.one.services.globalservicemanager.PropertyLocator;
import com.prilenor.one.services.globalservicemanager.PropertyManagerType;
import com.prilenor.one.services.globalservicemanager.ServiceCriteria;
import com.prilenor.one.services.globalservicemanager.ServiceRegInfo;
import com.prilenor.one.services.globalservicemanager.info.LocalServiceManagerInfo;
import com.prilenor.one.services.globalservicemanager.proxy.LSMProxy;
import com.prilenor.one.services.globalservicemanager.proxy.PropertyLocatorProxy;
import com.prilenor.one.services.info.BusinessServiceInfo;
import com.prilenor.one.services.mgmt.logging.ServiceLoggingContext;
import com.prilenor.one.services.resourcetype.ResourceTypeUuidList;
import com.prilenor.one.services.sessionmanager.ServiceRequestContext;
import com.prilenor.one.utils.Debug;
import com.prilenor.one.utils.SimpleUtility;

import java.util.Enumeration;

/*
 * Class for implementing the interface of
 * the Local Service Manager.
 * This is a singleton class.
 *
 */
public class LocalServiceManagerImpl extends GlobalServiceManagerImpl
{
    private static Log log = Log.getLog(LocalServiceManagerImpl.class);

    /* Implementation */
    protected LocalServiceManagerInfo mLSMInfo = null;
    /**
     * Static and set by the constructor, so getLSM() returns null until an LSM is constructed and
     * the latest instance afterwards.
     */
    private static LocalServiceManagerImpl mInstance = null;
    private Polling mPolling = null;
    private NetAddress addr = null;
    protected GlobalServiceManager gsm = null;
    /**
     * The LSM registers itself on the first add() call, not at construction.
     */
    private boolean mbRegisteredLSM = false;
    /* Hold a reference to ourselves in the name space */
    private ServiceRegInfo mLSMServiceRegInfo = null;

    private RegisterInterval mRegisterInterval = null;

  //// ---- BEGIN Event Framework changes ----////

  //
  // Note: Thread-safe access is not a concern here
  // since LSM object construction will be all
  // sequential.
  //
    private SEventSource m_eventSource           = null;
    private SEventSink   m_eventSink             = null;
    private EventQueue   m_eQueueProxy           = null;
    private boolean      m_bEFInitialized        = false; // initialize event framework
  //// ---- END Event Framework changes ----////

/**
 * LocalServiceManagerImpl constructor
 */
    public LocalServiceManagerImpl(BusinessServiceInfo serviceInfo)
	throws BaseException
    {
	super(serviceInfo, false);

	int loggingContextHandle = 0;

	try {

	   // The construction logging context opened here is always closed in the finally block, even
	   // when a startup step throws.
	   loggingContextHandle = ServiceLoggingContext.startServiceConstruction(this, OriginatorType.LSM);

	   // Published before the startup steps, so getLSM() already returns this instance while they
	   // run, and still does if one of them throws.
	   mInstance = this;

	   /* Save a reference to it's LSMInfo */
	   mLSMInfo = (LocalServiceManagerInfo)serviceInfo;
	   // serviceInfo must be a LocalServiceManagerInfo; any other type fails this cast.
	   mXMLFileID = mLSMInfo.getXMLFileID();
	   // Order matters: initialize() sets gsm and addr, which polling and the registration thread
	   // take as constructor arguments. The registration thread starts last, so updateGSM() calls
	   // made during initialize() find mRegisterInterval still null.
	   initialize();
	   startPolling();
	   startLSMValidation();
	   startRegistrationInterval();
	}
	finally
	{
	   ServiceLoggingContext.endServiceConstruction(loggingContextHandle);
	}

    }

/**
 * To Initialize the GSM specific information
 */
    private void initialize()
	throws BaseException
    {
	GSMInfo gsm_info;
	String context_id;

	/* Get and Save the context ID from the XML file */
        context_id = ServerConfig.getLSMInfo().getGSMContextID();
	// The context ID travels in every ServiceRegInfo sent to the GSM; a mismatch surfaces as
	// GSM_LSMFailedGSMContextIDChecking in add().
	mGSMContextID = context_id;

	/* Get The GSM network address if from the XML file */
	gsm_info = ServerConfig.getGSMInfo();
	// With no GSM section, only a fatal entry is logged. gsm and addr stay null, and polling and
	// registration still start with those nulls.
	if (gsm_info != null)
	{

	   //get an instance of the GSM Factory
	   GSMFactory gsm_factory = GSMFactory.getInstance();

	   //
	   // The NetAddress was not instantiated via GSM_NETWORK_ADDRESS interface of the GSM
	   //
	   addr = new NetAddress(gsm_info.getHost(), gsm_info.getPort());

	   if (addr == null)
	   {
		log.fatal("A NetworkAddress to the GSM could not be created!");
		invalidateGSM();
		throw new GSMException("globalservicemanager", "GSM_CouldNotObtainAValidGSMNetworkAddress");

	   }

	   /* get a reference to the GSM now */
	   try {

	   gsm = gsm_factory.getGSM(addr);

	   }
	   catch(GSMException gsm_exc) {

	       // An unreachable GSM at startup does not stop construction; the LSM continues with a
	       // null GSM reference.
	       log.warn("GSM DOWN!", gsm_exc);
	       invalidateGSM();

	   }

	} else {

      	    log.fatal("Error: GSM section missing from XML file","LocalServiceManagerImpl::initialize()\n");

	}


    } // initialize()


/**
 * Start the LSM validation
 */
    protected void startLSMValidation()
    {
		int validityInterval;
		String time = null;

		PropertyValue props[] = null;
		props = ServerConfig.getLSMInfo().getProperties();

		for ( int i = 0; i < props.length; i++ ) {

			// If the property appears more than once, the last value wins. If it is missing, time
			// stays null and the default of 15 applies.
			if ( props[i].getName().equals("ServiceTestInterval") )	{
	   			time = ((ScalarPropertyValue)props[i]).getValue();
			}

		} // for

		// time will be null if, for some reason, we couldn't get the
		// property name from the XML file.
		validityInterval = SimpleUtility.parseInt(time,15);

		mValidityInterval = validityInterval;

		startValidation(validityInterval, null);

    } // startLSMValidation()

/**
 * Start the polling class for waiting for the GSM to drop
 */
    private void startPolling()
    {
		int pollingInterval;
		String time = null;

		PropertyValue props[] = null;

		props = ServerConfig.getLSMInfo().getProperties();

		for ( int i = 0; i < props.length; i++ ) {

			// The last matching value wins; without one, the interval defaults to 30.
			if ( props[i].getName().equals("GsmSyncTime") )	{
	   			time = ((ScalarPropertyValue)props[i]).getValue();
			}

		} // for

		pollingInterval = SimpleUtility.parseInt(time,30);

		mPolling = new Polling(this, gsm, mNameSpace, addr, pollingInterval);

		mPolling.start();

    } // startPolling()


/**
 * Start the registration for the LSM according to the registration interval.
 */
    private void startRegistrationInterval()
    {

        int registrationInterval;
        String time = null;

        PropertyValue props[] = null;

        props = ServerConfig.getLSMInfo().getProperties();

        for (int i = 0; i<props.length; i++)
        {

            // The last matching value wins; without one, the interval defaults to 60.
            if ( props[i].getName().equals("ServiceRegistrationInterval") )
            {
                time = ((ScalarPropertyValue)props[i]).getValue();
            }

        } // for

        registrationInterval = SimpleUtility.parseInt(time,60);

        mRegisterInterval = new RegisterInterval(mNameSpace, registrationInterval, gsm);

        mRegisterInterval.start();

    } // startRegistrationInterval()

/**
 * Set GSM reference as invalid
 */
    protected void invalidateGSM()
    {

	/* This is our own method */
	updateGSM(null);

    }



/**
 * Update the GSM reference when the GSM comes back up
 */
    protected void updateGSM(GlobalServiceManager gsm)
    {

	this.gsm = gsm;

	// mRegisterInterval is null until startRegistrationInterval() runs, so a GSM invalidation
	// during initialize() only clears the field.
	if (mRegisterInterval != null)
	{
	  mRegisterInterval.updateGSM(gsm);
	}

    } // updateGSM()

/**
 * This function registers the LSM as a service on it's own LSM
 */
    private void registerLSM()
    {

	// Register the LSM Info as a service on the LSM
	try {
	  LSMProxy lsmRef = LSMStartupServices.getLSMProxy();

	  if (lsmRef != null)
	  {

	    // The LSM is listed in its own name space under its own info, proxy and GSM context ID.
	    mLSMServiceRegInfo = new ServiceRegInfo(mLSMInfo, null, lsmRef, mGSMContextID);

	    mNameSpace.addToNameSpace(mLSMServiceRegInfo, null, true);

	  }
	  else
	  {

	  	  /* We could not obtain a valid ref to ourselves! */
	  	  log.error("The LSM could not be registered as a service on the LSM, bad LSMProxy!");

	  }

	} // try
	  catch (BaseException e)
	{

	    // Failure is only logged. add() sets mbRegisteredLSM regardless, so registration is
	    // attempted once.
	    log.error("The LSM could not be registered as a service on the LSM!",e);

	}

    }


/**
 * Accessor
 */
    static public LocalServiceManagerImpl getLSM()
    {
        return mInstance;
    }

/**
 * This method returns reference to the service registry info for LSM.
 */
    public ServiceRegInfo getLSMServiceRegInfo()
    {
      return mLSMServiceRegInfo;
    }

/**
 * Returns a reference to the Deploy interface on the LSM
 */
    public Deploy getDeployInterface()
	throws GSMException
    {

	// Each call returns a new instance.
	return new LSMDeployImpl();

    } // getDeployInterface()


/**
 * Returns a reference to the Locator interface on the LSM
 */
    public Locator getLocatorInterface()
	throws GSMException
    {

	return new LSMLocatorImpl();

    } // getLocatorInterface()



/**
 * getConfigureInterface
 */
    public Configure getConfigureInterface()
	throws GSMException
    {

	// just return null
	return null;

    } // getConfigureInterface()


/**
 * Returns a reference to the PropertyLocator interface on the LSM
 */
    public GSMPropertyLocatorImpl getPropertyLocatorInterface()
	throws GSMException
    {

	return (new LSMPropertyLocatorImpl());

    } // getPropertyLocatorInterface



/**
 * Returns the LSM information for this LSM.
 */
    public LocalServiceManagerInfo getLSMInfo()
	throws GSMException
    {
	return(mLSMInfo);

    } // getLSMInfo()


/**
 * This function will get called when the GSM comes up again
 */
    protected void GSMUPInitialize()
    {
      Debug.trace(Debug.DEBUG, "LSMImpl.GSMUPInitialize(): GSM is up now.");

      if (mRegisterInterval != null)
      {
          mRegisterInterval.interrupt();
      }
      // The event framework is rebuilt against the GSM that has just come back.
      initializeEventFramework();
    }

  // ---- BEGIN Event Framework changes ----//

  /**
   * Initialize the event framework.
   */
  public void initializeEventFramework()
  {
      Debug.trace(Debug.DEBUG, "LocalServiceManagerImpl.initializeEventFramework()");

      // cleanup first
      cleanupEventFramework();

      EventQueue eventQueueProxy = null;

	try {
            if (gsm != null)
            {
	            eventQueueProxy = gsm.getEventQueue();
            }
        }
        catch (ConnectionException e) {
		// Losing the GSM here leaves eventQueueProxy null, so initialization is reported as failed
		// below.
		log.warn("GSM Down!");
		invalidateGSM();
        }// catch
        catch (com.prilenor.one.common.BaseException e)
        {
            log.error("BaseException = ", e);
        }

        try
        {
            if (eventQueueProxy != null)
            {
                // This must come before getEventSource() and getEventSink(), which throw while no
                // queue proxy is set.
                setEventQueueProxy(eventQueueProxy);

                // register this LSM with the GSM's EventQueue
                // and register the GSM's EventQueue with this LSM

                try
                {
                    SEventQueue myEventQueue = getEventQueue();
                    SEventSource myEventSource = getEventSource();
                    SEventSink myEventSink = getEventSink();

                    // register the EventQueueHandler for this EventQueue only.
                    ((EventQueueImpl)myEventQueue).register(new LSMEventQueueHandler(myEventSource));

                    // register the EventSinkHandler for this EventSink only.
                    ((EventSinkImpl)myEventSink).register(new LSMEventSinkHandler(myEventQueue, myEventSource.getId()));

                    // register this LSM' event source and sink with the GSM's EventQueue
                    LSMProxy lsmProxy = LSMStartupServices.getLSMProxy();
                    EventSource eventSource = lsmProxy.getEventSource();
                    EventSink eventSink = lsmProxy.getEventSink();

                    eventQueueProxy.connect(eventSource, EventConstants.UNIVERSAL_EVENT_MASK);
                    eventQueueProxy.connect(eventSink, EventConstants.UNIVERSAL_EVENT_MASK);
                }
                catch (com.prilenor.one.common.BaseException e)
                {
                    log.error("BaseException = " + e.toString());
                }

                // only mark this as initialized if both the LSM's
                // event source and sink have been created.
                if (m_eventSource != null && m_eventSink != null)
                {
                    m_bEFInitialized = true;
                }
            }
        } catch (Exception e) {
            // fall through
        }

        if (m_bEFInitialized == false)
        {
            // Cleanup on failure.
            cleanupEventFramework();

            Debug.trace(Debug.ERROR, "LSMImpl.initializeEventFramework(): Initialization failed.");
            log.fatal("LSMImpl.initializeEventFramework(): Initialization failed.");
        }
        else
        {
            Debug.trace(Debug.DEBUG, "LSMImpl.initializeEventFramework(): Initialization succeeded.");
        }
    }

  private void cleanupEventFramework()
  {
      // cleanup by nulling references
      m_bEFInitialized = false;
      m_eQueueProxy = null;
      m_eventSource = null;
      m_eventSink = null;
  }

  /**
   * Set the EventQueue proxy.
   */
  public void setEventQueueProxy(EventQueue eQueueProxy)
  {
      m_eQueueProxy = eQueueProxy;
  }

  /**
   * Check if the event framework is initialized.
   */
  public boolean isEFInitialized()
  {
      return(m_bEFInitialized);
  }


/**
 * Retrieve the event source for this LSM,
 * creating it on the event queue proxy if needed.
 */
    public SEventSource getEventSource()
	   throws BaseException
    {
        if (m_eventSource == null)
        {
            // the event queue proxy must be set first
            if (m_eQueueProxy == null)
            {
                throw new EventNotificationException("EventQueue has not been set.");
            }

            m_eventSource = new EventSourceImpl(m_eQueueProxy);
        }

        return(m_eventSource);
    }

/**
 * Retrieve the event sink for this LSM,
 * creating it on the event queue proxy if needed.
 */
    public SEventSink getEventSink()
	   throws BaseException
    {
        if (m_eventSink == null)
        {
            // the event queue proxy must be set first
            if (m_eQueueProxy == null)
            {
                throw new EventNotificationException("EventQueue has not been set.");
            }

            m_eventSink = new EventSinkImpl(m_eQueueProxy);
        }

        return(m_eventSink);
    }

  //// ---- END Event Framework changes ----////

/**
 * Getting local service ref from the LSM dir
 */
    public BusinessService acquireSessionManager()
    throws BaseException, GSMException
    {

    BusinessService local = null;

	ServiceCriteria criteria = new ServiceCriteria();

	criteria.setTypeId(ResourceTypeUuidList.SESSION_MANAGER);

    // Only services in the local service hash are searched. A miss returns null and is logged at
    // info level.
    local = serviceFind(criteria, mNameSpace.getIterator().getLocalServiceHash());

    // return the service proxy... assume it is valid
    if( local != null )
        {
        return local;
        }
    else
        {
       if (log.isInfoEnabled())
       {
        // well formed message
        String msg  = "SessionManager could not be found on the LSM" + '\n'
        + "LocalServiceManagerImpl::acquireSessionManager()\n";

        log.info(msg);
       }
        }

    return local;

    } // acquireSessionManager()


/**
 * Add services to the LSM and forward them to the GSM.
 */
    protected void add(ServiceRegInfo[] services, ServiceRegInfo remote_lsm)
	throws GSMException, BaseException
    {
    int loggingContextHandle = -1;

    try {

       loggingContextHandle = ServiceLoggingContext.startRequest(mInstance, OriginatorType.LSM, null);

       // The flag is set even when registerLSM() fails, so a failed self-registration is never
       // retried.
       if (!mbRegisteredLSM)
       {
           registerLSM();

           mbRegisteredLSM = true;
       }

	for (int i=0; i < services.length; i++)
	{

          // Validation runs per entry while adding. Entries before a rejected one remain in the
          // local name space when the exception is thrown.
          if (services[i].mInfo.getFederatedName().getResourceInstance() == null)
	    {
		throw new GSMException("globalservicemanager", "GSM_FederatedNameResourceInstanceNotSetInServiceInfo");
	    }

        if (services[i].mBusinessServiceProxy == null)
         {
            throw new GSMException("globalservicemanager", "GSM_BusinessServiceNotSetInServiceInfo");
        }

	// add it to the local name space
	mNameSpace.addToNameSpace(services[i], null, true);

	}

	// forward the add to the GSM
	try {

       // Without a GSM, services are added locally only and nothing is queued for forwarding.
       if (gsm != null)
       {
	   Deploy deploy_intf = gsm.getDeployInterface();
	   if (deploy_intf != null)
	   {
		// Get a proxy to the LSM
           LSMProxy lsmRef = LSMStartupServices.getLSMProxy();

           deploy_intf.add(services, new ServiceRegInfo(mLSMInfo, null,
									lsmRef, mGSMContextID));

           mPolling.getGSMUpdate(false);
	   }
       }

	} // try
	catch (ConnectionException e) {
		// The local add stands when the GSM is unreachable; only the GSM reference is invalidated.
		log.error("GSM DOWN! Service not added to the GSM",e);
		invalidateGSM();
	}
    catch ( GSMException e)
    {
        // Of the GSM exceptions, only the context ID mismatch reaches the caller; all others are
        // dropped and the local add stands.
        if ( e.getMessage().equals("GSM_LSMFailedGSMContextIDChecking") )
        {
               // We need to fail hard here, as the LSM is now hosed, no longer valid!
               log.fatal("LSM Failed Context ID Checking with the GSM!", e);
               throw e;
        }
    }

	} finally {

	    ServiceLoggingContext.endRequest(loggingContextHandle);

    	}

    } // add()


/**
 * RemoveService. Does nothing on the LSM.
 */
    protected void remove(ServiceRegInfo[] ServiceRegInfo, LocalServiceManager localLSM)
	throws GSMException
    {

	// Removal is a no-op on the LSM.
	return;

    }


/**
 * Get the Property Definitions by calling the getPropertyDefinitions on the GSM
 */
    public PropertyDefinition[] getPropertyDefinitions()
	throws BaseException, GSMException
    {
	PropertyDefinition[] propDefs = null;
	PropertyLocator propertyLocator = null;

	try {

      if (gsm != null)
      {
       propertyLocator = gsm.getPropertyLocatorInterface();
       if (propertyLocator != null) {

		propDefs = propertyLocator.getPropertyDefinitions();

		// The cached definition map is replaced only on a successful fetch; with no GSM or no
		// locator, null is returned and the cache is left as it was.
		mPropDefHash = PropertyUtility.getPropertyDefinitionHashMap(propDefs);

		}
       }
	}
	catch (ConnectionException e) {
		log.warn("GSM DOWN!!");
		invalidateGSM();
	}

	return propDefs;

    } // getPropertyDefinitions()


/**
 * Get the Property Validators by calling the getPropertyValidators on the GSM
 */
    public PropertyValidator[] getPropertyValidators()
	throws BaseException, GSMException
    {
	PropertyValidator[] propVals = null;
	PropertyLocator propertyLocator = null;

	try {

    if (gsm != null)
    {

     propertyLocator = gsm.getPropertyLocatorInterface();

        if (propertyLocator != null)
        {

           propVals = propertyLocator.getPropertyValidators();
           // The cached validator map is replaced only on a successful fetch; otherwise null is
           // returned and the cache is unchanged.
           mPropValidHash = PropertyUtility.getPropertyValidatorHashMap(propVals);

        }
    }
	}
	catch (ConnectionException e) {
		log.warn("GSM DOWN!!");
		invalidateGSM();
	}

	return propVals;

    } // getPropertyValidators()


/**
 *Get the Property Types by calling GSM  getPropertyType
 */
    public PropertyType[] getPropertyType( )
	throws BaseException, GSMException
    {

	PropertyType[] propTypes = null;
	PropertyLocatorProxy propertyLocator = null;

	try
	{
       if (gsm != null) {


	  // The locator must be a PropertyLocatorProxy, or this cast fails.
	  propertyLocator = (PropertyLocatorProxy)(gsm.getPropertyLocatorInterface());

	  if (propertyLocator != null) {

	  	 propTypes = propertyLocator.getPropertyTypes();

	  }

       }
	 }
	 catch (ConnectionException e) {
	 log.warn("GSM DOWN!!");
	 invalidateGSM();
	 }

	return propTypes;

    }  // getPropertyType(...)


  public PropertyValue[] secureGetProperties(ServiceRequestContext ctx, GSMPropertyMgrInfo p)
    throws BaseException , GSMException
  {
    // This always throws on the LSM.
    throw new GSMException("LocalServiceManager.secureGetProperties() not implemented");
  }


/**
 * Get the property values. For property types 1 and 2 they are first
 * fetched from the GSM; a service in the name space whose resource
 * instance matches the property type ID overrides them.
 */
    public PropertyValue[] getProperties(GSMPropertyMgrInfo propinfo)
	throws BaseException, GSMException
    {

	PropertyValue[] propVals = null;
	PropertyLocatorProxy propertyLocator = null;

	try {

	// Types 1 and 2 ask the GSM first and type 0 goes straight to the name-space scan. Any other
	// type returns null without scanning.
	switch (propinfo.mPropertyType.getType()) {

		case PropertyManagerType.ServiceTypeProperty:
		case PropertyManagerType.ApplicationTypeProperty:

        if (gsm != null) {

	    propertyLocator = (PropertyLocatorProxy)(gsm.getPropertyLocatorInterface());

		if (propertyLocator != null) {

	  		propVals = propertyLocator.getProperties(null, propinfo);

	    }

        }

	    break;

		case PropertyManagerType.ServiceInstanceProperty:

	    break;

		default:

	    return propVals;

	} //end switch

		    	Enumeration node_enum = null;
			Enumeration se_enum = null;
		    	Node node = null;

			Service se = null;

		// Go get the node table

	    	node_enum = mNameSpace.getIterator().getDomainNameHash().elements();

		while (node_enum.hasMoreElements()) {

	   	 node = (Node)(node_enum.nextElement());

	    	// Go get the services of the NodeContext

		se_enum = node.getNodeContext().getServices().getServiceHash().elements();

		while (se_enum.hasMoreElements()) {

	   	 se = (Service)(se_enum.nextElement());

		// The first service in enumeration order whose resource instance equals the property type
		// ID wins, and its values replace anything fetched from the GSM.
		if (se.getFederatedName().getResourceInstance().equals(propinfo.mPropertyTypeID)) {

		propVals = se.getPropertyVal();

		return propVals;

				}

			}

	    	}

		}
		catch (ConnectionException e) {
		// On GSM loss, the GSM is invalidated and whatever values were gathered so far, possibly
		// null, are returned.
		log.warn("GSM DOWN!!");
		invalidateGSM();
		}
	return propVals;

    } // getProperties()



} // LocalServiceManagerImpl
