/*
 * Records a login, as a usage event, authenticated against an authentication system. It builds on
 * the access event, so it inherits subject id, success flag and error info, and adds an
 * authentication system, a subject name and connection data. print appends these after the
 * inherited timing and access lines.
 */
package com.prilenor.one.mgmt.usage.info;

import com.prilenor.one.common.Uuid;
import com.prilenor.one.mgmt.usage.FoundationLoginEvent;
import com.prilenor.one.mgmt.usage.UsageEventType;

public class FoundationLoginEventInfo extends UsageAccessInfo implements FoundationLoginEvent
{

  private Uuid	m_authsys;
  private String	m_subjectName;
  private String	m_conndata;
  private String	m_errorMessage;

  public FoundationLoginEventInfo()
  {
    m_type = UsageEventType.FOUNDATION_LOGIN_EVENT;
  }

  /* (non-Javadoc)
   * @see com.prilenor.one.mgmt.usage.FoundationLoginEvent#getAuthenticationSystem()
   */
  public Uuid getAuthenticationSystem()
  {
    return m_authsys;
  }

  /* (non-Javadoc)
   * @see com.prilenor.one.mgmt.usage.FoundationLoginEvent#getSubjectName()
   */
  public String getSubjectName()
  {
    return m_subjectName;
  }

  /* (non-Javadoc)
   * @see com.prilenor.one.mgmt.usage.FoundationLoginEvent#setAuthInfo(java.lang.String, com.prilenor.one.common.Uuid)
   */
  public void setAuthInfo(String subjectName, Uuid authsys)
  {
    // Name and authentication system are set together in one call; there is no setter for either
    // alone.
    m_subjectName = subjectName;
    m_authsys = authsys;
  }

  /* (non-Javadoc)
   * @see com.prilenor.one.mgmt.usage.FoundationLoginEvent#setConnectionData(java.lang.String)
   */
  public void setConnectionData(String connectionData)
  {
    m_conndata = connectionData;
  }

  /* (non-Javadoc)
   * @see com.prilenor.one.mgmt.usage.FoundationLoginEvent#getConnectionData()
   */
  public String getConnectionData()
  {
    return m_conndata;
  }

  /* (non-Javadoc)
   * @see com.prilenor.one.mgmt.usage.info.UsageEventInfo#print(java.lang.StringBuffer, int)
   */
  public void print(StringBuffer buffer, int indent)
  {
    super.print(buffer, indent);
    // Goes through the Uuid overload, which prints the text null when no system was set.
    addPrintLine(buffer, indent, "authentication system", getAuthenticationSystem());
    addPrintLine(buffer, indent, "subject name", getSubjectName());
    addPrintLine(buffer, indent, "connection data", getConnectionData());
  }

}
