package com.prilenor.one.management.monitor.processmonitor;

import com.prilenor.one.mgmt.logging.Log;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * ServiceStartUpThread is a thread created by ProcessMonitorFSM.  It monitors
 * the status of the Service process.  When the Service Process finishes with
 * or without an error, this thread invokes terminateFSM() on ProcessMonitorFSM.
 *
 * It sets up the OutputStream and InputStreams for the Service process so
 * that ProcessMonitorFSM can read and write to the Service process's
 * OutputStream and InputStreams.
 */
public class ServiceStartUpThread extends BasePMThread
{

    private static Log log = Log.getLog(ServiceStartUpThread.class);
    private ProcessMonitorFSM mainFSM;
    /**
     * Null before exec succeeds, after exec fails, and after the process exits normally. The
     * stream getters throw NullPointerException while it is null.
     */
    String[] serviceStartArgs;
    Process serviceProcess = null;

    /**
     * Constructs the thread
     *
     * @param mainFSM is the ProcessMonitorFSM instance that creates this
     *  ServiceStartUpThread.
     */
    public ServiceStartUpThread(ProcessMonitorFSM mainFSM, String[] ssArgs)
    {
        super("ServiceStartUpThread - " + mainFSM.getID());
        this.mainFSM = mainFSM;
        serviceStartArgs = ssArgs;
    }

    /**
     * Runs the thread
     *
     */
    public void run()
    {
        ProcessMonitor.setLoggingContextForThread();
        log.info("run()",
            mainFSM.printFSMID() + "ServiceStartUpThread started.");

        Runtime runtime = Runtime.getRuntime();

        // Log the command-line arguments for the overall startup process.
        for (int i = 0; i < serviceStartArgs.length; i++) {
            log.debug("run()", mainFSM.printFSMID() + "serviceStartArgs[" +
                                i + "] = " + serviceStartArgs[i]);
        }

        try {
            // Start the process
            serviceProcess = runtime.exec(serviceStartArgs);
            log.info("run()", mainFSM.printFSMID() +
                                "Service is started by runtime.exec()!");

        } catch (IOException e) {
			log.fatal("run()", mainFSM.printFSMID() +
				                "IOException occurred in runtime.exec(). Terminate FSM!");
			log.fatal(e);
			// Returning here keeps waitFor from running on a null process, and terminateFSM is
			// still called once on this path.
			serviceProcess = null;
			mainFSM.terminateFSM();
			return;

		}

        try {
            // Monitor the process
            serviceProcess.waitFor();  // throws InterruptedException
            log.debug("run()", mainFSM.printFSMID() + "Process's exit value = " +
                                serviceProcess.exitValue());
            // Cleared after exit, so the stream getters no longer return streams of a finished
            // process.
            serviceProcess = null;

        } catch (InterruptedException e) {
            log.debug("run()", mainFSM.printFSMID() +
                               "Thread interrupted in Process.waitFor().  Terminate FSM!");
        }

        // Terminate FSM
        mainFSM.terminateFSM();
        log.info("run()", mainFSM.printFSMID() + "ServiceStartUpThread stopped.");
    }

    /**
     *  This method gets the Service Process used for getting the
     *  OutputStream, InputStream(s) or playing with the Service process
     *  directly.
     *
     * @return The reference to the Service Process
     */
    public Process getServiceProcess()
    {
        // May be null (see the field).
        return serviceProcess;
    }

    /**
     * This method returns the InputStream of the Service process.  This
     * InputStream can be used to read the normal output from the process in
     * the current implementation of the Process Monitor.
     *
     * @return The InputStream object of the Service process
     */
    public InputStream getInputStream()
    {
        return serviceProcess.getInputStream();
    }

    /**
     * This method returns the ErrorInputStream of the Service process.  This
     * InputStream can be used to read the errors from the process in the
     * current implementation of the Process Monitor.
     *
     * @return The ErrorInputStream object of the Service process
     */
    public InputStream getErrorStream()
    {
        return serviceProcess.getErrorStream();
    }

    /**
     * This method returns the OutputStream of the Service process.
     * The OutputStream object can be used by the Process Monitor to
     * write to the Service using this object's methods.
     *
     * @return The OutputStream object of the Service process
     */
    public OutputStream getOutputStream()
    {
        return serviceProcess.getOutputStream();
    }

}
