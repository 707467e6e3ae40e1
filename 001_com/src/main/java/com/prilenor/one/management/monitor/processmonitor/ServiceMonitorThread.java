package com.prilenor.one.management.monitor.processmonitor;

import com.prilenor.one.common.BaseException;
import com.prilenor.one.mgmt.logging.Log;
import com.prilenor.one.services.ManageStatus;
import com.prilenor.one.services.idl.IManage;
import com.prilenor.one.services.idl.IManageHelper;
import com.prilenor.one.services.proxy.ServiceManagerProxy;
import com.prilenor.one.utils.CorbaClient;
import com.prilenor.one.utils.SimpleUtility;

import java.io.File;
import java.io.IOException;
import java.util.Timer;

/**
 * Thread uses service's IOR string to start up CORBA client for retriving service's
 * application status and to send shutdown message to service. <br>
 * <p>Note:</p>
 * <p>1) Status checks into the service are protected by a timeout - constant 
 * MONITOR_THREAD_TIMEOUT. </p>
 * <p>2) The method periodically calls into service to get application status. 
 * The calling interval is defined by constant MONITOR_THREAD_INTERVAL. </p>
 * <p>3) If service application answers SHUTDOWN_REQUEST, the method attempts 
 * to call a new process monitor fsm to replace itself. </p>
 */
public class ServiceMonitorThread extends BasePMThread {
	private static Log log = Log.getLog(ServiceMonitorThread.class);

	/**
	 * Remembers parent <code>ProcessMonitorFSM</code> object passed through constructor.
	 */
	ProcessMonitorFSM mainFSM;

	/**
	 * Corba IManage client to make a remote call into service
	 * specified by IOR string argument.
	 */
	ServiceManagerProxy manageProxy;

	//-----------------------------------------------------
	// class constants
	//-----------------------------------------------------

	/**
	 * Interval of service's status re-check
	 */
	private static final long MONITOR_INTERVAL = PMProperties.MONITOR_THREAD_INTERVAL * 1000L;

	/**
	 * Interval of one status check timed out.
	 */
	private static final long MONITOR_TIMEOUT  = PMProperties.MONITOR_THREAD_TIMEOUT * 1000L;

	/**
	 * Time allowed for an immediate shutdown before the FSM is
	 * unconditionally terminated.
	 */
	private static final long HARD_SHUTDOWN_TIMEOUT = PMProperties.HARD_SHUTDOWN_TIMEOUT * 1000L;

	/**
	 * Number of msecs one graceful shutdown time out.
	 */
	private static final long GRACEFUL_SHUTDOWN_TIMEOUT = PMProperties.GRACEFUL_SHUTDOWN_TIMEOUT * 1000L;

	/**
	 * Since ServiceMonitorThread logs only status changes - this value tells it when 
	 * to periodically send a status report.
	 */
	private static final long LOGGING_INTERVAL = SimpleUtility.getIntProperty("status_logging_interval", 5 * 60 * 1000);

	//-----------------------------------------------------
	// method interface
	//-----------------------------------------------------

	/**
	 * Constructor. Wordy version.
	 * @param	m	parent <code>ProcessMonitorFSM</code> object
	 * @param	iorStr	the service's IOR string
	 */
	public ServiceMonitorThread(ProcessMonitorFSM m, String iorStr) {
		super("ServiceMonitorThread - " + m.getID());
		this.mainFSM  = m;
		log.debug("constructor()", mainFSM.printFSMID() + "iorStr = " + iorStr);
		// A null narrow result terminates the FSM at once and leaves manageProxy unset.
		IManage manage = IManageHelper.narrow(CorbaClient.convert(iorStr));
		if (manage == null) {
			log.fatal("constructor()", 
				mainFSM.printFSMID() + "Failed to create Corba object. Terminate FSM");
			mainFSM.terminateFSM();
			return;
		}
		this.manageProxy = new ServiceManagerProxy(manage); 
		log.debug("constructor()", 
			mainFSM.printFSMID() + "Corba object is successfully created.");
	}

	/**
	 * <p><code>ServiceMonitorThread</code> entry routine.
	 * Routine utilizes service's IOR string for checking service's current
	 * status. Under normal conditions, while thread is running, it reads
	 * "AVAILABLE" from service application.</p>
	 * <p>If service's application status is "SHUTDOWN_REQUEST", means
	 * that a shutdown has been asked for. Under this condition, <code>ServiceMonitorThread</code>
	 * will
	 * <ul>
	 *	<li>Schedule a graceful shutdown timer,</li> 
	 *	<li>Call <code>mainFSM.startNewFSM()</code>, 
	 *	and</li>
	 *	<li>Keep monitoring service's status.</li> 
	 * </ul>
	 *
	 * <p>If service's application status is "REQUIRE_IMMEDIATE_SHUTDOWN". Means
	 * service should be taken down right away. Under this condition, <code>ServiceMonitorThread</code>
	 * will
	 * <ul>
	 *	<li>Schedule a hard shutdown timer,</li> 
	 *	<li>Ask the service for a hard shutdown and stop monitoring.</li>
	 * </ul></p>
	 */
	public void run() {
		ProcessMonitor.setLoggingContextForThread();
		log.info("run()", mainFSM.printFSMID() + "ServiceMonitorThread started.");

		Timer timer = null;
		ManageStatus current = ManageStatus.START;
		ManageStatus previous = null;
		previous = current;

		long fail_time = 0;
		int sinceLogged = 0;
		while (!isTerminated()) {
			try {
				// Each status call runs under its own watchdog of MONITOR_TIMEOUT ms against the
				// FSM.
				Timer mtimer = new Timer();
				mtimer.schedule(new TimeIsUpTask(mainFSM), MONITOR_TIMEOUT);

				try {
					current = manageProxy.checkManageStatus();
				} finally {
					mtimer.cancel();
				}
				fail_time = 0;
			} catch (Exception e) {
				// Each failure adds MONITOR_INTERVAL and a success resets the total. Example: a 10
				// s interval and 30 s timeout terminate the FSM on the fourth consecutive failure.
				// terminateFSM() terminates this thread, so the loop test then ends it.
				fail_time += MONITOR_INTERVAL;
				if (fail_time > MONITOR_TIMEOUT) {
					if (e instanceof BaseException) {
						log.error("run()", 
							mainFSM.printFSMID() + "Foundation's BaseException is thrown");
					}	
					log.error(e);
					mainFSM.terminateFSM();
				}
				SimpleUtility.safeSleep(MONITOR_INTERVAL);
				continue;	
			}

			mainFSM.setCurrentStatus(current);

			// periodically log status, either the process just started logging status, or
			// when a certain amount of time elapses.
			sinceLogged += MONITOR_INTERVAL;
			// previous starts as START, so the first answer other than START is always logged.
			if (!previous.equals(current)) {
				log.always("run()", mainFSM.printFSMID() + "The service's current status is " + current);
				sinceLogged = 0;			// reset
				// The flag is static, so the status file is written once per JVM, on the first
				// change to AVAILABLE seen by any FSM.
				if (!ProcessMonitor.m_bStartupSuccess)
				{
					if (current.equals(ManageStatus.AVAILABLE))
					{
						createSCPStatusFile();
						ProcessMonitor.m_bStartupSuccess = true;
					}
				}
			} else if (sinceLogged >= LOGGING_INTERVAL) {
				log.always("run()", mainFSM.printFSMID() + "The service's current status is " + current);
				sinceLogged = 0;			// reset
			}

			previous = current;

			// if user or service asks for a shutdown, we will gradually kill current service.
			if (current.equals(ManageStatus.SHUTDOWN_REQUEST)) {
				// The status repeats on every poll. The null check makes the graceful timer and
				// startNewFSM() happen once. startNewFSM() blocks this thread until the
				// successor's init() returns.
				if (timer == null) {
					timer = new Timer();
					timer.schedule(new TimeIsUpTask(mainFSM), GRACEFUL_SHUTDOWN_TIMEOUT);
					log.debug("run()", mainFSM.printFSMID() + "mainFSM.startNewFSM() is called.");
					mainFSM.startNewFSM();
				}
			} else if (current.equals(ManageStatus.REQUIRE_IMMEDIATE_SHUTDOWN)) {
				// A pending graceful timer is replaced by the hard shutdown timer.
				if (timer != null) {
					timer.cancel();
				}
				timer = new Timer();
				timer.schedule(new TimeIsUpTask(mainFSM), HARD_SHUTDOWN_TIMEOUT);
				shutdown(true);
				// Monitoring stops after the hard shutdown request; the hard shutdown timer stays pending.
				timer = null;
				break;
			}
			SimpleUtility.safeSleep(MONITOR_INTERVAL);
		}
		// Cancels a pending graceful shutdown timer when the loop exits.
		if (timer != null) {
			timer.cancel();
		}
		log.info("run()", mainFSM.printFSMID() + "ServiceMonitorThread stopped.");
	}

	/**
	 * Calls service to be shutdown.
	 * @param	hardShutdown	indicate a "hard" or "graceful" shutdown
	 */	
	public void shutdown(boolean hardShutdown) {
		long fail_time = 0;
		if (hardShutdown) {
			log.info("shutdown()", 
				mainFSM.printFSMID() + "Corba call - ServiceManagerProxy.shutdown(" 
				+ hardShutdown + ") is called (hard shutdown)");
		} else {
			log.info("shutdown()", 
				mainFSM.printFSMID() + "Corba call - ServiceManagerProxy.shutdown(" 
				+ hardShutdown +  ") is called (graceful shutdown)");
		}
		// Retries every MONITOR_INTERVAL until the call succeeds or this thread is terminated; the
		// failure budget matches run().
		while (!isTerminated()) {
			try {
				manageProxy.shutdown(hardShutdown);
				break;
			} catch (Exception e) {
				fail_time += MONITOR_INTERVAL;
				if (fail_time > MONITOR_TIMEOUT) {
					if (e instanceof BaseException) {
						log.error("run()", 
							mainFSM.printFSMID() + "Foundation's BaseException is thrown");
					}	
					log.error(e);
					mainFSM.terminateFSM();
				}
				SimpleUtility.safeSleep(MONITOR_INTERVAL);
			}
		}
	}

	/**
	 * Creates a status file next to the process monitor properties file
	 * to mark a successful service start up.
	 */
	private void createSCPStatusFile()
	{
		String path = "";
		String file = "SCPStatus.txt";
		// system property PROCESS_MONITOR_PROPERTIES is expected to be defined
		String args = System.getProperty("PROCESS_MONITOR_PROPERTIES");
		// Example: PROCESS_MONITOR_PROPERTIES "/opt/pm/pm.properties" gives
		// "/opt/pm/SCPStatus.txt".
		int index = args.lastIndexOf(File.separator);
		if (index != -1) 
		{
			path = args.substring(0, index++);
		}

		String newFileName = path + File.separator + file;
		try 
		{
			SimpleUtility.createFile(newFileName);
		} 
		catch (IOException e) 
		{
			log.warn(e);
		}		
	}
}
