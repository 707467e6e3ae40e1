package com.prilenor.one.component.event.admin.idl.impl;

import com.prilenor.one.common.idl.IBaseException;
import com.prilenor.one.component.event.EventConstants;
import com.prilenor.one.component.event.admin.idl.IEventClientAdminOperations;
import com.prilenor.one.component.event.admin.idl.IEventClientAdminPOATie;
import com.prilenor.one.component.event.admin.impl.EventClientAdminImpl;
import com.prilenor.one.component.event.admin.impl.SEventClientAdmin;
import com.prilenor.one.component.event.idl.IEventSink;
import com.prilenor.one.component.event.idl.IEventSource;
import com.prilenor.one.services.logging.LogWriter;
import com.prilenor.one.services.logging.LogWriterFactory;
import com.prilenor.one.utils.Debug;

import java.io.File;

import org.omg.CORBA.SystemException;
import org.omg.PortableServer.POA;

/**
 * <code>IEventClientAdminImpl</code> is a basic implementation of the
 * <code>IEventClientAdmin</code> CORBA interface.
 * If a <code>SEventClientAdmin</code> implementation object is not passed into the constructor,
 * the <code>EventClientAdminImpl</code> is created by default.
 * This implementation contains the business logic for <code>EventClientAdminImpl</code>
 * methods. 
 */
public class IEventClientAdminImpl
	implements
		IEventClientAdminOperations,
		EventConstants
{
	// CONFIG 
	static private String s_logFileName =
		new StringBuffer().append("log").append(File.separator).append("eventclientAdmin.log").toString(); 
	/**
	 * Name passed to LogWriterFactory.getInstance together with the runtime class; it is shared by
	 * every instance.
	 */
	static private String s_rbName = "brioone"; 

	/**
	 * Wraps a new EventClientAdminImpl, and returns null in the same cases as the two-argument
	 * form.
	 */
	public static IEventClientAdminPOATie createIEventClientAdminPOATie(POA poa) 
		throws SystemException
	{
		return createIEventClientAdminPOATie(poa, new EventClientAdminImpl());
	}
	/**
	 * Create a IEventClientAdminPOATie implementation
	 * 
	 * @param poa the POA
	 * @param impl the SEventClientAdmin implementation
	 * @return IEventClientAdminPOATie the tie, or null if it could not be created
	 * @throws SystemException A general CORBA <code>org.omg.CORBA.SystemException</code>
	 */	
	public static IEventClientAdminPOATie createIEventClientAdminPOATie(POA poa, SEventClientAdmin impl) 
		throws SystemException
	{
		IEventClientAdminPOATie poaTie = null;
		// Any Exception from building the servant or the tie is printed and swallowed, including a
		// CORBA SystemException since it is unchecked. The caller then gets null and must check
		// for it.
		try
		{
			IEventClientAdminImpl ie = new IEventClientAdminImpl(impl);
			poaTie = new IEventClientAdminPOATie(ie, poa);	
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
	 * Implementation of the SEventClientAdmin object
	 */ 
	protected EventClientAdminImpl m_eventClientAdminImpl = null;
    
	/**
	 * Instantiate a new IEventClientAdminImpl with a local Implementation EventClientAdminImpl object
	 */
	public IEventClientAdminImpl()
	{
		this(new EventClientAdminImpl());	
	}
	/**
	 * Instantiate a new IEventClientAdminImpl with a local EventClientAdminImpl Object
	 *
	 * @param impl the EventClientAdminImpl object 
	 */
	public IEventClientAdminImpl(EventClientAdminImpl impl)
	{
		// The cast selects the SEventClientAdmin constructor. Without it, this(impl) would resolve
		// to this same constructor and fail to compile.
		this((SEventClientAdmin)impl);		
	}
	/**
	 * Instantiate a new IEventClientAdminImpl with a SEventClientAdmin Object;
	 * it is only kept if it is an EventClientAdminImpl
	 *
	 * @param impl the SEventClientAdmin object 
	 */
	public IEventClientAdminImpl(SEventClientAdmin impl)
	{
		super(); 
		
		// A null impl, or one that is not an EventClientAdminImpl, leaves the field null. Both get
		// calls then fail through the null check in IEventAdminUtility.
		if (impl instanceof EventClientAdminImpl)
		{
			m_eventClientAdminImpl = (EventClientAdminImpl)impl; 	
		}	
		else
		{
			m_eventClientAdminImpl = null; 	
		}
	}	
	/**
	 * Get the local EventClientAdminImpl 
	 *
	 * @return  EventClientAdminImpl   the local EventClientAdminImpl
	 */
	public EventClientAdminImpl getEventClientAdminImpl()
	{
		return m_eventClientAdminImpl; 	
	}

	/**
	 * Get the local SEventClientAdmin 
	 *
	 * @return  SEventClientAdmin   the local SEventClientAdmin
	 */
	public SEventClientAdmin getSEventClientAdmin()
	{
		// Returns the same object as getEventClientAdminImpl, so it is null in the same cases.
		return m_eventClientAdminImpl;
	}

    /**
     * @see IEventClientAdminOperations#getEventSink()         
     */        
    public IEventSink getEventSink()
    	throws org.omg.CORBA.SystemException,
    		   IBaseException
    {
        Debug.trace(Debug.DEBUG, "IEventClientAdminImpl.getEventSink()"); 
        
		// These calls compile only while EventClientAdminImpl implements SEventSinkAdmin and
		// SEventSourceAdmin. The field is read directly, so the writer is set only if getLogWriter
		// ran earlier.
		return IEventAdminUtility.getEventSink(getEventClientAdminImpl(), m_logWriter); 
    }
    
    /**
     * @see IEventClientAdminOperations#getEventSource()         
     */        
    public IEventSource getEventSource()
    	throws org.omg.CORBA.SystemException,
    		   IBaseException
    {
        Debug.trace(Debug.DEBUG, "IEventClientAdminImpl.getEventSource()"); 
		return IEventAdminUtility.getEventSource(getEventClientAdminImpl(), m_logWriter); 
    }    	
}
