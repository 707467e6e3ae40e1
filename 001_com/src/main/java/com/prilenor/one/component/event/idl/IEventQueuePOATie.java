package com.prilenor.one.component.event.idl;

/**
 * An event queue is a kind of event base that deals with event players.
 * A player can connect to an event queue, disconnect from it, register
 * interests on events, remove them, reset them, etc.
 */

public class IEventQueuePOATie
 extends IEventQueuePOA
{

	// Member variables

	private com.prilenor.one.component.event.idl.IEventQueueOperations _delegate;

	/**
	 * Optional. When it is null, _default_POA falls back to the inherited servant default.
	 */
	private org.omg.PortableServer.POA _poa;

	//Constructors

	public IEventQueuePOATie(com.prilenor.one.component.event.idl.IEventQueueOperations delegate)
	{
		// The tie holds no state of its own; every operation forwards to the delegate.
		_delegate = delegate;
	}

	public IEventQueuePOATie(com.prilenor.one.component.event.idl.IEventQueueOperations delegate, org.omg.PortableServer.POA poa)
	{
		_delegate = delegate;
		_poa = poa;
	}

	public com.prilenor.one.component.event.idl.IEventQueueOperations _delegate()
	{
		return _delegate;
	}

	/**
	 * Replacing the delegate redirects all calls made after this point. A null delegate makes each
	 * forwarded call fail with NullPointerException.
	 */
	public void _delegate(com.prilenor.one.component.event.idl.IEventQueueOperations delegate)
	{
		_delegate = delegate;
	}

	/**
	 * A POA given at construction takes precedence over the inherited default, which is used only
	 * when none was given.
	 */
	public org.omg.PortableServer.POA _default_POA()
	{
		if(_poa != null)
		{
			return _poa;
		}
		else
		{
			return super._default_POA();
		}
	}

	/**
	 * Get  the id.
	 */

	public java.lang.String getId() throws com.prilenor.one.common.idl.IBaseException
	{
		// getId has no handler in _IEventQueue_init_hash. Remote requests for it depend on the
		// entry that IEventBasePOA._IEventBase_init_hash adds.
		return _delegate.getId();
	}

	/**
	 * Get the dispatch interval.
	 */

	public int getDispatchInterval() throws com.prilenor.one.common.idl.IBaseException
	{
		return _delegate.getDispatchInterval();
	}

	/**
	 * Set the dispatch interval.
	 */

	public void setDispatchInterval(int interval) throws com.prilenor.one.common.idl.IBaseException
	{
		_delegate.setDispatchInterval(interval);
	}

	/**
	 * Get last dispatch time.
	 */

	public long getLastDispatchTime() throws com.prilenor.one.common.idl.IBaseException
	{
		return _delegate.getLastDispatchTime();
	}

	/**
	 * Connect an event player to the event base, with initial event interests.
	 */

	public void connect(com.prilenor.one.component.event.idl.IEventPlayer eventPlayer, com.prilenor.one.component.event.idl.IEventMask interested) throws com.prilenor.one.common.idl.IBaseException
	{
		_delegate.connect(eventPlayer, interested);
	}

	/**
	 * Disconnect an event player from the event base.
	 */

	public void disconnect(com.prilenor.one.component.event.idl.IEventPlayer eventPlayer) throws com.prilenor.one.common.idl.IBaseException
	{
		_delegate.disconnect(eventPlayer);
	}

	/**
	 * Add event interests for the event player.
	 */

	public void addEventInterests(com.prilenor.one.component.event.idl.IEventPlayer eventPlayer, com.prilenor.one.component.event.idl.IEventMask interested) throws com.prilenor.one.common.idl.IBaseException
	{
		_delegate.addEventInterests(eventPlayer, interested);
	}

	/**
	 * Delete event interests for the event player.
	 */

	public void deleteEventInterests(com.prilenor.one.component.event.idl.IEventPlayer eventPlayer, com.prilenor.one.component.event.idl.IEventMask interested) throws com.prilenor.one.common.idl.IBaseException
	{
		_delegate.deleteEventInterests(eventPlayer, interested);
	}

	/**
	 * Reset event interests for the event player.
	 */

	public void resetEventInterests(com.prilenor.one.component.event.idl.IEventPlayer eventPlayer, com.prilenor.one.component.event.idl.IEventMask interested) throws com.prilenor.one.common.idl.IBaseException
	{
		_delegate.resetEventInterests(eventPlayer, interested);
	}

	/**
	 * Get the current event interests of an event player.
	 */

	public com.prilenor.one.component.event.idl.IEventMask getEventInterests(com.prilenor.one.component.event.idl.IEventPlayer eventPlayer) throws com.prilenor.one.common.idl.IBaseException
	{
		return _delegate.getEventInterests(eventPlayer);
	}

	/**
	 * Does the event queue have associated event of the player.
	 */

	public boolean hasEvents(com.prilenor.one.component.event.idl.IEventPlayer eventPlayer, com.prilenor.one.component.event.idl.IEventMask interested) throws com.prilenor.one.common.idl.IBaseException
	{
		return _delegate.hasEvents(eventPlayer, interested);
	}

	/**
	 * Is the event queue empty for the event player.
	 */

	public boolean isEmpty(com.prilenor.one.component.event.idl.IEventPlayer eventPlayer) throws com.prilenor.one.common.idl.IBaseException
	{
		return _delegate.isEmpty(eventPlayer);
	}

	/**
	 * Push an event onto the event queue.
	 */

	public void pushEvent(com.prilenor.one.component.event.idl.IEventPlayer eventPlayer, com.prilenor.one.component.event.idl.ICommonEvent event) throws com.prilenor.one.common.idl.IBaseException
	{
		_delegate.pushEvent(eventPlayer, event);
	}

	/**
	 * Try to pull an event from the queue.
	 */

	public com.prilenor.one.component.event.idl.ICommonEvent tryPullEvent(com.prilenor.one.component.event.idl.IEventPlayer eventPlayer, com.prilenor.one.component.event.idl.IEventMask interested) throws com.prilenor.one.common.idl.IBaseException
	{
		return _delegate.tryPullEvent(eventPlayer, interested);
	}

	/**
	 * Pull an event from the queue.
	 */

	public com.prilenor.one.component.event.idl.ICommonEvent pullEvent(com.prilenor.one.component.event.idl.IEventPlayer eventPlayer, com.prilenor.one.component.event.idl.IEventMask interested) throws com.prilenor.one.common.idl.IBaseException
	{
		return _delegate.pullEvent(eventPlayer, interested);
	}

}
