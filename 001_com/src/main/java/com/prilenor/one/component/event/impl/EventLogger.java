package com.prilenor.one.component.event.impl;

import com.prilenor.one.services.logging.LogWriter;
import com.prilenor.one.services.logging.LogWriterFactory;

import java.io.File;

/**
 * Base class that gives each instance on/off logging through a LogWriter created when it is first
 * needed.
 */
public class EventLogger {

	private static String s_logFileName = "log"+File.separator+"eventsImpl";
	private static String s_logFileNameSuffix = ".log";
	private static String s_rbName = "brioone";
	private static volatile int counter = 1;

	/**
	 * Indicates whether or not logging is on or off.
	 * (Initially set to false.)
	 */
	private boolean m_bLogging = false;

	/**
	 * LogWriter implementation.
	 */
	private LogWriter m_logWriter = null;

	public EventLogger() {
	}

	/**
	 * Constructor that enables developers to determine
	 * whether or not logging initially is on or off.
	 */
	public EventLogger(boolean bLogging) {
		m_bLogging = bLogging;
	}

	/**
	 * Enables logging.
	 */
	public void enableLogging() {
		enableLogging(true);
	}

	/**
	 * Enables logging (or disables it) based on input param state.
	 */
	public void enableLogging(boolean bLogging) {
		m_bLogging = bLogging;
	}

	protected LogWriter getLogWriter() {
		// Creation is tried again on every call while m_logWriter is null. A failed creation
		// leaves it null.
		if (m_logWriter == null) {
			createLogWriter();
		}
		return m_logWriter;
	}


	/* methods for writing to a log */

	/**
	 * Logs a message at the trace level.
	 */
	protected void logTraceMessage(String nlsKey) {
		if (m_bLogging) {
			// Every message is flushed right after it is written, so entries reach the log even if
			// the process stops soon after.
			getLogWriter().writeMessage(LogWriter.TRACE, nlsKey);
			getLogWriter().flush();
		}
	}
	
	/**
	 * Logs a message at the info level.
	 */
	protected void logInfoMessage(String nlsKey) {
		if (m_bLogging) {
			getLogWriter().writeMessage(LogWriter.INFO, nlsKey);
			getLogWriter().flush();
		}
	}

	/**
	 * Logs a message at the warn level.
	 */
	protected void logWarnMessage(String nlsKey) {
		if (m_bLogging) {
			getLogWriter().writeMessage(LogWriter.WARN, nlsKey);
			getLogWriter().flush();
		}
	}

	/**
	 * Logs a message at the crit level.
	 */
	protected void logCritMessage(String nlsKey) {
		if (m_bLogging) {
			getLogWriter().writeMessage(LogWriter.CRIT, nlsKey);
			getLogWriter().flush();
		}
	}

	/**
	 * Logs a message at the fatal level.
	 */
	protected void logFatalMessage(String nlsKey) {
		if (m_bLogging) {
			getLogWriter().writeMessage(LogWriter.FATAL, nlsKey);
			getLogWriter().flush();
		}
	}


	/* Creates the LogWriter for this class through the LogWriterFactory. */
	private void createLogWriter() {
		try {
			// The writer is obtained for the concrete subclass through getClass(). Any Throwable
			// is printed and not rethrown.
			m_logWriter = LogWriterFactory.getInstance(s_rbName, this.getClass());
		}
		catch(Throwable t) {
			t.printStackTrace();
		}
	}


	/**
	 * synchronized makes the read, increment and write one step, which volatile alone would not.
	 * It returns the value before the increment, starting at 1.
	 */
	private static synchronized int incrementCounter() {
		return counter++;
	}

}
