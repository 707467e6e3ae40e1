/*
 * Hands a POA an event sink servant per request, as its servant locator. preinvoke wraps one
 * shared SEventSink in a new IEventSinkImpl delegate and IEventSinkPOATie, creating an
 * EventSinkImpl on first use when the constructor had null. postinvoke only traces the id, so the
 * sink persists across requests.
 */
package com.prilenor.one.component.event.servant;

import com.prilenor.one.component.event.idl.IEventSinkPOATie;
import com.prilenor.one.component.event.idl.impl.IEventSinkImpl;
import com.prilenor.one.component.event.impl.EventSinkImpl;
import com.prilenor.one.component.event.impl.SEventSink;
import com.prilenor.one.utils.Debug;

import org.omg.CORBA.LocalObject;
import org.omg.CORBA.ORB;
import org.omg.PortableServer.ForwardRequest;
import org.omg.PortableServer.POA;
import org.omg.PortableServer.Servant;
import org.omg.PortableServer.ServantLocator;
import org.omg.PortableServer.ServantLocatorPackage.CookieHolder;

public class EventSinkServantLocatorImpl extends LocalObject
                                     implements ServantLocator
{

  /** Holds the non-persistent eventSink object. */
  private SEventSink m_eventSink;

  /** The ORB passed at construction. */
  private ORB m_orb;

  public EventSinkServantLocatorImpl(SEventSink eventSink, ORB orb)
  {
    m_eventSink = eventSink;
    m_orb = orb;
  }

  /**
   * Invoked before every request, because a locator's servants are not retained. For example,
   * three requests on id "x" produce three ties but reach the same sink.
   */
  public Servant preinvoke(byte oid[], POA adapter, String method, CookieHolder cookie)
    throws ForwardRequest
  {
    // Decoded with the platform default charset, only for the trace.
    String id = new String(oid);

    Debug.trace(Debug.DEBUG, "Preinvoke called for eventSink id [" + id + "]");

    //  Create a new EventSinkImpl if none is held.
    if (m_eventSink == null)
    {
        // Created once, on the first request; later requests reuse it.
        m_eventSink = new EventSinkImpl();
    }

    //  Create the IEventSinkImpl delegate
    IEventSinkImpl delegate = new IEventSinkImpl(m_eventSink);

    // The tie lives for this request only and comes back through postinvoke.
    return new IEventSinkPOATie(delegate, adapter);
  }

  /**
   * Called after a request has been handled by the servant.
   */
  public void postinvoke(byte oid[], POA adapter, String method, java.lang.Object cookie,
                         Servant serv)
  {
    String id = new String(oid);

    Debug.trace(Debug.DEBUG, "Postinvoke called for eventSink id [" + id + "]");

    // Only the tie goes away; the SEventSink in the field is kept.
    if (serv instanceof IEventSinkPOATie)
    {
        IEventSinkPOATie eventSinkPOATie = (IEventSinkPOATie)serv;
    }
  }
}
