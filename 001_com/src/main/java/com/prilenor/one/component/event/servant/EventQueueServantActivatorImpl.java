/*
 * Activates event queue servants for a POA on demand. Each incarnation puts a fresh
 * IEventQueueImpl delegate and IEventQueuePOATie around a single SEventQueue held in a field. That
 * SEventQueue is created lazily if the constructor got null. etherealize only traces the id, so
 * the queue survives the removal of its servants.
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
import org.omg.PortableServer.ServantActivator;

public class EventQueueServantActivatorImpl extends LocalObject
                                    implements ServantActivator
{

  /** Holds the non-persistent eventQueue object. */
  private SEventQueue m_eventQueue;

  /** The ORB passed at construction. */
  private ORB m_orb;

  public EventQueueServantActivatorImpl(SEventQueue eventQueue, ORB orb)
  {
    m_eventQueue = eventQueue;
    m_orb = orb;
  }

  /**
   * Runs once per object id that has no active servant. The POA keeps the returned tie for later
   * requests on that id.
   */
  public Servant incarnate(byte oid[], POA adapter) throws ForwardRequest
  {
    // The id text uses the platform default charset and only feeds the trace.
    String id = new String(oid);

    Debug.trace(Debug.DEBUG, "Incarnating eventQueue id [" + id + "]");

    //  Create a new EventQueueImpl if none is held.
    if (m_eventQueue == null)
    {
        // For example, incarnating ids "a" then "b" yields two ties but one EventQueueImpl, which
        // is built during the first call.
        m_eventQueue = new EventQueueImpl();
    }

    //  Create the IEventQueueImpl delegate
    IEventQueueImpl delegate = new IEventQueueImpl(m_eventQueue);

    return new IEventQueuePOATie(delegate, adapter);
  }

  /**
   * Called during entity removal.
   */
  public void etherealize(byte oid[], POA adapter, Servant serv,
                          boolean cleanup_in_progress, boolean remaining_activations)
  {
    String id = new String(oid);

    Debug.trace(Debug.DEBUG, "Etherealizing eventQueue id [" + id + "]");

    // The held SEventQueue is left untouched, so re-incarnating this id serves the same queue.
    if (serv instanceof IEventQueuePOATie)
    {
        IEventQueuePOATie eventQueuePOATie = (IEventQueuePOATie)serv;
    }
  }
}
