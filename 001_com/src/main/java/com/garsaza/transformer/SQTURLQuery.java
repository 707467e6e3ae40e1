package com.garsaza.transformer;

import java.util.Vector;

/**
 * Sets up a query to get a row from the V8_PROGRAM table.
 * The query is on container_uuid
 * 
 */
class SQTURLQuery extends QueryStatement {

   private Identifier m_sqrpgm_id;

   //-----------------------------------------------------------------------------
   // CONSTRUCTOR
   //-----------------------------------------------------------------------------

   /**
    * Create the query.
    *
    * @param sqrpgm_id is the uuid of the query to be retrieved.
    *
    */

   SQTURLQuery(Identifier sqrpgm_id)
   {
       // The id must be stored before buildQuery runs, because the WHERE clause is built from it.
       // A null id throws NullPointerException there.
       m_sqrpgm_id = sqrpgm_id;
       buildQuery();
   }


   //-----------------------------------------------------------------------------
   // EXECUTE METHOD
   //-----------------------------------------------------------------------------
   
    /**
     * Run the query.
     *
     * @param conn_stmt is the database statement
     *
     * @return QueryResult is the result of the query.
     *
	 * @exception TransformerException is thrown if there is
	 *	a problem with something in super.execute().
     */

   public QueryResult
   execute(DBStatement conn_stmt) throws DBConnectionException, TransformerException
   {
       // This adds nothing to the inherited execute. The SQL is built once in the constructor, so
       // every call runs the same query.
       return super.execute(conn_stmt);
   }

   //-----------------------------------------------------------------------------
   // PRIVATE METHODS
   //-----------------------------------------------------------------------------
   
    /**
     *  Construct the query
     */
   private void
   buildQuery()
   {
      String table = "V8_PROGRAM";  // table to be queried
      // Only SQT_URL is selected, so each result row holds a single column.
      String item = "SQT_URL";  // column to be selected
      
      // Set Table
      Vector tables = new Vector(1);
      tables.addElement(table);
      setTable(tables);

      // Set Column Names
      Vector col_names = new Vector(1);
      col_names.addElement(item);
      setColName(col_names);

      // Set the WHERE Clause
      StringBuffer str_buf = new StringBuffer("(");
      // This yields "(CONTAINER_UUID = '<id>')", with the id's toString quoted as a string
      // literal.
      str_buf.append("CONTAINER_UUID").append(" = \'");
      str_buf.append(m_sqrpgm_id.toString()).append("\')");
      setWhere(str_buf.toString());

      // Construct the SQL statement
      buildStatement();
   }
}
