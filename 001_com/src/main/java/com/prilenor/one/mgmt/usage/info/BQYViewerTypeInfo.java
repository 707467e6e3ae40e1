package com.prilenor.one.mgmt.usage.info;

import com.prilenor.one.mgmt.usage.BQYViewerType;

/**
 * This class represents viewer information that identifies the type of viewer.
 * The typeiHTML attribute identifies whether the iHTML viewer is being used.
 * The typeInsight attribute identifies whether the Insight viewer is being
 * used. The two attributes are mutually exclusive.
 *
 */
public class BQYViewerTypeInfo extends UsageObjectInfo implements BQYViewerType {

  /**
   * One flag backs both viewer types, so iHTML and Insight are always opposite. It defaults to
   * false, so a new instance reports Insight.
   */
  private boolean m_isIHTML = false;

  /*
   * (non-Javadoc)
   *
   * @see com.prilenor.one.mgmt.usage.BQYViewerType#setTypeiHTML(boolean)
   */
  public void setTypeiHTML(boolean isiHTML)
  {
    m_isIHTML = isiHTML;
  }

  /*
   * (non-Javadoc)
   *
   * @see com.prilenor.one.mgmt.usage.BQYViewerType#isTypeiHTML()
   */
  public boolean isTypeiHTML()
  {

    return m_isIHTML;
  }

  /*
   * (non-Javadoc)
   *
   * @see com.prilenor.one.mgmt.usage.BQYViewerType#setTypeInsight(boolean)
   */
  public void setTypeInsight(boolean isInsight)
  {
    // Passing false here switches the flag to iHTML; there is no state where neither viewer is
    // set.
    m_isIHTML = !isInsight;
  }

  /*
   * (non-Javadoc)
   *
   * @see com.prilenor.one.mgmt.usage.BQYViewerType#isTypeInsight()
   */
  public boolean isTypeInsight()
  {
    return !m_isIHTML;
  }

  /* (non-Javadoc)
   * @see com.prilenor.one.mgmt.usage.info.UsageObjectInfo#print(java.lang.StringBuffer, int)
   */
  public void print(StringBuffer buffer, int indent)
  {
    super.print(buffer, indent);
    // Both lines are always printed, and exactly one of them is true.
    addPrintLine(buffer, indent, "isTypeiHTML", isTypeiHTML());
    addPrintLine(buffer, indent, "isTypeInsight", isTypeInsight());
  }
}
