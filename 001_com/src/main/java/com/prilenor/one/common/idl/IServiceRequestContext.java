package com.prilenor.one.common.idl;

import org.omg.CORBA.portable.IDLEntity;

/** 
 * IServiceRequestContext:
 * A request context together with a service credential.
 */


public final class IServiceRequestContext
	implements IDLEntity
{
  /**
   * Pairs a request context with an encrypted service credential; both are null after the
   * no-argument constructor.
   */
  public IRequestContext rc;
  public IEncryptedText serviceCredential;

  public IServiceRequestContext ()
  {
  } // ctor

  public IServiceRequestContext (IRequestContext _rc, IEncryptedText _serviceCredential)
  {
    this.rc = _rc;
    this.serviceCredential = _serviceCredential;
  } // ctor

} // class IServiceRequestContext
