/*
 * Lets any object that implements the operations interface act as the servant without extending
 * the POA base class: requests dispatched by the inherited _invoke end in getEventQueue, which
 * forwards to the current delegate.
 */
package com.prilenor.one.component.event.admin.idl;

import com.prilenor.one.component.event.idl.IEventQueue;

import org.omg.PortableServer.POA;

/**
 * defines TIE class
 */
public class IEventQueueAdminPOATie extends IEventQueueAdminPOA
{
	// instance variable
	private IEventQueueAdminOperations _delegate;

	private POA _poa;

	public IEventQueueAdminPOATie(IEventQueueAdminOperations delegate)
	{
		_delegate = delegate;
	}
	public IEventQueueAdminPOATie(IEventQueueAdminOperations delegate, POA poa)
	{
		_delegate = delegate;
		_poa = poa;
	}
	public IEventQueueAdminOperations _delegate()
	{
		return _delegate;
	}
	public void _delegate(IEventQueueAdminOperations delegate)
	{
		_delegate = delegate;
	}
	public POA _default_POA()
	{
		// Falls back to the inherited default POA when the one-argument constructor left this
		// null.
		if (_poa != null)
			return _poa;
		else
			return super._default_POA();
	}
	public IEventQueue getEventQueue()
	throws com.prilenor.one.common.idl.IBaseException
	{
		return _delegate.getEventQueue();
	}
}
