/*
 * Starts itself from the constructor. In run, it polls every 30 seconds until the server reports
 * that it has started, then connects to the configured instance, submits a new SchedulerLoop to
 * the agent once, disconnects and ends.
 */
package com.garsaza.transformer.scheduling;

import com.prilenor.one.common.BaseThread;
import com.prilenor.one.mgmt.logging.OriginatorType;
import com.prilenor.one.services.mgmt.logging.ServiceLoggingContext;
import com.prilenor.one.system.Server;
import com.prilenor.one.utils.SimpleUtility;
import com.garsaza.transformer.MultiTypeServerAgent;
import com.garsaza.transformer.MultiTypeServerConfig;
import com.garsaza.transformer.MultiTypeServerInstance;

/**
 * This thread waits until the server system has started,
 * then submits the SchedulerLoop task to a server agent and exits.
 */

public class ScheduleTaskThread extends BaseThread {

	MultiTypeServerConfig m_config = null;

	public ScheduleTaskThread(MultiTypeServerConfig aConfig) {

		m_config = aConfig;

		try {

			this.start();
		} catch (Exception e) {
		} finally {
		}
	}

	public void run() {

		// Registers this thread with the logging context before any other work in run.
		ServiceLoggingContext.startThread(m_config, OriginatorType.EVENT_SERVICE);

		if (CoordinatorThread.debug()) System.out.println("SCHEDULER: ScheduleTaskThread: run()");
		boolean schedulerSubmitted = false;

		MultiTypeServerInstance inst = (MultiTypeServerInstance)m_config.getInstance();

		// Each pass sleeps before it checks, so submission happens at least 30 seconds after the
		// thread starts; any exception is printed and the loop tries again on the next pass.
		while (!schedulerSubmitted) {
			try {

				//
				// Note that this just does startup waiting.
				//
				
				SimpleUtility.safeSleep(30 * 1000);

				// Wait for the server subsystem to finish loading.

				if (Server.hasSystemStarted()) {

					// Create the scheduler loop task to be run in the background.

					SchedulerLoop sl = new SchedulerLoop();
					MultiTypeServerAgent agent = null;

					agent = (MultiTypeServerAgent) inst.connect(m_config);
					if (CoordinatorThread.debug()) System.out.println("SCHEDULER: ScheduleTaskThread: submit(SchedulerLoop)");
					agent.submit(sl);
					if (CoordinatorThread.debug()) System.out.println("SCHEDULER: ScheduleTaskThread: completed submit(SchedulerLoop)");

					// Switch the startup flag so the thread can exit.

					schedulerSubmitted = true;
					
					// The flag is already set here, so an exception from disconnect is printed but
					// does not cause a second submission.
					agent.disconnect();
				}
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
			}
		}

		if (CoordinatorThread.debug()) System.out.println("SCHEDULER: ScheduleTaskThread: terminating");
	}

}
