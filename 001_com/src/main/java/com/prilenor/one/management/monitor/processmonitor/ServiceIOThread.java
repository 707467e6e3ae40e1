package com.prilenor.one.management.monitor.processmonitor;

import com.prilenor.one.mgmt.logging.Log;
import com.prilenor.one.utils.SimpleUtility;

import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;

/**
 * Thread that reads service's standard output/error stream
 * and write messages to desired files.
 */
public class ServiceIOThread extends BasePMThread {
	private static Log log = Log.getLog(ServiceIOThread.class);

	/**
	 * Remembers parent <code>ProcessMonitorFSM</code> object passed through constructor.
	 */
	ProcessMonitorFSM mainFSM;

	/**
	 * Remembers standard output/error stream of transient service process - this was
	 * created by <code>ServiceStartUpThread</code>.
	 */
	InputStream input;

	/**
	 * File name of final destination
	 */
	String fileName;

	public static final String NEW_LINE = System.getProperty("line.separator", "\n");

	//-----------------------------------------------------
	// method interface
	//-----------------------------------------------------

	/**
	 * <code>ServiceIOThread</code> constructor - wordy version.
	 * @param	m	parent <code>ProcessMonitorFSM</code> object
	 * @param	input	InputStream - standard output/err stream
	 * @param	file	String type, file name of desired destination	
	 */
	public ServiceIOThread(ProcessMonitorFSM m, InputStream input, String file) {
		// The thread name takes the FSM ID as it is at construction.
		super("ServiceIOThread - " + m.getID());
		this.mainFSM  = m;
		this.input    = input;
		this.fileName = file;
	}

	/**
	 * <code>ServiceIOThread</code>'s entry routine. 
	 */
	public void run() {
		ProcessMonitor.setLoggingContextForThread();
		log.info("run()", mainFSM.printFSMID() + "ServiceIOThread started.");

		OutputStream output = null;

		// A missing stream ends the thread before any log file is opened.
		if (input == null) {
			log.fatal("run()", mainFSM.printFSMID() + "Failed to create the input stream. Stop the thread!!!");
			return;
		}

		try {
			// false keeps an existing log file, which is opened in append mode, so earlier output
			// under the same ID is preserved.
			File file = mainFSM.getFileWithID(fileName, false);
			String file_name = "";
			if (file.exists()) {
				file_name = file.getParent() + File.separator + file.getName();
				output = new BufferedOutputStream(new FileOutputStream(file_name, true));
			} else {
				log.error("run()", mainFSM.printFSMID() + "Problem ocurred creating log file. Write to stdout!");
				output = stdout();
			}

			String startMessage = "< Started by Process Monitor's I/O thead - ID(" 
					+ mainFSM.getID() + ") >" + NEW_LINE + NEW_LINE;

			output.write(startMessage.getBytes(), 0, startMessage.length());
			output.flush();
		} catch (IOException e) {
			log.error("run()", mainFSM.printFSMID() + "IOException ocurred while generating OutputStream. Write to stdout!", e);
			// Falls back to standard output so the service's output is still drained.
			output = stdout();
		}
		writeToFile(output);
		log.info("run()", mainFSM.printFSMID() + "ServiceIOThread stopped.");
	}

	/**
	 * Reads from <code>ServiceIOThread's</code> input stream and write to 
	 * associated output stream.
	 * @param	output	OutputStream, destination data is written to
	 */
	public void writeToFile(OutputStream output) {
		BufferedReader reader   = new BufferedReader(new InputStreamReader(input));

		String line = null;
		// Runs until this thread is terminated. End of stream does not end it; it only switches to
		// 2-second waits.
		while (!isTerminated()) {
			try {
				line = reader.readLine();
			} catch (IOException e) {
				log.error("writeToFile()", mainFSM.printFSMID() + "IOException ocurred while reading input stream!!!", e);
				line = null;
			}

			if (line != null) {
				line = line + NEW_LINE;
				// Standard-error lines are also copied into this process's log at always level,
				// naming the per-ID file they came from.
				if (fileName.equals(PMProperties.SERVICE_STDERR_FILE)) {
					File file = null;
					file = mainFSM.getFileWithID(fileName, false);
					log.always("writeToFile", mainFSM.printFSMID() + "From " + file.getName() +  ": " + line);
				}
				try {
					output.write(line.getBytes());
					output.flush();
				} catch (IOException e) {
					log.warn("writeToFile()", mainFSM.printFSMID() + "IOException ocurred while writing to output stream. Write to stdout!!!", e);
					// After a write failure, later lines go to standard output.
					output = stdout();
				} 	
			} else {
				// no data coming from transient service process - wait before reading again
				SimpleUtility.safeSleep(2000);
			}
		}

		try {
			if (reader != null) {
				reader.close();
			}
			if (output != null) {
				output.close();
			}
		} catch (IOException e) {
		}
	}

	/**
	 * Standard output, buffered; closing it only flushes, so System.out stays open.
	 */
	private static OutputStream stdout() {
		return new BufferedOutputStream(System.out) { public void close() throws IOException { flush(); } };
	}
}
