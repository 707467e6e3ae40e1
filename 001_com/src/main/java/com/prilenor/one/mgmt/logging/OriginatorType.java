package com.prilenor.one.mgmt.logging;

import java.io.Serializable;

/**
 * A set of defined originator type values. This is a type-safe enumeration of the defined originator types.
 */
public class OriginatorType implements Serializable {

   /** Default originator type name. */
   public static final OriginatorType DEFAULT = new OriginatorType("default", 0);

   /** Originator type name for Browse Servlet. */
   public static final OriginatorType BROWSE_SERVLET = new OriginatorType("BrowseServlet", 1);

   /** Originator type name for Administration Servlet. */
   public static final OriginatorType ADMINISTRATION_SERVLET = new OriginatorType("AdministrationServlet", 2);

   /** Originator type name for Personal Pages Servlet. */
   public static final OriginatorType PERSONAL_PAGES_SERVLET = new OriginatorType("PersonalPagesServlet", 3);

   /** Originator type name for Job Manager Servlet. */
   public static final OriginatorType JOB_MANAGER_SERVLET = new OriginatorType("JobManagerServlet", 4);

   /** Originator type name for Data Access Servlet. */
   public static final OriginatorType DATA_ACCESS_SERVLET = new OriginatorType("DataAccessServlet", 5);

   /** Originator type name for iHTML Servlet. */
   public static final OriginatorType IHTML_SERVLET = new OriginatorType("iHTMLServlet", 6);

   /** Originator type name for Servlet Configuration Tool. */
   public static final OriginatorType SERVLET_CONFIGURATION = new OriginatorType("ServletConfiguration", 7);

   /** Originator type name for View Manager Servlet. */
   public static final OriginatorType VIEW_MANAGER_SERVLET = new OriginatorType("ViewManagerServlet", 8);

   /** Originator type name for Authentication Service. */
   public static final OriginatorType AUTHENTICATION_SERVICE = new OriginatorType("AuthenticationService", 20);

   /** Originator type name for Authorization Service. */
   public static final OriginatorType AUTHORIZATION_SERVICE = new OriginatorType("AuthorizationService", 21);

   /** Originator type name for Publisher Service. */
   public static final OriginatorType PUBLISHER_SERVICE = new OriginatorType("PublisherService", 22);

   /** Originator type name for Session Manager. */
   public static final OriginatorType SESSION_MANAGER = new OriginatorType("SessionManager", 23);

   /** Originator type name for Local Service Manager. */
   public static final OriginatorType LSM = new OriginatorType("LSM", 24);

   /** Originator type name for Global Service Manager. */
   public static final OriginatorType GSM = new OriginatorType("GSM", 25);

   /** Originator type name for Intelligence Service. */
   public static final OriginatorType INTELLIGENCE_SERVICE = new OriginatorType("IntelligenceService", 26);

   /** Originator type name for Data Access Service. */
   public static final OriginatorType DATA_ACCESS_SERVICE = new OriginatorType("DataAccessService", 27);

   /** Originator type name for Job Service. */
   public static final OriginatorType JOB_SERVICE = new OriginatorType("JobService", 28);

   /** Originator type name for Event Service. */
   public static final OriginatorType EVENT_SERVICE = new OriginatorType("EventService", 29);

   /** Originator type name for Name Service. */
   public static final OriginatorType NAME_SERVICE = new OriginatorType("NameService", 32);

   /** Originator type name for Service Broker. */
   public static final OriginatorType SERVICE_BROKER = new OriginatorType("ServiceBroker", 33);

   /** Originator type name for Repository Service. */
   public static final OriginatorType REPOSITORY_SERVICE = new OriginatorType("RepositoryService", 34);

   /** Originator type name for Logging Service. */
   public static final OriginatorType LOGGING_SERVICE = new OriginatorType("LoggingService", 35);

   /** Originator type name for Usage Service. */
   public static final OriginatorType USAGE_SERVICE = new OriginatorType("UsageService", 36);

   /** Originator type name for Common Services. */
   public static final OriginatorType COMMON_SERVICES = new OriginatorType("CommonServices", 37);

   /** Originator type name for TRCP Service. */
   public static final OriginatorType TRCP_SERVICE = new OriginatorType("TRCPService", 38);

   /** Originator type name for External Driver Synchronizer. */
   public static final OriginatorType EXTERNAL_DRIVER_SYNCHRONIZER = new OriginatorType("ExternalDriverSynchronizer", 50);

   /** Originator type name for Event Component. */
   public static final OriginatorType EVENT_COMPONENT = new OriginatorType("EventComponent", 51);

   /** Originator type name for BI Process Monitor. */
   public static final OriginatorType BI_PROCESS_MONITOR = new OriginatorType("BIProcessMonitor", 52);

   /** Originator type name for DAS Process Monitor. */
   public static final OriginatorType DAS_PROCESS_MONITOR = new OriginatorType("DASProcessMonitor", 53);

   /** Originator type name for Web Service. */
   public static final OriginatorType WEB_SERVICE = new OriginatorType("WebService", 54);

   /** Originator type name for SDK. */
   public static final OriginatorType SDK = new OriginatorType("SDK", 55);

   /** Originator type name for Installer. */
   public static final OriginatorType INSTALLER = new OriginatorType("Installer", 56);

   /** Originator type name for Stand Alone Service. */
   public static final OriginatorType STANDALONE_SERVICE = new OriginatorType("StandalonService", 57);

   /** Originator type name for Local Service Configurator. */
   public static final OriginatorType LOCAL_SERVICE_CONFIGURATOR = new OriginatorType("LocalServiceConfigurator", 58);

   /** Originator type name for Remote Service Configurator. */
   public static final OriginatorType REMOTE_SERVICE_CONFIGURATOR = new OriginatorType("RemoteServiceConfigurator", 59);

   /** Originator type name for Calendar Manager. */
   public static final OriginatorType CALENDAR_MANAGER = new OriginatorType("CalendarManager", 60);

   /** Originator type name for Test System. */
   public static final OriginatorType TEST_SYSTEM = new OriginatorType("TestSystem", 61);

   /** Originator type name for the Search Monitoring Service. */
   public static final OriginatorType SEARCH_MONITOR_SERVICE = new OriginatorType("SearchMonitorService", 70);

   /** Originator type name for the Search Indexing Service. */
   public static final OriginatorType SEARCH_INDEXING_SERVICE = new OriginatorType("SearchIndexingService", 71);

   /** Originator type name for the Search Keyword Provider Service. */
   public static final OriginatorType SEARCH_KEYWORD_PROVIDER_SERVICE = new OriginatorType("SearchKeywordProviderService", 72);

   /** Originator type name for the Harvester Service. */
   public static final OriginatorType HARVESTER_SERVICE = new OriginatorType("HarvesterService", 73);

   /** Originator type name for the Transformer (script) Service. */
   public static final OriginatorType TRANSFORMER_SERVICE = new OriginatorType("TransformerService", 74);

   /** Originator type name for the Analytic Bridge Service. */
   public static final OriginatorType ANALYTIC_BRIDGE_SERVICE = new OriginatorType("AnalyticBridgeService", 30);

   /** Originator type name for the JDAS Service. */
   public static final OriginatorType JDAS_SERVICE = new OriginatorType("JDASService", 31);

   /** Originator type name for the CSS Synchronizer. */
   public static final OriginatorType CSS_SYNCHRONIZER = new OriginatorType("CSSSynchronizer", 39);


   // an array of all the types
   private static final OriginatorType[] ALL_TYPES = {DEFAULT, BROWSE_SERVLET, ADMINISTRATION_SERVLET,
                                                      PERSONAL_PAGES_SERVLET, JOB_MANAGER_SERVLET,
                                                      DATA_ACCESS_SERVLET, IHTML_SERVLET, SERVLET_CONFIGURATION,
                                                      VIEW_MANAGER_SERVLET, AUTHENTICATION_SERVICE,
                                                      AUTHORIZATION_SERVICE, PUBLISHER_SERVICE, SESSION_MANAGER,
                                                      LSM, GSM, INTELLIGENCE_SERVICE, DATA_ACCESS_SERVICE,
                                                      JOB_SERVICE, EVENT_SERVICE, NAME_SERVICE, SERVICE_BROKER,
                                                      REPOSITORY_SERVICE, LOGGING_SERVICE, USAGE_SERVICE,
                                                      COMMON_SERVICES, TRCP_SERVICE, EXTERNAL_DRIVER_SYNCHRONIZER,
                                                      EVENT_COMPONENT, BI_PROCESS_MONITOR, DAS_PROCESS_MONITOR,
                                                      WEB_SERVICE, SDK, INSTALLER, STANDALONE_SERVICE,
                                                      LOCAL_SERVICE_CONFIGURATOR, REMOTE_SERVICE_CONFIGURATOR,
                                                      CALENDAR_MANAGER, TEST_SYSTEM, SEARCH_MONITOR_SERVICE,
                                                      SEARCH_INDEXING_SERVICE, SEARCH_KEYWORD_PROVIDER_SERVICE,
                                                      HARVESTER_SERVICE, TRANSFORMER_SERVICE,
                                                      ANALYTIC_BRIDGE_SERVICE, JDAS_SERVICE, CSS_SYNCHRONIZER};


   /** ... Originator type name. */
   private String name;

   /** ... The integer value representing this originator. */
   private int code;


   /**
    * Constructor to assign name and code to these types. Private to prevent access
    * directly. Further, the ability to create new types of modifying the list of
    * types is deliberately omitted.
    *
    * @param name The string name of the originator component.
    * @param code The integer value of the originator component.
    */
   private OriginatorType(String name, int code) {

      // Codes need not be contiguous, as the gaps after 8, 29 and 38 show. Each name and each code
      // must be unique, because both findType methods return the first match in ALL_TYPES.
      this.name = name;
      this.code = code;

   }  // end: constructor


   /**
    * Returns the string name of the originator component.
    *
    * @return The string name of the originator component.
    */
   public String getName() {
      return(name);
   }  // end: getName()


   /**
    * Returns the integer code for this originator component.
    *
    * @return The integer code for this originator component.
    */
   public int getCode() {
      return(code);
   }  // end: getCode()


   /**
    * Creates an string representation of the originator component.
    *
    * @return The string representation of the originator component.
    */
   public String toString() {

      // Returns the same string that findType(String) accepts, so toString output can be looked up
      // again.
      return(name);

   }  // end: toString()

   /**
    * Finds the OriginatorType for the given name.
    * @param name the name to use.
    * @return OriginatorType
    */
   public static OriginatorType findType(String name) {
      // Only constants listed in ALL_TYPES can be found. A new constant must be added there too.
      // The match is exact and case-sensitive, so the name must be passed exactly as declared,
      // spelling included.
      for(int i = 0; i < ALL_TYPES.length; i++) {
         if (ALL_TYPES[i].getName().equals(name)) {
            return(ALL_TYPES[i]);
         }
      }
      // An unknown or null name yields null, not DEFAULT. Callers must handle that.
      return(null);

   }  // end: findType( String name )


   /**
    * Finds the OriginatorType with the indicated code value.  This is used to
    * find the OriginatorType using this code as would appear in the database.
    * @param code of type OriginatorType to create.
    * @return OriginatorType with the given code.
    */
   public static OriginatorType findType(int code) {
      // An unknown code from the database yields null, not DEFAULT.
      for(int i = 0; i < ALL_TYPES.length; i++) {
         if (ALL_TYPES[i].getCode() == code) {
            return(ALL_TYPES[i]);
         }
      }
      return(null);

   }  // end: findType( int code )


   /**
    * Tests whether this object is the same as the parameter. If the parameter is
    * null, false is returned. If the parameter is the same instance as this object,
    * true is returned. Otherwise, the object referred to by the parameter must be
    * the same type of object as this one and have the same code as this one.
    *
    * @param o The object to compare this object to.
    * @return True if this object has been determined to be the same as the parameter,
    *         false otherwise.
    */
   public boolean equals(Object o) {
      if (o == this) {
         return(true);
      }
      // A null argument fails instanceof, so null returns false here.
      if (!(o instanceof OriginatorType)) {
         return(false);
      }
      OriginatorType type = (OriginatorType)o;
      // Equality rests on the code alone. The class is Serializable and has no readResolve, so a
      // deserialized instance is a separate object. It matches a constant only through equals,
      // never through ==.
      return(code == type.getCode());

   }  // end: equals( Object )

   /**
    * Returns a hash code consistent with equals, based on the code alone.
    *
    * @return The hash code for this originator component.
    */
   public int hashCode() {
      return(code);
   }  // end: hashCode()

   /**
    * Get a list of all OriginatorType instances.
    *
    * @return an array of OriginatorType instances.
    */
   public static OriginatorType[] getList(){
      // Returns the internal array itself, not a copy. Writing into it changes what both findType
      // methods see.
      return ALL_TYPES;
   }  // end: getList

} // end: class OriginatorType
