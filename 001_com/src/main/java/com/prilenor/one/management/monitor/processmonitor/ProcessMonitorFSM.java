package com.prilenor.one.management.monitor.processmonitor;

import com.prilenor.one.mgmt.logging.Log;
import com.prilenor.one.services.ManageStatus;
import com.prilenor.one.utils.SimpleUtility;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Timer;

/**
 * This class has public entry routine -- init() to start up
 * process monitor state machine.<br>
 * It provides various methods to help <code>ProcessMonitorFSM</code> class
 * initialize resources it needs. 
 */
public class ProcessMonitorFSM {
	private static Log log = Log.getLog(ProcessMonitorFSM.class);

	/**
	 * Keeps track of a transient process created by <code>ProcessMonitorFSM</code> 
	 * to start up service --- service exists w/in a JVM process.<br>
	 * <code>ServiceStartUpThread</code> object also provides
	 * <code>ProcessMonitorFSM</code> with process's input stream, error stream, and 
	 * output stream.
	 */
	ServiceStartUpThread startUpThread;

	/**
	 * Keeps track of a thread object that uses service process's IOR string to make sure
	 * service process is up and running. This thread retrieves service status by making a 
	 * remote call(Corba) to service process via service IOR string. 
	 */
	ServiceMonitorThread monitorThread;

	/**
	 * Keeps track of a thread object which is to write service process's standard output
	 * stream to a text file for logging/debugging purpose.<br>
	 * Getting service process's input stream is done by <code>startUpThread</code>;
	 * setting-up output stream(text file name) is done by <code>ProcessMonitorFSM</code>.
	 */
	ServiceIOThread ioStdLogThread;

	/**
	 * Keeps track of a thread object which is to write service process's standard error
	 * stream to a text file for logging/debugging purpose.<br>
	 * Getting service process's error stream is done by <code>startUpThread</code>;
	 * setting-up error stream(text file name) is done by <code>ProcessMonitorFSM</code>.
	 */
	ServiceIOThread ioErrLogThread;

	/**
	 * Remembers parent <code>ProcessMonitorFSM</code> object passed through constructor.
	 */
	ProcessMonitorFSM parentFSM;

	/**
	 * Remembers <code>ProcessMonitor</code> object which is keeping track of all 
	 * <code>ProcessMonitorFSM</code> objects including current pm-fsm. This root 
	 * pm object is passed through constructor.
	 */
	ProcessMonitor rootPM;

	/**
	 * Provides unique ID for current <code>ProcessMonitorFSM</code> object. 
	 * This value is re-assigned after pm-fsm object is created.
	 */
	private int fsmID = 0;

	/**
	 * <code>iorFileNameForSvcStartUp</code> is passed upon service 
	 * process's start up.
	 */
	String iorFileNameForSvcStartUp;

	/**
	 * Flag indicator. <code>true</code> means pm-fsm is terminated.
	 */
	boolean terminated;

	/**
	 * End of message flag.
	 */
	private static final String EOF = "<EOM>";

	/**
	 * Upon service start up, this argument is passed to the service
	 * followed by the ID of current pm-fsm.
	 */
	public static final String PREFIX = "-prefix";

	/**
	 * Upon service start up, this argument is passed to the service
	 * followed by the name of the IOR file.
	 */
	public static final String IORFILE = "-iorfile";

	/**
	 * Service's current status. Default is <code>ManageStatus.START</code>.
	 */
	public ManageStatus currentStatus = ManageStatus.START;

	//-----------------------------------------------------
	// method interface
	//-----------------------------------------------------

	/**
	 * Constructor. Wordy version.
	 * @param	monitor	caller's enclosed <code>ProcessMonitor</code> object
	 */
	public ProcessMonitorFSM(ProcessMonitor monitor) {
		this(monitor, null);
	}
	/**
	 * Constructor. Wordy version.
	 * @param	monitor	caller's enclosed <code>ProcessMonitor</code> object
	 * @param	parent	caller's parent <code>ProcessMonitorFSM</code> object
	 */
	public ProcessMonitorFSM(ProcessMonitor monitor, ProcessMonitorFSM parent) {
		this.rootPM = monitor;
		this.parentFSM = parent;
	}
	
	/**
	 * FSM start up entry routine. Called after current
	 * <code>ProcessMonitorFSM</code> is constructed. 
	 */
	public void init() {
		// Cleared first because getIORString() polls this flag and terminateFSM() returns early
		// once it is set.
		this.terminated = false;

		// Passing true deletes any file left under this FSM's ID before it is recreated, so the
		// read below never sees an older IOR. If the file cannot be recreated, the FSM stops here.
		File iorFile = getFileWithID(PMProperties.IOR_FILE_NAME, true);
		if (!iorFile.exists()) {
			log.fatal("init()", 
				printFSMID() + "Failed to open IOR file. Terminating PM FSM!!!");
			terminateFSM();
			return;
		} 

		// getFullServiceArgs() reads this field, so it must be set before that call.
		iorFileNameForSvcStartUp = iorFile.getParent() + File.separator 
				+ iorFile.getName();
		log.debug("init()", printFSMID() + "New IOR file created.");

		String[] serviceArgs = getFullServiceArgs();

		startUpThread   = new ServiceStartUpThread(this, serviceArgs);
		startUpThread.start();

		// The stream getters below need the started process. This polls once a second, with no
		// upper bound, until ServiceStartUpThread reports one.
		while (startUpThread.getServiceProcess() == null) {
			// wait 1 sec. for transient service proess to be created
			SimpleUtility.safeSleep(1000);
		}
		ioStdLogThread  = new ServiceIOThread(this, 
				getSvcInputStream(), PMProperties.SERVICE_STDOUT_FILE);
		ioErrLogThread  = new ServiceIOThread(this, 
				getSvcErrorStream(), PMProperties.SERVICE_STDERR_FILE);

		ioStdLogThread.start();
		ioErrLogThread.start();

		// Gives the service time to write its IOR file before polling starts; getIORString() keeps
		// retrying after this.
		SimpleUtility.safeSleep(5000);

		String iorString = getIORString(iorFile);
		// The file is removed whether or not the read succeeded.
		iorFile.delete();

		if (iorString == null || iorString.equals("") ) {
			// The parent is asked to shut down on the failure path as well as on success.
			if (parentFSM != null) {
				parentFSM.shutdown();
			}
			log.fatal("init()", printFSMID() + "Error reading IOR string. Current FSM is terminating.\n" + 
					"It is possible that current service has problem registering to LSM.");
			terminateFSM();
			return;
		}

		log.always("init()", printFSMID() + "IOR string read successfully.");

		if (parentFSM != null) {
			parentFSM.shutdown();
		}

		// Monitoring starts only with a non-empty IOR string.
		this.monitorThread = new ServiceMonitorThread(this, iorString);
		monitorThread.start();
	}

	/**
	 * This method takes the service args of the root process monitor
	 * and adds the extra -prefix (current FSM ID) and -iorfile 
	 * (IOR file name) arguments.
	 * @return String array of service startup arguments
	 */
	public String[] getFullServiceArgs() {
		// Four extra slots hold two flag/value pairs. Example: service args {"-x","1"} with ID 3
		// give {"-x","1","-prefix","3","-iorfile",<IOR path>}.
		String[] serviceArgs = rootPM.getServiceArgs();
		String[] fullServiceArgs = new String[serviceArgs.length + 4];

		int index = 0;
		for (int j = 0; j < serviceArgs.length; j++) {
			fullServiceArgs[index] = serviceArgs[j];
			index++;
		}
		fullServiceArgs[index] = PREFIX;
		index++;
		fullServiceArgs[index] = getID();
		index++;
		fullServiceArgs[index] = IORFILE;
		index++;
		fullServiceArgs[index] = iorFileNameForSvcStartUp;
		return fullServiceArgs;
	}

	/**
	 * This method is to regenerate a new file name by
	 * appending a prefix - String ID -- assigned to current 
	 * FSM to the old file name. 
	 * @param  oldFileName	original file name
	 * @param  removeOld	indicate whether old file should be removed or not
	 */	
	public File getFileWithID(String oldFileName, boolean removeOld) {
		String path = "";
		String name = "";
		File file = null;
		String newFileName;
		// Example: with separator "/", "/tmp/pm/ior.txt" and ID 3 yield "/tmp/pm/3_ior.txt". The
		// post-increment makes the name start after the separator.
		int index = oldFileName.lastIndexOf(File.separator);
		if (index != -1) {
			path = oldFileName.substring(0, index++);
			name = oldFileName.substring(index, oldFileName.length());
		}

		newFileName = path + File.separator + getID() + "_" + name;

		file = new File(newFileName);
		if (removeOld) {
			if (file.exists()) {
				file.delete();
			}
		} 
		try {
			// On IOException the File built above is returned without being created, so callers
			// check exists().
			file = SimpleUtility.createFile(newFileName);
		} catch (IOException e) {
			log.error(e);
		}
		return file;
	}

	/**
	 * Reads IOR string from a text file - IOR string has special ending mark.
	 * Entire reading process runs w/ a timer -- times out after MONITOR_THREAD_TIMEOUT
	 * secs.
	 * @param	iorFile	java.io.File object - reference to an IOR file	
	 * @return	String, IOR value, or empty string on failure
	 */
	private String getIORString(File iorFile) {
		// set-up reading timer
		long time_out = PMProperties.MONITOR_THREAD_TIMEOUT * 1000L;
		Timer timer = new Timer();
		timer.schedule(new TimeIsUpTask(this), time_out);

		BufferedReader reader = null;
		String iorString = null;
		String eomStr = null;
		// Starting at 10 makes the first pass log the progress message; after that it logs every
		// tenth attempt.
		int count = 10;

		// Exits when the end-of-message line follows the IOR line, on a read error, or once
		// terminated is set. The file is reopened on each pass so content written since the last
		// attempt is seen.
		while (true) {
			// interupted by timer
			if (terminated) {
				break;
			}
			try {
				reader = new BufferedReader(new FileReader(iorFile));
				iorString = reader.readLine();
				eomStr = reader.readLine();
				count++;
				if (count >= 10) {
					log.debug("getIORString()", printFSMID() + "Reading IOR string.......");
					count = 0;
				}
				// Only a second line equal to "<EOM>" confirms the first line is complete.
				if (eomStr != null && eomStr.equals(EOF)) {
					timer.cancel();
					return iorString;
				} 
				reader.close();
			} catch (IOException e) {
				log.error(e);
				timer.cancel();
				return "";
			} finally {
				try {
					if (reader != null) {
						reader.close();
					}
				} catch (IOException e) {
				}
			}
			SimpleUtility.safeSleep(2000);
		}

		timer.cancel();
		return "";
	}

	/**
	 * Intializes and starts a new ProcessMonitor FSM to take over existing FSM --- 
	 * the rule of thumb is: make sure new FSM's becomes ready before shutting 
	 * down existing FSM.
	 */
	public void startNewFSM() {
		log.always("startNewFSM()", "*** Current ProcessMonitor-StateMachine(" +
			getID() + ")\n is creating a new ProcessMonitor-StateMachine. ***");

		ProcessMonitorFSM pmFSM = new ProcessMonitorFSM(rootPM, this); 
		// -1 from addFSM means no successor is admitted. This FSM then gracefully shuts its own
		// service down instead of handing over.
		int fsmID = rootPM.addFSM(pmFSM);
		if (fsmID == -1) {
			log.warn("startNewFSM()", printFSMID() + "*** Creating FSM is avoided!!! ***");
			shutdown();
			pmFSM = null;
			return;
		} else {
			pmFSM.setID(fsmID);
		}
		// Runs on the calling thread. When called from ServiceMonitorThread.run(), that thread is
		// blocked for the whole start-up, including its waits.
		pmFSM.init();	
	}

	/**
	 * Makes a CORBA call to service to do graceful shutdown. 
	 */
	public void shutdown() {
		log.info("shutdown()", printFSMID() + "shutdown() method is called - (gracefully shutdown the service).");
		monitorThread.shutdown(false);
	}

	/**
	 * Flag for terminated status. <code>true</code> means <code>ProcessMonitorFSM</code>
	 * object has been killed.
	 */
	public boolean isTerminated() {
		return this.terminated;
	}

	/**
	 * Terminates <code>ProcessMonitorFSM</code> object.
	 */
	public void terminateFSM() {
		log.info("terminateFSM()", printFSMID() + "terminateFSM() method is called.");

		// Repeated calls are ignored, so several threads may call this.
		if (terminated) {
			log.debug("terminateFSM()", printFSMID() + "It is duplicated call to terminateFSM(). Just return out!");
			return;
		}
		terminated = true;

		// if we can create transient service process,
		// just destroy it - it is the root of all evil
		if (startUpThread != null) {
			if (startUpThread.getServiceProcess() != null) {
				// Only a process that was actually started is destroyed.
				startUpThread.getServiceProcess().destroy();
				log.debug("terminateFSM()", printFSMID() + "startUpThread destroyed.");
			}
		}

		if (monitorThread != null && monitorThread.isAlive()) {
			monitorThread.terminate();
		}
		if (ioStdLogThread != null && ioStdLogThread.isAlive()) {
			ioStdLogThread.terminate();
		}
		if (ioErrLogThread != null && ioErrLogThread.isAlive()) {
			ioErrLogThread.terminate();
		}

		rootPM.removeFSM(fsmID);

		log.debug("terminateFSM()", printFSMID() + "FSM is successfully terminated.");
	}

	//-----------------------------------------------------
	// getter/setter
	//-----------------------------------------------------

	public synchronized void setID(int id) {
		this.fsmID = id;
	}

	public synchronized String getID() {
		return String.valueOf(fsmID);
	}

	/**
	 * Returns service's current status. 
	 */
	public ManageStatus getCurrentStatus() {
		return currentStatus;
	}

	/**
	 * Stores up to date service's current status.
	 */
	public void setCurrentStatus(ManageStatus status) {
		currentStatus = status;
	}

	/**
	 * Returns transient service process's input stream
	 */
	public InputStream getSvcInputStream() {
		return startUpThread.getInputStream();
	}

	/**
	 * Returns transient service process's error stream
	 */
	public InputStream getSvcErrorStream() {
		return startUpThread.getErrorStream();
	}

	/**
	 * Returns transient service process's output stream
	 */
	public OutputStream getSvcOutputStream() {
		return startUpThread.getOutputStream();
	}

	public String printFSMID() {
		StringBuffer strBuffer = new StringBuffer();
		strBuffer.append("ID(");
		strBuffer.append(getID());
		strBuffer.append("): ");
		return strBuffer.toString();
	}
}
