/*
 * Holds an ordered list of file-name match expressions (head or tail) that each map a file name to
 * a MetaType, and loads, stores and deletes them as V8_FILE_TYPE rows keyed by CONTAINER_UUID.
 * matchFile tests the expressions in list order and returns the MetaType of the first one that
 * matches. store first deletes the container's rows and then inserts one row per expression, and
 * it runs as one committed transaction only when it opened the connection itself. Each database
 * method uses the caller's connection when one is given; otherwise it takes one from the pool and
 * returns it in finally.
 */
package com.garsaza.transformer;

import java.io.File;
import java.sql.SQLException;
import java.util.Vector;

/**
    This class represents a container for SQR program output definition.
*/
public class SQRProgramOutputDef extends Persistent {


  private static final com.prilenor.one.mgmt.logging.Log log = com.prilenor.one.mgmt.logging.Log.getLog(
      SAConfig.REPOSITORY_SERVICE_PKG + "SQRProgramOutputDef");



  /**
   * Ordered expressions; list order decides which match wins in matchFile.
   */
  private Vector m_expression;

    /** Constructor. */
    SQRProgramOutputDef() {
        // Compose this

      m_expression = new Vector();
    }

    public final int size() {
      return m_expression.size();
    }

  /**
   * The cast requires every element to be an SQROutputExpression, or a ClassCastException results.
   */
  public final synchronized SQROutputExpression elementAt(int index) {
      return (SQROutputExpression)m_expression.elementAt(index);
    }

    /**
     * Example: a case-insensitive tail expression "lis" matches "REPORT.LIS", because both strings
     * are lowered first; a head expression "AB" with offset 2 matches "xxABc". A null fl throws
     * NullPointerException.
     */
    final synchronized MetaType matchFile(String fl) {
      SQROutputExpression frag = null;
      String match_str = null;
      String str = null;
      for(int i=0; i < m_expression.size(); i++) {
        frag = this.elementAt(i);
        // str is reset to the original name on each pass, so lowering it for one expression does
        // not affect case-sensitive expressions checked later.
        str = fl;
        match_str = frag.getComparisonString();
        if (!frag.getCaseSensitivity()) {
          str = str.toLowerCase();
          match_str = match_str.toLowerCase();
        }
        // Only the exact class name TailExpression is handled as a tail match; any other class is
        // cast to HeadExpression.
        if(frag.getClass().getName().equals("com.garsaza.transformer.TailExpression")) {
          if(str.endsWith(match_str))
            return frag.getMetaType();
        }
        else {
          HeadExpression hd = (HeadExpression)frag;
          if(str.startsWith(match_str, hd.getOffset()))
            return frag.getMetaType();
        }
      }
      // Also reached when the list is empty.
      return(null);
    }

    public  final synchronized void removeAllElements() {
      m_expression.removeAllElements();
    }

    public  final synchronized void removeElement(SQROutputExpression frag) {
      m_expression.removeElement(frag);
    }

    public  final synchronized void addElement(SQROutputExpression frag) {
      m_expression.addElement(frag);
    }

    public void marshal(TRCP trcp) throws Exception {
        super.marshal(trcp);
        trcp.sendVector(m_expression);
    }

    public void unmarshal(TRCP trcp, File file) throws Exception {
        super.unmarshal(trcp, file);
        m_expression = trcp.receiveVector(file);
    }

    /**
     * Appends the rows found for containerid to the current list, so entries already in the list
     * are kept.
     */
    void populate(CommonServices cs, DBConnection cn, Identifier containerid) throws TransformerException
    {
      DBConnection conn = null;
      boolean conn_get = false;
      String field = null;

        /**
          Retrieve all expressions associated with the containerid from v8_file_type table
        **/

        QueryStatement qs = new QueryStatement();
        // The column order set here fixes the qr.value indexes used below: 0 is the file type id,
        // 1 the meta type id, 2 the match string, 3 case sensitivity, 4 tail flag and 5 offset.
        qs.addTableName("V8_FILE_TYPE");
        qs.addColNameType("FILE_TYPE_UUID", "VARCHAR");
        qs.addColNameType("META_TYPE_UUID", "VARCHAR");
        qs.addColNameType("MATCH_STRING", "VARCHAR");
        qs.addColNameType("IS_CASE_SENSITIVE", "BOOLEAN");
        qs.addColNameType("IS_MATCH_TAIL", "BOOLEAN");
        qs.addColNameType("V8_FILE_TYPE.OFFSET", "INTEGER");
        try {

                if(cn == null) { //get a new dbconnection only if the caller does not provide
                  conn = Persistent.getDBConnection(cs);
                  conn_get = true;
                } else
                  conn = cn;

                DBStatement ds = conn.createStatement();

                field = "CONTAINER_UUID = '"+containerid.toString()+"'";
                qs.setWhere(field);
                qs.buildStatement();
                QueryResult qr = qs.execute(ds);
                while(qr.next()) {
                  SQROutputExpression expression = null;
                  // Each row's MetaType is looked up through the same connection.
                  MetaType metaType = MetaType.get(cs, conn, new Identifier((String)qr.value(1)));
                  // A true tail flag builds a TailExpression and ignores the offset; otherwise a
                  // HeadExpression takes the offset from index 5.
                  if (qr.intToBoolean(((Integer)qr.value(4)).intValue()))
                    expression = new TailExpression(new Identifier((String)qr.value(0)), metaType, qr.intToBoolean(((Integer)qr.value(3)).intValue()),
                                (String)qr.value(2));
                  else
                    expression = new HeadExpression(new Identifier((String)qr.value(0)), metaType, qr.intToBoolean(((Integer)qr.value(3)).intValue()),
                                (String)qr.value(2), ((Integer)qr.value(5)).intValue());
                  addElement(expression);
                }
        } catch(DatabaseException e) {
                e.printStackTrace();
                throw new TransformerException(e.toString());
        } catch(SQLException e) {
                Persistent.handleSQLError(conn, e, "populate", log);
                throw new TransformerException(e.toString());
        } catch (TransformerException e) {
                e.printStackTrace();
                throw e;
        } finally {

                try {
                  // 3) release connection
                  if (conn_get && (conn != null)) {
                         DBConnectionPool.put(conn);
                  }
                } catch (DBConnectionException dbce) {
                  dbce.printStackTrace();
                  throw new TransformerException(dbce.toString());
                }
        }
        return;

    }

    /**
     * Replaces the stored expressions for conid with the current list and gives each row a newly
     * generated FILE_TYPE_UUID.
     */
    void store(CommonServices cs, DBConnection cn, Identifier conid)
                 throws TransformerException
    {

      Vector vd=null, vc=null, var=null;
      String match_str = null;
      DBConnection conn = null;
      DBStatement stmt_ = null;
      boolean get_conn = false;

      InsertStatement insert = new InsertStatement();
      insert.addColNameType("FILE_TYPE_UUID", "VARCHAR");
      insert.addColNameType("META_TYPE_UUID", "VARCHAR");
      insert.addColNameType("CONTAINER_UUID", "VARCHAR");
      insert.addColNameType("MATCH_STRING", "VARCHAR");
      insert.addColNameType("IS_CASE_SENSITIVE", "BOOLEAN");
      insert.addColNameType("IS_MATCH_TAIL", "BOOLEAN");
      insert.addColNameType("V8_FILE_TYPE.OFFSET" , "INTEGER");
      try {
                if(cn == null) {
                        conn = Persistent.getDBConnection(cs);
                        get_conn = true;
                } else
                        conn = cn;

                // Auto-commit is turned off only for a connection opened here, so the later delete
                // and inserts commit together; with a caller's connection, the caller's
                // transaction settings apply.
                if (get_conn)
                        conn.setAutoCommit(false);

                stmt_ = conn.createStatement();

                // Runs on the same connection so that the removal of old rows shares the
                // transaction with the inserts.
                delete(cs, conn, conid);
                insert.setTable("V8_FILE_TYPE");
                Identifier _uid = null;
                for(int n=0; n<size(); n++) {
                        SQROutputExpression frag = elementAt(n);
                        _uid = cs.generateIdentifier();
                        insert.addColValue(_uid.toString());
                        insert.addColValue(frag.getMetaType().getIdentifier().toString());
                        insert.addColValue(conid.toString());
                        insert.addColValue(frag.getComparisonString());
                        // Booleans are written as the strings "true" or "false".
                        insert.addColValue(new Boolean(frag.getCaseSensitivity()).toString());
                        String className = frag.getClass().getName();
                        // Head expressions are recognised here by a class-name suffix, unlike the
                        // exact-name test in matchFile.
                        if(className.endsWith("HeadExpression")) {
                                HeadExpression hd = (HeadExpression)frag;
                                insert.addColValue(new Boolean(false).toString());
                                insert.addColValue(new Integer(hd.getOffset()).toString());
                        } else {
                                insert.addColValue(new Boolean(true).toString());
                                // Tail rows store the flag true and an offset of "0".
                                insert.addColValue(new String("0"));
                        }
                        insert.buildStatement();
                        int rtn = insert.execute(stmt_);
                        // Clears the values so the next row starts from an empty list; the columns
                        // set above are reused.
                        insert.removeAllColValues();
                }
                if (get_conn)
                        conn.commit();
      } catch(DatabaseException e) {
                e.printStackTrace();
                throw new TransformerException(e.toString());
      } catch(SQLException e) {
                Persistent.handleSQLError(conn, e, "store", log);
                throw new TransformerException(e.toString());
      } catch (TransformerException e) {
                e.printStackTrace();
                throw e;
      } finally {
                try {
                  // 3) release connection
                        if (get_conn && (conn != null)) {
                                DBConnectionPool.put(conn);
                        }
                } catch (DBConnectionException dbce) {
                        dbce.printStackTrace();
                        throw new TransformerException(dbce.toString());
                }
        }
     return;
  }

  /**
   * Removes every V8_FILE_TYPE row for containerid and performs no commit itself.
   */
  void delete(CommonServices cs, DBConnection cn, Identifier containerid) throws TransformerException
  {

                DBConnection conn = null;
                DBStatement stmt = null;
                boolean get_conn = false;

                try {
                  // 1) pass sql to db

                  if(cn == null) {
                          conn = Persistent.getDBConnection(cs);
                          get_conn = true;
                  } else {
                          conn = cn;
                  }
                  stmt = conn.createStatement();

                  // The container id is placed directly inside quotes in the WHERE clause.
                  String where = "CONTAINER_UUID = '" + containerid.toString() + "'";

                  DeleteStatement ds = new DeleteStatement();
                  ds.setTable("V8_FILE_TYPE");
                  ds.setWhere(where);
                  ds.buildStatement();
                  int rows = ds.execute(stmt);

                } catch (DatabaseException e) {
                   throw new TransformerException(e.toString());
                } catch (SQLException sqlex) {
                   throw new TransformerException(sqlex.toString());
                } catch (TransformerException tex) {
                   throw tex;
                } finally {
                  try {

                        // 3) release connection
                        if (get_conn && (conn != null)) {
                                // Only a connection obtained here goes back to the pool.
                                DBConnectionPool.put(conn);
                        }

                  } catch (DBConnectionException dbce) {
                        throw new TransformerException(dbce.getMessage());
                  }
                }
  }

       /**
        Prints this object
        @param indent_level level of indentation
     */
    public void print(int indent_level) {
        super.print(indent_level);
        printVector(indent_level + 1, m_expression, "m_expression");
    }

}
