package com.prilenor.one.component.event.proxy;

import com.prilenor.one.services.logging.LogWriter;
import com.prilenor.one.services.logging.LogWriterFactory;

import java.io.File;

/**
 * Base class giving each event proxy a LogWriter created on first use. Levels are 0 trace, 1 info,
 * 2 warning, 3 critical and 4 fatal. Each helper flushes after writing.
 */
public class EventProxyLogger
{
    private static String s_logFileName = "log" + File.separator 
        + "eventsProxy.log";
    private static String s_rbName = "brioone";
    private LogWriter m_logWriter;

    /**
     * Gets the log object.
     * 
     * @return LogWriter object
     */
    protected LogWriter getLogWriter()
    {
        // If creation failed, this returns null and tries again on the next call.
        if(m_logWriter == null)
        {
            createLogWriter();
        }
        
        return m_logWriter;
    }

    /**
     * Writes trace messages to the log.
     * 
     * @param message message to write
     */
    protected void logTraceMessage(String message)
    {
        getLogWriter().writeMessage(LogWriter.TRACE, message);
        getLogWriter().flush();
    }

    /**
     * Writes information messages to the log.
     * 
     * @param message message to write
     */
    protected void logInfoMessage(String message)
    {
        getLogWriter().writeMessage(LogWriter.INFO, message);
        getLogWriter().flush();
    }

    /**
     * Writes warning messages to the log.
     * 
     * @param message message to write
     */
    protected void logWarnMessage(String message)
    {
        getLogWriter().writeMessage(LogWriter.WARN, message);
        getLogWriter().flush();
    }

    /**
     * Writes critical messages to the log.
     * 
     * @param message message to write
     */
    protected void logCritMessage(String message)
    {
        getLogWriter().writeMessage(LogWriter.CRIT, message);
        getLogWriter().flush();
    }

    /**
     * Writes fatal error messages to the log.
     * 
     * @param message message to write
     */
    protected void logFatalMessage(String message)
    {
        getLogWriter().writeMessage(LogWriter.FATAL, message);
        getLogWriter().flush();
    }

    /**
     * Creates LogWriter Object.
     */
    private void createLogWriter()
    {
		try
        {
			// Obtained for the concrete subclass, so each proxy type logs under its own class.
			m_logWriter = LogWriterFactory.getInstance(s_rbName, getClass());
        }
        catch(Throwable th)
        {
            // Any Throwable, errors included, is printed and not rethrown.
            th.printStackTrace();
        }
    }
	
}
