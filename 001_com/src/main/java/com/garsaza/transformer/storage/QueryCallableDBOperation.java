/*
 * Runs its SQL through the stored procedure JOB_LIST_TO_CLIENT instead of executing it directly.
 * The ORDER BY clause is split off and a copy with every sort direction inverted is built. The
 * procedure receives the remaining SQL, both order clauses, the page size and the offset. On
 * Oracle a sixth parameter is registered as a cursor output. Storage.retrieveData turns the
 * returned rows into objects.
 */
package com.garsaza.transformer.storage;

import com.garsaza.transformer.DBPreparedStatement;
import com.garsaza.transformer.TransformerException;

import java.sql.CallableStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

public class QueryCallableDBOperation extends QueryPreparedDBOperation implements QueryDBOperation {

  public QueryCallableDBOperation(String sql) {
    super(sql);
  }

  public QueryCallableDBOperation(String sql, Vector parms) {
    super(sql, parms);
  }

  //Clone method
  public java.lang.Object clone() {
    // The clone keeps this subclass, so its fetch still goes through the procedure; the parameter
    // Vector is shallow-cloned.
    return new QueryCallableDBOperation(getSQL(), (Vector)super.getParameterValues().clone());
  }

  Vector fetch(DBTransaction conn, JDBCConstructor JDBCConstr, int resultSize) throws SQLException, TransformerException {
    // Without an offset, -1 is passed to the procedure.
    return fetch(conn, JDBCConstr, resultSize, -1);
  }

  Vector fetch(DBTransaction conn, JDBCConstructor JDBCConstr, int resultSize, int offset) throws SQLException, TransformerException
  {
    CallableStatement cstmt= null;
    ResultSet rs= null;
    try {
      if (conn.getDBConnection().getConnectionInfo().isOracle())
      {
        cstmt= conn.getDBConnection().getConnection().prepareCall("{ CALL JOB_LIST_TO_CLIENT(?, ?, ?, ?, ?, ?) }");
        // Oracle cursor type
        cstmt.registerOutParameter(6, -10);
      }
      else
      {
        cstmt= conn.getDBConnection().getConnection().prepareCall("{ CALL JOB_LIST_TO_CLIENT(?, ?, ?, ?, ?) }");
      }

      String commandSql = getSQL();
      String orderClause = "";
      // The SQL must contain ORDER BY, placed before any UNION, and the clause is taken up to that
      // word: "SELECT A FROM T ORDER BY A ASC" gives "ORDER BY A ASC" and the inverted "ORDER BY A
      // DESC".
      if (commandSql.indexOf("UNION") > 0)
        orderClause = commandSql.substring(commandSql.indexOf("ORDER BY"),commandSql.indexOf("UNION")).trim();
      else
        orderClause = commandSql.substring(commandSql.indexOf("ORDER BY")).trim();
      // Inverts the sort directions, using "1DESC" as a temporary marker
      String descOrderClause = orderClause.replaceAll("ASC","1DESC").replaceAll(" DESC"," ASC").replaceAll("1DESC", "DESC");
      // The ordering is removed from the SQL so that the procedure gets it only through parameters
      // 2 and 3.
      commandSql = commandSql.replaceAll(orderClause,"");

      cstmt.setString(1,commandSql);
      cstmt.setString(2,orderClause);
      cstmt.setString(3,descOrderClause);
      cstmt.setInt(4,resultSize);
      cstmt.setInt(5,offset);
      cstmt.execute();
      rs= cstmt.getResultSet();
      return Storage.retrieveData(rs, JDBCConstr, conn, resultSize, offset);
    }
    catch (SQLException se) {
      throw se;
    }
    finally
    {
      // The result set is closed together with the statement, and only when the statement was
      // created.
      if (cstmt != null)
      {
        DBPreparedStatement.close(rs);
        cstmt.close();
      }
    }
  }

}
