/*
 * Supplies event player servants to a POA on demand, as the servant activator the POA asks for a
 * servant per object id. incarnate wraps one shared SEventPlayer in a new IEventPlayerImpl
 * delegate and an IEventPlayerPOATie and returns the tie. etherealize only traces the id.
 */
package com.prilenor.one.component.event.servant;

import com.prilenor.one.component.event.idl.IEventPlayerPOATie;
import com.prilenor.one.component.event.idl.impl.IEventPlayerImpl;
import com.prilenor.one.component.event.impl.EventPlayerImpl;
import com.prilenor.one.component.event.impl.SEventPlayer;
import com.prilenor.one.utils.Debug;

import org.omg.CORBA.LocalObject;
import org.omg.CORBA.ORB;
import org.omg.PortableServer.ForwardRequest;
import org.omg.PortableServer.POA;
import org.omg.PortableServer.Servant;
import org.omg.PortableServer.ServantActivator;

public class EventPlayerServantActivatorImpl extends LocalObject
                                    implements ServantActivator
{

  /** Holds the non-persistent eventPlayer object. */
  private SEventPlayer m_eventPlayer;

  /** The ORB passed at construction. */
  private ORB m_orb;

  public EventPlayerServantActivatorImpl(SEventPlayer eventPlayer, ORB orb)
  {
    m_eventPlayer = eventPlayer;
    m_orb = orb;
  }

  /**
   * The POA calls this for an object id that has no active servant and keeps the returned tie, so
   * later requests for that id do not come back here.
   */
  public Servant incarnate(byte oid[], POA adapter) throws ForwardRequest
  {
    // The id bytes are decoded with the platform default charset, only for the trace text.
    String id = new String(oid);

    Debug.trace(Debug.DEBUG, "Incarnating eventPlayer id [" + id + "]");

    //  Create a new EventPlayerImpl if none is held.
    if (m_eventPlayer == null)
    {
        // Built on the first call when the constructor got null, then reused for every later id.
        m_eventPlayer = new EventPlayerImpl();
    }

    //  Create the IEventPlayerImpl delegate
    IEventPlayerImpl delegate = new IEventPlayerImpl(m_eventPlayer);

    return new IEventPlayerPOATie(delegate, adapter);
  }

  /**
   * Called during entity removal.
   */
  public void etherealize(byte oid[], POA adapter, Servant serv,
                          boolean cleanup_in_progress, boolean remaining_activations)
  {
    String id = new String(oid);

    Debug.trace(Debug.DEBUG, "Etherealizing eventPlayer id [" + id + "]");

    // The shared SEventPlayer stays in the field, so a later incarnate for this id reuses it.
    if (serv instanceof IEventPlayerPOATie)
    {
        IEventPlayerPOATie eventPlayerPOATie = (IEventPlayerPOATie)serv;
    }
  }
}
