/*
 * Specialises the base adapter for event players. Its factories build IEventPlayerPOATie instances
 * the same way, and disconnect turns the CORBA queue reference into a local EventQueue proxy
 * before calling the wrapped EventPlayerImpl. Storage and null handling come from IEventBaseImpl,
 * whose field this class reads back through casting accessors.
 */
package com.prilenor.one.component.event.idl.impl;

import com.prilenor.one.common.idl.IBaseException;
import com.prilenor.one.common.utils.CommonIdlUtility;
import com.prilenor.one.component.event.EventConstants;
import com.prilenor.one.component.event.EventNotificationException;
import com.prilenor.one.component.event.EventQueue;
import com.prilenor.one.component.event.idl.IEventPlayerOperations;
import com.prilenor.one.component.event.idl.IEventPlayerPOATie;
import com.prilenor.one.component.event.idl.IEventQueue;
import com.prilenor.one.component.event.impl.EventPlayerImpl;
import com.prilenor.one.component.event.impl.SEventPlayer;
import com.prilenor.one.component.event.utils.EventIdlUtility;
import com.prilenor.one.utils.Debug;

import org.omg.CORBA.SystemException;
import org.omg.PortableServer.POA;

public class IEventPlayerImpl extends IEventBaseImpl implements IEventPlayerOperations, EventConstants {

    public static IEventPlayerPOATie createIEventPlayerPOATie(POA poa) throws SystemException {
        return IEventPlayerImpl.createIEventPlayerPOATie(poa, new EventPlayerImpl());
    }

    public static IEventPlayerPOATie createIEventPlayerPOATie(POA poa, SEventPlayer playerImpl) throws SystemException {
        IEventPlayerPOATie tie = null;
        try {
            IEventPlayerOperations playerOperation = new IEventPlayerImpl(playerImpl);
            tie = new IEventPlayerPOATie(playerOperation, poa);
        } catch (Exception e) {
            System.out.println(e);
        }
        return tie;
    }

    public IEventPlayerImpl() {
        this(new EventPlayerImpl());
    }

    public IEventPlayerImpl(EventPlayerImpl playerImpl) {
        this((SEventPlayer) playerImpl);
    }

    /**
     * Goes to the base constructor, so the player is kept only if it is an EventBaseImpl;
     * otherwise disconnect fails with NullObjectException.
     */
    public IEventPlayerImpl(SEventPlayer splayerImpl) {
        super(splayerImpl);
    }

    public EventPlayerImpl getEventPlayerImpl() {
        // Downcasts the field inherited from IEventBaseImpl; a null field yields null.
        return (EventPlayerImpl) super.getEventBaseImpl();
    }

    public SEventPlayer getSEventPlayer() {
        return (SEventPlayer) super.getSEventBase();
    }

    public void disconnect(IEventQueue queue) throws SystemException, IBaseException {
        // The trace runs before the try, so it is logged even when the player is missing.
        Debug.trace(Debug.DEBUG, "IEventPlayerImpl.disconnect()");
        try {

            // state checking
            if (this.getEventPlayerImpl() == null) {
                throw new EventNotificationException("NullObjectException");
            }

            // call Impl object's method
            EventQueue sQueue = EventIdlUtility.convertToProxy(queue);
            getEventPlayerImpl().disconnect(sQueue);

        } catch (Throwable e) {
            // As in getId, every Throwable, including the NullObjectException above, goes to
            // convert; if convert returns, disconnect completes without reporting anything.
            CommonIdlUtility.convert(e, getLogWriter());
        }
    }
}
