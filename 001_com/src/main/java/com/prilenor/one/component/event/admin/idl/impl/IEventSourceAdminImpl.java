package com.prilenor.one.component.event.admin.idl.impl;

import com.prilenor.one.common.idl.IBaseException;
import com.prilenor.one.component.event.EventConstants;
import com.prilenor.one.component.event.admin.idl.IEventSourceAdminOperations;
import com.prilenor.one.component.event.admin.idl.IEventSourceAdminPOATie;
import com.prilenor.one.component.event.admin.impl.EventSourceAdminImpl;
import com.prilenor.one.component.event.admin.impl.SEventSourceAdmin;
import com.prilenor.one.component.event.idl.IEventSource;
import com.prilenor.one.services.logging.LogWriter;
import com.prilenor.one.services.logging.LogWriterFactory;
import com.prilenor.one.utils.Debug;

import java.io.File;

import org.omg.CORBA.SystemException;
import org.omg.PortableServer.POA;

/**
 * <code>IEventSourceAdminImpl</code> is a basic implementation of the
 * <code>IEventSourceAdmin</code> CORBA interface.
 * If a <code>SEventSourceAdmin</code> implementation object is not passed into the constructor,
 * the <code>EventSourceAdminImpl</code> is created by default.
 * This implementation contains the business logic for <code>EventSourceAdminImpl</code>
 * methods. 
 */
public class IEventSourceAdminImpl
	implements
		IEventSourceAdminOperations,
		EventConstants
{
	// CONFIG 
	static private String s_logFileName =
		new StringBuffer().append("log").append(File.separator).append("eventsourceadmin.log").toString(); 
	/**
	 * Name passed to LogWriterFactory.getInstance together with the runtime class; it is shared by
	 * every instance.
	 */
	static private String s_rbName = "brioone";

	/**
	 * Wraps a new EventSourceAdminImpl, and returns null in the same cases as the two-argument
	 * form.
	 */
	public static IEventSourceAdminPOATie createIEventSourceAdminPOATie(POA poa) 
		throws SystemException
	{
		return createIEventSourceAdminPOATie(poa, new EventSourceAdminImpl());
	}
	
	/**
	 * Create a IEventSourceAdminPOATie implementation
	 * 
	 * @param poa the POA
	 * @param impl the SEventSourceAdmin implementation
	 * @return IEventSourceAdminPOATie the tie, or null if it could not be created
	 * @throws SystemException A general CORBA <code>org.omg.CORBA.SystemException</code>
	 */	
	public static IEventSourceAdminPOATie createIEventSourceAdminPOATie(POA poa, SEventSourceAdmin impl) 
		throws SystemException
	{
		IEventSourceAdminPOATie poaTie = null;
		// Any Exception from building the servant or the tie is printed and swallowed, including a
		// CORBA SystemException since it is unchecked. The caller then gets null and must check
		// for it.
		try
		{
			IEventSourceAdminImpl ie = new IEventSourceAdminImpl(impl);
			poaTie = new IEventSourceAdminPOATie(ie, poa);	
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
	 * Implementation of the SEventSourceAdmin object
	 */ 
	protected EventSourceAdminImpl m_eventSourceAdminImpl = null;
    
	/**
	 * Instantiate a new IEventSourceAdminImpl with a local Implementation EventSourceAdminImpl object
	 */
	public IEventSourceAdminImpl()
	{
		this(new EventSourceAdminImpl());	
	}
	/**
	 * Instantiate a new IEventSourceAdminImpl with a local EventSourceAdminImpl Object
	 *
	 * @param impl the EventSourceAdminImpl object 
	 */
	public IEventSourceAdminImpl(EventSourceAdminImpl impl)
	{
		// The cast selects the SEventSourceAdmin constructor. Without it, this(impl) would call
		// this same constructor and fail to compile.
		this((SEventSourceAdmin)impl);		
	}
	/**
	 * Instantiate a new IEventSourceAdminImpl with a SEventSourceAdmin Object;
	 * it is only kept if it is an EventSourceAdminImpl
	 *
	 * @param impl the SEventSourceAdmin object 
	 */
	public IEventSourceAdminImpl(SEventSourceAdmin impl)
	{
		super(); 
		
		// A null impl, or one that is not an EventSourceAdminImpl, leaves the field null, so
		// getEventSource then fails in IEventAdminUtility.
		if (impl instanceof EventSourceAdminImpl)
		{
			m_eventSourceAdminImpl = (EventSourceAdminImpl)impl; 	
		}	
		else
		{
			m_eventSourceAdminImpl = null; 	
		}
	}	
	/**
	 * Get the local EventSourceAdminImpl 
	 *
	 * @return  EventSourceAdminImpl   the local EventSourceAdminImpl
	 */
	public EventSourceAdminImpl getEventSourceAdminImpl()
	{
		return m_eventSourceAdminImpl; 	
	}

	/**
	 * Get the local SEventSourceAdmin 
	 *
	 * @return  SEventSourceAdmin   the local SEventSourceAdmin
	 */
	public SEventSourceAdmin getSEventSourceAdmin()
	{
		// Returns the same object as getEventSourceAdminImpl, so it is null in the same cases.
		return m_eventSourceAdminImpl;
	}

    /**
     * @see IEventSourceAdminOperations#getEventSource()         
     */        
	public IEventSource getEventSource()
    	throws org.omg.CORBA.SystemException,
    		   IBaseException
    { 
        Debug.trace(Debug.DEBUG, "IEventSourceAdminImpl.getEventSource()"); 
		// The field is read directly, so the writer is set only if getLogWriter ran earlier.
		return IEventAdminUtility.getEventSource(getEventSourceAdminImpl(), m_logWriter); 
    }  
}
