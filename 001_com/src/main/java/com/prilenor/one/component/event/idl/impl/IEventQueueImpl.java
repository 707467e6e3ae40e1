package com.prilenor.one.component.event.idl.impl;

import com.prilenor.one.common.idl.IBaseException;
import com.prilenor.one.common.utils.CommonIdlUtility;
import com.prilenor.one.component.event.CommonEvent;
import com.prilenor.one.component.event.EventConstants;
import com.prilenor.one.component.event.EventMask;
import com.prilenor.one.component.event.EventNotificationException;
import com.prilenor.one.component.event.EventPlayer;
import com.prilenor.one.component.event.idl.ICommonEvent;
import com.prilenor.one.component.event.idl.IEventMask;
import com.prilenor.one.component.event.idl.IEventPlayer;
import com.prilenor.one.component.event.idl.IEventQueueOperations;
import com.prilenor.one.component.event.idl.IEventQueuePOATie;
import com.prilenor.one.component.event.impl.EventQueueImpl;
import com.prilenor.one.component.event.impl.SEventQueue;
import com.prilenor.one.component.event.utils.EventIdlUtility;
import com.prilenor.one.utils.Debug;

import org.omg.CORBA.SystemException;
import org.omg.PortableServer.POA;

/**
 * IDL wrapper Class for com.prilenor.one.component.event.EventQueue
 *
 */
public class IEventQueueImpl extends IEventBaseImpl implements IEventQueueOperations, EventConstants {

    /**
     * Creates a POA tie around a new IEventQueueImpl backed by a new EventQueueImpl
     * @return IEventQueuePOATie
     * @param poa POA
     * @throws SystemException - Some System error
     */
    public static IEventQueuePOATie createIEventQueuePOATie(POA poa)
            throws SystemException {
        // The tie and the wrapper get their own new EventQueueImpl, so no queue is shared. Use the
        // two-argument overload to expose an existing queue.
        return createIEventQueuePOATie(poa, new EventQueueImpl());
    }

    /**
     * Creates a POA tie around a new IEventQueueImpl backed by the given queue
     * @return IEventQueuePOATie, or null if creation failed
     * @param poa POA
     * @param source SEventQueue
     * @throws SystemException - Some System error
     */
    public static IEventQueuePOATie createIEventQueuePOATie(POA poa, SEventQueue source)
            throws SystemException {

        // This stays null if building the wrapper or the tie throws. Callers must check the result
        // before using it.
        IEventQueuePOATie tie = null;

        try {

            IEventQueueImpl impl = new IEventQueueImpl(source);
            tie = new IEventQueuePOATie(impl, poa);
        } catch (Exception e) {
            // CORBA SystemException is a RuntimeException, so it is caught here as well. It is
            // printed and swallowed, so the caller sees only a null tie rather than the declared
            // exception.
            System.out.println(e);
        }

        return tie;
    }

    /**
     * IEventQueueImpl Default Constructor
     */
    public IEventQueueImpl() {
        // Each wrapper built this way owns a fresh queue.
        this(new EventQueueImpl());
    }

    /**
     * IEventQueueImpl Constructor
     * @param impl EventQueueImpl
     */
    public IEventQueueImpl(EventQueueImpl impl) {
        // The cast selects the SEventQueue constructor. Without it, this call would resolve to
        // this same constructor and fail to compile as recursive.
        this((SEventQueue) impl);
    }

    /**
     * IEventQueueImpl Constructor
     * @param source SEventQueue
     */
    public IEventQueueImpl(SEventQueue source) {
        super(source);
    }

    /**
     * Returns the corresponding Implementation object
     * @return    EventQueueImpl
     */
    public EventQueueImpl getEventQueueImpl() {
        // A null base object passes through the cast as null, and each operation below reports
        // that as NullObjectException. A base object that is an SEventQueue but not an
        // EventQueueImpl makes this cast throw ClassCastException.
        return (EventQueueImpl) super.getEventBaseImpl();
    }

    /**
     * Returns the corresponding Implementation object
     * @return    SEventQueue
     */
    public SEventQueue getSEventQueue() {
        // This accepts any SEventQueue, unlike getEventQueueImpl, which requires an
        // EventQueueImpl.
        return (SEventQueue) super.getSEventBase();
    }

    /**
     * Returns dispatch_interval_ value in msecs.
     * @return int
     * @throws SystemException - Some System error
     * @throws IBaseException - <code>com.prilenor.one.common.utils.CommonIdlUtility</code>
     * converts <code>com.prilenor.one.common.BaseException</code> to
     * <code>com.prilenor.one.common.idl.IBaseException</code> and related system
     * exceptions to  <code>org.omg.CORBA.SystemException</code>
     */
    public int getDispatchInterval() throws SystemException, IBaseException {
        // Trace level 8 is used by every operation in these wrappers, so enabling it logs each
        // remote call by name.
        Debug.trace(Debug.DEBUG, "IEventQueueImpl.getDispatchInterval()");

        // This 0 is returned if the try block fails and CommonIdlUtility.convert returns without
        // throwing. The caller then cannot tell it from a real interval of 0.
        int i = 0;
        try {
            // The named exception is raised inside the try, so a missing queue goes through the
            // same conversion as any other failure instead of surfacing as a bare
            // NullPointerException.
            if (getEventQueueImpl() == null)
                throw new EventNotificationException("NullObjectException");

            i = getEventQueueImpl().getDispatchInterval();
        } catch (Throwable e) {
            // Throwable is caught, so even Errors reach the converter. Per the class docs, it maps
            // them to IBaseException or SystemException, using getLogWriter.
            CommonIdlUtility.convert(e, getLogWriter());
        }
        return i;
    }

    /**
     * Sets dispatch_interval_ value in msecs.
     * @param i int
     * @throws SystemException - Some System error
     * @throws IBaseException - <code>com.prilenor.one.common.utils.CommonIdlUtility</code>
     * converts <code>com.prilenor.one.common.BaseException</code> to
     * <code>com.prilenor.one.common.idl.IBaseException</code> and related system
     * exceptions to  <code>org.omg.CORBA.SystemException</code>
     */
    public void setDispatchInterval(int i) throws SystemException, IBaseException {
        Debug.trace(Debug.DEBUG, "IEventQueueImpl.setDispatchInterval()");
        try {
            if (getEventQueueImpl() == null)
                throw new EventNotificationException("NullObjectException");

            // This wrapper does no range check, so zero or negative values reach EventQueueImpl as
            // given.
            getEventQueueImpl().setDispatchInterval(i);
        } catch (Throwable e) {
            CommonIdlUtility.convert(e, getLogWriter());
        }
    }

    /**
     * Returns last time when dispatch was processed as a long value.
     * @return long
     * @throws SystemException - Some System error
     * @throws IBaseException - <code>com.prilenor.one.common.utils.CommonIdlUtility</code>
     * converts <code>com.prilenor.one.common.BaseException</code> to
     * <code>com.prilenor.one.common.idl.IBaseException</code> and related system
     * exceptions to  <code>org.omg.CORBA.SystemException</code>
     */
    public long getLastDispatchTime() throws SystemException, IBaseException {
        Debug.trace(Debug.DEBUG, "IEventQueueImpl.getLastDispatchTime()");

        // This falls back to 0 under the same conditions as getDispatchInterval.
        long l = 0;
        try {
            if (getEventQueueImpl() == null)
                throw new EventNotificationException("NullObjectException");

            l = getEventQueueImpl().getLastDispatchTime();
        } catch (Throwable e) {
            CommonIdlUtility.convert(e, getLogWriter());
        }
        return l;
    }

    /**
     * Connects the EventPlayer with an Event Mask.  The event mask defines
     * which kind of Events the EventPlayer is interested in.
     * @param player IEventPlayer
     * @param inMask IEventMask
     * @throws SystemException - Some System error
     * @throws IBaseException - <code>com.prilenor.one.common.utils.CommonIdlUtility</code>
     * converts <code>com.prilenor.one.common.BaseException</code> to
     * <code>com.prilenor.one.common.idl.IBaseException</code> and related system
     * exceptions to  <code>org.omg.CORBA.SystemException</code>
     */
    public void connect(IEventPlayer player, IEventMask inMask)
            throws SystemException, IBaseException {
        Debug.trace(Debug.DEBUG, "IEventQueueImpl.connect()");
        if (Debug.isDebugEnabled((short) 8)) {
            // The raw IDL references are printed only at trace level 8. Null arguments print as
            // "nil" instead of failing in toString.
            System.out.println("IEventPlayer = " + ((player != null) ? player.toString() : "nil"));
            System.out.println("IEventMask = " + ((inMask != null) ? inMask.toString() : "nil"));
        }

        try {
            if (getEventQueueImpl() == null)
                throw new EventNotificationException("NullObjectException");

            // The player goes through convertToProxy and the mask through convert. Both
            // conversions finish before the queue is touched, so a failed conversion leaves its
            // connections unchanged.
            EventPlayer ep = EventIdlUtility.convertToProxy(player);
            EventMask em = EventIdlUtility.convert(inMask);

            if (Debug.isDebugEnabled((short) 8)) {
                // Printing the converted objects next to the IDL ones shows whether a null came
                // from the caller or from the conversion.
                System.out.println("EventPlayer = " + ((ep != null) ? ep.toString() : "nil"));
                System.out.println("EventMask = " + ((em != null) ? em.toString() : "nil"));
            }

            // Null arguments are not rejected in this wrapper. Whatever the converters return is
            // passed straight to the queue.
            getEventQueueImpl().connect(ep, em);
        } catch (Throwable e) {
            CommonIdlUtility.convert(e, getLogWriter());
        }
    }

    /**
     * Allows the EventPlayer to disconnect from EventQueue.
     * @param player IEventPlayer
     * @throws SystemException - Some System error
     * @throws IBaseException - <code>com.prilenor.one.common.utils.CommonIdlUtility</code>
     * converts <code>com.prilenor.one.common.BaseException</code> to
     * <code>com.prilenor.one.common.idl.IBaseException</code> and related system
     * exceptions to  <code>org.omg.CORBA.SystemException</code>
     */
    public void disconnect(IEventPlayer player)
            throws SystemException, IBaseException {
        Debug.trace(Debug.DEBUG, "IEventQueueImpl.disconnect()");
        try {
            if (getEventQueueImpl() == null)
                throw new EventNotificationException("NullObjectException");

            // Conversion and disconnect share one try block, so a player that cannot be converted
            // is reported the same way as a failed disconnect.
            getEventQueueImpl().disconnect(
                    EventIdlUtility.convertToProxy(player));

        } catch (Throwable e) {
            CommonIdlUtility.convert(e, getLogWriter());
        }
    }

    /**
     * Adds more interest of Events to a EventQueue.
     * @param player IEventPlayer
     * @param inMask IEventMask
     * @throws SystemException - Some System error
     * @throws IBaseException - <code>com.prilenor.one.common.utils.CommonIdlUtility</code>
     * converts <code>com.prilenor.one.common.BaseException</code> to
     * <code>com.prilenor.one.common.idl.IBaseException</code> and related system
     * exceptions to  <code>org.omg.CORBA.SystemException</code>
     */
    public void addEventInterests(IEventPlayer player, IEventMask inMask)
            throws SystemException, IBaseException {
        Debug.trace(Debug.DEBUG, "IEventQueueImpl.addEventInterests()");
        try {
            if (getEventQueueImpl() == null)
                throw new EventNotificationException("NullObjectException");

            // Conversion matches connect: the player becomes a proxy and the mask is converted.
            // How the added mask combines with existing interests is decided by the queue.
            getEventQueueImpl().addEventInterests(
                    EventIdlUtility.convertToProxy(player),
                    EventIdlUtility.convert(inMask));
        } catch (Throwable e) {
            CommonIdlUtility.convert(e, getLogWriter());
        }
    }

    /**
     * Deletes certain interests of Events from the EventQueue.
     * @param player IEventPlayer
     * @param inMask IEventMask
     * @throws SystemException - Some System error
     * @throws IBaseException - <code>com.prilenor.one.common.utils.CommonIdlUtility</code>
     * converts <code>com.prilenor.one.common.BaseException</code> to
     * <code>com.prilenor.one.common.idl.IBaseException</code> and related system
     * exceptions to  <code>org.omg.CORBA.SystemException</code>
     */
    public void deleteEventInterests(IEventPlayer player, IEventMask inMask)
            throws SystemException, IBaseException {
        Debug.trace(Debug.DEBUG, "IEventQueueImpl.deleteEventInterests()");
        try {
            if (getEventQueueImpl() == null)
                throw new EventNotificationException("NullObjectException");

            // This mirrors addEventInterests; only the queue method called differs.
            getEventQueueImpl().deleteEventInterests(
                    EventIdlUtility.convertToProxy(player),
                    EventIdlUtility.convert(inMask));
        } catch (Throwable e) {
            CommonIdlUtility.convert(e, getLogWriter());
        }
    }

    /**
     * Simply resets the events interest mask to the specified mask
     * @param player IEventPlayer
     * @param inMask IEventMask
     * @throws SystemException - Some System error
     * @throws IBaseException - <code>com.prilenor.one.common.utils.CommonIdlUtility</code>
     * converts <code>com.prilenor.one.common.BaseException</code> to
     * <code>com.prilenor.one.common.idl.IBaseException</code> and related system
     * exceptions to  <code>org.omg.CORBA.SystemException</code>
     */
    public void resetEventInterests(IEventPlayer player, IEventMask inMask)
            throws SystemException, IBaseException {
        Debug.trace(Debug.DEBUG, "IEventQueueImpl.resetEventInterests()");
        try {
            if (getEventQueueImpl() == null)
                throw new EventNotificationException("NullObjectException");

            // Conversion is identical to addEventInterests. Per the method doc, the queue replaces
            // the mask rather than merging it.
            getEventQueueImpl().resetEventInterests(
                    EventIdlUtility.convertToProxy(player),
                    EventIdlUtility.convert(inMask));
        } catch (Throwable e) {
            CommonIdlUtility.convert(e, getLogWriter());
        }
    }

    /**
     * Gets the events interest mask of the specified EventPlayer
     * @param player IEventPlayer
     * @return IEventMask
     * @throws SystemException - Some System error
     * @throws IBaseException - <code>com.prilenor.one.common.utils.CommonIdlUtility</code>
     * converts <code>com.prilenor.one.common.BaseException</code> to
     * <code>com.prilenor.one.common.idl.IBaseException</code> and related system
     * exceptions to  <code>org.omg.CORBA.SystemException</code>
     */
    public IEventMask getEventInterests(IEventPlayer player)
            throws SystemException, IBaseException {
        Debug.trace(Debug.DEBUG, "IEventQueueImpl.getEventInterests()");
        // Null is returned when a failure is converted without rethrowing, or when the conversion
        // of the queue's result yields null.
        IEventMask im = null;
        try {
            if (getEventQueueImpl() == null)
                throw new EventNotificationException("NullObjectException");

            // The queue's mask is converted back to its IDL form before it is returned, the
            // reverse of the conversion done on the way in.
            im = EventIdlUtility.convert(
                    getEventQueueImpl().getEventInterests(
                    EventIdlUtility.convertToProxy(player)));
        } catch (Throwable e) {
            CommonIdlUtility.convert(e, getLogWriter());
        }
        return im;
    }

    /**
     * Checks if any events are awaiting in the queue
     * @param player IEventPlayer
     * @param inMask IEventMask
     * @return boolean
     * @throws SystemException - Some System error
     * @throws IBaseException - <code>com.prilenor.one.common.utils.CommonIdlUtility</code>
     * converts <code>com.prilenor.one.common.BaseException</code> to
     * <code>com.prilenor.one.common.idl.IBaseException</code> and related system
     * exceptions to  <code>org.omg.CORBA.SystemException</code>
     */
    public boolean hasEvents(IEventPlayer player, IEventMask inMask)
            throws SystemException, IBaseException {
        Debug.trace(Debug.DEBUG, "IEventQueueImpl.hasEvents()");

        // A swallowed failure returns false, which a caller cannot tell apart from "no matching
        // events".
        boolean b = false;
        try {
            if (getEventQueueImpl() == null)
                throw new EventNotificationException("NullObjectException");

            EventPlayer ep = EventIdlUtility.convertToProxy(player);
            EventMask em = EventIdlUtility.convert(inMask);

            b = getEventQueueImpl().hasEvents(ep, em);

        } catch (Throwable e) {
            CommonIdlUtility.convert(e, getLogWriter());
        }
        return b;
    }

    /**
     * Checks if queue has events of any interests
     * @param player IEventPlayer
     * @return boolean
     * @throws SystemException - Some System error
     * @throws IBaseException - <code>com.prilenor.one.common.utils.CommonIdlUtility</code>
     * converts <code>com.prilenor.one.common.BaseException</code> to
     * <code>com.prilenor.one.common.idl.IBaseException</code> and related system
     * exceptions to  <code>org.omg.CORBA.SystemException</code>
     */
    public boolean isEmpty(IEventPlayer player)
            throws SystemException, IBaseException {
        Debug.trace(Debug.DEBUG, "IEventQueueImpl.isEmpty()");

        // The failure fallback is false, which reads as "not empty". That is the opposite sense
        // from the fallback in hasEvents.
        boolean b = false;
        try {
            if (getEventQueueImpl() == null)
                throw new EventNotificationException("NullObjectException");

            EventPlayer ep = EventIdlUtility.convertToProxy(player);
            b = getEventQueueImpl().isEmpty(ep);

        } catch (Throwable e) {
            CommonIdlUtility.convert(e, getLogWriter());
        }
        return b;
    }

    /**
     * Pushes an event into the queue for others to retrieve it
     * @param player IEventPlayer
     * @param inEvent ICommonEvent
     * @throws SystemException - Some System error
     * @throws IBaseException - <code>com.prilenor.one.common.utils.CommonIdlUtility</code>
     * converts <code>com.prilenor.one.common.BaseException</code> to
     * <code>com.prilenor.one.common.idl.IBaseException</code> and related system
     * exceptions to  <code>org.omg.CORBA.SystemException</code>
     */
    public void pushEvent(IEventPlayer player, com.prilenor.one.component.event.idl.ICommonEvent inEvent)
            throws SystemException, IBaseException {
        Debug.trace(Debug.DEBUG, "IEventQueueImpl.pushEvent()");
        try {
            if (getEventQueueImpl() == null)
                throw new EventNotificationException("NullObjectException");

            EventPlayer ep = EventIdlUtility.convertToProxy(player);
            // The event is converted after the player. If either conversion fails, nothing is
            // pushed.
            CommonEvent ce = EventIdlUtility.convert(inEvent);

            getEventQueueImpl().pushEvent(ep, ce);
        } catch (Throwable e) {
            CommonIdlUtility.convert(e, getLogWriter());
        }
    }

    /**
     * Tries to get the event from the queue
     * @param player IEventPlayer
     * @param inMask IEventMask
     * @return ICommonEvent
     * @throws SystemException - Some System error
     * @throws IBaseException - <code>com.prilenor.one.common.utils.CommonIdlUtility</code>
     * converts <code>com.prilenor.one.common.BaseException</code> to
     * <code>com.prilenor.one.common.idl.IBaseException</code> and related system
     * exceptions to  <code>org.omg.CORBA.SystemException</code>
     */
    public com.prilenor.one.component.event.idl.ICommonEvent tryPullEvent(
            com.prilenor.one.component.event.idl.IEventPlayer player,
            com.prilenor.one.component.event.idl.IEventMask inMask)
            throws SystemException, IBaseException {
        Debug.trace(Debug.DEBUG, "IEventQueueImpl.tryPullEvent()");
        // A null result can come from the queue's own result or from a failure the converter did
        // not rethrow. This wrapper does not distinguish the two.
        ICommonEvent iceObj = null;
        try {
            if (getEventQueueImpl() == null)
                throw new EventNotificationException("NullObjectException");

            EventPlayer ep = EventIdlUtility.convertToProxy(player);
            EventMask em = EventIdlUtility.convert(inMask);

            // The pulled CommonEvent is converted back to ICommonEvent before it leaves the server
            // side.
            iceObj = EventIdlUtility.convert(getEventQueueImpl().tryPullEvent(ep, em));

        } catch (Throwable e) {
            CommonIdlUtility.convert(e, getLogWriter());
        }
        return iceObj;
    }

    /**
     * Gets the event from the queue
     * @param player IEventPlayer
     * @param inMask IEventMask
     * @return ICommonEvent
     * @throws SystemException - Some System error
     * @throws IBaseException - <code>com.prilenor.one.common.utils.CommonIdlUtility</code>
     * converts <code>com.prilenor.one.common.BaseException</code> to
     * <code>com.prilenor.one.common.idl.IBaseException</code> and related system
     * exceptions to  <code>org.omg.CORBA.SystemException</code>
     */
    public com.prilenor.one.component.event.idl.ICommonEvent pullEvent(
            com.prilenor.one.component.event.idl.IEventPlayer player,
            com.prilenor.one.component.event.idl.IEventMask inMask)
            throws SystemException, IBaseException {
        Debug.trace(Debug.DEBUG, "IEventQueueImpl.pullEvent()");
        // The null fallback is the same as in tryPullEvent.
        ICommonEvent iceObj = null;
        try {
            if (getEventQueueImpl() == null)
                throw new EventNotificationException("NullObjectException");

            EventPlayer ep = EventIdlUtility.convertToProxy(player);
            EventMask em = EventIdlUtility.convert(inMask);

            // Conversion is the same as in tryPullEvent, so any difference in waiting behaviour
            // comes only from EventQueueImpl.pullEvent.
            iceObj = EventIdlUtility.convert(getEventQueueImpl().pullEvent(ep, em));

        } catch (Throwable e) {
            CommonIdlUtility.convert(e, getLogWriter());
        }
        return iceObj;
    }

}
