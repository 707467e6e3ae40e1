/*
 * IDL struct value with one usage-object field; the no-argument constructor leaves usageObject
 * null for a helper read to assign.
 */
package com.prilenor.one.mgmt.usage.idl;


public final class IOpenStandardDocumentEventInfo implements org.omg.CORBA.portable.IDLEntity
{
  public IUsageObjectInfo usageObject;
  public IOpenStandardDocumentEventInfo ()
  {
  } // ctor

  public IOpenStandardDocumentEventInfo (IUsageObjectInfo _usageObject)
  {
    usageObject = _usageObject;
  } // ctor

} // class IOpenStandardDocumentEventInfo
