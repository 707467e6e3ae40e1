/*
 * A struct value with one member, an IBusinessServiceInfo that starts as null and is marshalled by
 * IAuthorizationServiceInfoHelper.
 */
package com.prilenor.one.services.authorization.idl;

public final class IAuthorizationServiceInfo implements org.omg.CORBA.portable.IDLEntity
{
  public com.prilenor.one.services.idl.IBusinessServiceInfo serviceInfo = null;

  public IAuthorizationServiceInfo ()
  {
  } // ctor

  public IAuthorizationServiceInfo (com.prilenor.one.services.idl.IBusinessServiceInfo _serviceInfo)
  {
    serviceInfo = _serviceInfo;
  } // ctor

} // class IAuthorizationServiceInfo
