/*
 * Data record for one accessor that holds an identifier, a short type code, a default-access flag
 * and two string arrays; with the no-argument constructor, fields start as null, zero and false.
 */
package com.prilenor.one.services.authorization.idl;

public final class IAccessorInfo implements org.omg.CORBA.portable.IDLEntity
{
  public String accessorId = null;
  public short accessorType = (short)0;
  public boolean useDefaultAccess = false;
  public String roleList[] = null;
  public String opList[] = null;

  public IAccessorInfo ()
  {
  } // ctor

  public IAccessorInfo (String _accessorId, short _accessorType, boolean _useDefaultAccess, String[] _roleList, String[] _opList)
  {
    accessorId = _accessorId;
    accessorType = _accessorType;
    useDefaultAccess = _useDefaultAccess;
    roleList = _roleList;
    opList = _opList;
  } // ctor

} // class IAccessorInfo
