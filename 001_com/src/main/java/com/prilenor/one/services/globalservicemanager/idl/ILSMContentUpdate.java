/*
 * Plain data struct that ILSMContentUpdateHelper marshals: domain context entries, a 64-bit time
 * value and service registrations. Its public fields start as null, 0 and null, and the
 * no-argument constructor leaves these defaults for ILSMContentUpdateHelper.read to fill in.
 */
package com.prilenor.one.services.globalservicemanager.idl;

public final class ILSMContentUpdate implements org.omg.CORBA.portable.IDLEntity
{
  public com.prilenor.one.services.globalservicemanager.idl.IDomainContextInfo[] info = null;
  public long time = (long)0;
  public com.prilenor.one.services.globalservicemanager.idl.IServiceRegInfo[] serviceReg = null;

  public ILSMContentUpdate ()
  {
  } // ctor

  public ILSMContentUpdate (com.prilenor.one.services.globalservicemanager.idl.IDomainContextInfo[] _info, long _time, com.prilenor.one.services.globalservicemanager.idl.IServiceRegInfo[] _serviceReg)
  {
    info = _info;
    time = _time;
    serviceReg = _serviceReg;
  } // ctor

} // class ILSMContentUpdate
