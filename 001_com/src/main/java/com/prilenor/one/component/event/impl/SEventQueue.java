/*
 * Queue-side contract keyed by EventPlayer. It starts and stops the queue, sets its dispatch
 * interval in milliseconds, connects or disconnects players, and keeps an EventMask of interests
 * per player that can be added to, deleted from, reset or read. Players check for pending events
 * with hasEvents on a mask or with isEmpty. Events move in through pushEvent and out through
 * tryPullEvent or pullEvent, both given a mask. Every method declares BaseException.
 */
package com.prilenor.one.component.event.impl;

import com.prilenor.one.common.BaseException;
import com.prilenor.one.component.event.CommonEvent;
import com.prilenor.one.component.event.EventMask;
import com.prilenor.one.component.event.EventPlayer;

/**
 * Defines an interface for the queue's behaviour
 */

public interface SEventQueue extends SEventBase
{

	public void start( ) throws BaseException;
	public void stop( ) throws BaseException;

	public int getDispatchInterval()
			throws BaseException;
	public void setDispatchInterval( int msecs)
			throws BaseException;
	public long getLastDispatchTime()
			throws BaseException;

	public void connect( EventPlayer  player, EventMask  emask)
		throws BaseException;
	public void disconnect( EventPlayer  player)
		throws BaseException;
	public void addEventInterests( EventPlayer player, EventMask  emask)
		throws BaseException;
	public void deleteEventInterests( EventPlayer player, EventMask  emask )
		throws BaseException;
	public void resetEventInterests( EventPlayer player, EventMask  emask)
		throws BaseException;
	public EventMask getEventInterests( EventPlayer  player)
		throws BaseException;
	public boolean hasEvents( EventPlayer  player, EventMask  emask)
		throws BaseException;
	public boolean isEmpty( EventPlayer player)
		throws BaseException;
	public void pushEvent( EventPlayer  player, CommonEvent  event)
		throws BaseException;
	public CommonEvent tryPullEvent( EventPlayer  player, EventMask  emask)
		throws BaseException;
	public CommonEvent pullEvent( EventPlayer  player, EventMask  emask)
		throws BaseException;
	/**
	 * This overload takes only the event, unlike the one above that also names a player.
	 */
	public void pushEvent( CommonEvent  event ) throws BaseException;


}
