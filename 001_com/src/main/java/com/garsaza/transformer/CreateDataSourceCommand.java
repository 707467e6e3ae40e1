/*
 * Name-server command that creates a data source from a name, a database server and a description.
 * The fields are set by the public constructor or refresh on the sending side, written by marshal
 * and read back by unmarshal in the same order on the receiving side, where execute with services
 * builds and stores the DataSource. The parameterless execute builds a fixed sample DataSource and
 * stores nothing.
 */
package com.garsaza.transformer;

import com.prilenor.one.common.Uuid;
import com.prilenor.one.services.resourcetype.NamingServiceConst;

import java.io.File;
import java.net.InetAddress;
import java.net.UnknownHostException;

public class CreateDataSourceCommand extends NameServerCommand implements PrivilegedCommand {
  private String m_name;

  private String m_description;

  private DatabaseServer m_db_server;

  /**
   * Leaves every field null until refresh or unmarshal fills it.
   */
  CreateDataSourceCommand() {
  }

  public CreateDataSourceCommand (String name,
                                  DatabaseServer db_server,
                                  String description) {
    refresh (name, db_server, description);
  }

  public void refresh (String name,
                       DatabaseServer db_server,
                       String description) {
    m_name = name;
    m_db_server = db_server;
    m_description = description;
  }

  public Uuid getMethodID() {
    return NamingServiceConst.M_CreateDataSource;
  }

  public Transferable execute (CommonServices commonServices)
  throws TransformerException {
    // A null identifier is passed in; the object is stored through the services and the same
    // instance is returned to the caller.
    DataSource d = new DataSource (null, m_name, m_db_server, m_description);

    d.store (commonServices);

    return d;
  }

  public void marshal (TRCP TRCP) throws Exception {
    // Superclass state goes first, then name, server and description; unmarshal reads in exactly
    // this order, so the two methods must change together.
    super.marshal (TRCP);
    TRCP.sendString (m_name);
    TRCP.sendTransferable (m_db_server);
    TRCP.sendString (m_description);
  }

  public void unmarshal (TRCP TRCP, File tempDir) throws Exception {
    super.unmarshal (TRCP, tempDir);
    m_name = TRCP.receiveString();
    m_db_server = (DatabaseServer)TRCP.receiveTransferable(tempDir);
    m_description = TRCP.receiveString();
  }

  public void print (int level) {
    super.print (level);
    printLine (level, "Data source name:", m_name);
    printLine (level, "Data source description:", m_description);
    // The nested server is printed one level deeper than this command's own lines.
    printTransferable (level+1, m_db_server, "m_db_server");
  }

  /**
   * If the host name does not resolve, a message is printed and the sample host gets a null
   * address instead of the call failing.
   */
  public Transferable execute()
  throws TransformerException {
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
    return (Transferable)new DataSource (new Identifier("ds1"),
                                                "PAYROLL",
                                                ds,
                                                "The Payroll Database");
  }
}
