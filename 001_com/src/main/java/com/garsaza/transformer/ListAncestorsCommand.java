package com.garsaza.transformer;

import java.io.File;
import java.sql.SQLException;
import java.util.Vector;

/*

Class: ListAncestorsCommand

*/
public class ListAncestorsCommand extends RepositoryCommand {

  /**
   * This name is used in error messages to identify where a failure came from.
   */
  private static String className = "ListAncestorsCommand";

  private String m_folder_uuid;

  /**
   * This leaves m_folder_uuid null until refresh or unmarshal sets it.
   */
  ListAncestorsCommand () {}

  /**
   Constructor

   @param folder_uuid the UUID of the folder whose ancestors are listed
  */
  public ListAncestorsCommand (
      String folder_uuid) {
    refresh (folder_uuid);
  }

  /**
   * refresh lets one instance be reused for another folder.
   */
  public void refresh (String folder_uuid) {

    m_folder_uuid = folder_uuid;
  }

  /*

  Method: execute

  */
  public Transferable execute (CommonServices cs)
    throws TransformerException {

    // Allocate a UUID vector for results to be returned in
    UUIDVector results = new UUIDVector();
    DBConnection dbc = null;

    try {

      // Check out a read-only connection
      dbc = DBConnectionPool.get (
        ((DBConfig) cs.getConfig()).getLogicalConnection());

      // The connection is marked read-only before the folder tree is read through it.
      Persistent.setReadOnlyConnection (cs, dbc, true, "ListAncestorsCommand");

      // Get ancestors from the tree
      Vector ancestors = new FolderTree (cs).getAncestors (m_folder_uuid, dbc);

      // Conver to transferable
      for (int k = 0; k < ancestors.size(); k++)
        results.addElement ((String) ancestors.elementAt (k));

      // Results keep the order returned by getAncestors.
      return results;

    } // end try

    catch (SQLException e) {
      // An SQL failure is logged and then rethrown as a TransformerException carrying the class
      // name, the method name and the SQL message.
      cs.log (e);
      throw new TransformerException ("ErrorMessages",
          ErrorMessages.m_ERROR_IN_SQL,
          new Object [] {className,
          "execute",
          e.getMessage(),
          ""});
    }

    finally {
      // dbc is still null if DBConnectionPool.get threw, and in that case there is nothing to
      // return to the pool.
      if (dbc != null)
        DBConnectionPool.put (dbc);
    }

  }

  public Transferable execute ()
    throws TransformerException {
    // Without CommonServices there is no configuration to read, so this overload returns null.
    return null;
  }

  /*

  Method: marshal

     Input:  TRS - handle to Transferable Stream buffer object
     Output: none

  */
  public void marshal (TRCP trs) throws Exception {

    // Invoke the parent marshaling method
    super.marshal (trs);

    // Marshal this instances member variables
    trs.sendString (m_folder_uuid);

  }

  /**

  Method: unmarshal

     Input:  TRS - Reference to Transferable Stream Buffer
     Output: none

  */
  public void unmarshal (TRCP trs, File sharedTmpDir) throws Exception {

      // Invoke the parent unmarshaling method
      super.unmarshal (trs, sharedTmpDir);

      // unmarshal this instances member variables
      m_folder_uuid = trs.receiveString ();

  }

  /**

  Method: print

  */
  public void print (int indent) {

     // Invoke the Transferable print method for predecessor objects
     super.print (indent);

     // Invoke the print routine to display this instance objects
     // member variables.  The final string parameter allows the
     // user to determine WHAT is being printed
     printObject (indent, "m_folder_uuid", m_folder_uuid);

  }

}
