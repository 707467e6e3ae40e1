package com.garsaza.transformer;

import com.prilenor.one.common.FederatedName;
import com.prilenor.one.common.Uuid;
import com.prilenor.one.common.impl.FederatedNameImpl;
import com.prilenor.one.services.event.EventService;

import java.io.File;
import java.util.Vector;

/** 
 * The MultiTypeServerConfig class contains all the data needed to start an MultiTypeServerImpl object 
 * on a remote server.
 * 
 *
 */
public class MultiTypeServerConfig extends DBConfig {

    
    /**
     * Built on first use by getFederatedName. It is private to this class, so marshal and
     * unmarshal never carry it.
     */
    private FederatedName m_fedname;

    MultiTypeServerConfig () { }

    MultiTypeServerConfig (Identifier id,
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

	// The command class and agent type come from MultiTypeServer, not from the caller, so every
	// config built here belongs to that server type.
	super (id,
	       name,
	       password,
	       host, 
	       port, 
	       channels_listen, 
	       channels_connect,
	       jdbc_logon,
	       jdbc_password,
	       repository,
	       jdbc_url,
	       jdbc_driver,
	       homedir,
	       descrip,
	       version,
	       MultiTypeServer.getCommandClassStatic(),
	       MultiTypeServer.getSATypeStatic(),
	       updaters);




    }

    /**
     * 
     * Returns a new instance of this ServiceAgent object based
     * on this configuration.
     * 
     * @return instance
     */    

    public ServiceAgentInstance getInstance () {
	// This constructor leaves the instance identifier null. Only name, host and port are carried
	// over.
	return new MultiTypeServerInstance (getName(), getHost(), getPort());
    }






    /**
     * 
     * Returns the directory for this object
     *
     * 
     * @return File
     */    
    File getDirectory () {
      // Returns the "root" subdirectory of the home directory, creating it and any missing parents
      // on first call. For example, home /opt/sa gives /opt/sa/root.
      String homedir = getHomeDirectory();
      File Dir = new File (homedir + File.separator + "root");

      if (!Dir.exists())
        Dir.mkdirs();

      return Dir; 
    }


    /** 
     *
     * Writes the contents of a MultiTypeServerConfig to a stream
     * 
     * @param TRCP throws Exception typically related to network or file I/O errors
     */
    public void marshal (TRCP out) throws Exception {

       // No fields are added here, so the stream holds exactly what DBConfig writes. A new field
       // must be written here and read in unmarshal in the same order.
       super.marshal(out);
    }

    /**
     * 
     * Populates a MultiTypeServerConfig concrete object from a stream
     * 
     * @param TRCP
     * 
     * @param File
     *
     * @return void
     * 
     * @exception Exception
     */    

    public  void unmarshal (TRCP in, 
			    File temproot) throws Exception {

     super.unmarshal (in, temproot);

    }
    
    public void print (int indent) {
	super.print (indent);
    }

    protected void populate (CommonServices cs, DBConnection conn, AgentConfigQueryResult result)
	throws TransformerException {
      // The MultiTypeServer command class is passed so the base populate knows which agent type
      // this config is.
      super.populate (cs, conn, result, MultiTypeServer.getCommandClassStatic());
    }

    protected void store (CommonServices cs, DBConnection conn)
	throws TransformerException {
      super.store (cs, conn);
    }

    FederatedName getFederatedName() {
      // Created on the first call and reused afterwards. Each config object builds its own.
      if (m_fedname == null) {		// XXX - url, phone #
      	m_fedname = new FederatedNameImpl(new Uuid(true), EventService.type, 
			 new Uuid("EventService1"), (String  ) null, (String) null);
      }
      return m_fedname;
    }

}
