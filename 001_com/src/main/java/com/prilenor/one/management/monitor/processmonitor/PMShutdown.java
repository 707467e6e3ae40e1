/*
 * When constructed with true, registers itself as a JVM shutdown hook. When the hook runs, it
 * first sets the ProcessMonitor shutdown flag, so no FSM is added, removed or started after that
 * point. It then terminates each non-null FSM in the array passed to setFSMList.
 */
package com.prilenor.one.management.monitor.processmonitor;

import com.prilenor.one.mgmt.logging.Log;

public class PMShutdown extends Thread
{
	private static Log log = Log.getLog(PMShutdown.class);
	protected boolean m_bHookRegistered = false;
	protected static boolean alreadyRunning = false;
	private ProcessMonitorFSM m_szFSM[] = null;

	PMShutdown(boolean registerShutdownHook)
	{
		if(registerShutdownHook)
		{
			try
			{
				Runtime.getRuntime().addShutdownHook(this);
				log.info("constructor()", "ProcessMonitor Shutdown Hook registered.");
				m_bHookRegistered = registerShutdownHook;
			}
			catch(Throwable t)
			{
				log.error("constructor()", "Unable to register Process Monitor's shutdown hook.", t);
			}
		}
	}

	public void run()
	{
		ProcessMonitor.setLoggingContextForThread();
		log.info("run()", "ProcessMonitor Shutdown Task started.");
		// The static flag stops shutdownSystem from running a second time if run is called again.
		if(alreadyRunning == false)
		{
			alreadyRunning = true;
            shutdownSystem();
		}
	}
	
	/**
	 * The array is kept by reference, so FSMs that ProcessMonitor stores in it later are still
	 * terminated at shutdown.
	 */
	public void setFSMList(ProcessMonitorFSM szFSM[])
	{
		m_szFSM = szFSM;
	}

	public void shutdownSystem()
	{
		ProcessMonitorFSM fsm = null;

		ProcessMonitor.shutDown();

		if(m_szFSM != null)
		{
			for(int i = 0; i < m_szFSM.length; i++)
			{
				fsm = m_szFSM[i];
				if(fsm != null)
				{
					fsm.terminateFSM();
				}
			}
			fsm = null;
		}
	}
}
