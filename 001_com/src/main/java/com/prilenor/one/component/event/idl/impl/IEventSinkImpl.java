package com.prilenor.one.component.event.idl.impl;

import com.prilenor.one.common.idl.IBaseException;
import com.prilenor.one.common.utils.CommonIdlUtility;
import com.prilenor.one.component.event.CommonEvent;
import com.prilenor.one.component.event.EventConstants;
import com.prilenor.one.component.event.EventNotificationException;
import com.prilenor.one.component.event.EventQueue;
import com.prilenor.one.component.event.idl.ICommonEvent;
import com.prilenor.one.component.event.idl.IEventQueue;
import com.prilenor.one.component.event.idl.IEventSinkOperations;
import com.prilenor.one.component.event.idl.IEventSinkPOATie;
import com.prilenor.one.component.event.impl.EventSinkImpl;
import com.prilenor.one.component.event.impl.SEventSink;
import com.prilenor.one.component.event.utils.EventIdlUtility;
import com.prilenor.one.utils.Debug;

import org.omg.CORBA.SystemException;
import org.omg.PortableServer.POA;

/**
 * IDL wrapper Class for com.prilenor.one.component.event.EventSink
 *
 */
public class IEventSinkImpl extends IEventPlayerImpl implements IEventSinkOperations, EventConstants {

    /**
     * Creates a POA tie around a new IEventSinkImpl backed by a new EventSinkImpl
     * @param poa POA
     * @throws SystemException - Some System error
     * @return IEventSinkPOATie
     */
    public static IEventSinkPOATie createIEventSinkPOATie(POA poa)
            throws SystemException {
        return createIEventSinkPOATie(poa, new EventSinkImpl());
    }

    /**
     * Overload of createIEventSinkPOATie taking a sink
     */
    public static IEventSinkPOATie createIEventSinkPOATie(POA poa, SEventSink sink)
            throws SystemException {

        // This stays null if building the wrapper or the tie throws. The error is only printed, so
        // callers must check for null.
        IEventSinkPOATie tie = null;

        try {

            IEventSinkImpl impl = new IEventSinkImpl(sink);
            tie = new IEventSinkPOATie(impl, poa);
        } catch (Exception e) {
            // CORBA SystemException is a RuntimeException, so it is caught here too and never
            // reaches the caller.
            System.out.println(e);
        }

        return tie;
    }

    /**
     * Constructor
     */
    public IEventSinkImpl() {
        // Each wrapper built this way owns its own new EventSinkImpl.
        this(new EventSinkImpl());
    }

    /**
     * Constructor
     */
    public IEventSinkImpl(EventSinkImpl impl) {
        super(impl);
    }

    /**
     * Constructor
     */
    public IEventSinkImpl(SEventSink sink) {
        super(sink);
    }
    
    /**
     * Returns the corresponding Java Implementation object
     * @return    EventSinkImpl
     */
    public EventSinkImpl getEventSinkImpl() {
        // A null player passes through the cast as null. A player that is not an EventSinkImpl
        // makes the cast throw ClassCastException.
        return (EventSinkImpl) super.getEventPlayerImpl();
    }

    /**
     * Returns the corresponding Java Implementation object
     * @return    SEventSink
     */
    public SEventSink getSEventSink() {
        return (SEventSink) super.getSEventPlayer();
    }

    /**
     * Pushes an event into Sink's EventQueue object for further delivery. <br>
     *
     * @param q EventQueue that the caller is pushing the event on.
     * @param ce CommonEvent
     * @exception SystemException - System Exception
     * @exception IBaseException - Base Exception
     * @see com.prilenor.one.common.idl.IBaseException
     */
    public void pushEvent(IEventQueue q, ICommonEvent ce)
            throws SystemException, IBaseException {
        Debug.trace(Debug.DEBUG, "IEventSinkImpl.pushEvent()");
        try {
            // The exception is raised inside the try, so a missing sink is reported through
            // CommonIdlUtility like any other failure.
            if (getEventSinkImpl() == null)
                throw new EventNotificationException("NullObjectException");
            // The queue goes through convertToProxy and the event through convert before the sink
            // sees either. A failed conversion means nothing is pushed.
            EventQueue eq = EventIdlUtility.convertToProxy(q);
            CommonEvent commonEvt = EventIdlUtility.convert(ce);
            getEventSinkImpl().pushEvent(eq, commonEvt);
        } catch (Throwable e) {
            CommonIdlUtility.convert(e, getLogWriter());
        }
    }

}
