/*
 * Name server process. init loads the JDBC driver named in the bootstrap data, fetches this
 * server's configuration from the metadata database with retries, and checks it against the
 * bootstrap file and the expected command class. run then serves with that configuration, so init
 * must come first. start resolves the DomainProperties class once per process.
 */
package com.garsaza.transformer;

import com.prilenor.one.mgmt.logging.OriginatorType;
import com.prilenor.one.utils.SimpleUtility;

import java.io.IOException;

class NameServerImpl extends ServiceAgentImpl
{
    private NameServerConfig m_config;
    Class domainPropertiesClass;
    Class db_driver;

    /**
     * Shared across instances, so DomainProperties is looked up once and then reused.
     */
    private static Class cachedDomainPropertiesClass;

    void init (String servername)
    throws IllegalArgumentException, ConfigurationException, TransformerException, ClassNotFoundException {
	super.init (NmServer.getCommandClassStatic(), servername);
	ConfigFile config = getConfigFile();
	NameServerData nsdata = config.getNameServerData();

	try {
           // A missing driver is only reported; init carries on, and any failure shows up when the
           // database is used.
           db_driver = Class.forName( nsdata.getJDBCDriver() );
        }
        catch( ClassNotFoundException e ) {
           System.out.println("Can't find database driver class on NameServer" + e.getMessage());
        }

	// Stops as soon as m_config is set; otherwise it makes m_RETRIES + 1 attempts, sleeping
	// m_DELAY seconds after each failure, so an m_RETRIES of 2 gives at most three attempts.
	for (int i = 0; i <= m_RETRIES && m_config == null; i++) {
	    try {
		m_config = (NameServerConfig) new AgentConfigurationData(nsdata.getJDBCURL(), nsdata.getJDBCLogon(), nsdata.getJDBCPassword()).get(nsdata.getName());
	        // The service agent password from the bootstrap file replaces the one loaded from the
	        // database.
	        m_config.setPassword(nsdata.getSAPassword());
	    } catch (DatabaseException e) {
	      System.out.println ("NameServer UNAVAILABLE, unable to connect to meta data database at " + nsdata.getJDBCURL());
	      System.out.println ("...will try to connect again in " + m_DELAY + " seconds");
	      System.out.println (SimpleUtility.stackToString(e));
	      try {
		// sleep m_DELAY seconds before next retry
		Thread.sleep(m_DELAY * 1000);
	      }
	      catch (InterruptedException ei) {
		System.out.println ("My sleep has been interrupted!!!");
	      }
	    } catch (DBConnectionException e) {
	      System.out.println ("NameServer UNAVAILABLE, unable to connect to meta data database at " + nsdata.getJDBCURL());
	      System.out.println ("...will try to connect again in " + m_DELAY + " seconds");
	      System.out.println (SimpleUtility.stackToString(e));
	      try {
		// sleep m_DELAY seconds before next retry
		Thread.sleep(m_DELAY * 1000);
	      }
	      catch (InterruptedException ei) {
		System.out.println ("My sleep has been interrupted!!!");
	      }
	    }
	}
	// A null config here means every attempt failed, which becomes a DBConnectionException naming
	// the URL.
	if (m_config == null)
	  throw new DBConnectionException ("ErrorMessages", ErrorMessages.m_CONFIG_DB_CONNECTION, new String[] {nsdata.getJDBCURL()});
	
	// The loaded config is checked field by field against the file first, then against the
	// NmServer command class.
	m_config.verifyBootstrap (nsdata.getAddress(), nsdata.getPort(), nsdata.getJDBCLogon(), nsdata.getJDBCPassword(), nsdata.getJDBCURL(), nsdata.getJDBCDriver());
	
	if (!m_config.commandEquals(NmServer.getCommandClassStatic())) {
	  throw new ConfigurationException ("ErrorMessages", ErrorMessages.m_CONFIG_SA_MISMATCH);
	}
    }

    public static void main( String[] args ) {
	
        try {
            ServiceAgentHelper.startServiceAgent("NameServer", new NameServerImpl(), args, 
					OriginatorType.NAME_SERVICE);
	} catch (Exception e) {
	  e.printStackTrace();
	  System.out.println (e.getClass().getName() + ":" + e.getMessage() );
	  System.exit(-1);
	}
    }

    void run() throws IllegalArgumentException, IOException, TransformerException { 
	run (m_config);
    }

    protected void start( SAConfig config ) throws TransformerException {
	super.start (config);
	// The first start loads the class and stores it; later starts reuse the cached one.
	domainPropertiesClass = (cachedDomainPropertiesClass != null) ? cachedDomainPropertiesClass : (
	  cachedDomainPropertiesClass = loadClass("com.garsaza.transformer.DomainProperties")
	);
    }
    
    void stop( SAConfig sa ) {
	super.stop (sa);
    }
    
    SAConfig getSAConfig() {
      return m_config;
    }
    
    void setSAConfig(SAConfig sa) throws BadParameterException {
      // Only a NameServerConfig is accepted, which keeps the cast on m_config valid.
      if (!(sa instanceof NameServerConfig)) {
        throw new BadParameterException("ErrorMessages", ErrorMessages.m_CONFIG_CLASS_MISMATCH, 
          new String[] { sa.getClass().getName() });
      }
      m_config = (NameServerConfig)sa;
    }
    
    static Class loadClass(String className) {
      try {
	return Class.forName(className);
      } catch (ClassNotFoundException e) {
	String msg = e.getMessage();
	// Rethrown as an Error, so callers need not declare the checked exception.
	throw new NoClassDefFoundError(msg);
      }
    }
    
}
