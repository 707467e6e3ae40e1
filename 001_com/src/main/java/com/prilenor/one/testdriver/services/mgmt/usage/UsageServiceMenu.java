package com.prilenor.one.testdriver.services.mgmt.usage;

import com.prilenor.one.client.Session;
import com.prilenor.one.common.BaseException;
import com.prilenor.one.common.PrefetchAdvice;
import com.prilenor.one.common.Uuid;
import com.prilenor.one.component.property.ArrayProperty;
import com.prilenor.one.component.property.Property;
import com.prilenor.one.component.property.PropertyManager;
import com.prilenor.one.component.property.ScalarProperty;
import com.prilenor.one.component.property.StructuredProperty;
import com.prilenor.one.config.impl.ServerConfig;
import com.prilenor.one.config.impl.XMLConfigReader;
import com.prilenor.one.mgmt.logging.LoggingContext;
import com.prilenor.one.mgmt.logging.LoggingManager;
import com.prilenor.one.mgmt.usage.BQYViewerType;
import com.prilenor.one.mgmt.usage.DatabaseLoginEvent;
import com.prilenor.one.mgmt.usage.EventLog;
import com.prilenor.one.mgmt.usage.FoundationLoginEvent;
import com.prilenor.one.mgmt.usage.ProcessQueryEvent;
import com.prilenor.one.mgmt.usage.RunJobBaseEvent;
import com.prilenor.one.mgmt.usage.TimedQueryEvent;
import com.prilenor.one.mgmt.usage.UsageAccess;
import com.prilenor.one.mgmt.usage.UsageEvent;
import com.prilenor.one.mgmt.usage.UsageEventType;
import com.prilenor.one.mgmt.usage.UsageObject;
import com.prilenor.one.services.authorization.install.RowLevelSecurityInfo;
import com.prilenor.one.services.authorization.install.RowLevelSecurityManager;
import com.prilenor.one.services.bqservice.BQService;
import com.prilenor.one.services.globalservicemanager.GSMPropertyMgrInfo;
import com.prilenor.one.services.globalservicemanager.PropertyManagerType;
import com.prilenor.one.services.mgmt.usage.UsageFilterCriteria;
import com.prilenor.one.services.mgmt.usage.UsageService;
import com.prilenor.one.services.publisher.ObjectType;
import com.prilenor.one.services.publisher.PublisherService;
import com.prilenor.one.testdriver.BaseMenu;
import com.garsaza.transformer.InputOutput;

import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.Vector;

/**
 * This menu makes it possible to test the different methods of UsageService interface.
 */
public class UsageServiceMenu extends BaseMenu
{
    private UsageService                       mService             = null;
    /**
     * These are static, so every instance of this menu shares the same entries and heading, filled
     * once by the static block below.
     */
    private static java.util.Vector            mMenu                = new java.util.Vector();
    private static java.lang.String            mMenuHeading         = "\nUsage Service Menu";
    /**
     * This is static so LoggingManager is initialized at most once, however many menus are
     * created.
     */
    private static boolean                     isLoggingManagerEnabled = false;

     // populate the menu list
    static
    {
        // Each entry's position is the choice number handled in doChoice. Entries must stay in the
        // same order as its cases, and a new entry needs a case with the matching number.
        mMenu.addElement("Exit");
        mMenu.addElement("Check if Usage Service is enabled.");
        mMenu.addElement("Enable/disable Usage Service.");
        mMenu.addElement("Check if Usage Event is enabled.");
        mMenu.addElement("Enable/disable Usage Event.");
        mMenu.addElement("Check if OpenStandardDocument metatype is enabled.");
        mMenu.addElement("Enable/disable OpenStandardDocument metatypes.");
        mMenu.addElement("Track Usage Event.");
        mMenu.addElement("Show all Events.");
        mMenu.addElement("Modify DB username.");
        mMenu.addElement("Modifiy DB password.");
        mMenu.addElement("Modify garbage colleciton interval.");
        mMenu.addElement("Show garbage colleciton interval.");
        mMenu.addElement("Modify garbage colleciton expiration.");
        mMenu.addElement("Show garbage colleciton expiration.");
        mMenu.addElement("Other");
        mMenu.addElement("GetProperty");
    }

    public UsageServiceMenu(Session session, InputOutput io) throws BaseException
    {
        super(session,io,mMenu,mMenuHeading);
    }

    protected void doChoice(int choice) throws BaseException
    {
        switch(choice)
        {
        case 1: // Check if Usage Service is enabled.
            doIsUsageEnabled();
            break;
        case 2: // Enable/disable Usage Service.
            doSetUsageEnabled();
            break;
        case 3: // Check if Usage Event is enabled.
            doIsUsageEventEnabled();
            break;
        case 4: // Enable/disable UsageEvents.
            doSetUsageEventEnabled();
            break;
        case 5: // Check if OpenStandardDocument metatype is enabled.
            doIsOpenStandardDocEnabled();
            break;
        case 6: // Enable/disable OpenStandardDocument metatypes.
            doSetOpenStandardDocEnabled();
            break;
        case 7: // Track Usage Event.
            doTrack();
            break;
        case 8: // Show all Events.
            showAll();
            break;
        case 9: // Modify DB username
            modifyDBUsername();
            break;
        case 10: // Modify DB password
            modifyDBPassword();
            break;
        case 11: // Modify garbage collection interval, in days
            modifyGarbageCollectionInterval();
            break;
        case 12: // Show garbage collection interval, in days
            showGarbageCollectionInterval();
            break;
        case 13: // Modify garbage collection expiration, in days
            modifyGarbageCollectionExpiration();
            break;
        case 14: // Show garbage collection expiration, in days
            showGarbageCollectionExpiration();
            break;
        case 15: // Other tasks
            other();
            break;
        case 16: // Get Property
            getProperty();
            break;
        default:
            System.out.println("Option " + choice + " not implemented");
            break;
        }
    }

    /**
     * Returns the UsageService, acquiring it on first use.
     *
     * @return UsageService
     */
    private UsageService getService() throws BaseException
    {
        // The service is acquired on first use and then reused for the rest of this menu's
        // lifetime.
        if( mService == null )
            mService = (UsageService) getClient().acquireService(UsageService.type);
        return mService;
    }

    /**
     * Check if Usage Service is enabled in this test driver.
     */
    private void doIsUsageEnabled() throws BaseException
    {
        if(getService().isEnabled())
            System.out.println(("Usage Service is enabled."));
        else
            System.out.println(("Usage Service not is enabled."));
    }

    /**
     * Enable/disable Usage Service in this test driver.
     */
    private void doSetUsageEnabled() throws BaseException
    {
        boolean enabled = io.getBoolean("Enable usage tracking for Usage Service?", true);
        getService().setEnabled(enabled);
    }

    /**
     * Check if a particular Usage Event enabled in this test driver.
     */
    private void doIsUsageEventEnabled() throws BaseException
    {
        UsageEventType type = selectEventType("Select the UsageEventType to check");
        if(getService().isEnabled(type))
            System.out.println("Usage tracking is enabled for " + type + ".");
        else
            System.out.println("Usage tracking is not enabled for " + type + ".");
    }

    /**
     * Returns the UsageEventType requested.
     *
     * @param msg String
     * @return UsageEventType
     */
    private UsageEventType selectEventType(String msg) throws BaseException
    {
        UsageEventType[] types = UsageEventType.getTypes();
        Vector choices = new Vector();
        for(int i = 0; i < types.length; i++)
            choices.addElement(types[i].getName());
        int choice = io.getMenuChoice(msg, choices);
        // The returned choice is used directly as an array index. This relies on the menu being
        // built from types in the same order.
        return types[choice];
    }

    /**
     * Enable/disable a particular UsageEventType for UsageService in this test driver.
     */
    private void doSetUsageEventEnabled() throws BaseException
    {
        UsageEventType type = selectEventType("Select the UsageEventType to enable/disable");
        boolean enabled = io.getBoolean("Enable or disable?", true);
        getService().setEnabled(type, enabled);
    }

    /**
     * Enable/disable a particular object type for OpenStandardDocumentType event tracking
     * for UsageService in this test driver.
     */
 private void doSetOpenStandardDocEnabled() throws BaseException
 {
  PublisherService publishService = (PublisherService)getClient().acquireService(PublisherService.type);
  // Get document types(metatypes) from publish service
  ObjectType[] objectTypes = publishService.getPortalDomainQuery().getObjectTypes(PrefetchAdvice.PARTIAL);
  // Put mimeTypes of the ObjectTypes and create a List to choose from.
  Vector mimeTypes = new Vector();
  // mimeTypes is filled in the order of objectTypes, so the menu choice made from it can index
  // objectTypes directly.
  for(int j = 0; j < objectTypes.length; j++)
      mimeTypes.addElement(objectTypes[j].getMimeType());
      // Get the choice for metatype selection
      int objectChoice = io.getMenuChoice("Select the metatype to enable/disable", mimeTypes);
      // Get if this objectType should be enabled or disabled
      boolean enabled = io.getBoolean("Enable or disable metatype?", true);
      UsageFilterCriteria criteria = new UsageFilterCriteria();
      System.out.println("BEFORE THE CHANGE, THE EVENTS WERE ENABLED/DISABLED AS FOLLOWS:");
      // Need to know which events were enabled before modification, and which not
      Vector v = new Vector(objectTypes.length);
      for(int i = 0; i < objectTypes.length; i ++)
      {
          // The same criteria object is reused, and each pass overwrites its single object type
          // before the check.
          criteria.setObjectType(objectTypes[i].getIdentifier());
          if (getService().isEnabled(UsageEventType.OPEN_STANDARD_DOCUMENT_EVENT, criteria))
          {
            System.out.println(i + ") Usage tracking is enabled for type " + objectTypes[i].getMimeType());
            v.add(objectTypes[i].getIdentifier());
          } else
            System.out.println(i + ") Usage tracking is not enabled for type " + objectTypes[i].getMimeType());
      }
      // Vector allows duplicates, so enabling a type that is already enabled adds its identifier a
      // second time, and the count below includes it. Vector.remove drops only the first match and
      // leaves v unchanged if the type was not enabled.
      if(enabled)
          v.add(objectTypes[objectChoice].getIdentifier());
      else
          v.remove(objectTypes[objectChoice].getIdentifier());
      System.out.println(" Number of enabled events found: " + v.size());
      // Create arrays out of vector
      Uuid[] tempUuid = new Uuid[v.size()];
      for(int i = 0; i < tempUuid.length; i++)
      {
          tempUuid[i] = (Uuid )v.elementAt(i);
      }
      criteria.setObjectTypes(tempUuid);
      //Set the corresponding object type for the criteria
      getService().setEnabled(UsageEventType.OPEN_STANDARD_DOCUMENT_EVENT, criteria, true);
      System.out.println();
      System.out.println("Usage Tracking is just now being enabled for " + objectTypes[objectChoice].getMimeType());
      System.out.println();
      System.out.println("AFTER THE CHANGE, THE EVENTS WERE ENABLED/DISABLED AS FOLLOWS:");
      // Each type is queried again after the change so this listing can be compared line by line
      // with the one above.
      for(int i = 0; i < objectTypes.length; i ++)
      {
          criteria.setObjectType(objectTypes[i].getIdentifier());
          if (getService().isEnabled(UsageEventType.OPEN_STANDARD_DOCUMENT_EVENT, criteria))
            System.out.println(i + ") Usage tracking is enabled for type " + objectTypes[i].getMimeType());
          else
            System.out.println(i + ") Usage tracking is not enabled for type " + objectTypes[i].getMimeType());
      }
 }

 /**
  * Check if a particular object type is enabled for OpenStandardDocumentType event tracking
  * for UsageService in this test driver.
  */
 private void doIsOpenStandardDocEnabled() throws BaseException
 {
  PublisherService publishService = (PublisherService)getClient().acquireService(PublisherService.type);
  // Get document types(metatypes) from publish service
  ObjectType[] objectTypes = publishService.getPortalDomainQuery().getObjectTypes(PrefetchAdvice.PARTIAL);
  // Put mimeTypes of the ObjectTypes and create a List to choose from.
  Vector mimeTypes = new Vector();
  for(int j = 0; j < objectTypes.length; j++)
      mimeTypes.addElement(objectTypes[j].getMimeType());
  // Get the choice for metatype selection
  int objectChoice = io.getMenuChoice("Select the metatype to see if it is enabled", mimeTypes);
  UsageFilterCriteria criteria = new UsageFilterCriteria();
  criteria.setObjectType(objectTypes[objectChoice].getIdentifier());
  if(getService().isEnabled(UsageEventType.OPEN_STANDARD_DOCUMENT_EVENT, criteria))
   System.out.println("Usage tracking is enabled for '" + objectTypes[objectChoice].getMimeType() + "'.");
  else
   System.out.println("Usage tracking is not enabled for '" + objectTypes[objectChoice].getMimeType() + "'.");
 }

    /**
     * Choose a Usage Event and track it.
     */
    private void doTrack() throws BaseException
    {
        String config = io.getString("Enter log4j configuration file locations", "");

        XMLConfigReader reader = new XMLConfigReader("c:/brio/brioplatform/etc/server.xml");
        new ServerConfig(reader);

        // The static flag makes initialization happen once per loaded class. Later tracks still
        // ask for a configuration path, but they ignore it and keep the first one.
        if( !isLoggingManagerEnabled )
            LoggingManager.initialize("file:"+config);
        isLoggingManagerEnabled = true;
        UsageEvent event;

        //Select the event
        UsageEventType type = selectEventType("Select the UsageEventType to track");

        //Create the event
        EventLog eventLog = EventLog.getLog(type, getClient());
        event = eventLog.createEvent();

        //Setting up the attributes specific to the event selected
        event = setUsageEventData(event);

        // This is set immediately before tracking so the event is tracked with this client's GSM
        // location in the logging context.
        LoggingContext.setGSM(getClient().getGSMLocation());
        //Track the event
        eventLog.track(event);
    }

    /**
     * Method to provide values to the UsageEvent to be tracked.
     *
     * @param UsageEvent event
     * @return UsageEvent event
     * @throws BaseException
     */
    private UsageEvent setUsageEventData(UsageEvent event) throws BaseException
    {
        // Start and end times are set back to back with nothing between them, so the event covers
        // no real work.
        event.setStartTime();
        event.setEndTime();
        event.setOriginatorType(UsageService.type);
        event.setSessionId(getClient().getSession().getIdentifier());

        // These are independent ifs, not else-ifs, so an event that implements several of these
        // types is prompted for each of them, in this order.
        if(event instanceof UsageAccess)
            event = setUsageAccessData((UsageAccess)event);
        if(event instanceof UsageObject)
            event = setUsageObjectData((UsageObject)event);
        if(event instanceof RunJobBaseEvent)
            event = setRunJobBaseEventData((RunJobBaseEvent)event);

        if(event instanceof BQYViewerType)
            event = setBQYViewerTypeData((BQYViewerType)event);
        if(event instanceof DatabaseLoginEvent) {
            event = setDatabaseLoginEventData((DatabaseLoginEvent)event);
        }
        if(event instanceof FoundationLoginEvent)
            event = setFoundationLoginEventData((FoundationLoginEvent)event);
        if(event instanceof ProcessQueryEvent)
            event = setProcessQueryEventData((ProcessQueryEvent)event);
        if(event instanceof TimedQueryEvent)
            event = setTimedQueryEventData((TimedQueryEvent)event);

        return event;
    }

    /**
     * Set data in the UsageAccess class.
     *
     * @param UsageAccess event
     * @return UsageAccess event
     * @throws BaseException
     */
    private UsageAccess setUsageAccessData(UsageAccess event) throws BaseException
    {
        event.setErrorInfo( io.getString("Enter error information:") );
        event.setSubjectId( getClient().getSubject().getIdentifier() );
        return event;
    }

    /**
     * Set data in the UsageObject class.
     *
     * @param UsageObject event
     * @return UsageObject event
     */
    private UsageObject setUsageObjectData(UsageObject event)
    {
        event.setObjectId( Uuid.createUuid( io.getString("Enter Object Id:", null) ) );
        event.setObjectType( Uuid.createUuid( io.getString("Enter Object Type", null) ) );
        return event;
    }

    /**
     * Set data in the RunJobBaseEvent class.
     *
     * @param RunJobBaseEvent event
     * @return RunJobBaseEvent event
     */
    private RunJobBaseEvent setRunJobBaseEventData(RunJobBaseEvent event)
    {
        event.setScheduledId( Uuid.createUuid( io.getString("Enter Schedule Id", null) ) );
        return event;
    }

    /**
     * Set data in the BQYViewerType class.
     *
     * @param BQYViewerType event
     * @return BQYViewerType event
     */
    private BQYViewerType setBQYViewerTypeData(BQYViewerType event)
    {
        event.setTypeiHTML( io.getBoolean("Is IHTML type?", true) );
        return event;
    }

    /**
     * Set data in the DatabaseLoginEvent class.
     *
     * @param DatabaseLoginEvent event
     * @return DatabaseLoginEvent event
     * @throws BaseException
     */
    private DatabaseLoginEvent setDatabaseLoginEventData(DatabaseLoginEvent event) throws BaseException
    {
        event.setDataSource( io.getString("Enter datasource:", "") );
        event.setSuccessfulLogin( io.getBoolean("Is Login Successful?", true) );
        // The username comes from the logged-in subject, not from a prompt.
        event.setUsername( getClient().getSubject().getName() );
        return event;
    }

    /**
     * Set data in the FoundationLoginEvent class.
     *
     * @param FoundationLoginEvent event
     * @return FoundationLoginEvent event
     * @throws BaseException
     */
    private FoundationLoginEvent setFoundationLoginEventData(FoundationLoginEvent event) throws BaseException
    {
        // The auth info likewise comes from the current subject and session rather than from
        // input.
        event.setAuthInfo( getClient().getSubject().getName() , getClient().getSession().getAuthenticationSystem().getIdentifier());
        event.setConnectionData( io.getString("Enter connection data", "") );
        return event;
    }

    /**
     * Set data in the ProcessQueryEvent class.
     *
     * @param ProcessQueryEvent event
     * @return ProcessQueryEvent event
     */
    private ProcessQueryEvent setProcessQueryEventData(ProcessQueryEvent event)
    {
        event.setQueryName( io.getString("Enter Query Name", "") );
        return event;
    }

    /**
     * Set data in the TimedQueryEvent class.
     *
     * @param TimedQueryEvent event
     * @return TimedQueryEvent event
     */
    private TimedQueryEvent setTimedQueryEventData(TimedQueryEvent event)
    {
        event.setQueryName( io.getString("Enter query name", "") );
        event.setQueryString( io.getString("Enter query string", "") );
        // The row count defaults to 0.
        event.setRowCount( io.getInt("Enter row count", 0) );
        return event;
    }

      /**
     * This is for checking the current status.
     */
    private void showAll() throws BaseException
    {
      UsageEventType[] types = UsageEventType.getTypes();
      // Prints one line per event type as "true :" or "false :", a tab, then the name. The
      // metatype list below uses the same format.
      for(int i = 0; i < types.length; i++)
          System.out.println(getService().isEnabled(types[i]) +" :\t"+ types[i].getName());

      PublisherService publishService = (PublisherService)getClient().acquireService(PublisherService.type);
      // Get document types(metatypes) from publish service
      ObjectType[] objectTypes = publishService.getPortalDomainQuery().getObjectTypes(PrefetchAdvice.PARTIAL);
      System.out.println("");
      System.out.println("... metatypes");
      System.out.println("");
      for(int i = 0; i < objectTypes.length; i++)
      {
        // A fresh criteria object is made for each type, so no object type carries over from the
        // previous pass.
        UsageFilterCriteria criteria = new UsageFilterCriteria();
        criteria.setObjectType(objectTypes[i].getIdentifier());
        System.out.println(getService().isEnabled(UsageEventType.OPEN_STANDARD_DOCUMENT_EVENT, criteria) +" :\t"+ objectTypes[i].getMimeType());
      }
    }

    private void other() throws BaseException
    {
        // The jdbcuser, jdbcpass, jdbcurl and jdbcdriver system properties name another database.
        RowLevelSecurityManager manager = new RowLevelSecurityManager(System.getProperty("jdbcuser", "testuser"), System.getProperty("jdbcpass", "<DB_PASSWORD>"),
            System.getProperty("jdbcurl", "jdbc:oracle:thin:@db.example:1521:orcl"), System.getProperty("jdbcdriver", "oracle.jdbc.driver.OracleDriver"), null);
        RowLevelSecurityInfo info = new RowLevelSecurityInfo();

        info.setEnabled(true);
        try
        {
            manager.changeRLSProperty(info);
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
        // This runs even when changeRLSProperty throws, since that exception is caught and printed
        // above.
        printBQServiceProperties();
    }

    private void printBQServiceProperties() throws BaseException
    {
        GSMPropertyMgrInfo gsmPropMgrInfo = new GSMPropertyMgrInfo(PropertyManagerType.serviceType, BQService.type);
        PropertyManager propMgr = getClient().getGlobalServiceManager().getPropertyLocatorInterface().getPropertyManager(gsmPropMgrInfo);
        Map props = propMgr.getProperties();

        Set s = props.entrySet();
        Iterator iterator = s.iterator();
        while (iterator.hasNext())
        {
            Map.Entry me = (Map.Entry) iterator.next();
            // Each top-level property starts at depth 0 with its own StringBuffer.
            StringBuffer result = new StringBuffer();
            print(result, (Property) me.getValue(), 0);
            System.out.print(result);
        }
    }

    /**
    * Set the database username (in service configuration file).
    */
    void modifyDBUsername() throws BaseException
    {
        String userName = io.getString("Enter the DB username", "");
        getService().setDBUsername(userName);
    }

    /**
    * Set the database password (in service configuration file).
    */
    void modifyDBPassword() throws BaseException
    {
        String password = io.getString("Enter the DB password", "");
        getService().setDBPassword(password);
    }

    /**
     * Set the garbage collection interval; entered in days, stored in milliseconds.
     *
     * @throws BaseException
     */
    void modifyGarbageCollectionInterval() throws BaseException
    {
        // The multiplication starts from the long returned by getLong, so it is done in long
        // arithmetic. For example, 30 days gives 2,592,000,000 ms, which is more than an int
        // holds, and it does not overflow.
        long interval = (io.getLong("Enter the garbage collection interval in days") * 24*60*60*1000);
        getService().setGarbageCollectionInterval(interval);
    }

    /**
     * Shows the garbage collection interval, in days.
     *
     * @throws BaseException
     */
    void showGarbageCollectionInterval() throws BaseException
    {
        long interval = getService().getGarbageCollectionInterval();
        // divide by 24*60*60*1000 for days
        long inDays = interval/(24*60*60*1000);
        System.out.println("Garbage collection interval is " + inDays + " days");
    }

    /**
     * Set the garbage collection expiration; entered in days, stored in milliseconds.
     *
     * @throws BaseException
     */
    void modifyGarbageCollectionExpiration() throws BaseException
    {
        // This is the same days-to-milliseconds conversion as the interval: 7 days gives
        // 604,800,000 ms.
        long interval = (io.getLong("Enter the garbage expiration in days") * 24*60*60*1000);
        getService().setGarbageCollectionExpiration(interval);
    }

    /**
     * Shows the garbage collection expiration, in days.
     *
     * @throws BaseException
     */
    void showGarbageCollectionExpiration() throws BaseException
    {
        long expiration = getService().getGarbageCollectionExpiration();
        // divide by 24*60*60*1000 for days
        long inDays = expiration/(24*60*60*1000);
        System.out.println("Garbage collection expiration is " + inDays + " days");
    }

    private void getProperty() throws BaseException
    {
        GSMPropertyMgrInfo gsmPropMgrInfo = new GSMPropertyMgrInfo(PropertyManagerType.serviceType, Uuid.createUuid("000000f5ad98ba1f-0000-0f9a-0ad7030d"));
        PropertyManager propMgr = getClient().getGlobalServiceManager().getPropertyLocatorInterface().getPropertyManager(gsmPropMgrInfo);
        Map map = propMgr.getProperties();

        // All property keys are listed before the one configuration property is looked up.
        for (Iterator iter = map.keySet().iterator(); iter.hasNext();)
        {
            System.out.println(iter.next());
        }
        Property osdProp = propMgr.getProperty("com.prilenor.one.mgmt.usage.OpenStandardDocumentEvent.configuration");
        // A null property matches neither instanceof test and falls through to the null check at
        // the end.
        if (osdProp instanceof ScalarProperty)
        {
            System.out.println(((ScalarProperty)osdProp).getValue());
        }
        else if (osdProp instanceof StructuredProperty)
        {
            StructuredProperty prop = (StructuredProperty)osdProp;
            // Only direct scalar children are printed. Nested structured or array children are
            // skipped.
            Property[] childProps = prop.getElements();
            for (int i = 0; i < childProps.length; i++)
            {
                if (childProps[i] instanceof ScalarProperty)
                {
                    ScalarProperty scalar = (ScalarProperty)childProps[i];
                    System.out.println(scalar.getName()+": "+scalar.getValue());
                }
            }
        }
        if (osdProp == null)
            System.out.println("Property does not exist");
    }

    /**
     * Dispatches on the runtime type of the property. A Property that is none of the three kinds
     * appends nothing.
     */
    public static void print(StringBuffer result, Property property, int pos)
    {
        if( property instanceof ScalarProperty )
        {
            // The casts select the typed overloads below. Without them this call would resolve to
            // print(Property) again and recurse without end.
            print(result, (ScalarProperty) property, pos);
        }
        else if( property instanceof StructuredProperty )
        {
            print(result, (StructuredProperty) property, pos);
        }
        else if( property instanceof ArrayProperty )
        {
            print(result, (ArrayProperty) property, pos);
        }
    }

    public static void print(StringBuffer result, ScalarProperty property, int pos)
    {
        result.append(getTab(pos) + property.getName() + ": " + property.getValue() + "\n");
    }

    public static void print(StringBuffer result, ArrayProperty property, int pos)
    {
        result.append("Property name: " +property.getName() + "\n");
        Property[] elements = property.getElements();
        // Children are printed one tab deeper than their parent, but only scalar lines carry the
        // indentation.
        pos++;
        // If the elements array is null, only the header line is printed.
        for(int i=0; (elements!= null) && (i < elements.length) ; i++)
        {
            // Unlike the structured case, arrays nested directly inside an array are not printed.
            if( elements[i] instanceof ScalarProperty )
            {
                print(result, (ScalarProperty)elements[i], pos);
            }
            else if( elements[i] instanceof StructuredProperty )
            {
                print(result, (StructuredProperty) elements[i], pos);
            }
        }
    }

    public static void print(StringBuffer result, StructuredProperty property, int pos)
    {
        result.append(property.getName() + "\n");
        Property[] elements = property.getElements();
        pos++;
        for(int i=0; (elements!= null) && (i < elements.length) ; i++)
        {
            if( elements[i] instanceof ScalarProperty )
            {
                print(result, (ScalarProperty)elements[i], pos);
            }
            else if( elements[i] instanceof StructuredProperty )
            {
                print(result, (StructuredProperty) elements[i], pos);
            }
            else if( elements[i] instanceof ArrayProperty )
            {
                print(result, (ArrayProperty) elements[i], pos);
            }

        }
    }
    public static String getTab(int i)
    {
        // Builds a string of i tab characters. Zero or a negative count gives an empty string.
        String tab = "";
        for(int j=0; j<i; j++)
        {
            tab +="\t";
        }
        return tab;
    }


}
