package com.prilenor.one.mgmt.usage.info;

import com.prilenor.one.common.Uuid;
import com.prilenor.one.mgmt.usage.UsageObject;

/**
 * Object information that may be applied to any event type which involves a
 * usage object.
 *
 */
public class UsageObjectInfo extends UsageAccessInfo implements UsageObject
{

  private Uuid m_objectType = null;
  private Uuid m_objectId = null;
  /**
   * All three fields default to null. Only the type and id appear in the print output.
   */
  private String m_path = null;

  /*
   * (non-Javadoc)
   *
   * @see com.prilenor.one.mgmt.usage.UsageObject#getObjectType()
   */
  public Uuid getObjectType()
  {
    return m_objectType;
  }

  /*
   * (non-Javadoc)
   *
   * @see com.prilenor.one.mgmt.usage.UsageObject#setObjectType(com.prilenor.one.common.Uuid)
   */
  public void setObjectType(Uuid objectType)
  {
    m_objectType = objectType;
  }

  /*
   * (non-Javadoc)
   *
   * @see com.prilenor.one.mgmt.usage.UsageObject#getObjectId()
   */
  public Uuid getObjectId()
  {
    return m_objectId;
  }

  /*
   * (non-Javadoc)
   *
   * @see com.prilenor.one.mgmt.usage.UsageObject#setObjectId(com.prilenor.one.common.Uuid)
   */
  public void setObjectId(Uuid objectID)
  {
    m_objectId = objectID;
  }

  /* (non-Javadoc)
   * @see com.prilenor.one.mgmt.usage.UsageObject#setObjectPath(java.lang.String)
   */
  public void setObjectPath(String path)
  {
    m_path = path;
  }

  /* (non-Javadoc)
   * @see com.prilenor.one.mgmt.usage.UsageObject#getObjectPath()
   */
  public String getObjectPath()
  {
    return m_path;
  }

  /* (non-Javadoc)
   * @see com.prilenor.one.mgmt.usage.info.UsageAccessInfo#print(java.lang.StringBuffer, int)
   */
  public void print(StringBuffer buffer, int indent)
  {
    // The object type and id follow the access and event lines, and null ids print as "null".
    super.print(buffer, indent);
    addPrintLine(buffer, indent, "object type:", getObjectType());
    addPrintLine(buffer, indent, "object id:", getObjectId());
  }
}
