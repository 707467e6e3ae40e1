package com.garsaza.transformer.storage;

import com.garsaza.transformer.TransformerException;

import java.sql.SQLException;
import java.util.Vector;

/**
 * Query run as plain SQL text on a simple statement, with its rows built into objects by
 * Storage.retrieveData.
 */
public class QueryDynamicDBOperation extends DynamicDBOperation implements QueryDBOperation
{
  QueryDynamicDBOperation(String sql)
  {
    super(sql);
  }

  /**
   * The copy carries only the SQL text from getSQL.
   */
  public Object clone()
  {
    return new QueryDynamicDBOperation(getSQL());
  }

  Vector fetch(DBTransaction transaction, JDBCConstructor jc, int maxToFetch) throws SQLException, TransformerException
  {
    com.garsaza.transformer.DBStatement  stmt = null;
    Vector              v    = null;
    // The statement comes from the caller's transaction connection, and the rows are turned into
    // at most maxToFetch objects.
    stmt = transaction.getDBConnection().createStatement();
    v = Storage.retrieveData(stmt.executeQuery(getSQL()), jc, transaction, maxToFetch);

    return v;
  }
}
