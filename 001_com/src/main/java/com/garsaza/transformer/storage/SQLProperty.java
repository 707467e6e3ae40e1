/*
 * Describes one entry of the SQL resource bundle: statement text, query or update type, and
 * prepared or dynamic form. Storage.readSQLProperties picks the operation class from the type and
 * the form.
 */
package com.garsaza.transformer.storage;

public class SQLProperty
{
  public static final int SQL_TYPE_QUERY = 1;
  public static final int SQL_TYPE_UPDATE = 2;
  public static final int SQL_FORM_PREPARED = 1;
  public static final int SQL_FORM_DYNAMIC = 2;
  private String m_stmt;
  private int m_type;
  private int m_form;

  public SQLProperty(String sql, int type, int form)
  {
    m_stmt = sql;
    m_type = type;
    m_form = form;
  }

  public String getStatement()
  {
    return m_stmt;
  }

  public int getType()
  {
    return m_type;
  }

  public int getForm()
  {
    return m_form;
  }

  public String toString()
  {
    return m_stmt;
  }
}
