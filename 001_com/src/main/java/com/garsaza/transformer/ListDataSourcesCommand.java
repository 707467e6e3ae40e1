/*
 * A name-server command that lists data sources. Given CommonServices, execute delegates to
 * DataSource.list; with no arguments, it builds a fixed three-entry list locally. It carries no
 * fields of its own, so marshal and unmarshal only pass through to the parent, and refresh does
 * nothing.
 */
package com.garsaza.transformer;

import java.io.File;
import java.net.InetAddress;
import java.net.UnknownHostException;

/*

Class: ListDataSourcesCommand

*/
public class ListDataSourcesCommand extends NameServerCommand {

  /*

  Constructor

     Input:  None
     Output: none

  */
  public ListDataSourcesCommand () {
    refresh();
  }

  /*

  Method: refresh

  */
  void refresh () {;}

      /*

      Method: execute

  */
  public Transferable execute (CommonServices cs)
    throws TransformerException {

      // The result comes wholly from DataSource.list; this command adds no filtering of its own.
      return DataSource.list (cs);

  }

  /*

  Method: marshal

     Input:  TRS - handle to Transferable Stream buffer object
     Output: none

  */
  public void marshal (TRCP trs) throws Exception {

    // Invoke the parent marshaling method
    super.marshal (trs);

  }

  /**

  Method: unmarshal

     Input:  TRS - Reference to Transferable Stream Buffer
     Output: none

  */
  public void unmarshal (TRCP trs, File sharedTmpDir) throws Exception {

    // Invoke the parent unmarshaling method
    super.unmarshal (trs, sharedTmpDir);

  }

  /**
   * Builds the result in memory without CommonServices, chaining each platform into a host, each
   * host and database into a server, and each server into a data source.
   */
  public Transferable execute ()
    throws TransformerException {

    ResultVector dss = new ResultVector();

      InetAddress sqr5_addr  = null;
    InetAddress sqr21_addr = null;
    InetAddress sqr3_addr  = null;

    // A failed lookup is only printed. It also skips the lookups after it, so those addresses stay
    // null and are still passed to the Host constructors below.
    try {
        sqr5_addr = InetAddress.getByName ("hosta.example");
      sqr21_addr= InetAddress.getByName ("hostb.example");
      sqr3_addr = InetAddress.getByName ("hostd.example");
    }
    catch (UnknownHostException uhe) {
      System.out.println ("InetAddress creation failed");
      }

      Platform pl1 = new Platform (new Identifier ("pl1"), "SPARC", "Solaris 2.5", "Platform 1");
    Platform pl2 = new Platform (new Identifier ("pl2"), "SPARC", "Solaris 2.5", "Platform 2");
    Platform pl3 = new Platform (new Identifier ("pl3"), "INTEL", "MicroSoft NT 4.0", "Platform 3");

      Host h1 = new Host (new Identifier ("h1"), "hosta", "company.example", sqr5_addr, pl1);
    Host h2 = new Host (new Identifier ("h2"), "hostc", "company.example", sqr21_addr, pl2);
    Host h3 = new Host (new Identifier ("h3"), "hostd", "company.example", sqr3_addr, pl3);

      Database db1 = new Database (new Identifier ("db1"), "ORACLE",  "An Oracle database");
    Database db2 = new Database (new Identifier ("db2"), "SYBASE", "A Sybase database");
    Database db3 = new Database (new Identifier ("db3"), "Informix", "An Informix database");

      DatabaseServer ds1 = new DatabaseServer (new Identifier ("ds1"), "Oracle", 1500, h1, db1, "appuser", "apppass");
    DatabaseServer ds2 = new DatabaseServer (new Identifier ("ds2"), "Sybase", 1500, h2, db2, "appuser", "apppass");
    DatabaseServer ds3 = new DatabaseServer (new Identifier ("ds3"), "Informix", 1500, h3, db3, "appuser", "apppass");

      // The data source identifiers reuse the strings ds1 to ds3 already given to the database
      // servers above.
      DataSource data1 = new DataSource (new Identifier ("ds1"), "PAYROLL", ds1, "The Payroll Database");
    DataSource data2 = new DataSource (new Identifier ("ds2"), "HR", ds2, "The Human Resource Database");
    DataSource data3 = new DataSource (new Identifier ("ds3"), "ROY", ds3, "The Royalties Database");

    dss.addElement (data1);
    dss.addElement (data2);
    dss.addElement (data3);

      // Elements come back in the order they were added: PAYROLL, HR, ROY.
      return dss;

    } // end execute with no parameters

}
