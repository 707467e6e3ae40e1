/*
 * Common contract for the sink and source interfaces. It covers disconnecting from a given
 * EventQueue, a dispatch interval in milliseconds and the last dispatch time.
 */
package com.prilenor.one.component.event.impl;

import com.prilenor.one.common.BaseException;
import com.prilenor.one.component.event.EventQueue;

public interface SEventPlayer extends SEventBase
{

	public void disconnect(EventQueue queue)
				throws BaseException;
	public int getDispatchInterval() throws BaseException;
	public void setDispatchInterval( int msecs)
			throws BaseException;
	public long getLastDispatchTime()
			throws BaseException;

}
