/*
 * Acts as a servant locator for event queues. It builds a new IEventQueuePOATie around a new
 * IEventQueueImpl delegate on every request. All of them wrap the same SEventQueue kept in a
 * field. That SEventQueue is created on the first request when the constructor was passed null.
 * postinvoke only traces the id, so queue state carries over from request to request.
 */
package com.prilenor.one.component.event.servant;

import com.prilenor.one.component.event.idl.IEventQueuePOATie;
import com.prilenor.one.component.event.idl.impl.IEventQueueImpl;
import com.prilenor.one.component.event.impl.EventQueueImpl;
import com.prilenor.one.component.event.impl.SEventQueue;
import com.prilenor.one.utils.Debug;

import org.omg.CORBA.LocalObject;
import org.omg.CORBA.ORB;
import org.omg.PortableServer.ForwardRequest;
import org.omg.PortableServer.POA;
import org.omg.PortableServer.Servant;
import org.omg.PortableServer.ServantLocator;
import org.omg.PortableServer.ServantLocatorPackage.CookieHolder;

public class EventQueueServantLocatorImpl extends LocalObject
                                     implements ServantLocator
{

  /** Holds the non-persistent eventQueue object. */
  private SEventQueue m_eventQueue;

  /** The ORB passed at construction. */
  private ORB m_orb;

  public EventQueueServantLocatorImpl(SEventQueue eventQueue, ORB orb)
  {
    m_eventQueue = eventQueue;
    m_orb = orb;
  }

  /**
   * Called before each request, since a locator's servants are not retained. Each call returns a
   * new tie, while the queue behind it stays the same.
   */
  public Servant preinvoke(byte oid[], POA adapter, String method, CookieHolder cookie)
    throws ForwardRequest
  {
    // Decoded with the platform default charset, for the trace message only.
    String id = new String(oid);

    Debug.trace(Debug.DEBUG, "Preinvoke called for eventQueue id [" + id + "]");

    //  Create a new EventQueueImpl if none is held.
    if (m_eventQueue == null)
    {
        // Created on the first request only; the field keeps it for every request after.
        m_eventQueue = new EventQueueImpl();
    }

    //  Create the IEventQueueImpl delegate
    IEventQueueImpl delegate = new IEventQueueImpl(m_eventQueue);

    // The POA uses this tie for the current request alone, then passes it to postinvoke.
    return new IEventQueuePOATie(delegate, adapter);
  }

  /**
   * Called after a request has been handled by the servant.
   */
  public void postinvoke(byte oid[], POA adapter, String method, java.lang.Object cookie,
                         Servant serv)
  {
    String id = new String(oid);

    Debug.trace(Debug.DEBUG, "Postinvoke called for eventQueue id [" + id + "]");

    // Only the per-request tie is dropped; the shared SEventQueue remains.
    if (serv instanceof IEventQueuePOATie)
    {
        IEventQueuePOATie eventQueuePOATie = (IEventQueuePOATie)serv;
    }
  }
}
