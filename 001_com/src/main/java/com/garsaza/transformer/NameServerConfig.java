/*
 * Database-backed configuration of the name server, tied to the NmServer command class and agent
 * type. It checks that a loaded configuration matches the bootstrap file settings. It
 * authenticates users, with a separate path for embedded service agent passwords, and lazily
 * builds a federated name under the naming service type. Marshalling, printing and storing defer
 * to DBConfig, and population always passes the NmServer command class.
 */
package com.garsaza.transformer;

import com.prilenor.one.common.FederatedName;
import com.prilenor.one.common.Uuid;
import com.prilenor.one.common.impl.FederatedNameImpl;
import com.prilenor.one.services.naming.NamingService;

import java.io.File;
import java.net.InetAddress;
import java.util.Vector;

public class NameServerConfig extends DBConfig {
    
    public static final String CONFIG_ADMINISTRATOR = "BPAdministrator";
    private FederatedName m_fedname;

    NameServerConfig () { }

    NameServerConfig (Identifier id,
		     String name,
		     String password,
		     Host host,
		     int port,
		     int channels_listen,
		     int channels_connect,
		     String jdbc_logon,
		     String jdbc_password,
		     RepositoryInstance repository,
		     String jdbc_url,
		     String jdbc_driver,
		     String homedir,
		     String descrip,
		     String version,
		     Vector updaters)
    throws TransformerException {

	// Command class and agent type come from NmServer rather than from arguments, so every name
	// server config is bound to them.
	super (id, name, password, host, port, channels_listen, channels_connect, jdbc_logon, jdbc_password,
	       repository, jdbc_url, jdbc_driver, homedir, descrip, version,
	       NmServer.getCommandClassStatic(),
	       NmServer.getSATypeStatic(),
	       updaters);
    }





    /**
     * Compares by class name rather than by Class identity, so the same class loaded by two
     * loaders still counts as equal.
     */
    boolean commandEquals(Class cmd) {
	String name = cmd.getName();
	if (this.getCommandClass().getName().equals(name)) {
	  return true;
	}
	else {
	  return false;
	}
    }



    /*
     * Special Case to support SAConfig Administration:  Embedded SA password
     * must be enforced by NS
     */
    RequestContextProxy authenticateUser (String user,
				   String password,
				   boolean forcemd5,
				   CommonServices cs)
    throws TransformerException {

	RequestContextProxy authorizer = null;

	if (forcemd5) { // special case for SAConfig verification, always MD5
	  // Executing the command is what checks the credentials. This branch leaves authorizer null,
	  // so callers get null back instead of a request context.
	  AuthenticateSACommand cmd = new AuthenticateSACommand (user, password);
	  cmd.execute(cs);
	}
	else {
	  authorizer = super.authenticateUser(user, password, forcemd5, cs);
	}

	return authorizer;
    }

    private boolean isConfigurationAdministrator(String user) {
	if (user.equals (CONFIG_ADMINISTRATOR)) {
	  return true;
	}
      return false;
    }


    /**
     * The instance carries only name, host and port from this configuration.
     */
    public ServiceAgentInstance getInstance () {
	return new NameServerInstance (getName(), getHost(), getPort());
    }

    /**
     * Compares the NameServerData parameters in the NS-config file with
     * what has been obtained from the data base.  Any discrepancy
     * causes a ConfigurationException to be thrown.  The data members of
     * the NS-config file are:<br><br>
     *
     * 1. network address of name server host<br>
     * 2. listen port of name server<br>
     * 3. jdbc login<br>
     * 4. jdbc password<br>
     * 5. jdbc url<br>
     * 6. jdbc driver<br>
     */
    void verifyBootstrap( InetAddress addr, 
			  int port, 
			  String jdbc_login, 
			  String jdbc_password, 
			  String jdbc_url, 
			  String jdbc_driver )
	throws ConfigurationException {
	// Checks run in a fixed order, and the first mismatch throws with the file value and the
	// database value as message arguments. For example, port 1498 in the file against 1499 stored
	// yields m_CONFIG_FILE_PORT with {"1498","1499"}. The arguments are dereferenced, so none may
	// be null.
	if (!addr.equals(this.getHost()))
	    throw new ConfigurationException ("ErrorMessages", ErrorMessages.m_CONFIG_FILE_HOST, new String[] {addr.getHostName(), this.getHost().getHostName()});

	if (port != this.getPort())
	    throw new ConfigurationException ("ErrorMessages", ErrorMessages.m_CONFIG_FILE_PORT, new String[] {""+port, ""+this.getPort()});

	if (!jdbc_login.equals(this.getDBUserName()))
	    throw new ConfigurationException ("ErrorMessages", ErrorMessages.m_CONFIG_FILE_LOGIN, new String[] {jdbc_login, this.getDBUserName()});

	if (!jdbc_password.equals(this.getDBPassword()))
	    throw new ConfigurationException ("ErrorMessages", ErrorMessages.m_CONFIG_FILE_PASSWORD, new String[] {jdbc_password, this.getDBPassword()});

	if (!jdbc_url.equals(this.getDBURL()))
	    throw new ConfigurationException ("ErrorMessages", ErrorMessages.m_CONFIG_FILE_URL, new String[] {jdbc_url, this.getDBURL()});

	if (!jdbc_driver.equals(this.getDBDriver()))
	    throw new ConfigurationException ("ErrorMessages", ErrorMessages.m_CONFIG_FILE_DRIVER, new String[] {jdbc_driver, this.getDBDriver()});

    }
    
    FederatedName getFederatedName() {
      if (m_fedname == null) {		// XXX - url, phone #
	// Created on the first call and cached, so every later call returns the same object with the
	// same generated Uuid.
	m_fedname = new FederatedNameImpl(new Uuid(true), NamingService.type,
			 new Uuid("NamingService1"), (String  ) null, (String) null);
      }
      return m_fedname;
    }


    public void marshal (TRCP out) throws Exception {
	super.marshal (out);
    }

    public void unmarshal (TRCP in, File temproot) throws Exception {
	super.unmarshal (in,temproot);
    }

    public void print (int indent) {
	super.print (indent);
    }

    void populate (CommonServices cs,
		   DBConnection conn,
		   AgentConfigQueryResult result)
      throws TransformerException {

      // The CommonServices argument is not used; both overloads end in the superclass populate
      // with the NmServer command class.
      populate (conn, result, NmServer.getCommandClassStatic());
    }

    void populate (DBConnection conn, AgentConfigQueryResult result)
      throws TransformerException {

      super.populate (conn, result, NmServer.getCommandClassStatic());
    }

    void store (CommonServices cs,
		   DBConnection conn)
      throws TransformerException {
      super.store (cs, conn);
    }

    
}
