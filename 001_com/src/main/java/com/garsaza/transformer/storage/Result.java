/*
 * Holds the DB operation that produced a result, set once by the package-private constructor.
 */
package com.garsaza.transformer.storage;

public class Result
{
  private DBOperation m_op = null;

  Result(DBOperation op)
  {
    setDBOperation(op);
  }

  public DBOperation getDBOperation()
  {
    return m_op;
  }

  private void setDBOperation(DBOperation op)
  {
    m_op = op;
  }
}
