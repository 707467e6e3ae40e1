package com.prilenor.one.component.event.proxy;

import com.prilenor.one.common.BaseException;
import com.prilenor.one.common.Uuid;
import com.prilenor.one.common.utils.CommonIdlUtility;
import com.prilenor.one.component.event.EventBase;
import com.prilenor.one.component.event.EventConstants;
import com.prilenor.one.component.event.EventNotificationException;
import com.prilenor.one.component.event.idl.IEventBase;
import com.prilenor.one.component.event.utils.EventIdlUtility;
import com.prilenor.one.services.logging.LogWriter;
import com.prilenor.one.utils.Debug;

/**
 * Proxy class for EventBase.
 * 
 */
public class EventBaseProxy 
    extends EventProxyLogger
    implements EventBase, EventConstants
{
    /**
     * Proxy for IEventBase.
     */
    private IEventBase m_iEventBase;

    /**
     * Class constructor.
     */
    public EventBaseProxy()
    {
        // A proxy built without a reference fails every remote call at its null check.
        this(null);
    }

    /**
     * Class Constructor, receiving IEventBase to delegate
     * to this object.
     * @param iEventBase IEventBase object used by this proxy object
     */
    public EventBaseProxy(IEventBase iEventBase)
    {
        m_iEventBase = iEventBase;
    }
    
    /**
     * Gets the IEventBase object that hosts this proxy.
     * 
     * @return IEventBase object that hosts this proxy
     * 
     * @throws BaseException An implementation specific exception, 
     * when an unexpected error occurs
     */
    public IEventBase getIEventBase()
        throws BaseException
    {
        // May be null, so callers check it before each remote call.
        return m_iEventBase;
    }

    /**
     * Gets the unique ID of this object.
     * 
     * @return unique ID of this object 
     * 
     * @throws BaseException An implementation specific exception, 
     * when an unexpected error occurs
     */
    public Uuid getId() 
        throws BaseException
    {
        Debug.trace(Debug.DEBUG, "EventBaseProxy.getId()");

        Uuid id = null;	
        try
        {
            if (getIEventBase() == null)
            {
                // A null reference is logged as critical and thrown. The catch below then hands it
                // to convertCorbaException like any remote failure.
                getLogWriter().writeMessage(LogWriter.CRIT, 
                    "EventBaseProxy.getId(): IEventBase is null!");
                throw new EventNotificationException("NullObjectException");
            }
            
            // The IDL id is converted to a Uuid. If convertCorbaException returns instead of
            // throwing, null is returned.
            id = EventIdlUtility.convertUuid(getIEventBase().getId());
        }
        catch(Exception ex)
        {
            CommonIdlUtility.convertCorbaException(ex, getLogWriter());
        }

        return id;
    }

}
