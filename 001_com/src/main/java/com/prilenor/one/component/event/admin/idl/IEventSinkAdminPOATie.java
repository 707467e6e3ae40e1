/*
 * Adapts any IEventSinkAdminOperations implementation into a servant by delegation: the inherited
 * dispatch calls getEventSink here, which forwards to whichever delegate is currently set.
 */
package com.prilenor.one.component.event.admin.idl;

import com.prilenor.one.component.event.idl.IEventSink;

import org.omg.PortableServer.POA;

/**
 * defines TIE class
 */
public class IEventSinkAdminPOATie extends IEventSinkAdminPOA
{
	// instance variable
	private IEventSinkAdminOperations _delegate;

	private POA _poa;

	public IEventSinkAdminPOATie(IEventSinkAdminOperations delegate)
	{
		_delegate = delegate;
	}
	public IEventSinkAdminPOATie(IEventSinkAdminOperations delegate, POA poa)
	{
		_delegate = delegate;
		_poa = poa;
	}
	public IEventSinkAdminOperations _delegate()
	{
		return _delegate;
	}
	/**
	 * Replacing the delegate sends all later requests to the new object.
	 */
	public void _delegate(IEventSinkAdminOperations delegate)
	{
		_delegate = delegate;
	}
	public POA _default_POA()
	{
		// A null POA from the one-argument constructor means the inherited default is used.
		if (_poa != null)
			return _poa;
		else
			return super._default_POA();
	}
	public IEventSink getEventSink()
	throws com.prilenor.one.common.idl.IBaseException
	{
		return _delegate.getEventSink();
	}
}
