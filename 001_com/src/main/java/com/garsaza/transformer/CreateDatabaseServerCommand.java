/*
 * Name-server command that creates a database server entry from a name, host, database type, port
 * and application credentials. The sender fills the fields by constructor or refresh, marshal
 * writes them with the passwords sent through the encrypted string calls, and unmarshal reads them
 * back in the same order. execute with services builds a DatabaseServer with a fresh identifier
 * and stores it. print reports only whether each password is null, and the parameterless execute
 * returns a fixed sample server without storing it.
 */
package com.garsaza.transformer;

import com.prilenor.one.common.Uuid;
import com.prilenor.one.services.resourcetype.NamingServiceConst;

import java.io.File;
import java.net.InetAddress;
import java.net.UnknownHostException;


public class CreateDatabaseServerCommand extends NameServerCommand implements PrivilegedCommand {

  private String m_name;

  private Database m_dbtype;

  private Host m_host;

  /**
   * OS and admin credentials are cleared by refresh and still carried over the wire, but execute
   * does not pass them to the DatabaseServer.
   */
  private String m_os_username;

  private String m_os_password;

  private String m_admin_username;

  private String m_admin_password;

  private String m_app_username;

  private String m_app_password;

  private int m_port;

  CreateDatabaseServerCommand() {
  }

  public CreateDatabaseServerCommand (String name,
                                      Host host,
                                      Database dbtype,
                                      int port,
                                      String app_username,
                                      String app_password) {
    refresh (name, host, dbtype, port, app_username, app_password);
  }

  public void refresh (String name,
                       Host host,
                       Database dbtype,
                       int port,
                       String app_username,
                       String app_password) {

    // Takes the constructor's argument order, which differs from the field order used by marshal.
    m_name = name;
    m_host = host;
    m_dbtype = dbtype;
    m_port = port;
    // Reusing a command through refresh clears any OS or admin credentials it held before, so none
    // leak into the next request.
    m_os_username = null;
    m_os_password = null;
    m_admin_username = null;
    m_admin_password = null;
    m_app_username = app_username;
    m_app_password = app_password;

  }

  public Uuid getMethodID() {
    return NamingServiceConst.M_CreateDatabaseServer;
  }

  public Transferable execute (CommonServices commonServices)
  throws TransformerException {

    // The server gets an Identifier built from null; the stored instance itself is returned.
    DatabaseServer db_server = new DatabaseServer (new Identifier(null),
                                                   m_name,
                                                   m_port,
                                                   m_host,
                                                   m_dbtype,
                                                   m_app_username,
                                                   m_app_password);

    db_server.store (commonServices);

    return db_server;
  }

  public void marshal (TRCP TRCP) throws Exception {
    super.marshal (TRCP);
    TRCP.sendString (m_name);
    TRCP.sendTransferable (m_dbtype);
    TRCP.sendTransferable (m_host);
    TRCP.sendString (m_os_username);
    // Password fields use the encrypted string calls, and unmarshal must use
    // receiveEncryptedString at the same positions or every later field is read out of step.
    TRCP.sendEncryptedString(m_os_password);
    TRCP.sendString (m_admin_username);
    TRCP.sendEncryptedString (m_admin_password);
    TRCP.sendString (m_app_username);
    TRCP.sendEncryptedString (m_app_password);
    // The port is written last; unmarshal reads it last as well.
    TRCP.sendinteger (m_port);
  }

  public void unmarshal (TRCP TRCP, File tempDir) throws Exception {
    super.unmarshal (TRCP, tempDir);
    m_name = TRCP.receiveString();
    m_dbtype = (Database)TRCP.receiveTransferable(tempDir);
    m_host = (Host)TRCP.receiveTransferable(tempDir);
    m_os_username = TRCP.receiveString();
    m_os_password = TRCP.receiveEncryptedString();
    m_admin_username = TRCP.receiveString();
    m_admin_password = TRCP.receiveEncryptedString();
    m_app_username = TRCP.receiveString();
    m_app_password = TRCP.receiveEncryptedString();
    m_port = TRCP.receiveinteger();
  }

  public void print (int level) {
    super.print (level);
    printLine (level, "Database Server name:", m_name);
    printLine (level, "OS user name:", m_os_username);
    // Only the presence of a password is shown, never its value, so printed logs hold no
    // credentials.
    if (m_os_password != null) {
      printLine (level, "OS password:", "Password is not null");
    } else {
      printLine (level, "OS password:", "Password is null");
    }
    printLine (level, "Admin user name:", m_admin_username);
    if (m_admin_password != null) {
      printLine (level, "Admin password:", "Password is not null");
    } else {
      printLine (level, "Admin password:", "Password is null");
    }
    printLine (level, "App user name:", m_app_username);
    if (m_app_password != null) {
      printLine (level, "App password:", "Password is not null");
    } else  {
      printLine (level, "App password:", "Password is null");
    }
    // The int port is boxed because printObject takes an object.
    printObject (level, "Port:", new Integer (m_port));
    printTransferable (level+1, m_dbtype, "m_dbtype");
    printTransferable (level+1, m_host, "m_host");
  }

  /**
   * Builds a sample host, database and server in memory; a failed host lookup leaves the host
   * address null.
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
    return (Transferable)new DatabaseServer (new Identifier("ds1"), "Oracle",1500,h,d,
                                             "appuser","apppass");
  }

}
