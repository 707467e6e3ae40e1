package com.prilenor.one.services.globalservicemanager.impl;

import com.prilenor.one.common.BaseException;
import com.prilenor.one.component.event.CommonEvent;
import com.prilenor.one.component.event.EventConstants;
import com.prilenor.one.component.event.impl.Callback;
import com.prilenor.one.component.event.impl.CallbackHandler;
import com.prilenor.one.component.event.impl.EventCallback;
import com.prilenor.one.component.event.impl.EventLogger;
import com.prilenor.one.component.event.impl.SEventSource;
import com.prilenor.one.utils.Debug;

/**
 * An event queue handler that relays received events to
 * the LSM's event source.
 */
public final class LSMEventQueueHandler extends EventLogger implements CallbackHandler
{
    /**
     * Null when built with the no-arg constructor. Relaying a real event then fails at pushEvent
     * and is only logged.
     */
    private SEventSource m_eventSource = null;


    /*!
     * Constructor.
     */
    public LSMEventQueueHandler()
    {
        this(null);
    }


    /*!
     * Constructor.
     *
     * @param eventSourceReceiver   SEventSource object to which
     *                              this handler should pipe events to
     */
    public LSMEventQueueHandler(SEventSource eventSourceReceiver)
    {
        // suppress debugging log messages for this class
        super(false);
        m_eventSource = eventSourceReceiver;
    }


    /*!
     * Handle a callback.
     *
     * @param cbs           callbacks to handle
     */
    public void handle(Callback[] cbs)
    {
        // Parse out the common event object
        CommonEvent cmev = null;

        // Only the first EventCallback is used; later ones are ignored. A null array throws before
        // anything is logged.
        for (int i = 0; i < cbs.length; i++)
        {
            if (cbs[i] instanceof EventCallback)
            { 
                EventCallback evcb = (EventCallback) cbs[i];
                cmev = evcb.getEvent();
                break;
            }
        }

        // Logged before the null check, so an empty callback array still logs "null".
        logInfoMessage("LSMEventQueueHandler.handle(): Received a CommonEvent from EventQueue...");
        logInfoMessage("CommonEvent = " + cmev);

        // Process event
        if ((cmev != null) && (!cmev.equals(EventConstants.NULL_EVENT)))
        {
            // Display received event
            Debug.trace(Debug.INFO, "LSMEventQueueHandler.handle(): Received a CommonEvent from EventQueue...");
            Debug.trace(Debug.INFO, "CommonEvent = " + cmev.toString());
            // Relay failures are logged, not rethrown, so handle always returns normally to its
            // caller.
            try
            {
                // Pass event to the LSM EventSource
                m_eventSource.pushEvent(cmev);
            }
            catch(BaseException be)
            {
                logFatalMessage("LSMEventQueueHandler.handle(): CommonEvent relay failed!");
                logFatalMessage("BaseException = " + be.toString());
            }
            catch(Exception ex)
            {				
                logFatalMessage("LSMEventQueueHandler.handle(): CommonEvent relay failed due to");
                logFatalMessage("Exception = " + ex.toString());
            }               
        }
    }
}
