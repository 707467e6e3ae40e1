/*
 * Ignores the row and returns "ping", so any row at all reads as success.
 */
package com.garsaza.transformer.storage;

import java.sql.ResultSet;

class PingConstructor implements JDBCConstructor
{
  public Object construct(ResultSet rs, DBTransaction transaction)
  {
    return "ping";
  }
}
