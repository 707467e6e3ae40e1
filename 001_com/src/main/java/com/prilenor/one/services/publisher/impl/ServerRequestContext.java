/*
 * Extends the session manager's request context with a business service proxy id, built either
 * from separate Uuids or from an IRequestContext whose id fields are turned into Uuid objects.
 */
package com.prilenor.one.services.publisher.impl;

import com.prilenor.one.common.Uuid;
import com.prilenor.one.common.idl.IRequestContext;
import com.prilenor.one.services.sessionmanager.RequestContext;

public class ServerRequestContext extends RequestContext {

  Uuid m_proxyId;

  public ServerRequestContext() {
    // The no-argument form leaves the proxy id null.
    m_proxyId = null;
  }

  public ServerRequestContext(Uuid sessionManagerId,
                              Uuid sessionId,
                              Uuid clientId,
                              short dirtyCount,
                              Uuid proxyId,
                              String userName) {

    super(sessionManagerId, sessionId, clientId, dirtyCount, userName);
    m_proxyId = proxyId;
  }
  
  public ServerRequestContext(IRequestContext irc) {
    // businessServiceProxyId becomes the proxy id; the other ids and fields pass to the superclass
    // constructor.
    this(new Uuid(irc.sessionManagerId),
	 new Uuid(irc.sessionId),
	 new Uuid(irc.clientId),
	 irc.dirtyCount,
	 new Uuid(irc.businessServiceProxyId),
	 irc.userName);
  }

  public Uuid getProxyId() { return m_proxyId; }
}
