/*
 * Plain struct of the values passed along with each request: several identifiers, a short counter
 * and a user name.
 */
package com.prilenor.one.common.idl;

import org.omg.CORBA.portable.IDLEntity;

/** 
 * IRequestContext:
 * The request context that is passed along with a request.
 */


public final class IRequestContext
	implements IDLEntity
{
  /**
   * The four id fields are marshalled by the helper as IUuid strings, not plain strings.
   */
  public String sessionManagerId;
  public String sessionId;
  public String clientId;
  /**
   * A 16-bit IDL short on the wire, ranging from -32768 to 32767.
   */
  public short dirtyCount;
  public String businessServiceProxyId;
  public String userName;

  public IRequestContext ()
  {
  } // ctor

  public IRequestContext (String _sessionManagerId, String _sessionId, String _clientId, short _dirtyCount, String _businessServiceProxyId, String _userName)
  {
    this.sessionManagerId = _sessionManagerId;
    this.sessionId = _sessionId;
    this.clientId = _clientId;
    this.dirtyCount = _dirtyCount;
    this.businessServiceProxyId = _businessServiceProxyId;
    this.userName = _userName;
  } // ctor

} // class IRequestContext
