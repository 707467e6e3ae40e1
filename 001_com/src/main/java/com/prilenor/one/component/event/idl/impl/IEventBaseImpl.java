/*
 * Adapts an EventBaseImpl to the CORBA IEventBase operations. The static factories wrap a new
 * adapter in a POA tie so that the POA dispatches requests to it. getId forwards to the wrapped
 * object and converts its Uuid to the IDL string form. Failures inside an operation are handed to
 * CommonIdlUtility.convert together with the logger's writer.
 */
package com.prilenor.one.component.event.idl.impl;

import com.prilenor.one.common.idl.IBaseException;
import com.prilenor.one.common.utils.CommonIdlUtility;
import com.prilenor.one.component.event.EventConstants;
import com.prilenor.one.component.event.EventNotificationException;
import com.prilenor.one.component.event.idl.IEventBaseOperations;
import com.prilenor.one.component.event.idl.IEventBasePOATie;
import com.prilenor.one.component.event.impl.EventBaseImpl;
import com.prilenor.one.component.event.impl.EventLogger;
import com.prilenor.one.component.event.impl.EventPlayerImpl;
import com.prilenor.one.component.event.impl.EventQueueImpl;
import com.prilenor.one.component.event.impl.EventSinkImpl;
import com.prilenor.one.component.event.impl.EventSourceImpl;
import com.prilenor.one.component.event.impl.SEventBase;
import com.prilenor.one.component.event.utils.EventIdlUtility;
import com.prilenor.one.utils.Debug;

import org.omg.CORBA.SystemException;
import org.omg.PortableServer.POA;

public class IEventBaseImpl extends EventLogger implements IEventBaseOperations, EventConstants {

    public static IEventBasePOATie createIEventBasePOATie(POA poa) throws SystemException {
        return IEventBaseImpl.createIEventBasePOATie(poa, new EventBaseImpl());
    }

    /**
     * Any Exception while building the adapter or the tie is printed and swallowed, so callers
     * receive null instead of an exception.
     */
    public static IEventBasePOATie createIEventBasePOATie(POA poa, SEventBase baseImpl) throws SystemException {
        IEventBasePOATie tie = null;
        try {
            IEventBaseOperations baseOperation = new IEventBaseImpl(baseImpl);
            tie = new IEventBasePOATie(baseOperation, poa);
        } catch (Exception e) {
            System.out.println(e);
        }
        return tie;
    }

    protected EventBaseImpl m_eventBaseImpl = null;

    public IEventBaseImpl() {
        this(new EventBaseImpl());
    }

    public IEventBaseImpl(EventBaseImpl eventBase) {
        this((SEventBase) eventBase);
    }

    /**
     * Every branch stores the same reference, so the field holds seventBase when it is an
     * EventBaseImpl and null otherwise. A null field makes getId fail with NullObjectException.
     */
    public IEventBaseImpl(SEventBase seventBase) {
        super();
        if (seventBase instanceof EventSourceImpl) {
            m_eventBaseImpl = (EventSourceImpl) seventBase;
        } else if (seventBase instanceof EventSinkImpl) {
            m_eventBaseImpl = (EventSinkImpl) seventBase;
        } else if (seventBase instanceof EventPlayerImpl) {
            m_eventBaseImpl = (EventPlayerImpl) seventBase;
        } else if (seventBase instanceof EventQueueImpl) {
            m_eventBaseImpl = (EventQueueImpl) seventBase;
        } else if (seventBase instanceof EventBaseImpl) {
            m_eventBaseImpl = (EventBaseImpl) seventBase;
        } else {
            m_eventBaseImpl = null;
        }
    }

    /**
     * Returns the stored object, which is null when the constructor received something that is not
     * an EventBaseImpl.
     */
    public EventBaseImpl getEventBaseImpl() {
        return m_eventBaseImpl;
    }

    public SEventBase getSEventBase() {
        return m_eventBaseImpl;
    }

    public String getId() throws SystemException, IBaseException {
        Debug.trace(Debug.DEBUG, "IEventBaseImpl.getId()");
        String uuid = null;
        try {

            // state checking
            if (this.getEventBaseImpl() == null) {
                throw new EventNotificationException("NullObjectException");
            }

            // call Impl object's method
            com.prilenor.one.common.Uuid id = getEventBaseImpl().getId();

            // convert data type
            uuid = EventIdlUtility.convertUuid(id);
        } catch (Throwable e) {
            // Every Throwable, including errors, is routed here. If convert returns normally, the
            // method returns uuid, which is still null when the failure happened before the
            // conversion.
            CommonIdlUtility.convert(e, getLogWriter());
        }
        return uuid;
    }

}
