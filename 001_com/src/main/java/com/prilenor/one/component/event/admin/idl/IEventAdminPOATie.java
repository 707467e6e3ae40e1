package com.prilenor.one.component.event.admin.idl;

import com.prilenor.one.common.idl.IBaseException;
import com.prilenor.one.component.event.idl.IEventQueue;
import com.prilenor.one.component.event.idl.IEventSink;
import com.prilenor.one.component.event.idl.IEventSource;

import org.omg.PortableServer.POA;

/**
 * The class <code>IEventAdminPOATie</code> describes an implementation of the inheritance IEventAdmin interface.
 */
public class IEventAdminPOATie
	extends IEventAdminPOA
{
	/**
	 * Every operation is forwarded to this object. If it is null, each call throws
	 * NullPointerException.
	 */
	private IEventAdminOperations _delegate;
	/**
	 * Stays null unless given to the constructor. In that case _default_POA falls back to the
	 * inherited one.
	 */
	private POA _poa;
	
	/**
	 * The constructor for class IEventAdminPOATie.
	 * 
	 * @param delegate  the delegate object.
	 */
	public IEventAdminPOATie (IEventAdminOperations delegate)
	{
		// Set the delegate object.
		_delegate = delegate;
	}

	/**
	 * The constructor for class IEventAdminPOATie.
	 * 
	 * @param delegate  the delegate object.
	 * @param poa  the POA object.
	 */
	public IEventAdminPOATie (IEventAdminOperations delegate, POA poa)
	{
		// Set the delegate object.
		_delegate = delegate;

		// Set the POA object.
		_poa = poa;
	}

	/**
	 * Get the delegate object.
	 * 
	 * @return  the delegate object.
	 */
	public IEventAdminOperations _delegate ()
	{
		return _delegate;
	}

	/**
	 * Set the delegate object.
	 * 
	 * @param delegate  the delegate object.
	 */
	public void _delegate (IEventAdminOperations delegate)
	{
		// Affects only calls made afterwards. The servant stays registered with its POA.
		_delegate = delegate;
	}

	/**
	 * Get the default POA.
	 * 
	 * @return  the default POA if no POA is given in the constructor.
	 */
	public POA _default_POA ()
	{
		// A POA passed to the constructor takes precedence over the servant's inherited default.
		if (_poa != null)
		{
			return _poa;
		}
		else
		{
			return super._default_POA ();
		}
	}


	/**
	 * Get the event queue for the parent component.
	 * 
	 * @return  the event queue.
	 * @throws  IBaseException  in case of problems.
	 * @see com.prilenor.one.component.event.admin.EventQueueAdmin#getEventQueue()
	 */
	public IEventQueue getEventQueue ()
		throws IBaseException
	{
		// Exceptions from the delegate, IBaseException included, propagate unchanged.
		return _delegate.getEventQueue ();
	}

	/**
	 * Get the event source for the parent component.
	 * 
	 * @return  the event source.
	 * @throws  IBaseException  in case of problems.
	 * @see com.prilenor.one.component.event.admin.EventSourceAdmin#getEventSource()
	 */
	public IEventSource getEventSource ()
		throws IBaseException
	{
		// Exceptions from the delegate, IBaseException included, propagate unchanged.
		return _delegate.getEventSource ();
	}

	/**
	 * Get the event sink for the parent component.
	 * 
	 * @return  the event sink.
	 * @throws  IBaseException  in case of problems.
	 * @see com.prilenor.one.component.event.admin.EventSinkAdmin#getEventSink()
	 */
	public IEventSink getEventSink ()
		throws IBaseException
	{
		// Exceptions from the delegate, IBaseException included, propagate unchanged.
		return _delegate.getEventSink ();
	}

}
