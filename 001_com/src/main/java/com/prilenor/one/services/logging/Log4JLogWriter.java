package com.prilenor.one.services.logging;

import com.prilenor.one.common.InvalidArgumentException;
import com.prilenor.one.mgmt.logging.Log;
import com.prilenor.one.mgmt.logging.LogLevel;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.Writer;
import java.util.Locale;

import org.apache.log4j.Level;

public class Log4JLogWriter
	extends BaseLogWriter 
{
	/**
	 * A per-class Log used by the stream and writer constructors. The file-target constructors
	 * replace it.
	 */
	private static final Log classLog =
		Log.getLog( (Log4JLogWriter.logWriterClass == null) ?(Log4JLogWriter.logWriterClass = loadClass("com.prilenor.one.services.logging.Log4JLogWriter")) : Log4JLogWriter.logWriterClass );
	
	private Log mLog = classLog;
	static Class logWriterClass;

	/**
	* LogWriter that uses a given output stream.
	*/
	public Log4JLogWriter(String fname, Locale loc, OutputStream out) throws IOException 
	{
		super(fname, loc, out);
	}

	public Log4JLogWriter(String[] iniFiles, Locale loc, OutputStream out) throws IOException 
	{
		super(iniFiles, loc, out);
	}

	/**
	* LogWriter that uses given writer.
	*/
	public Log4JLogWriter(String[] iniFiles, Locale loc, Writer writer) throws IOException 
	{
		super(iniFiles, loc, writer);
	}

	/**
	* LogWriter that uses a given output file.
	*/
	public Log4JLogWriter(String fname, Locale loc, String streamTarget) throws IOException 
	{
		// With a null writer no file is opened. All output goes through mLog, which is named from
		// streamTarget.
		super(new String [] {fname}, loc, (Writer)null);

		mLog = getLog(streamTarget);
	}
	/**
	* LogWriter that uses a given output file.
	*/
	public Log4JLogWriter(String[] iniFiles, Locale loc, String streamTarget) throws IOException 
	{
	    super(iniFiles, loc, (Writer)null);
		
		mLog = getLog(streamTarget);
	}

	private Log getLog(String streamTarget)
	{
		// for log4j need to determine the base name of the configration filename
		int separatorIndex = streamTarget.lastIndexOf( java.io.File.separator );
		// The other separator is tried too, so "C:\logs\app.log" also reduces to "app.log" on a
		// '/' platform.
		if( separatorIndex == -1 )
			separatorIndex = streamTarget.lastIndexOf( java.io.File.separator.equals("/") ? "\\":"/" );
		
		if( separatorIndex != -1 )
		streamTarget = streamTarget.substring( separatorIndex+1 );

		// set a default name space if one is not provided.
		if( !streamTarget.startsWith("com.") )
		{
			// A name not starting with "com." becomes "logWriter." plus its text before the first
			// dot: "app.server.log" gives "logWriter.app".
			int dotIndex = streamTarget.indexOf(".");
			String fileName = dotIndex != -1 ? streamTarget.substring( 0 , dotIndex ) : streamTarget;
			streamTarget = new StringBuffer().append("logWriter.").append(fileName).toString();
		}
		return Log.getLog( streamTarget );
	}

	/**
	* Writes a message to the log writer with the given arguments.<br>
	* @param level Valid levels are defined by
	* <b>TRACE,INFO,WARN,CRIT,FATAL,ALWAYS<b> and are preceded with
	* <b>LogWriter.<b>
	* @param msgId <b>MessageID<b> for the <b>VARS</b> resource to format.
	* @param args Message arguments.
	*/
	public void writeMessage(int level, String msgId, Object[] args)
	{

		// The flush flag and m_minLevel are not checked here. Filtering is left to mLog's level.
		String text = ((args != null && args.length > 0) ? m_resManager.getText(msgId, args) : m_resManager.getString(msgId));

		// Unknown levels are logged at ALWAYS.
		switch(level)
		{
			case LogWriter.TRACE:
				mLog.log( LogLevel.DEBUG, text );
				break;
			case LogWriter.WARN:
				mLog.log( LogLevel.WARN, text );
				break;
			case LogWriter.CRIT:
				mLog.log( LogLevel.ERROR, text );
				break;
			case LogWriter.FATAL:
				mLog.log( LogLevel.FATAL, text );
				break;
			case LogWriter.INFO:
				mLog.log( LogLevel.INFO, text );
				break;
			case LogWriter.ALWAYS:
				mLog.log( LogLevel.ALWAYS, text );
				break;
			default:
				mLog.log( LogLevel.ALWAYS, text );
				break;
		}
	}

	/**
	 * Writes a throwable to the log writer<br>
	 *  
	 */
	public void writeMessage(Throwable t)
	{
			StringWriter strWriter = new StringWriter();
			PrintWriter pr =  new PrintWriter( strWriter );
			t.printStackTrace( pr );
			pr.flush();
			// Throwables go out at WARN here, where the base class uses ALWAYS.
			mLog.log(LogLevel.WARN, strWriter.toString());
	}

	/**
	 * Sets the current level of message output. There are six levels:
	 * TRACE,INFO,WARN,CRIT,FATAL, and ALWAYS.
	 * If one is set, those below it are excluded. If TRACE is set, all messages are sent
	 * to the log stream. The levels are defined in the LogWriter interface.
	 *
	 * @param level Defined by LogWriter interface.
	 */
	public void setMessageLevel(int level) throws InvalidArgumentException
	{
		// No range check is made. Unknown values map to ALWAYS, and m_minLevel, which
		// getMessageLevel returns, is left unchanged.
		mLog.setLevel( getLogLevel(level) );
	}

	/**
	 * Returns true if the Log Writer is logging messages
	 * of this type, returns false otherwise.
	 * @param level as defined by LogDecls
	 * @return boolean
	 */
	public boolean isLogging(int level)
	{
		return mLog.isEnabled( getLogLevel(level) );
	}

	/**
	 * @see BaseLogWriter#getMessageCount()
	 *  
	 */
	public long getMessageCount()
	{
		// Messages here never pass through the base formatMessage, so no count is kept.
		return 0;
	}

	/**
	 * @see BaseLogWriter#close()
	 *  
	 */
	public void close()
	{
		// do nothing.
	}

	/**
	 * @see BaseLogWriter#flush()
	 *  
	 */
	public void flush()
	{
		// do nothing.
	}

	/**
	 * @see BaseLogWriter#formatMessage(int,String,String)
	 *  
	 */
	public String formatMessage(int level, String msgId, String text)
	{
		// no formatting; the text is returned as is.
		return text;
	}

	/**
	 * CRIT maps to ERROR and TRACE to DEBUG. Every other unknown value maps to ALWAYS.
	 */
	private Level getLogLevel( int level )
	{
			switch(level)
		{
			case TRACE:
				return LogLevel.DEBUG;
			case ALWAYS:
				return LogLevel.ALWAYS;
			case WARN:
				return LogLevel.WARN;
			case CRIT:
				return LogLevel.ERROR;
			case FATAL:
				 return  LogLevel.FATAL;
			case INFO:
				 return   LogLevel.INFO;
			default:
				return LogLevel.ALWAYS;
		}
	}

	static Class loadClass (String className)
	{
		try
		{
			return Class.forName (className);
		}
		catch (ClassNotFoundException e)
		{
			// The checked exception becomes an Error, because this runs from a static field
			// initializer.
			throw new NoClassDefFoundError (e.getMessage ());
		}
	}

}
