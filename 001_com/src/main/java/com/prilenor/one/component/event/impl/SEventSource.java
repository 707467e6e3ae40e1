/*
 * Source-side contract over SEventPlayer. It pulls an event from a named EventQueue without a
 * mask, connects with a mask to a named queue or with no queue argument, disconnects without
 * arguments, and pushes an event without naming a queue.
 */
package com.prilenor.one.component.event.impl;

import com.prilenor.one.common.BaseException;
import com.prilenor.one.component.event.CommonEvent;
import com.prilenor.one.component.event.EventMask;
import com.prilenor.one.component.event.EventQueue;

public interface SEventSource extends SEventPlayer
{

	public CommonEvent tryPullEvent( EventQueue queue)
				throws BaseException;
	public void connect( EventQueue queue, EventMask emask)
				throws BaseException;
	public void connect( EventMask emask)
				throws BaseException;
	public void disconnect()
				throws BaseException;
	public void pushEvent( CommonEvent event )
					throws BaseException;

}
