/*
 * Records a database login as a usage event holding connection data, data source, user name and a
 * success flag. It extends the base event directly, so it has no subject id or error info; success
 * lives in its own flag. Callers fill it through the setters, then print or toString renders the
 * base lines followed by these fields.
 */
package com.prilenor.one.mgmt.usage.info;

import com.prilenor.one.mgmt.usage.DatabaseLoginEvent;
import com.prilenor.one.mgmt.usage.UsageEventType;

public class DatabaseLoginEventInfo extends UsageEventInfo implements
    DatabaseLoginEvent
{
  private String m_conndata = null;
  private String m_datasource = null;
  private String m_username = null;
  /**
   * Starts false, so a new event that is never marked successful prints login failed as true.
   */
  private boolean m_successfulLogin = false;

  public DatabaseLoginEventInfo()
  {
    // Set here because the base print calls toString on the type; the base constructor has already
    // recorded this class name for fromXML.
    m_type = UsageEventType.DATABASE_LOGIN_EVENT;
  }

  /* (non-Javadoc)
   * @see com.prilenor.one.mgmt.usage.DatabaseLoginEvent#getConnectionData()
   */
  public String getConnectionData()
  {
    return m_conndata;
  }

  /* (non-Javadoc)
   * @see com.prilenor.one.mgmt.usage.DatabaseLoginEvent#setConnectionData(java.lang.String)
   */
  public void setConnectionData(String conndata)
  {
    m_conndata = conndata;
  }

  /* (non-Javadoc)
   * @see com.prilenor.one.mgmt.usage.DatabaseLoginEvent#setDataSource(java.lang.String)
   */
  public void setDataSource(String datasource)
  {
    m_datasource = datasource;
  }

  /* (non-Javadoc)
   * @see com.prilenor.one.mgmt.usage.DatabaseLoginEvent#getDataSource()
   */
  public String getDataSource()
  {
    return m_datasource;
  }

  /* (non-Javadoc)
   * @see com.prilenor.one.mgmt.usage.DatabaseLoginEvent#setUsername(java.lang.String)
   */
  public void setUsername(String username)
  {
    m_username = username;
  }

  /* (non-Javadoc)
   * @see com.prilenor.one.mgmt.usage.DatabaseLoginEvent#getUsername()
   */
  public String getUsername()
  {
    return m_username;
  }

  /* (non-Javadoc)
   * @see com.prilenor.one.mgmt.usage.DatabaseLoginEvent#setSuccessfulLogin(boolean)
   */
  public void setSuccessfulLogin(boolean success)
  {
    m_successfulLogin = success;
  }

  /* (non-Javadoc)
   * @see com.prilenor.one.mgmt.usage.DatabaseLoginEvent#isSuccessfulLogin()
   */
  public boolean isSuccessfulLogin()
  {
    return m_successfulLogin;
  }

  /*
   * (non-Javadoc)
   *
   * @see com.prilenor.one.mgmt.usage.info.UsageEventInfo#print(java.lang.StringBuffer,
   *      int)
   */
  public void print(StringBuffer buffer, int indent)
  {
    super.print(buffer, indent);
    addPrintLine(buffer, indent, "connection data", getConnectionData());
    addPrintLine(buffer, indent, "username", getUsername());
    // Printed inverted: a successful login shows false here.
    addPrintLine(buffer, indent, "login failed", !isSuccessfulLogin());
    addPrintLine(buffer, indent, "datasource", getDataSource());
  }

}
