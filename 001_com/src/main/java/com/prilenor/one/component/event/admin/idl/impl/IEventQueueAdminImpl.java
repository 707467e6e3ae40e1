package com.prilenor.one.component.event.admin.idl.impl;

import com.prilenor.one.common.idl.IBaseException;
import com.prilenor.one.component.event.EventConstants;
import com.prilenor.one.component.event.admin.idl.IEventQueueAdminOperations;
import com.prilenor.one.component.event.admin.idl.IEventQueueAdminPOATie;
import com.prilenor.one.component.event.admin.impl.EventQueueAdminImpl;
import com.prilenor.one.component.event.admin.impl.SEventQueueAdmin;
import com.prilenor.one.component.event.idl.IEventQueue;
import com.prilenor.one.services.logging.LogWriter;
import com.prilenor.one.services.logging.LogWriterFactory;
import com.prilenor.one.utils.Debug;

import java.io.File;

import org.omg.CORBA.SystemException;
import org.omg.PortableServer.POA;

/**
 * <code>IEventQueueAdminImpl</code> is a basic implementation of the
 * <code>IEventQueueAdmin</code> CORBA interface.
 * If a <code>SEventQueueAdmin</code> implementation object is not passed into the constructor,
 * the <code>EventQueueAdminImpl</code> is created by default.
 * This implementation contains the business logic for <code>EventQueueAdminImpl</code>
 * methods. 
 */
public class IEventQueueAdminImpl
	implements
		IEventQueueAdminOperations,
		EventConstants
{
	// CONFIG 
	static private String s_logFileName =
		new StringBuffer().append("log").append(File.separator).append("eventqueueadmin.log").toString(); 
	/**
	 * Name passed to LogWriterFactory.getInstance together with the runtime class; it is shared by
	 * every instance.
	 */
	static private String s_rbName = "brioone"; 

	/**
	 * Wraps a new EventQueueAdminImpl, and returns null in the same cases as the two-argument
	 * form.
	 */
	public static IEventQueueAdminPOATie createIEventQueueAdminPOATie(POA poa) 
		throws SystemException
	{
		return createIEventQueueAdminPOATie(poa, new EventQueueAdminImpl());
	} 
		
	/**
	 * Create a IEventQueueAdminPOATie implementation
	 * 
	 * @param poa the POA
	 * @param impl the SEventQueueAdmin implementation
	 * @return IEventQueueAdminPOATie the tie, or null if it could not be created
	 * @throws SystemException A general CORBA <code>org.omg.CORBA.SystemException</code>
	 */	
	public static IEventQueueAdminPOATie createIEventQueueAdminPOATie(POA poa, SEventQueueAdmin impl) 
		throws SystemException
	{
		IEventQueueAdminPOATie poaTie = null;
		// Any Exception from building the servant or the tie is printed and swallowed, including a
		// CORBA SystemException since it is unchecked. The caller then gets null.
		try
		{
			IEventQueueAdminImpl ie = new IEventQueueAdminImpl(impl);
			poaTie = new IEventQueueAdminPOATie(ie, poa);	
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
	 * Implementation of the SEventQueueAdmin object
	 */ 
	protected EventQueueAdminImpl m_eventQueueAdminImpl = null;
    
	/**
	 * Instantiate a new IEventQueueAdminImpl with a local Implementation EventQueueAdminImpl object
	 */
	public IEventQueueAdminImpl()
	{
		this(new EventQueueAdminImpl());	
	}
	/**
	 * Instantiate a new IEventQueueAdminImpl with a local EventQueueAdminImpl Object
	 *
	 * @param impl the EventQueueAdminImpl object 
	 */
	public IEventQueueAdminImpl(EventQueueAdminImpl impl)
	{
		// The cast selects the SEventQueueAdmin constructor. Without it, this(impl) would call
		// this same constructor and fail to compile.
		this((SEventQueueAdmin)impl);		
	}
	/**
	 * Instantiate a new IEventQueueAdminImpl with a SEventQueueAdmin Object;
	 * it is only kept if it is an EventQueueAdminImpl
	 *
	 * @param impl the SEventQueueAdmin object 
	 */
	public IEventQueueAdminImpl(SEventQueueAdmin impl)
	{
		super(); 
		
		// A null impl, or one that is not an EventQueueAdminImpl, leaves the field null, so
		// getEventQueue then fails in IEventAdminUtility.
		if (impl instanceof EventQueueAdminImpl)
		{
			m_eventQueueAdminImpl = (EventQueueAdminImpl)impl; 	
		}	
		else
		{
			m_eventQueueAdminImpl = null; 	
		}
	}	
	/**
	 * Get the local EventQueueAdminImpl 
	 *
	 * @return  EventQueueAdminImpl   the local EventQueueAdminImpl
	 */
	public EventQueueAdminImpl getEventQueueAdminImpl()
	{
		return m_eventQueueAdminImpl; 	
	}

	/**
	 * Get the local SEventQueueAdmin 
	 *
	 * @return  SEventQueueAdmin   the local SEventQueueAdmin
	 */
	public SEventQueueAdmin getSEventQueueAdmin()
	{
		// Returns the same object as getEventQueueAdminImpl, so it is null in the same cases.
		return m_eventQueueAdminImpl;
	}

    /**
     * @see IEventQueueAdminOperations#getEventQueue() 
     */        
    public IEventQueue getEventQueue()
    	throws org.omg.CORBA.SystemException,
    		   IBaseException
    {
        Debug.trace(Debug.DEBUG, "IEventQueueAdminImpl.getEventQueue()"); 
		// The field is read directly, so the writer is set only if getLogWriter ran earlier.
		return IEventAdminUtility.getEventQueue(getEventQueueAdminImpl(), m_logWriter); 
    }
	
}
