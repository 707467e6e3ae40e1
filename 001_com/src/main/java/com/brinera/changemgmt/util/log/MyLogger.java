/*
 * Writes every log call, at any level, to one PrintWriter opened on the named file and flushes
 * after each write, so text reaches the file at once. Each level method (debug, info, warn, error,
 * fatal) forwards to the matching always overload. The output therefore carries no level mark, and
 * all levels look the same. Every enabled check returns true, so a caller that tests before
 * logging always logs.
 */
package com.brinera.changemgmt.util.log;

import com.prilenor.one.mgmt.logging.Log;

import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.logging.Level;

public class MyLogger extends Log {

	private PrintWriter writer;
	
	/**
	 * Constructor
	 *
	 */
	public MyLogger(String logFileName) {
		super();
		try {
			// FileWriter replaces any existing file. If opening fails, the error is printed
			// and messages go to standard error instead.
			this.writer = new PrintWriter(new FileWriter(logFileName));
		} catch (IOException ex) {
			ex.printStackTrace();
			this.writer = new PrintWriter(System.err);
		}
	}

	/**
	 * The message is printed through println(Object), so a null message writes "null". The flush
	 * makes each line visible in the file before the call returns.
	 */
	public void always(Object message) {
		writer.println(message);
		writer.flush();
	}

	/**
	 * t must not be null, because its stack trace is printed straight to the writer.
	 */
	public void always(Throwable t) {
		t.printStackTrace(writer);
		writer.flush();
	}

	public void always(String message, Throwable t) {
		writer.println(message);
		t.printStackTrace(writer);
		writer.flush();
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
	 * Level here is java.util.logging.Level, and the argument is ignored.
	 */
	public boolean isEnabled(Level level) {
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
