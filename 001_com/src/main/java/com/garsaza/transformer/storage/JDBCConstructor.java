/*
 * Turns the current row of a result set into one object. Storage.retrieveData drops any row for
 * which this returns null.
 */
package com.garsaza.transformer.storage;

import com.garsaza.transformer.TransformerException;

import java.sql.ResultSet;
import java.sql.SQLException;

public interface JDBCConstructor
{
  public Object construct(ResultSet rs, DBTransaction transaction) throws SQLException, TransformerException;
}
