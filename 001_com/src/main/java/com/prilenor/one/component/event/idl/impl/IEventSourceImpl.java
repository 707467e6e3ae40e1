package com.prilenor.one.component.event.idl.impl;

import com.prilenor.one.common.idl.IBaseException;
import com.prilenor.one.common.utils.CommonIdlUtility;
import com.prilenor.one.component.event.EventConstants;
import com.prilenor.one.component.event.EventNotificationException;
import com.prilenor.one.component.event.EventQueue;
import com.prilenor.one.component.event.idl.ICommonEvent;
import com.prilenor.one.component.event.idl.IEventQueue;
import com.prilenor.one.component.event.idl.IEventSourceOperations;
import com.prilenor.one.component.event.idl.IEventSourcePOATie;
import com.prilenor.one.component.event.impl.EventSourceImpl;
import com.prilenor.one.component.event.impl.SEventSource;
import com.prilenor.one.component.event.utils.EventIdlUtility;
import com.prilenor.one.utils.Debug;

import org.omg.CORBA.SystemException;
import org.omg.PortableServer.POA;

/**
 * IDL wrapper Class for com.prilenor.one.component.event.EventSource
 */
public class IEventSourceImpl extends IEventPlayerImpl implements IEventSourceOperations, EventConstants {

    /**
     * Creates a POA tie around a new IEventSourceImpl backed by a new EventSourceImpl
     * @param poa POA
     * @throws SystemException - Some System error
     * @return IEventSourcePOATie
     */
    public static IEventSourcePOATie createIEventSourcePOATie(POA poa)
            throws SystemException {
        return createIEventSourcePOATie(poa, new EventSourceImpl());
    }

    /**
     * Overload of createIEventSourcePOATie() using a SEventSource
     */
    public static IEventSourcePOATie createIEventSourcePOATie(POA poa, SEventSource source)
            throws SystemException {

        // This stays null if building the wrapper or the tie throws. The exception is only
        // printed, so callers must check for null.
        IEventSourcePOATie tie = null;

        try {

            IEventSourceImpl impl = new IEventSourceImpl(source);
            tie = new IEventSourcePOATie(impl, poa);
        } catch (Exception e) {
            // CORBA SystemException is a RuntimeException, so it is caught here too and not
            // propagated.
            System.out.println(e);
        }

        return tie;
    }

    /**
     * Constructor
     */
    public IEventSourceImpl() {
        // Each wrapper built this way owns its own new EventSourceImpl.
        this(new EventSourceImpl());
    }

    /**
     * Constructor
     */
    public IEventSourceImpl(EventSourceImpl impl) {
        super(impl);
    }

    /**
     * Constructor
     */
    public IEventSourceImpl(SEventSource source) {
        super(source);
    }

    /**
     * Returns the corresponding Java Implementation object
     * @return    EventSourceImpl
     */
    public EventSourceImpl getEventSourceImpl() {
        // A null player passes through the cast as null. A player that is not an EventSourceImpl
        // makes the cast throw ClassCastException, which tryPullEvent catches and converts.
        return (EventSourceImpl) super.getEventPlayerImpl();
    }

    /**
     * Returns the corresponding Java Implementation object
     * @return    SEventSource
     */
    public SEventSource getSEventSource() {
        return (SEventSource) super.getSEventPlayer();
    }

    /**
     * Retrieves the event from the Source.
     *
     * @param q EventQueue the Source should get the next event from
     * @return CommonEvent contains the data of the event
     * @exception SystemException - System Exception
     * @exception IBaseException - Base Exception
     * @see com.prilenor.one.common.idl.IBaseException
     */
    public ICommonEvent tryPullEvent(IEventQueue q)
            throws SystemException, IBaseException {
        Debug.trace(Debug.DEBUG, "IEventSourceImpl.tryPullEvent()");
        // Null is returned when the source's result converts to null, and also when a failure is
        // converted without rethrowing.
        ICommonEvent iceObj = null;
        try {
            if (getEventSourceImpl() == null)
                throw new EventNotificationException("NullObjectException");

            // The queue is converted to a proxy before the source is asked for an event, so a
            // failed conversion pulls nothing.
            EventQueue eq = EventIdlUtility.convertToProxy(q);
            iceObj = EventIdlUtility.convert(getEventSourceImpl().tryPullEvent(eq));
        } catch (Throwable e) {
            CommonIdlUtility.convert(e, getLogWriter());
        }
        return iceObj;
    }
}
