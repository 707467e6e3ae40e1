/*
 * Relays events from the local manager's event sink onto its event queue, and drops any event
 * whose source matches this handler's own source ID, so an event sent out from here is not fed
 * back in. handle takes the event from the first EventCallback in the batch and skips a null event
 * or NULL_EVENT. It logs relay failures instead of rethrowing them.
 */
package com.prilenor.one.services.globalservicemanager.impl;

import com.prilenor.one.common.BaseException;
import com.prilenor.one.common.Uuid;
import com.prilenor.one.component.event.CommonEvent;
import com.prilenor.one.component.event.EventConstants;
import com.prilenor.one.component.event.impl.Callback;
import com.prilenor.one.component.event.impl.CallbackHandler;
import com.prilenor.one.component.event.impl.EventCallback;
import com.prilenor.one.component.event.impl.EventLogger;
import com.prilenor.one.component.event.impl.SEventQueue;
import com.prilenor.one.utils.Debug;

/**
 * An event queue handler that passes common events from
 * the LSM's event sink to the LSM's event queue.
 */
public final class LSMEventSinkHandler extends EventLogger implements CallbackHandler
{
    private SEventQueue m_eventQueue = null;
    /**
     * Events are forwarded only when this is non-null; the no-argument and one-argument
     * constructors leave it null, so a handler built that way drops every event.
     */
    private Uuid m_sourceID = null;


    public LSMEventSinkHandler()
    {
        this(null);
    }


    public LSMEventSinkHandler(SEventQueue eventQueueReceiver)
    {
        this(eventQueueReceiver, null);
    }


    public LSMEventSinkHandler(SEventQueue eventQueueReceiver,
            Uuid sourceID)
    {
        // suppress debugging log messages for this class
        super(false);
        // This queue is the only place handle ever sends an event.
        m_eventQueue = eventQueueReceiver;
        m_sourceID = sourceID;
    }


    public void handle(Callback[] cbs)
    {
        // Parse out the common event object
        CommonEvent cmev = null;
        // Only the first EventCallback counts; an empty array, or one with no EventCallback,
        // leaves cmev null, so the call only logs.
        for (int i = 0; i < cbs.length; i++)
        {
            if (cbs[i] instanceof EventCallback)
            {
                EventCallback evcb = (EventCallback) cbs[i];
                cmev = evcb.getEvent();
                break;
            }
        }

        logInfoMessage("LSMEventSinkHandler.handle(): Received a CommonEvent from EventSink...");
        logInfoMessage("CommonEvent = " + cmev);

        // Process event
        if ((cmev != null) && (!cmev.equals(EventConstants.NULL_EVENT)))
        {
            // Display received event
            Debug.trace(Debug.INFO, "LSMEventSinkHandler.handle(): Received a CommonEvent from EventSink...");
            Debug.trace(Debug.INFO, "CommonEvent = " + cmev.toString());
            try
            {
                // Filter if this was my event to begin with
                if (m_sourceID == null)
                {
                    Debug.trace(Debug.DEBUG, "LSMEventSinkHandler.handle(): Ignoring this event since the Source ID is null.");
                }
                else if (m_sourceID.equals(cmev.getSource()))
                {
                    // For example, an event whose getSource() equals m_sourceID stops here, while
                    // one from any other source goes on to m_eventQueue.
                    Debug.trace(Debug.DEBUG, "LSMEventSinkHandler.handle(): Ingnoring this event since I'm the one who sent it in the first place.");
                }
                else
                {
                    // Pass event to the LSM EventQueue
                    m_eventQueue.pushEvent(cmev);                               
                }
            }
            catch(BaseException be)
            {
                // Failures are logged and swallowed, so the caller of handle never sees an
                // exception from the relay.
                logFatalMessage("LSMEventSinkHandler.handle(): CommonEvent relay failed!");
                logFatalMessage("BaseException = " + be.toString());
            }
            catch(Exception ex)
            {
                logFatalMessage("LSMEventSinkHandler.handle(): CommonEvent relay failed due to");
                logFatalMessage("Exception = " + ex.toString());
            }
        }
    }
}
