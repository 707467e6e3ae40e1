/*
 * Activates event source servants for a POA on demand. Each incarnation wraps one shared
 * SEventSource, held in a field, in a new IEventSourceImpl delegate and IEventSourcePOATie. The
 * SEventSource is created lazily if the constructor received null. etherealize only traces the id
 * and does not release that source.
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
import org.omg.PortableServer.ServantActivator;

public class EventSourceServantActivatorImpl extends LocalObject
                                    implements ServantActivator
{

  /** Holds the non-persistent eventSource object. */
  private SEventSource m_eventSource;

  /** The ORB passed at construction. */
  private ORB m_orb;

  public EventSourceServantActivatorImpl(SEventSource eventSource, ORB orb)
  {
    m_eventSource = eventSource;
    m_orb = orb;
  }

  /**
   * Called once for each object id with no active servant. The POA retains the returned tie, so
   * later requests for that id bypass this method.
   */
  public Servant incarnate(byte oid[], POA adapter) throws ForwardRequest
  {
    // The id is decoded with the platform default charset for the trace only.
    String id = new String(oid);

    Debug.trace(Debug.DEBUG, "Incarnating eventSource id [" + id + "]");
    
    //  Create a new EventSourceImpl if none is held.
    if (m_eventSource == null)
    {
        // For example, with a null constructor argument, the first incarnation builds this
        // EventSourceImpl and a second id reuses it.
        m_eventSource = new EventSourceImpl();
    }

    //  Create the IEventSourceImpl delegate
    IEventSourceImpl delegate = new IEventSourceImpl(m_eventSource);

    return new IEventSourcePOATie(delegate, adapter);
  }

  /**
   * Called during entity removal.
   */
  public void etherealize(byte oid[], POA adapter, Servant serv,
                          boolean cleanup_in_progress, boolean remaining_activations)
  {
    String id = new String(oid);

    Debug.trace(Debug.DEBUG, "Etherealizing eventSource id [" + id + "]");

    // The SEventSource remains in the field, so re-incarnating this id serves the same source.
    if (serv instanceof IEventSourcePOATie)
    {
        IEventSourcePOATie eventSourcePOATie = (IEventSourcePOATie)serv;
    }
  }
}
