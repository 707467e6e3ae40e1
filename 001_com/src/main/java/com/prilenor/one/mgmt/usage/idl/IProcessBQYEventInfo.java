/*
 * IDL struct value with one usage-object field, left null by the no-argument constructor.
 */
package com.prilenor.one.mgmt.usage.idl;


public final class IProcessBQYEventInfo implements org.omg.CORBA.portable.IDLEntity
{
  public IUsageObjectInfo usageObject;
  public IProcessBQYEventInfo ()
  {
  } // ctor

  public IProcessBQYEventInfo (IUsageObjectInfo _usageObject)
  {
    usageObject = _usageObject;
  } // ctor

} // class IProcessBQYEventInfo
