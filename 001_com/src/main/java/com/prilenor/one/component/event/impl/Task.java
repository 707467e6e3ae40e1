package com.prilenor.one.component.event.impl;

public interface Task
{

	public final static int DEFAULT_INTERVAL = 1000; // 1 second interval by default
	/**
	 * 0x7FFFFFFF is Integer.MAX_VALUE, the largest run count an int can hold.
	 */
	public final static int DEFAULT_MAX_RUNS = 0x7FFFFFFF;

	// get run interval in MS
	public int getInterval( );
	// set run interval in MS
	public void setInterval( int ms);
	public int getMaxRuns( );
	// set max runs the task can be executed
	public void setMaxRuns( int runs);
	// run the task
	public void execute( );

}
