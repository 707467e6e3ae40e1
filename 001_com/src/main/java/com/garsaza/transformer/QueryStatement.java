/*
 * Builds a SELECT statement from table, column, where and order-by parts, runs it, and copies
 * every row into an in-memory QueryResult. buildStatement assembles the text from the base class's
 * column names and where clause plus this class's tables and order-by list. execute runs the
 * statement's text through DBStatement.executeQuery, converts each column by its JDBC type with
 * objectFactory, and turns any SQLException into a DBConnectionException. The print_query system
 * property makes execute echo the SQL to standard output.
 */
package com.garsaza.transformer;

import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.util.Vector;

/**
 * Base class for all query statements. This class
 * takes column names, a table name (or names), and a where clause, and
 * constructs the SQL statement. The class also provides an execute method
 * which calls <CODE>DBStatement.executeQuery</CODE>.
 *
 */

public class QueryStatement extends SQLStatement {
    private Vector m_tables;
    private Vector m_orderBy;

    private static boolean m_print_query = false;
    private  static int m_max_dbretries = 10;
   static {
      // These properties are read once at class load, so changing them later has no effect. A
      // missing property falls back to its default, while a non-numeric max_dbretries fails class
      // initialization with a NumberFormatException.
      m_print_query = (new Boolean(System.getProperty(
                                                     "print_query", "false"))).booleanValue();

      m_max_dbretries = (new Integer(System.getProperty(
                                                       "max_dbretries", "10"))).intValue();
   }

   /**
    * Starts with an empty order-by list, so buildStatement adds no ORDER BY clause.
    */
   QueryStatement(Vector tables, Vector cols, String where) {
      setColName(cols);
      setWhere(where);
      setTable(tables);
      m_orderBy = new Vector();
   }
   QueryStatement(Vector tables, Vector cols, Vector orderBy, String where) {
      setColName(cols);
      setWhere(where);
      setTable(tables);
      setOrderBy(orderBy);
   }
   /**
    * Leaves the columns and the where clause to be set later through the base class, before
    * buildStatement is called.
    */
   QueryStatement() {
      m_tables = new Vector(5, 5);
      m_orderBy = new Vector();
   }

   public void setTable(Vector tables) {
      // Stores a copy of the vector, so later changes to the caller's vector do not alter the
      // statement; the elements themselves are shared.
      m_tables = (Vector)tables.clone();
   }
   public Vector getTable() {
      return m_tables;
   }

   public void setOrderBy(Vector orderBy) {
      m_orderBy = (Vector)orderBy.clone();
   }
   public Vector getOrderBy() {
      return m_orderBy;
   }
   public void addOrderBy(String orderBy) {
      m_orderBy.addElement(orderBy);
   }

   /**
    * Assembles SELECT, the column list, FROM and the table list. WHERE is added only for a
    * non-empty where clause and ORDER BY only for a non-empty order list. A null where clause
    * throws a NullPointerException here. For example, an empty where and no order-by give just the
    * SELECT ... FROM ... part.
    */
   public void buildStatement() {
      String sql = "";
      Vector cols = getColNames();
      Vector tables = getTable();
      String where = getWhere();
      Vector orderBy = getOrderBy();

      sql = "SELECT " + buildNameList(cols) + " FROM " ;
      sql += buildNameList(tables);
      if (!where.equals("")) {
         sql += " WHERE " + where;
      }
      if (orderBy.size() > 0) {
         sql += " ORDER BY " + buildNameList(orderBy);
      }
      setSQLStatement(sql);
   }
   public void addTableName(String tt) {
      m_tables.addElement(tt);
   }

   /**
    * Method removeAllTableNames
    * Remove all the table names.
    */
   void removeAllTableNames() {
      m_tables.removeAllElements();
   }

   /**
    * Method execute
    * @param stmt statement used to execute the query
    * @exception TransformerException
    */
   public QueryResult execute(DBStatement stmt) throws TransformerException {

      ResultSet rs = null;
      ResultSetMetaData rsmd;

      // The text printed is the same text that executeQuery runs on the next line.
      if (m_print_query == true) System.out.println (this.toString());
      try {
         rs = stmt.executeQuery(this.toString());
         rsmd = rs.getMetaData ();
         // One row buffer is reused: it is cleared before each row, and addValues copies its
         // elements into the column vectors, so clearing it does not affect rows already stored.
         Vector v = new Vector ();

         int columns = rsmd.getColumnCount();
         QueryResult qr = new QueryResult (columns);

         int columnType = -1;
         while (rs.next()) {
            v.removeAllElements();
            for (int i = 1; i <= columns; i++) {
               columnType = rsmd.getColumnType(i);
               v.addElement (objectFactory (rs, i, columnType));
            }
            // Each row always has the metadata's column count, so addValues accepts it. If no rows
            // match, the result is still returned, with rowCount 0.
            qr.addValues(v);
         }
         return (qr);

      } catch (SQLException sqe){
         String errMsg = null;
         // Walks the chain of SQL exceptions. errMsg is replaced at each step, so the thrown
         // message is that of the last exception in the chain.
         SQLException ee = sqe;
         while (ee != null) {
            errMsg = (ee.getMessage() + "\n");
            ee = ee.getNextException();
         } 

         throw new DBConnectionException(errMsg);
      }
   }

   public static boolean printQuery()
   {
      return (m_print_query);
   }

   // Converts a column value to an object according to its java.sql.Types code
   Object objectFactory (ResultSet rs, int i, int columnType) 
       throws TransformerException {

      
      // The switch uses the integer codes of java.sql.Types. Unsupported kinds set ee, which is
      // thrown after the switch; it is not a SQLException, so it passes the handler below
      // unchanged.
      TransformerException ee = null;
      Object o = null;
      try{
         switch (columnType) {
            // A TIMESTAMP value is converted to a java.util.Date.
            case 93:
               o = SQLStatement.convertTimestampToUtilDate (rs.getTimestamp(i));
               break;

            // DOUBLE and FLOAT values become a Double.
            case 8:
            case 6:
               o = new Double (rs.getDouble(i));
               break;

            // DECIMAL and NUMERIC become a Double when the column has digits after the point and
            // an Integer otherwise. For example, NUMERIC(10,2) gives a Double and NUMERIC(10,0)
            // gives an Integer read with getInt.
            case 3:
            case 2:
               if (rs.getMetaData().getScale(i) > 0)
                  o = new Double (rs.getDouble(i));
               else
                  o = new Integer (rs.getInt(i));
               break;

            case 4:
               o = new Integer (rs.getInt(i));
               break;
   
            case 7:
               o = new Float (rs.getFloat(i));
               break;
   
            // VARCHAR and CHAR stay as Strings. SMALLINT and TINYINT below are widened to Integer.
            case 12:
            case 1:
               o = rs.getString(i);
               break;
   
            case 5:
            case -6:
               o = new Integer (rs.getShort(i));
               break;
               
            case -5:
               o = new Integer (rs.getInt(i));
               break;

            // OTHER (1111), the binary and BIT types, LONGVARCHAR, NULL, TIME and DATE are all
            // rejected with an exception that names the code.
            case 1111:
               ee = new TransformerException ("A meta type" + columnType + 
                                 "received is not being translated");
               break;

            case -7:
            case -4:
            case -3:
            case -2:
            case -1:
            case 0:
            case 92:
            case 91:
               ee = new TransformerException ("A meta type" + columnType + 
                                 "received is not being translated");
               break;
   
            // Any code not listed leaves o as null.
            default:
               break;
         }

         if (ee != null)
            throw ee;

         // Numeric getters return 0 for a SQL NULL, so wasNull turns such values back into null
         // rather than 0.
         if (rs.wasNull()) 
            o = null;

         return o;
      } catch (SQLException sqlE){
          // A driver error during conversion is wrapped using only its toString text.
          throw new TransformerException(sqlE.toString()); 
      }

   }
   
}
