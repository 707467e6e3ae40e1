/*
 * Gives a POA an event player servant for each request, as its servant locator. Every tie shares
 * one SEventPlayer held in a field. preinvoke wraps that SEventPlayer in a new IEventPlayerImpl
 * delegate and an IEventPlayerPOATie. It creates an EventPlayerImpl first when the constructor
 * received null. postinvoke only traces the id and leaves the shared implementation in place.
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
import org.omg.PortableServer.ServantLocator;
import org.omg.PortableServer.ServantLocatorPackage.CookieHolder;

public class EventPlayerServantLocatorImpl extends LocalObject
                                     implements ServantLocator
{

  /** Holds the non-persistent eventPlayer object. */
  private SEventPlayer m_eventPlayer;

  /** The ORB passed at construction. */
  private ORB m_orb;

  public EventPlayerServantLocatorImpl(SEventPlayer eventPlayer, ORB orb)
  {
    m_eventPlayer = eventPlayer;
    m_orb = orb;
  }

  /**
   * The POA calls this before every request, because a locator's servants are not retained. Two
   * requests for the same id therefore get two ties over the same implementation.
   */
  public Servant preinvoke(byte oid[], POA adapter, String method, CookieHolder cookie)
    throws ForwardRequest
  {
    // Decoded with the platform default charset, for the trace only.
    String id = new String(oid);

    Debug.trace(Debug.DEBUG, "Preinvoke called for eventPlayer id [" + id + "]");

    //  Create a new EventPlayerImpl if none is held.
    if (m_eventPlayer == null)
    {
        // Lazily created once; each later request reuses it.
        m_eventPlayer = new EventPlayerImpl();
    }

    //  Create the IEventPlayerImpl delegate
    IEventPlayerImpl delegate = new IEventPlayerImpl(m_eventPlayer);

    // The tie serves this request only, and the POA hands it back to postinvoke afterwards.
    return new IEventPlayerPOATie(delegate, adapter);
  }

  /**
   * Called after a request has been handled by the servant.
   */
  public void postinvoke(byte oid[], POA adapter, String method, java.lang.Object cookie,
                         Servant serv)
  {
    String id = new String(oid);

    Debug.trace(Debug.DEBUG, "Postinvoke called for eventPlayer id [" + id + "]");

    // Nothing is released here; the SEventPlayer in the field outlives every tie.
    if (serv instanceof IEventPlayerPOATie)
    {
        IEventPlayerPOATie eventPlayerPOATie = (IEventPlayerPOATie)serv;
    }
  }
}
