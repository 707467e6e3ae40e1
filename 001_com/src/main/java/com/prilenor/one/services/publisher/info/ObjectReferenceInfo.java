/*
 * Wraps an IObjectReferenceInfo structure as an ObjectReference. Its miniInfo part backs the
 * identifier and name handled by BaseObjectMiniInfo, and the structure itself keeps the referenced
 * object's type as a string. The factories fill in defaults, and getObjectType turns that string
 * back into a Uuid.
 */
package com.prilenor.one.services.publisher.info;

import com.prilenor.one.common.Uuid;
import com.prilenor.one.mgmt.logging.Log;
import com.prilenor.one.services.publisher.ObjectReference;
import com.prilenor.one.services.publisher.PublisherConst;
import com.prilenor.one.services.publisher.idl.IObjectReferenceInfo;

public class ObjectReferenceInfo extends BaseObjectMiniInfo implements ObjectReference
{

  /*
    Static Variables
  */
  private static Log log = Log.getLog(ObjectReferenceInfo.class);

  /*
    Public member methods
  */
  public ObjectReferenceInfo()
  {
    this(createIObjectReferenceInfo());
  }

  public ObjectReferenceInfo(Uuid id, String name, Uuid otype)
  {
    this(createIObjectReferenceInfo(id, name, otype));
  }

  public ObjectReferenceInfo(IObjectReferenceInfo bo)
  {
    super(bo.miniInfo);
    m_obj = bo;
  }

  public IObjectReferenceInfo getIObjectReferenceInfo()
  {
    return m_obj;
  }

  public void print(StringBuffer sb, int indent)
  {
    super.print(sb, indent);
  }

  public Uuid getObjectType()
  {
    // Builds a fresh Uuid from the stored string on each call, so changing the returned value does
    // not alter m_obj.
    return new Uuid(m_obj.objectType);
  }

  public static IObjectReferenceInfo createIObjectReferenceInfo()
  {
    return createIObjectReferenceInfo(PublisherConst.NULL_UUID, "objref", PublisherConst.NULL_UUID);
  }

  public static IObjectReferenceInfo createIObjectReferenceInfo(Uuid id, String name, Uuid otype)
  {
    // A null otype is stored as the string of PublisherConst.NULL_UUID, so this factory never
    // leaves objectType null.
    return new IObjectReferenceInfo(BaseObjectMiniInfo.createIBaseObjectMiniInfo(id, name), otype == null ? PublisherConst.NULL_UUID.toString() : otype.toString());
  }

  /*
  --------------------------------------------------------------------------------
  Other member variables
  --------------------------------------------------------------------------------
  */
  private IObjectReferenceInfo m_obj;

} // end class ObjectReferenceInfo
