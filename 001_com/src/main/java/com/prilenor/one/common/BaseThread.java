/*
 * Thread subclass whose constructors pass the optional name and thread group straight to Thread,
 * adding no behaviour.
 */
package com.prilenor.one.common;

/**
 * BaseThread class defines the encompassing thread.
 */
public class BaseThread extends Thread
{

public BaseThread()
                {
			super();
		}

public BaseThread
	(
		String threadName
		)
                {
			super( threadName );
		}

public BaseThread
	(
		ThreadGroup threadGroup,
		String threadName
		)
                {
			super( threadGroup, threadName );
		}

}
