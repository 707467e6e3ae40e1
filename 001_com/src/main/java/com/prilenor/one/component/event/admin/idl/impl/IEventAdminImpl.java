package com.prilenor.one.component.event.admin.idl.impl;

import com.prilenor.one.common.idl.IBaseException;
import com.prilenor.one.component.event.EventConstants;
import com.prilenor.one.component.event.admin.idl.IEventAdminOperations;
import com.prilenor.one.component.event.admin.idl.IEventAdminPOATie;
import com.prilenor.one.component.event.admin.impl.EventAdminImpl;
import com.prilenor.one.component.event.admin.impl.SEventAdmin;
import com.prilenor.one.component.event.idl.IEventQueue;
import com.prilenor.one.component.event.idl.IEventSink;
import com.prilenor.one.component.event.idl.IEventSource;
import com.prilenor.one.services.logging.LogWriter;
import com.prilenor.one.services.logging.LogWriterFactory;
import com.prilenor.one.utils.Debug;

import java.io.File;

import org.omg.CORBA.SystemException;
import org.omg.PortableServer.POA;

/**
 * <code>IEventAdminImpl</code> is a basic implementation of the
 * <code>IEventAdmin</code> CORBA interface.
 * If a <code>SEventAdmin</code> implementation object is not passed into the constructor,
 * the <code>EventAdminImpl</code> is created by default.
 * This implementation contains the business logic for <code>EventAdminImpl</code>
 * methods. 
 */
public class IEventAdminImpl
	implements
		IEventAdminOperations,
		EventConstants
{
	// CONFIG 
	static private String s_logFileName =
		new StringBuffer().append("log").append(File.separator).append("eventAdmin.log").toString(); 
	/**
	 * Name passed to LogWriterFactory.getInstance together with the runtime class; it is shared by
	 * every instance.
	 */
	static private String s_rbName = "brioone"; 
	
	/**
	 * Wraps a new EventAdminImpl, and returns null in the same cases as the two-argument form.
	 */
	public static IEventAdminPOATie createIEventAdminPOATie(POA poa) 
		throws SystemException
	{
		return createIEventAdminPOATie(poa, new EventAdminImpl());
	}
	/**
	 * Create a IEventAdminPOATie implementation
	 * 
	 * @param poa the POA
	 * @param impl the SEventAdmin implementation
	 * @return IEventAdminPOATie the tie, or null if it could not be created
	 * @throws SystemException A general CORBA <code>org.omg.CORBA.SystemException</code>
	 */	
	public static IEventAdminPOATie createIEventAdminPOATie(POA poa, SEventAdmin impl) 
		throws SystemException
	{
		IEventAdminPOATie poaTie = null;
		// Any Exception from building the servant or the tie is printed and swallowed, including a
		// CORBA SystemException since it is unchecked. The caller then gets null and must check
		// for it.
		try
		{
			IEventAdminImpl ie = new IEventAdminImpl(impl);
			poaTie = new IEventAdminPOATie(ie, poa);	
		}			
		catch (Exception ex)
		{
			System.out.println(ex);
		}

		return poaTie;
	}

	private LogWriter m_logWriter; 
	/**
	 * If the factory throws, the stack trace is printed and m_logWriter stays null.
	 */
	protected void createLogWriter()
	{ 		
		try
		{
			m_logWriter = 
				LogWriterFactory.getInstance(s_rbName, getClass()); 
		}
		catch (Throwable t)
		{
			t.printStackTrace();
		}
	}
	
	protected LogWriter getLogWriter()
	{
		// Created on first use. A null result means creation failed, and the next call tries
		// again.
		if (null == m_logWriter)
		{
			createLogWriter(); 		
		}	
		return m_logWriter; 
	}	
    
	/**
	 * Implementation of the SEventAdmin object
	 */ 
	protected EventAdminImpl m_eventAdminImpl = null;
    
	/**
	 * Instantiate a new IEventAdminImpl with a local Implementation EventAdminImpl object
	 */
	public IEventAdminImpl()
	{
		this(new EventAdminImpl());	
	}
	/**
	 * Instantiate a new IEventAdminImpl with a local EventAdminImpl Object
	 *
	 * @param impl the EventAdminImpl object 
	 */
	public IEventAdminImpl(EventAdminImpl impl)
	{
		// The cast selects the SEventAdmin constructor. Without it, this(impl) would resolve to
		// this same constructor and fail to compile.
		this((SEventAdmin)impl);		
	}
	/**
	 * Instantiate a new IEventAdminImpl with a SEventAdmin Object;
	 * it is only kept if it is an EventAdminImpl
	 *
	 * @param impl the SEventAdmin object 
	 */
	public IEventAdminImpl(SEventAdmin impl)
	{
		super(); 
		
		// A null impl, or one that is not an EventAdminImpl, leaves the field null. Every get call
		// then fails through the null check in IEventAdminUtility.
		if (impl instanceof EventAdminImpl)
		{
			m_eventAdminImpl = (EventAdminImpl)impl; 	
		}	
		else
		{
			m_eventAdminImpl = null; 	
		}
	}	
	/**
	 * Get the local EventAdminImpl 
	 *
	 * @return  EventAdminImpl   the local EventAdminImpl
	 */
	public EventAdminImpl getEventAdminImpl()
	{
		return m_eventAdminImpl; 	
	}

	/**
	 * Get the local SEventAdmin 
	 *
	 * @return  SEventAdmin   the local SEventAdmin
	 */
	public SEventAdmin getSEventAdmin()
	{
		// Returns the same object as getEventAdminImpl, so it is null in the same cases.
		return m_eventAdminImpl;
	}

    /**
     * @see IEventAdminOperations#getEventSink()         
     */ 
    public IEventSink getEventSink()
    	throws org.omg.CORBA.SystemException,
    		   IBaseException
    {
        Debug.trace(Debug.DEBUG, "IEventAdminImpl.getEventSink()"); 
        
		// These three calls compile only while EventAdminImpl implements SEventSinkAdmin,
		// SEventSourceAdmin and SEventQueueAdmin. The field is read directly, so the writer is set
		// only if getLogWriter ran earlier.
		return IEventAdminUtility.getEventSink(getEventAdminImpl(), m_logWriter); 
    }
    
    /**
     * @see IEventAdminOperations#getEventSource()         
     */
    public IEventSource getEventSource()
    	throws org.omg.CORBA.SystemException,
    		   IBaseException
    {
        Debug.trace(Debug.DEBUG, "IEventAdminImpl.getEventSource()"); 
		return IEventAdminUtility.getEventSource(getEventAdminImpl(), m_logWriter); 
	}

    /**
     * @see IEventAdminOperations#getEventQueue()
     */
    public IEventQueue getEventQueue()
    	throws org.omg.CORBA.SystemException,
    		   IBaseException
    {
        Debug.trace(Debug.DEBUG, "IEventAdminImpl.getEventQueue()"); 
		return IEventAdminUtility.getEventQueue(getEventAdminImpl(), m_logWriter); 
    }
}
