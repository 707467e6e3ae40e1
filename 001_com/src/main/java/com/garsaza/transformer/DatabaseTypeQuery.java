/*
 * Builds the SQL text that reads database types from the V8_DBTYPE table, either all rows or the
 * row with a given identifier. Executing it wraps the result so callers can read the columns by
 * name. Every change of search mode rebuilds the whole statement through buildQuery.
 */
package com.garsaza.transformer;

import java.util.Vector;

/**
 *  The DatabaseTypeQuery command looks in the database table and determines if any database types live in the system.
 */
class DatabaseTypeQuery extends QueryStatement
{
   // Different search types
   private int     m_search_type = 0;
   /**
    * These are compile-time constants, which lets the switch in buildQuery use them as case
    * labels.
    */
   private final int m_search_for_all = 0;
   private final int m_search_by_object_id = 1;

   // Object ID
   private Identifier m_identifier;

   /**
    *  Constructor to use when requested to search for all database type objects.
    */
   DatabaseTypeQuery()
   {
      m_search_type = m_search_for_all;
      // The query is complete as soon as the object exists; searchByObjectID may replace it later.
      buildQuery();
   }


   /**
    *  Execute the seach type.
    *  @param  ds  The database statement to be executed.
    *  @return   The result of the execute.
    *  @throws com.garsaza.transformer.TransformerException -
    */
   public QueryResult execute (DBStatement ds)
   throws TransformerException
   {
         QueryResult   query_ret;
         // Execute then build the return
         query_ret = super.execute(ds);
         // Rows come back wrapped in DatabaseTypeQueryResult, whose positions 0 to 2 rely on the
         // column order set in buildQuery.
         return new DatabaseTypeQueryResult(query_ret);
   }

   /**
    *  Set the search for a database type object by object ID.
    *
    *  @param  uuid  Identifer of the database type to be found.
    */
   public void searchByObjectID (Identifier uuid)
   {
      m_identifier = uuid;
      m_search_type = m_search_by_object_id;
      // The identifier is stored before buildQuery reads it; a null uuid makes buildQuery throw
      // NullPointerException.
      buildQuery();
   }

   /**
    *  Build the query based on search type.
    */
   private void buildQuery()
   {
      String tableName = "V8_DBTYPE";
      Vector table = new Vector();
      Vector colName = new Vector(5, 5);

      String where = null;

      // Build the statement based on what search is being done
      table.addElement(tableName);
      setTable(table);

      // The column order is uuid, type name, description, and DatabaseTypeQueryResult reads them
      // by these positions.
      colName.addElement("DBTYPE_UUID");
      colName.addElement("DBTYPE");
      colName.addElement("DESCRIPTION");
      setColName(colName);

      // Search qualification for the statement construction
      switch(m_search_type)
      {
      case m_search_for_all:
         where = "";
         break;
      // For example, an identifier whose text is abc gives the clause (DBTYPE_UUID = 'abc').
      case m_search_by_object_id:
         where =                     "("
                 + "DBTYPE_UUID" + " = " + "'" + m_identifier.toString() + "'"
                    + ")";
         break;
      }
      setWhere(where);
      buildStatement();
   }
}
