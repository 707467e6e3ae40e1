package com.prilenor.one.services.impl;

import com.prilenor.one.common.BaseException;
import com.prilenor.one.component.event.CommonEvent;
import com.prilenor.one.component.event.EventMask;
import com.prilenor.one.component.event.EventNotificationException;
import com.prilenor.one.component.event.EventQueue;
import com.prilenor.one.component.event.impl.Callback;
import com.prilenor.one.component.event.impl.CallbackHandler;
import com.prilenor.one.component.event.impl.EventCallback;
import com.prilenor.one.component.event.impl.EventHandler;
import com.prilenor.one.component.event.impl.EventSinkImpl;
import com.prilenor.one.component.event.impl.EventSourceImpl;
import com.prilenor.one.component.event.impl.SEventSink;
import com.prilenor.one.component.event.impl.SEventSource;
import com.prilenor.one.services.globalservicemanager.LSMFinder;
import com.prilenor.one.services.info.BusinessServiceInfo;
import com.prilenor.one.utils.Debug;

/**
 * This class wraps BusinessService methods needed for the Event Framework
 * initiailzation.
 * 
 */
public class BusinessServiceExImpl extends BusinessServiceImpl
                                 implements CallbackHandler, EventHandler
{
    private SEventSource m_eventSource = null;
    private SEventSink m_eventSink = null;
    /**
     * Defaults to this object, whose handle(CommonEvent) only traces, so events are logged and
     * dropped until another handler is supplied.
     */
    private EventHandler eventHandler = this;
    private EventQueue m_eventQueue = null;
    /**
     * Once true it stays true; a later null queue does not clear it.
     */
    private boolean m_bEFInitialized = false;

    
    /**
     *  
     * @param bsInfo BusinessServiceInfo is a internal representation
     *               of the server registry information.
     * @exception BaseException a base exception for the brio service framework.
     *  
     */
    public BusinessServiceExImpl(BusinessServiceInfo bsInfo)
        throws BaseException
    {
        super(bsInfo);
    } 
  
    /**
     * Setup connection to communication framework.  Used to transfer events
     * from client to server.
     * 
     * @param eventQueue  EventQueue instance used for data transfer and delivery
     */
    public void setEventQueue(EventQueue eventQueue)
    {
        m_eventQueue = eventQueue;
        if (m_eventQueue != null) 
        {
            m_bEFInitialized = true;
        }
    }

    /**
     * Do event framework initialization if needed.  Then set up connection
     * to communication framework if not already done.
     * 
     * @param serverMask Mask containing what type of events should get send to 
     *                   the comm. framework
     * @param eh Interface for getting call back from comm. framework when
     *           a event is available.
     * @exception BaseException a base exception for the brio service framework.
     * 
     */
    public void initializeEventSourceAndSink(EventMask serverMask,
                                             EventHandler eh)
        throws BaseException
    {
        // A null handler falls back to this object, so handle(Callback[]) always has a target.
        eventHandler = (eh != null)? eh : this;
        // The queue must be set first, since getEventSink and getEventSource throw
        // EventNotificationException while it is null.
        initializeEventFramework();
        EventQueue eq = getEventQueue(); 
        SEventSink sink = getEventSink();
        // Registers this object as the sink's callback handler before connecting, so it is in
        // place when the queue starts delivering.
        sink.register(this);
        sink.connect(eq, serverMask);
        SEventSource source = getEventSource();
        source.connect(eq, serverMask);
    }

    // This pushes an event to the client.
    public void pushEvent(CommonEvent ce)  throws BaseException 
    {
        // Throws EventNotificationException if no event queue has been set yet.
        getEventSource().pushEvent(ce);
    }
    
    /**
     * Gets a reference to the global service manager and sets up this class
     * to talk a local event queue. 
     * @exception BaseException a base exception for the brio service framework.
     */
    protected void initializeEventFramework() 
        throws BaseException
    {
        // Each call replaces the queue, but a source or sink already created keeps the queue it
        // was built with.
        setEventQueue(LSMFinder.getLSM().getEventQueue());
     }

    /**
     * @return Returns the m_eventQueue.
     */
    protected EventQueue getEventQueue() {
        return m_eventQueue;
    }

    /**
     * Used to determine at run time whether event framework is used
     * or not.
     * 
     * @return true if event queue is initialized, false otherwise
     */
    public boolean isEventFrameworkInitialized() {
        return m_bEFInitialized;
    }

    /**
     * Whether the service is in maintenance mode, as last set by setMaintenanceMode.
     */
    public boolean isMaintenanceMode() {
        return m_maintenanceMode;
    }

    /**
     * Puts the service in or out of maintenance mode. maintenanceTime is when the change takes
     * effect (epoch milliseconds); subclasses that must wait until then schedule it themselves.
     */
    public void setMaintenanceMode(boolean maintenanceMode, long maintenanceTime) {
        m_maintenanceMode = maintenanceMode;
    }

    private boolean m_maintenanceMode = false;

    //
    // CallbackHandler interface
    //
    /**
     * A callback interface that is used in the communication framework
     * to call back on an object interested in a event pushed by 
     * the server
     * 
     * @param callbackList array list of call backs
     */
    public void handle(Callback[] callbackList)
    {
        // A null array throws NullPointerException; entries that are not EventCallback, including
        // nulls, are skipped.
        for (int i=0; i < callbackList.length; i++) 
        {
            if (callbackList[i] instanceof EventCallback) 
            {
                CommonEvent ce = ((EventCallback)callbackList[i]).getEvent();
                eventHandler.handle(ce);
            }
        }
    }
    //
    // EventHandler interface
    // 
    /**
     * An interface that is used in the communication framework to call
     * back on an object interested in a event pushed by the server.
     * 
     * @param ce CommonEvent containing data being pushed by the server
     */  
    public void handle(CommonEvent ce)
    {
        Debug.trace(Debug.INFO, "BusinessServiceExImpl.handle(): Received a CommonEvent from EventQueue...");
        Debug.trace(Debug.INFO, "CommonEvent = " + ce.toString());
    }
    
    /**
     * 
     * @return Returns the m_eventSource.
     * @exception BaseException a base exception for the brio service framework.
     */
    public SEventSource getEventSource() throws BaseException
    {
        Debug.trace(Debug.DEBUG, "BusinessServieExImpl.getEventSource()");
        // Created lazily on first use and reused after that.
        if (m_eventSource == null) 
        {
            if (m_eventQueue == null) 
            {
                throw new EventNotificationException("EventQueue has not been set.");
            }            
            m_eventSource = new EventSourceImpl(m_eventQueue);
        }
        return m_eventSource;
    }
    
    /**
     * 
     * @return Returns the m_eventSink.
     * @exception BaseException a base exception for the brio service framework.
     */
    public SEventSink getEventSink() throws BaseException
    {
        Debug.trace(Debug.DEBUG, "BusinessServieExImpl.getEventSink()");
       // Created lazily on first use and reused after that.
       if (m_eventSink == null) 
       {
            if (m_eventQueue == null) 
            {
                throw new EventNotificationException("EventQueue has not been set.");
            }            
            m_eventSink = new EventSinkImpl(m_eventQueue);
        }
        return m_eventSink;
    }
}
