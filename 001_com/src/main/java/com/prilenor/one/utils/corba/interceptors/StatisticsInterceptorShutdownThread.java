/*
 * Registers itself as a JVM shutdown hook when constructed, so each new instance adds another
 * hook; on JVM exit, run tags the thread's logging context and writes the collected statistics.
 */
package com.prilenor.one.utils.corba.interceptors;

import com.prilenor.one.mgmt.logging.OriginatorType;
import com.prilenor.one.services.impl.BusinessServiceImpl;
import com.prilenor.one.services.mgmt.logging.ServiceLoggingContext;

class StatisticsInterceptorShutdownThread extends Thread
{
	public StatisticsInterceptorShutdownThread()
	{
		// Callers never start this thread; the JVM starts it at shutdown.
		Runtime.getRuntime().addShutdownHook(this);
		System.out.println("StatisticsInterceptor Shutdown Hook registered.");
	}

	public void run()
	{
		ServiceLoggingContext.startThread((BusinessServiceImpl) null, OriginatorType.TEST_SYSTEM); // Mark this as a test thread
		System.out.println("StatisticsInterceptor Shutdown Thread started.");
		// Reports the static client and server tables, which hold totals from every
		// StatisticsInterceptor instance.
		StatisticsInterceptor.printStatistics();
	}

}
