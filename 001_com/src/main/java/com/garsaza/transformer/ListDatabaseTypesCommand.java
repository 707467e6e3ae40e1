package com.garsaza.transformer;

import java.io.File;

/**

   Class: ListDatabaseTypesCommand

*/
public class ListDatabaseTypesCommand extends NameServerCommand {

/**

  Constructor

   Input:  None
   Output: none

*/
public ListDatabaseTypesCommand () {
   // refresh does nothing, because this command carries no state.
   refresh();
   }

/**

  Method: refresh

*/
   void refresh() {
   }

/**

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

  Method: execute

*/
public Transferable execute (CommonServices cs)
throws DBConnectionException, TransformerException {

   // This stays null only if DatabaseList.list returns null.
   Transferable transferable = null;

   DatabaseList databaseList = new DatabaseList (cs);

   // The real list is read through DatabaseList using the services of the calling agent.
   transferable = databaseList.list();

   return (transferable);
}

/**
 * This returns three fixed Database objects built in memory, and unlike the sibling commands it
 * does no host lookups.
 */
public Transferable execute ()
throws TransformerException {

   // Allocate a three element result vector to return
   ResultVector dbts = new ResultVector ();

   // Build the three sample databases
   Database db1 = new Database (new Identifier ("db1"), "ORACLE",  "An Oracle database");
   Database db2 = new Database (new Identifier ("db2"), "SYBASE", "A Sybase database");
   // The order of the result is always db1, db2, db3.
   Database db3 = new Database (new Identifier ("db3"), "INFORMIX", "An Informix database");

   // Add the three new Databases to the result vector
   dbts.addElement (db1);
   dbts.addElement (db2);
   dbts.addElement (db3);

   // Return the result vector
   return dbts;
   } // end execute with no parameters
}
