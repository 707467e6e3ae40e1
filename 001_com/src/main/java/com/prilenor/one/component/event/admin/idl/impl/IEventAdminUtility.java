package com.prilenor.one.component.event.admin.idl.impl;

import com.prilenor.one.common.idl.IBaseException;
import com.prilenor.one.common.utils.CommonIdlUtility;
import com.prilenor.one.component.event.EventConstants;
import com.prilenor.one.component.event.EventNotificationException;
import com.prilenor.one.component.event.admin.impl.SEventQueueAdmin;
import com.prilenor.one.component.event.admin.impl.SEventSinkAdmin;
import com.prilenor.one.component.event.admin.impl.SEventSourceAdmin;
import com.prilenor.one.component.event.idl.IEventQueue;
import com.prilenor.one.component.event.idl.IEventSink;
import com.prilenor.one.component.event.idl.IEventSource;
import com.prilenor.one.component.event.utils.EventIdlUtility;
import com.prilenor.one.services.logging.LogWriter;
import com.prilenor.one.utils.Debug;

import org.omg.CORBA.SystemException;

/**
 * <code>IEventAdminUtility</code> is utility class.
 */
public class IEventAdminUtility 
	implements EventConstants
{
	/**
	 * <code>IEventAdminUtility</code> is a private constructor.
	 * This class should only be used statically 
	 */
	private IEventAdminUtility()
	{
		super(); 
	}

    /**
     * Get an IEventSink from a SEventSinkAdmin
     *
     * @param impl the SEventSinkAdmin
     * @param logWriter the LogWriter
     * @return IEventSink the IEventSink if a non-null object exists
     * @exception SystemException A general CORBA <code>org.omg.CORBA.SystemException</code>
     * @exception IBaseException   
     */
    public static IEventSink getEventSink(SEventSinkAdmin impl, LogWriter logWriter)
    	throws org.omg.CORBA.SystemException,
    		   IBaseException
    {        
        Debug.trace(Debug.DEBUG, "IEventAdminUtility.getEventSink()"); 
        
        // Stays null when any step fails and the conversion below returns instead of throwing.
        IEventSink idlObject = null;
        
        try
        {
			// A null admin is raised inside the try, so it reaches the caller through the same
			// conversion as any other failure.
			if (null == impl)  
			{
				throw new EventNotificationException("NullObjectException");
			}
			
            // get implementation object and convert it into IDL
            idlObject = EventIdlUtility.convertFromImpl(impl.getEventSink()); 
		}
		catch (Throwable t)
		{
			// Every Throwable, Errors included, goes to CommonIdlUtility.convert with the given
			// writer, which callers may pass as null.
			CommonIdlUtility.convert(t, logWriter); 			
		}
                 
        return idlObject;     	     
    }

   /**
     * Get an IEventSource from a SEventSourceAdmin
     *
     * @param impl the SEventSourceAdmin
     * @param logWriter the LogWriter
     * @return IEventSource the IEventSource if a non-null object exists
     * @exception SystemException A general CORBA <code>org.omg.CORBA.SystemException</code>
     * @exception IBaseException   
     */
	public static IEventSource getEventSource(SEventSourceAdmin impl, LogWriter logWriter)
		throws org.omg.CORBA.SystemException,
			   IBaseException
	{
		Debug.trace(Debug.DEBUG, "IEventAdminUtility.getEventSource()"); 
        
		// Stays null on failure unless the conversion throws.
		IEventSource idlObject = null;
        
		try
		{
			// Null handling and conversion work as in getEventSink.
			if (null ==  impl)  
			{
				throw new EventNotificationException("NullObjectException");
			}
			
			// get implementation object and convert it into IDL
			idlObject = EventIdlUtility.convertFromImpl(impl.getEventSource()); 
		}
		catch (Throwable t)
		{
			CommonIdlUtility.convert(t, logWriter); 			
		}

		return idlObject;     	     
	}

   /**
     * Get an IEventQueue from a SEventQueueAdmin
     *
     * @param impl the SEventQueueAdmin
     * @param logWriter the LogWriter
     * @return IEventQueue the IEventQueue if a non-null object exists
     * @exception SystemException A general CORBA <code>org.omg.CORBA.SystemException</code>
     * @exception IBaseException   
     */
	public static IEventQueue getEventQueue(SEventQueueAdmin impl, LogWriter logWriter)
		throws org.omg.CORBA.SystemException,
			   IBaseException
	{
		Debug.trace(Debug.DEBUG, "IEventAdminUtility.getEventQueue()"); 

		// Stays null on failure unless the conversion throws.
		IEventQueue idlObject = null;
        
		try
		{
			// Null handling and conversion work as in getEventSink.
			if (null ==  impl)  
			{
				throw new EventNotificationException("NullObjectException");
			}
			
			// get implementation object and convert it into IDL
			idlObject = EventIdlUtility.convertFromImpl(impl.getEventQueue()); 
		}
		catch (Throwable t)
		{
			CommonIdlUtility.convert(t, logWriter); 			
		}

		return idlObject;     	     
	}
}
