/*
 * Runnable that holds one Task plus a run interval in milliseconds and a maximum run count.
 */
package com.prilenor.one.component.event.impl;

public interface TaskScheduler extends Runnable
{

	public Task getTask( );
	public void setTask( Task task);
	public void setInterval( int ms);
	public int getInterval( );
	public void setMaxRuns( int runs);
	public int getMaxRuns( );
	public void runTask( );

};
