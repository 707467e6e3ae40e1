/*
 * Wraps a log4j Logger for one class or name and adds helpers for the ALWAYS, DEBUG, INFO, WARN,
 * ERROR and FATAL levels. Forms taking a method name or tags go through the five-argument log,
 * which puts METHOD and TAGS into LoggingContext for one log4j call and clears them afterwards.
 * Forms without a method name pass straight to log4j and leave the context alone.
 */
package com.prilenor.one.mgmt.logging;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

public class Log {

	/**
	 * log4j uses this name to skip Log's own frames when it finds the caller's class, method and
	 * line for location output.
	 */
	private static String FQCN = Log.class.getName();

	private Logger mLogger = null;
	
	/**
	 * Constructor for Log.
	 */
	protected Log() {
		mLogger = null;	
	}
	
	/**
	 * Constructor for Log.
	 */
	protected Log(String name) {
		mLogger = Logger.getLogger(name);
	}


	/**
	 * Constructor for Log.
	 */
	protected Log(Class clazz) {
		mLogger = Logger.getLogger(clazz);
	}


	/**
	 * Builds a new wrapper on each call; log4j returns the same Logger for a given name, so
	 * wrappers for one class share it.
	 */
	public static Log getLog(Class clazz) {
		return new Log(clazz);
	}
	
	
	public static Log getLog(String name) {
		return new Log(name);
	}

	/**
	 * The log of the named logger, as asked for by a component (services/utils/css/LoggerHelper:
	 * class name, message bundle name, component id). A log4j logger is found by its name alone;
	 * a non-null bundle name becomes its message bundle, and the component id has no log4j
	 * counterpart.
	 */
	public static Log getLog(String name, String resourceBundleName, String componentId) {
		Log log = new Log(name);
		if (resourceBundleName != null) {
			// This sets the bundle on the shared log4j logger, so every wrapper of that name sees
			// it; getBundle throws MissingResourceException if the bundle cannot be found.
			log.mLogger.setResourceBundle(java.util.ResourceBundle.getBundle(resourceBundleName));
		}
		return log;
	}


	//	Convenience logging methods
	public void always(Object message) {
		// The single-argument forms log straight through log4j and put nothing into
		// LoggingContext.
		mLogger.log(FQCN, LogLevel.ALWAYS, message, null);
	}
	
	public void always(String method, Object message) {
		// Method-named forms go through log(Level, String, Object, Throwable, Tag[]), which
		// records the method in LoggingContext.
		log(LogLevel.ALWAYS, method, message);
	}
	
	public void always(Throwable e) {
		// The throwable's own message becomes the logged text, with the throwable attached for its
		// stack trace.
		mLogger.log(FQCN, LogLevel.ALWAYS, e.getMessage(), e);
	}
	
	public void always(String message, Throwable e) {
		// Here the message goes to log4j as it is and nothing is put into the context.
		mLogger.log(FQCN, LogLevel.ALWAYS, message, e);
	}
	
	public void always(String method, Object message, Throwable e) {
		log(LogLevel.ALWAYS, method, message, e);
	}
	
	public void always(String method, String message, Throwable e, Tag[] tags) {
		log(LogLevel.ALWAYS, method, message, e, tags);
	}
	
	/**
	 * DEBUG, ERROR, FATAL, INFO and WARN below repeat the six ALWAYS forms, changing only the
	 * level.
	 */
	public void debug(Object message) {
		mLogger.log(FQCN, LogLevel.DEBUG, message, null);
	}
	
	public void debug(String method, Object message) {
		log(LogLevel.DEBUG, method, message);
	}
	
	public void debug(Throwable e) {
		mLogger.log(FQCN, LogLevel.DEBUG, e.getMessage(), e);
	}
	
	public void debug(String message, Throwable e) {
		mLogger.log(FQCN, LogLevel.DEBUG, message, e);
	}
	
	public void debug(String method, Object message, Throwable e) {
		log(LogLevel.DEBUG, method, message, e);
	}
	
	public void debug(String method, String message, Throwable e, Tag[] tags) {
		log(LogLevel.DEBUG, method, message, e, tags);
	}
	
	public void error(Object message) {
		mLogger.log(FQCN, LogLevel.ERROR, message, null);
	}
	
	public void error(String method, Object message) {
		log(LogLevel.ERROR, method, message);
	}
	
	public void error(Throwable e) {
		mLogger.log(FQCN, LogLevel.ERROR, e.getMessage(), e);
	}
	
	public void error(String message, Throwable e) {
		mLogger.log(FQCN, LogLevel.ERROR, message, e);
	}
	
	public void error(String method, Object message, Throwable e) {
		log(LogLevel.ERROR, method, message, e);
	}
	
	public void error(String method, String message, Throwable e, Tag[] tags) {
		log(LogLevel.ERROR, method, message, e, tags);
	}
	
	public void fatal(Object message) {
		mLogger.log(FQCN, LogLevel.FATAL, message, null);
	}
	
	public void fatal(String method, Object message) {
		log(LogLevel.FATAL, method, message);
	}
	
	public void fatal(Throwable e) {
		mLogger.log(FQCN, LogLevel.FATAL, e.getMessage(), e);
	}
	
	public void fatal(String message, Throwable e) {
		mLogger.log(FQCN, LogLevel.FATAL, message, e);
	}
	
	public void fatal(String method, Object message, Throwable e) {
		log(LogLevel.FATAL, method, message, e);
	}
	
	public void fatal(String method, String message, Throwable e, Tag[] tags) {
		log(LogLevel.FATAL, method, message, e, tags);
	}
		
	public void info(Object message) {
		mLogger.log(FQCN, LogLevel.INFO, message, null);
	}
	
	public void info(String method, Object message) {
		log(LogLevel.INFO, method, message);
	}
	
	public void info(Throwable e) {
		mLogger.log(FQCN, LogLevel.INFO, e.getMessage(), e);
	}
	
	public void info(String message, Throwable e) {
		mLogger.log(FQCN, LogLevel.INFO, message, e);
	}
	
	public void info(String method, Object message, Throwable e) {
		log(LogLevel.INFO, method, message, e);
	}
	
	public void info(String method, String message, Throwable e, Tag[] tags) {
		log(LogLevel.INFO, method, message, e, tags);
	}
	
	public void warn(Object message) {
		mLogger.log(FQCN, LogLevel.WARN, message, null);
	}

	public void warn(String method, Object message) {
		log(LogLevel.WARN, method, message);
	}
	
	public void warn(Throwable e) {
		mLogger.log(FQCN, LogLevel.WARN, e.getMessage(), e);
	}
	
	public void warn(String message, Throwable e) {
		mLogger.log(FQCN, LogLevel.WARN, message, e);
	}
	
	public void warn(String method, Object message, Throwable e) {
		log(LogLevel.WARN, method, message, e);
	}
	
	public void warn(String method, String message, Throwable e, Tag[] tags) {
		log(LogLevel.WARN, method, message, e, tags);
	}
		
	public boolean isEnabled(Level level) {
		return mLogger.isEnabledFor(level);
	}
	
	public boolean isDebugEnabled() {
		return mLogger.isEnabledFor(LogLevel.DEBUG);
	}
	
	public boolean isWarnEnabled() {
		return mLogger.isEnabledFor(LogLevel.WARN);
	}
	
	public boolean isInfoEnabled() {
		return mLogger.isEnabledFor(LogLevel.INFO);	
	}

	public boolean isErrorEnabled() {
		return mLogger.isEnabledFor(LogLevel.ERROR);
	}

	public boolean isFatalEnabled() {
		return mLogger.isEnabledFor(LogLevel.FATAL);
	}

	public boolean isAlwaysEnabled() {
		return mLogger.isEnabledFor(LogLevel.ALWAYS);
	}


	/**
	 * Like the single-argument forms, these two overloads bypass LoggingContext.
	 */
	public void log(Level level, Object message) {
		mLogger.log(FQCN, level, message, null);
	}

	public void log(Level level, String message, Throwable e) {
		mLogger.log(FQCN, level, message, e);
	}
	
	/**
	 * These three fill the missing throwable or tags with null and defer to the five-argument
	 * form.
	 */
	public void log(Level level, String method, Object message) {
		log(level, method, message, (Throwable)null, null);
	}
	
	public void log(Level level, String method, Object message, Throwable e) {
		log(level, method, message, e, null);
	}

	public void log(Level level, String method, Object message, Tag[] tags) {
		log(level, method, message, null, tags);
	}

	public void log(Level level, String method, Object message, Throwable e, Tag[] tags) {
		// Checked first so nothing is put into LoggingContext for a message log4j would drop.
		if (mLogger.isEnabledFor(level)) {
			// -1 marks that nothing has been put yet, so nothing needs clearing.
			int methodEntry = -1;
			if (method != null) {
				methodEntry = LoggingContext.put("METHOD", method);
			}
			if (tags != null && tags.length > 0) {
				// Tags are joined with ", ": for tags a, b, c the TAGS value is "a, b, c", and a
				// single tag gives just "a".
				StringBuffer buf = new StringBuffer();
				buf.append(tags[0].toString());
				for (int i = 1; i < tags.length; i++) {
					buf.append(", ").append(tags[i].toString());
				}
				// When METHOD was put, the handle TAGS returns is dropped and only methodEntry is
				// cleared afterwards; with no method, the TAGS handle is the one kept.
				if (methodEntry == -1) {
					methodEntry = LoggingContext.put("TAGS", buf.toString());
				} else {
					LoggingContext.put("TAGS", buf.toString());
				}
			}
			mLogger.log(FQCN, level, message, e);
			// Nothing is cleared when neither a method nor tags were given.
			if (methodEntry >= 0) {
				LoggingContext.clear(methodEntry);
			}
		}
	}
	
	/**
	 * Changes the shared log4j logger, so every wrapper of that name is affected.
	 */
	public void setLevel(Level level) {
		mLogger.setLevel(level);
	}

    /**
     * Gives direct access to the same logger; changes made through it also apply to every wrapper
     * of that name.
     */
    public Logger getLog4jLogger() {
        return mLogger;
    }

}
