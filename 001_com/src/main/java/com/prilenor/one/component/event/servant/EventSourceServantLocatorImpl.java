/*
 * Acts as the servant locator for event sources. It builds a new IEventSourcePOATie around a new
 * IEventSourceImpl delegate on each request. Every delegate wraps the single SEventSource held in
 * a field, created on the first request when the constructor was given null. postinvoke only
 * traces the id, so the source's state persists from one request to the next.
 */
package com.prilenor.one.component.event.servant;

import com.prilenor.one.component.event.idl.IEventSourcePOATie;
import com.prilenor.one.component.event.idl.impl.IEventSourceImpl;
import com.prilenor.one.component.event.impl.EventSourceImpl;
import com.prilenor.one.component.event.impl.SEventSource;
import com.prilenor.one.utils.Debug;

import org.omg.CORBA.LocalObject;
import org.omg.CORBA.ORB;
import org.omg.PortableServer.ForwardRequest;
import org.omg.PortableServer.POA;
import org.omg.PortableServer.Servant;
import org.omg.PortableServer.ServantLocator;
import org.omg.PortableServer.ServantLocatorPackage.CookieHolder;

public class EventSourceServantLocatorImpl extends LocalObject
                                     implements ServantLocator
{

  /** Holds the non-persistent eventSource object. */
  private SEventSource m_eventSource;

  /** The ORB passed at construction. */
  private ORB m_orb;

  public EventSourceServantLocatorImpl(SEventSource eventSource, ORB orb)
  {
    m_eventSource = eventSource;
    m_orb = orb;
  }

  /**
   * The POA calls this before every request, since a locator's servants are not retained. Each
   * request gets its own tie, but all of them share one source.
   */
  public Servant preinvoke(byte oid[], POA adapter, String method, CookieHolder cookie)
    throws ForwardRequest
  {
    // Decoded with the platform default charset, used only in the trace message.
    String id = new String(oid);

    Debug.trace(Debug.DEBUG, "Preinvoke called for eventSource id [" + id + "]");

    //  Create a new EventSourceImpl if none is held.
    if (m_eventSource == null)
    {
        // Created on the first request only; the field then holds it for all later ones.
        m_eventSource = new EventSourceImpl();
    }

    //  Create the IEventSourceImpl delegate
    IEventSourceImpl delegate = new IEventSourceImpl(m_eventSource);

    // This tie handles only the current request and is returned to postinvoke afterwards.
    return new IEventSourcePOATie(delegate, adapter);
  }

  /**
   * Called after a request has been handled by the servant.
   */
  public void postinvoke(byte oid[], POA adapter, String method, java.lang.Object cookie,
                         Servant serv)
  {
    String id = new String(oid);

    Debug.trace(Debug.DEBUG, "Postinvoke called for eventSource id [" + id + "]");

    // Only the per-request tie is discarded; the shared SEventSource stays held.
    if (serv instanceof IEventSourcePOATie)
    {
        IEventSourcePOATie eventSourcePOATie = (IEventSourcePOATie)serv;
    }
  }
}
