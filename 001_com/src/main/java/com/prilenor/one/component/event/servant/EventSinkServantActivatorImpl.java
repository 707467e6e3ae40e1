/*
 * Activates event sink servants for a POA on demand. incarnate wraps a single SEventSink from a
 * field in a new IEventSinkImpl delegate and IEventSinkPOATie. It creates an EventSinkImpl first
 * when the constructor received null. etherealize only traces the id, so the sink outlives its
 * servants.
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
import org.omg.PortableServer.ServantActivator;

public class EventSinkServantActivatorImpl extends LocalObject
                                    implements ServantActivator
{

  /** Holds the non-persistent eventSink object. */
  private SEventSink m_eventSink;

  /** The ORB passed at construction. */
  private ORB m_orb;

  public EventSinkServantActivatorImpl(SEventSink eventSink, ORB orb)
  {
    m_eventSink = eventSink;
    m_orb = orb;
  }

  /**
   * The POA calls this for an object id without an active servant and keeps the returned tie. No
   * ForwardRequest is raised here, so every id is served locally.
   */
  public Servant incarnate(byte oid[], POA adapter) throws ForwardRequest
  {
    // The platform default charset decodes the id, used only in the trace.
    String id = new String(oid);

    Debug.trace(Debug.DEBUG, "Incarnating eventSink id [" + id + "]");
    
    //  Create a new EventSinkImpl if none is held.
    if (m_eventSink == null)
    {
        // Built on the first incarnation only. Every later id gets a tie over this same object.
        m_eventSink = new EventSinkImpl();
    }

    //  Create the IEventSinkImpl delegate
    IEventSinkImpl delegate = new IEventSinkImpl(m_eventSink);

    return new IEventSinkPOATie(delegate, adapter);
  }

  /**
   * Called during entity removal.
   */
  public void etherealize(byte oid[], POA adapter, Servant serv,
                          boolean cleanup_in_progress, boolean remaining_activations)
  {
    String id = new String(oid);

    Debug.trace(Debug.DEBUG, "Etherealizing eventSink id [" + id + "]");

    // The shared SEventSink stays held, so a later incarnation for this id reuses it.
    if (serv instanceof IEventSinkPOATie)
    {
        IEventSinkPOATie eventSinkPOATie = (IEventSinkPOATie)serv;
    }
  }
}
