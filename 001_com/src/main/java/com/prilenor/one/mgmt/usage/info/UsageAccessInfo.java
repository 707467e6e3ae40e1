package com.prilenor.one.mgmt.usage.info;

import com.prilenor.one.common.Uuid;
import com.prilenor.one.mgmt.usage.UsageAccess;

/**
 * Access information that may be applied to any event type which was instigated
 * by a subject such as a user.
 *
 */
public class UsageAccessInfo extends UsageEventInfo implements UsageAccess
{

  /**
   * Null until set. A null subject prints as "null".
   */
  private Uuid m_subject = null;
  /**
   * Defaults to false, so an access reports failure until setSuccessful(true) is called.
   */
  private boolean m_isSuccessful = false;
  private String m_errorInfo = null;

  /*
   * (non-Javadoc)
   *
   * @see com.prilenor.one.mgmt.usage.UsageAccess#getSubjectId()
   */
  public Uuid getSubjectId()
  {
    return m_subject;
  }

  /*
   * (non-Javadoc)
   *
   * @see com.prilenor.one.mgmt.usage.UsageAccess#setSubjectId(com.prilenor.one.common.Uuid)
   */
  public void setSubjectId(Uuid subject)
  {
    m_subject = subject;
  }

  /*
   * (non-Javadoc)
   *
   * @see com.prilenor.one.mgmt.usage.UsageAccess#setSuccessful(boolean)
   */
  public void setSuccessful(boolean isSuccessful)
  {
    m_isSuccessful = isSuccessful;
  }

  /*
   * (non-Javadoc)
   *
   * @see com.prilenor.one.mgmt.usage.UsageAccess#isSuccessful()
   */
  public boolean isSuccessful()
  {
    return m_isSuccessful;
  }

  /*
   * (non-Javadoc)
   *
   * @see com.prilenor.one.mgmt.usage.UsageAccess#setErrorInfo(java.lang.String)
   */
  public void setErrorInfo(String errorInfo)
  {
    m_errorInfo = errorInfo;
  }

  /* (non-Javadoc)
   * @see com.prilenor.one.mgmt.usage.UsageAccess#setErrorInfo(java.lang.String, java.lang.Throwable)
   */
  public void setErrorInfo(String errorInfo, Throwable throwable)
  {
      setErrorInfo(errorInfo);
  }

  /*
   * (non-Javadoc)
   *
   * @see com.prilenor.one.mgmt.usage.UsageAccess#getErrorInfo()
   */
  public String getErrorInfo()
  {
    return m_errorInfo;
  }

  /* (non-Javadoc)
   * @see com.prilenor.one.mgmt.usage.info.UsageEventInfo#print(java.lang.StringBuffer, int)
   */
  public void print(StringBuffer buffer, int indent)
  {
    // The subject, success and error lines follow the base event lines.
    super.print(buffer, indent);
    addPrintLine(buffer, indent, "subject id:", getSubjectId());
    addPrintLine(buffer, indent, "is successful:", isSuccessful());
    addPrintLine(buffer, indent, "error info:", getErrorInfo());
  }
}
