/*
 * Name-server command that records how a database server is reached from a host, using a connect
 * string. The sender fills host, server and connect string by constructor or refresh, marshal and
 * unmarshal carry them in a fixed order, and execute with services stores a new
 * DatabaseConnectivity. After storing, it lists the running service agent instances and asks the
 * relevant ones to update their configuration. The parameterless execute returns a fixed sample
 * object built in memory.
 */
package com.garsaza.transformer;

import com.prilenor.one.common.Uuid;
import com.prilenor.one.services.resourcetype.NamingServiceConst;

import java.io.File;
import java.net.InetAddress;
import java.net.UnknownHostException;

public class CreateDatabaseConnectivityCommand extends NameServerCommand implements PrivilegedCommand {
  private Host m_host;

  private DatabaseServer m_dbserver;

  private String m_connect_string;

CreateDatabaseConnectivityCommand() {
  }

public CreateDatabaseConnectivityCommand (Host host,
                                          DatabaseServer dbserver,
                                          String connect_string) {
    refresh (host, dbserver, connect_string);
  }

public void refresh (Host host, DatabaseServer dbserver, String connect_string) {
    m_host = host;
    m_dbserver = dbserver;
    m_connect_string = connect_string;
  }

public Uuid getMethodID() {
    return NamingServiceConst.M_CreateDatabaseConnectivity;
  }

public Transferable execute (CommonServices commonServices)
  throws TransformerException {

    DatabaseConnectivity dc = new DatabaseConnectivity (null,
                                                        m_host,
                                                        m_dbserver,
                                                        m_connect_string,
                                                        null);

    // The identifier and last constructor argument are both null here, and store gets a null
    // second argument.
    dc.store (commonServices, null);


    // After the store, each job factory whose address equals this host's address, and every
    // service broker on any host, is sent an UpdateAgentConfigurationCommand.
    try {
      NameServerCommand command = new ListServiceAgentInstancesCommand();
      ResultVector serviceAgentVers
        = (ResultVector) command.execute(commonServices);
      for (int j = 0; j < serviceAgentVers.size(); j++) {
        ServiceAgentInstance agent
          = (ServiceAgentInstance) serviceAgentVers.elementAt(j);
        // The instanceof test runs first, so the address comparison happens only for job
        // factories; a job factory on another host falls through and is skipped, since it is not a
        // service broker.
        if (agent instanceof JobFactoryInstance
            && agent.getInetAddress().equals(m_host.getHostAddress())) {
          commonServices.submit (new UpdateAgentConfigurationCommand(), agent);
        } else if (agent instanceof ServiceBrokerInstance) {
          commonServices.submit (new UpdateAgentConfigurationCommand(), agent);
        }
      }
    } catch (ConnectionException e) {
    } catch (TransformerException e) {
      commonServices.log (e);
    }
    // A ConnectionException is ignored and other TransformerExceptions are only logged, so a
    // failed notification never undoes the store and the connectivity is still returned.
    return dc;
  }

public void marshal (TRCP TRCP) throws Exception {
    // Superclass state, then host, server and connect string; unmarshal reads the same sequence.
    super.marshal (TRCP);
    TRCP.sendTransferable (m_host);
    TRCP.sendTransferable (m_dbserver);
    TRCP.sendString (m_connect_string);
  }

public void unmarshal (TRCP TRCP, File tempDir) throws Exception {
    super.unmarshal (TRCP, tempDir);
    m_host = (Host)TRCP.receiveTransferable(tempDir);
    m_dbserver = (DatabaseServer)TRCP.receiveTransferable(tempDir);
    m_connect_string = TRCP.receiveString();
 }

public void print (int level) {
    super.print (level);
    printLine (level, "Connect string:", m_connect_string);
    printTransferable (level+1, m_host, "m_host");
    printTransferable (level+1, m_dbserver, "m_dbserver");
 }

/**
 * Builds linked sample objects in memory; a failed host lookup leaves the sample host with a null
 * address.
 */
public Transferable execute()
  throws TransformerException {
    new ResultVector();
    InetAddress host_address = null;
    try {
      host_address = InetAddress.getByName("testhost.example");
    } catch (UnknownHostException ue) {
      System.out.println("InetAddress creation failed");
    }
    Platform p = new Platform (new Identifier("pl1"),"SPARC","Solaris 2.5","Platform 1");
    Host h = new Host (new Identifier("h1"),"testhost.example","vendor.example",host_address, p);
    Database d = new Database (new Identifier("db1"),"ORACLE","An Oracle database");
    DatabaseServer ds = new DatabaseServer (new Identifier("ds1"),"Oracle",1500,h,d,
                                            "appuser","apppass");
    return (Transferable)new DatabaseConnectivity (new Identifier("dc1"),h,ds,
                                                   "@TESTHOST7",null);
  }

}
