/*
 * Copies each log call into a file of its own, then passes the same call to the Log superclass,
 * which is built for the given class. Every level method forwards to the matching always overload.
 * The file therefore gets all messages without a level mark, and from this class the superclass
 * receives them only through super.always, never through its own level methods. All enabled checks
 * return true.
 */
package com.brinera.changemgmt.util.log;

import com.prilenor.one.mgmt.logging.Log;
import com.prilenor.one.mgmt.logging.LogLevel;

import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;

public class MyLoggerAndBrio extends Log {

	private PrintWriter writer;
	
	/** 
	 * Constructor 
	 */
	public MyLoggerAndBrio(String logFileName, Class theClazz) {
		super(theClazz);
		try {
			// FileWriter replaces any existing file. If opening fails, writer stays null and each
			// log call skips the file and only makes the super call.
			this.writer = new PrintWriter(new FileWriter(logFileName));
		} catch (IOException ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * The file line is written before delegating, so it is already in the file even if the
	 * superclass call throws.
	 */
	public void always(Object message) {
		if (writer != null) {
			writer.println(message);
			writer.flush();
		}
		super.always(message);
	}

	/**
	 * While the file is open, t must not be null, because its stack trace prints straight to the
	 * writer.
	 */
	public void always(Throwable t) {
		if (writer != null) {
			t.printStackTrace(writer);
			writer.flush();
		}
		super.always(t);
	}

	public void always(String message, Throwable t) {
		if (writer != null) {
			writer.println(message);
			t.printStackTrace(writer);
			writer.flush();
		}
		super.always(message, t);
	}

	public void debug(Object message) {
		always(message);
	}

	public void debug(Throwable t) {
		always(t);
	}

	public void debug(String message, Throwable t) {
		always(message, t);
	}

	public void error(Object message) {
		always(message);
	}

	public void error(Throwable t) {
		always(t);
	}

	public void error(String message, Throwable t) {
		always(message, t);
	}

	public void fatal(Object message) {
		always(message);
	}

	public void fatal(Throwable t) {
		always(t);
	}

	public void fatal(String message, Throwable t) {
		always(message, t);
	}

	public void info(Object message) {
		always(message);
	}

	public void info(Throwable t) {
		always(t);
	}

	public void info(String message, Throwable t) {
		always(message, t);
	}

	public void warn(Object message) {
		always(message);
	}

	public void warn(Throwable t) {
		always(t);
	}

	public void warn(String message, Throwable t) {
		always(message, t);
	}

	/**
	 * This takes LogLevel, unlike MyLogger, which takes java.util.logging.Level. The argument is
	 * ignored.
	 */
	public boolean isEnabled(LogLevel level) {
		return true;
	}

	public boolean isDebugEnabled() {
		return true;
	}

	public boolean isWarnEnabled() {
		return true;
	}

	public boolean isInfoEnabled() {
		return true;
	}

	public boolean isErrorEnabled() {
		return true;
	}

	public boolean isFatalEnabled() {
		return true;
	}

	public boolean isAlwaysEnabled() {
		return true;
	}

}
