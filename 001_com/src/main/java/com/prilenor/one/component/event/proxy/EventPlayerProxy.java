package com.prilenor.one.component.event.proxy;

import com.prilenor.one.common.BaseException;
import com.prilenor.one.common.utils.CommonIdlUtility;
import com.prilenor.one.component.event.EventConstants;
import com.prilenor.one.component.event.EventNotificationException;
import com.prilenor.one.component.event.EventPlayer;
import com.prilenor.one.component.event.EventQueue;
import com.prilenor.one.component.event.idl.IEventPlayer;
import com.prilenor.one.component.event.idl.IEventPlayerHelper;
import com.prilenor.one.component.event.idl.IEventQueue;
import com.prilenor.one.component.event.utils.EventIdlUtility;
import com.prilenor.one.services.logging.LogWriter;
import com.prilenor.one.utils.Debug;

/**
 * Proxy class for EventPlayer.
 * 
 */
public class EventPlayerProxy 
    extends EventBaseProxy
    implements EventPlayer, EventConstants
{
    /**
     * Class constructor.
     */
    public EventPlayerProxy()
    {
        // Without a reference, disconnect always fails its null check.
        this(null);
    }

    /**
     * Class Constructor, receiving IEventPlayer to delegate
     * to this object.
     * 
     * @param iEventPlayer IEventPlayer object used by this proxy object
     */
    public EventPlayerProxy(IEventPlayer iEventPlayer)
    {
        super(iEventPlayer);
    }

    /**
     * Gets the IEventPlayer object that hosts this proxy.
     * 
     * @return IEventPlayer object that hosts this proxy.
     * 
     * @throws BaseException An implementation specific exception, 
     * when an unexpected error occurs
     */
    public IEventPlayer getIEventPlayer()
        throws BaseException
    {
        // Narrowed again on every call rather than kept. Narrowing a null reference yields null,
        // which disconnect checks for. A reference of another type makes narrow throw a CORBA
        // BAD_PARAM.
        return IEventPlayerHelper.narrow(super.getIEventBase());
    }

    /**
     * Removes the interests of this EventPlayer 
     * from the specified EventQueue.
     * 
     * @param eventQueue EventQueue from whose event source link, 
     * to disconnect
     * 
     * @throws BaseException An implementation specific exception, 
     * when an unexpected error occurs
     */
    public void disconnect(EventQueue eventQueue)
        throws BaseException
    {
        Debug.trace(Debug.DEBUG, "EventPlayerProxy.disconnect()");

        try
        {
            if (getIEventPlayer() == null)
            {
                // Logged as critical and thrown, then converted by the catch below like any other
                // failure.
                getLogWriter().writeMessage(LogWriter.CRIT, 
                    "EventPlayerProxy.disconnect(): IEventPlayer is null!");
                throw new EventNotificationException("NullObjectException");
            }
            
            // The queue proxy is turned back into its IDL reference before the remote call.
            IEventQueue rdEventQueue
                = EventIdlUtility.convertFromProxy(eventQueue);
            getIEventPlayer().disconnect(rdEventQueue);
        }
        catch(Exception ex)
        {           
            CommonIdlUtility.convertCorbaException(ex, getLogWriter());
        }
    }
}
