package com.prilenor.one.component.event.admin.idl.impl;

import com.prilenor.one.common.idl.IBaseException;
import com.prilenor.one.component.event.EventConstants;
import com.prilenor.one.component.event.admin.idl.IEventSinkAdminOperations;
import com.prilenor.one.component.event.admin.idl.IEventSinkAdminPOATie;
import com.prilenor.one.component.event.admin.impl.EventSinkAdminImpl;
import com.prilenor.one.component.event.admin.impl.SEventSinkAdmin;
import com.prilenor.one.component.event.idl.IEventSink;
import com.prilenor.one.services.logging.LogWriter;
import com.prilenor.one.services.logging.LogWriterFactory;
import com.prilenor.one.utils.Debug;

import java.io.File;

import org.omg.CORBA.SystemException;
import org.omg.PortableServer.POA;

/**
 * <code>IEventSinkAdminImpl</code> is a basic implementation of the
 * <code>IEventSinkAdmin</code> CORBA interface.
 * If a <code>SEventSinkAdmin</code> implementation object is not passed into the constructor,
 * the <code>EventSinkAdminImpl</code> is created by default.
 * This implementation contains the business logic for <code>EventSinkAdminImpl</code>
 * methods. 
 */
public class IEventSinkAdminImpl
	implements
		IEventSinkAdminOperations,
		EventConstants
{
	// CONFIG 
	static private String s_logFileName =
		new StringBuffer().append("log").append(File.separator).append("eventsinkadmin.log").toString(); 
	/**
	 * Name passed to LogWriterFactory.getInstance together with the runtime class; it is shared by
	 * every instance.
	 */
	static private String s_rbName = "brioone";
	
	/**
	 * Wraps a new EventSinkAdminImpl, and returns null in the same cases as the two-argument form.
	 */
	public static IEventSinkAdminPOATie createIEventSinkAdminPOATie(POA poa) 
		throws SystemException
	{
		return createIEventSinkAdminPOATie(poa, new EventSinkAdminImpl());
	}
	
	/**
	 * Create a IEventSinkAdminPOATie implementation
	 * 
	 * @param poa the POA
	 * @param impl the SEventSinkAdmin implementation
	 * @return IEventSinkAdminPOATie the tie, or null if it could not be created
	 * @throws SystemException A general CORBA <code>org.omg.CORBA.SystemException</code>
	 */	
	public static IEventSinkAdminPOATie createIEventSinkAdminPOATie(POA poa, SEventSinkAdmin impl) 
		throws SystemException
	{
		IEventSinkAdminPOATie poaTie = null;
		// Any Exception from building the servant or the tie is printed and swallowed, including a
		// CORBA SystemException since it is unchecked. The caller then gets null.
		try
		{
			IEventSinkAdminImpl ie = new IEventSinkAdminImpl(impl);
			poaTie = new IEventSinkAdminPOATie(ie, poa);	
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
	 * Implementation of the SEventSinkAdmin object
	 */ 
	protected EventSinkAdminImpl m_eventSinkAdminImpl = null;
    
	/**
	 * Instantiate a new IEventSinkAdminImpl with a local Implementation EventSinkAdminImpl object
	 */
	public IEventSinkAdminImpl()
	{
		this(new EventSinkAdminImpl());	
	}
	/**
	 * Instantiate a new IEventSinkAdminImpl with a local EventSinkAdminImpl Object
	 *
	 * @param impl the EventSinkAdminImpl object 
	 */
	public IEventSinkAdminImpl(EventSinkAdminImpl impl)
	{
		// The cast selects the SEventSinkAdmin constructor. Without it, this(impl) would call this
		// same constructor and fail to compile.
		this((SEventSinkAdmin)impl);		
	}
	/**
	 * Instantiate a new IEventSinkAdminImpl with a SEventSinkAdmin Object;
	 * it is only kept if it is an EventSinkAdminImpl
	 *
	 * @param impl the SEventSinkAdmin object 
	 */
	public IEventSinkAdminImpl(SEventSinkAdmin impl)
	{
		super(); 
		
		// A null impl, or one that is not an EventSinkAdminImpl, leaves the field null, so
		// getEventSink then fails in IEventAdminUtility.
		if (impl instanceof EventSinkAdminImpl)
		{
			m_eventSinkAdminImpl = (EventSinkAdminImpl)impl; 	
		}	
		else
		{
			m_eventSinkAdminImpl = null; 	
		}
	}	
	/**
	 * Get the local EventSinkAdminImpl 
	 *
	 * @return  EventSinkAdminImpl   the local EventSinkAdminImpl
	 */
	public EventSinkAdminImpl getEventSinkAdminImpl()
	{
		return m_eventSinkAdminImpl; 	
	}

	/**
	 * Get the local SEventSinkAdmin 
	 *
	 * @return  SEventSinkAdmin   the local SEventSinkAdmin
	 */
	public SEventSinkAdmin getSEventSinkAdmin()
	{
		// Returns the same object as getEventSinkAdminImpl, so it is null in the same cases.
		return m_eventSinkAdminImpl;
	}

    /**
     * @see IEventSinkAdminOperations#getEventSink()         
     */ 
    public IEventSink getEventSink()
    	throws org.omg.CORBA.SystemException,
    		   IBaseException
    {
        Debug.trace(Debug.DEBUG, "IEventSinkAdminImpl.getEventSink()"); 
        
        // The field is read directly, so the writer is set only if getLogWriter ran earlier.
        return IEventAdminUtility.getEventSink(getEventSinkAdminImpl(), m_logWriter); 
    }
}
