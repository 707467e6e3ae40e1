/*
 * Sink-side contract combining SEventPlayer with CallbackMaster. It pushes an event into a named
 * EventQueue and connects with a mask, either to a named queue or with no queue argument. It also
 * disconnects without arguments, and adds, deletes, resets or reads its EventMask of interests.
 * hasEvents with a mask and isEmpty report pending events.
 */
package com.prilenor.one.component.event.impl;

import com.prilenor.one.common.BaseException;
import com.prilenor.one.component.event.CommonEvent;
import com.prilenor.one.component.event.EventMask;
import com.prilenor.one.component.event.EventQueue;

public interface SEventSink extends SEventPlayer, CallbackMaster
{

	public void pushEvent( EventQueue queue, CommonEvent event)
			throws BaseException;
	public void connect( EventQueue queue, EventMask emask)
			throws BaseException;
	public void connect( EventMask emask)
			throws BaseException;
	public void disconnect()
			throws BaseException;
	public void addEventInterests( EventMask emask)
						throws BaseException;
	public void deleteEventInterests( EventMask emask )
			throws BaseException;
	public void resetEventInterests( EventMask emask )
			throws BaseException;
	public EventMask getEventInterests()
			throws BaseException;
	public boolean hasEvents( EventMask emask)
			throws BaseException;
	public boolean isEmpty()
			throws BaseException;

}
