/*
 * IDL struct value pairing a usage-object record with a query name; both fields stay null after
 * the no-argument constructor.
 */
package com.prilenor.one.mgmt.usage.idl;


public final class IProcessQueryEventInfo implements org.omg.CORBA.portable.IDLEntity
{
  public IUsageObjectInfo usageObject;
  public String queryname;
  public IProcessQueryEventInfo ()
  {
  } // ctor

  public IProcessQueryEventInfo (IUsageObjectInfo _usageObject, String _queryname)
  {
    usageObject = _usageObject;
    queryname = _queryname;
  } // ctor

} // class IProcessQueryEventInfo
