package com.prilenor.one.services.logging;

import com.prilenor.one.common.Flag32;
import com.prilenor.one.common.InvalidArgumentException;
import com.prilenor.one.common.ResourceManager;
import com.prilenor.one.utils.Configuration;
import com.prilenor.one.utils.Debug;
import com.prilenor.one.utils.SimpleUtility;

import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.Writer;
import java.net.URL;
import java.util.Date;
import java.util.Locale;

/**
 *  @exclude
 */
public class BaseLogWriter implements LogWriter
{
	/**
	 * System property names. useDirectory is read with Boolean.getBoolean, so only the text "true"
	 * (in any case) turns it on.
	 */
	public static final String	mUseDirectory	= "LogWriterFactory.useDirectory";
	public static final String	mDirectory		= "LogWriterFactory.directory";

	protected static final Object[]	NULLARGS	  = new Object[] {};

	// directory and name for the log file
	public static String UNDER_SCORE = "_";
	protected String m_baseFile_dir = "log";
	protected String m_baseFileName = "foundation";
	protected String m_baseFileName_ext = ".log";
    protected String dir;
    
	// output
	protected Writer					m_writer;
	protected String					m_streamTarget;
    protected boolean 					flush = false;

	// misc
	protected ResourceManager			m_resManager;
	protected Flag32					m_flags;
	/**
	 * Read once for each instance. The default "1" is INFO, so TRACE messages are dropped until
	 * setMessageLevel lowers the level.
	 */
	protected int						m_minLevel  = new Integer(System.getProperty("com.prilenor.one.common.minloglevel", "1")).intValue();
	protected long						m_count		= 0;
    
	// log rotation settings
	public static int DEFAULT_ROTATION_NUM = 5;
	protected int logRotationNum = Configuration.LOG_ROTATION_NUMBER;
	/**
	 * 5242880 is 5 * 1024 * 1024 bytes.
	 */
	public static long DEFAULT_MAX_LOG_SIZE = 5242880;
	protected long maxLogSize = Configuration.MAX_LOG_SIZE;
	protected boolean isLogRotationAllowed = false;
    
    // Log messages size written to a log file
    protected long logSize = 0L;

	// line terminator
	protected static String NL = System.getProperty("line.separator", "\n");

	// seperator for message flags
	protected String SEP = System.getProperty("column.separator", " ");
    
	// level strings for display
	protected static String[] s_levNames = new String[] { "TRACE", "INFO",
			"WARN", "CRIT", "FATL", "ALWAYS" };
	
	//flag to check if new log file is started
	boolean newLogStarted;
    
    //	flag to check if log rotation is occuring
	boolean  rotationHold = false;

	/**
	 * LogWriter that uses a given output stream.
	 */
	public BaseLogWriter(String fname, Locale loc, OutputStream out)
			throws IOException
	{
		// The PrintWriter has no autoflush. println flushes after every message instead.
		this(
				new String[]
				{ fname }, loc, new PrintWriter(out));
	}

	/**
	 * LogWriter that uses a given output stream.
	 */
	public BaseLogWriter(String[] iniFiles, Locale loc, OutputStream out)
			throws IOException
	{
		this(iniFiles, loc, new PrintWriter(out));
	}

	/**
	 * LogWriter that uses given writer.
	 */
	public BaseLogWriter(String[] iniFiles, Locale loc, Writer writer)
			throws IOException
	{
		m_resManager = new ResourceManager(iniFiles, loc);
		m_flags = new Flag32(INITIAL);
		m_writer = writer;
		// Writers given by the caller never rotate, because there is no file here to rename.
		isLogRotationAllowed = false;
		writeHeader();
	}

	/**
	 * LogWriter that uses a given output file.
	 */
	public BaseLogWriter(String fname, Locale loc, String streamTarget)
			throws IOException
	{
		this(
				new String[]
				{ fname }, loc, streamTarget);
	}

	/**
	 * LogWriter that uses a given output file.
	 */
	public BaseLogWriter(String[] iniFiles, Locale loc, String streamTarget)
			throws IOException
	{
		// create resource manager & streams
		m_resManager = new ResourceManager(iniFiles, loc);
		m_flags = new Flag32(INITIAL);
		// These flags hold the clamp warnings until the writer exists, because writeMessage needs
		// m_writer.
		int rotationNumClamped = 0, logSizeClamped = 0;
		// Rotation is on only for a positive count. The count is capped at 999 because rotated
		// names carry a three-digit number from getLeadingZeroNumber.
		if (logRotationNum > 0)
		{
			if (logRotationNum > 999)
			{
				logRotationNum = 999;
				rotationNumClamped = 1;
			}
			// maxLogSize has a floor of 1024.
			if (maxLogSize < 1024)
			{
				maxLogSize = 1024;
				logSizeClamped = 1;
			}
			isLogRotationAllowed = true;
		}
		else
		{
			isLogRotationAllowed = false;
		}
		// "logs/app.log" splits into dir "logs", name "app" and extension ".log". A dot is needed,
		// otherwise the defaults "log", "foundation" and ".log" stay. Without a separator only the
		// directory default "log" stays.
		int beginIndex = streamTarget.lastIndexOf( java.io.File.separator );
		int endIndex = streamTarget.lastIndexOf( "." );
		if( endIndex != -1 )
		{
			// The separator index gives the directory, then the name starts just past the
			// separator, or at 0 when there is none.
			if( beginIndex != -1 )
				m_baseFile_dir = streamTarget.substring( 0, beginIndex );
			beginIndex++;
			m_baseFileName = streamTarget.substring( beginIndex, endIndex );
			m_baseFileName_ext = streamTarget.substring( endIndex, streamTarget.length() );
		}
		if (Debug.isDebugEnabled())
		{
			System.out.println("BaseLogWriter.constructor(): Log Rotation Number = "+logRotationNum);
			System.out.println("BaseLogWriter.constructor(): Maxium Log Size = "+maxLogSize);
			System.out.println("BaseLogWriter.constructor(): Logging Directory = "+m_baseFile_dir);
			System.out.println("BaseLogWriter.constructor(): Log File Name = "+m_baseFileName+m_baseFileName_ext);
		}
		// isLogRotationAllowed must be set before this call. createWriter uses it to choose
		// between shifting numbered files and a timestamped move of an existing file.
		m_writer = createWriter(streamTarget);
		// if all else fails, notify to stdout
		if (m_writer == null)
		{
			m_writer = new PrintWriter(System.out);
			isLogRotationAllowed = false;
		}
		// The warnings below go through writeMessage, so the header comes first. They are WARN,
		// which is written at the default minimum level.
		writeHeader();
		if (rotationNumClamped == 1)
		{
			if(m_writer != null)
				writeMessage( WARN, "Maximum log rotation number allowed by system is '999'. The log rotation number is set to '999'." );
			else			
				System.out.println( "Maximum log rotation number allowed by system is '999'. The log rotation number is set to '999'." );
		}
		if (logSizeClamped == 1)
		{
            if(m_writer != null)
				writeMessage( WARN, "Minimum required log size is 1K. The log size is set to 1K." );
			else			
				System.out.println( "Minimum required log size is 1K. The log size is set to 1K." );
		}
	}

	/**
	 * Creates a writer based on the streamTarget.
	 */
	protected Writer createWriter(String streamTarget)
	{
		// init out stream
		try
		{
			// Only the last path component is kept. The directory is rebuilt from the useDirectory
			// property or from m_baseFile_dir.
			String fileName = new File(streamTarget).getName();
			if( fileName != null )
			{
				// dir is assigned only on this branch. createFile later uses it to find the
				// rotated files in the same place.
				if( Boolean.getBoolean(mUseDirectory) )
				{
					dir = System.getProperty(mDirectory);
					if( dir != null )
					{
						streamTarget = dir + File.separator + fileName;
					}
					else if( m_baseFile_dir != null && !m_baseFile_dir.equals("") )
					{
						streamTarget = m_baseFile_dir + File.separator + fileName;
					}
				}
				else if( m_baseFile_dir != null && !m_baseFile_dir.equals("") )
				{
						streamTarget = m_baseFile_dir + File.separator + fileName;
				}
			}
			 
			// try the target as a URL first.
			return generateWriterWithURL(new URL(streamTarget));
		}
		catch (Throwable t)
		{
			// A plain path such as "log/foundation.log" is not a valid URL, so file targets
			// normally end up here.
			try
			{
				// try as a file path.
				File file = new File(streamTarget);
				File parent = new File(file.getParent());
				// FileOutputStream truncates, so an existing log is moved aside first. With
				// rotation it becomes _001. Without rotation it is renamed to "<name>.<millis>".
				if (file.exists())
				{
					if(isLogRotationAllowed)
						renameOldLogFiles();
					else
						SimpleUtility.moveFile(file, new File((parent.getCanonicalPath() + File.separator + file.getName() + ("." + (new Date()).getTime()))), false);
				}
				// Missing directories are created before the stream is opened.
				if (!parent.exists())
				{
					parent.mkdirs();
				}
				return generateWriterWithPath(streamTarget);
			}
			catch (Throwable t2)
			{
				// if all else fails, notify to stdout
				System.out.println("logWriter create error: " + t2.getMessage());
				t2.printStackTrace();
				return null;
			}
		}
	}

	/**
	 * Generates a writer for a given URL.
	 * 
	 * @param url
	 *            The URL.
	 * 
	 * @return The writer.
	 */
	public Writer generateWriterWithURL(URL url) throws Exception
	{
		// A URL may be a file, a http stream, or anything else; open a
		// connection for writing to it.
		OutputStream os = null;
		os = url.openConnection().getOutputStream();
		// The stream is buffered in 512-byte blocks.
		return new PrintWriter(new BufferedOutputStream(os, 512));
	}

	/**
	 * Generates a writer for a given file path.
	 * 
	 * @param path
	 *            The file path.
	 * 
	 * @return The writer.
	 */
	public Writer generateWriterWithPath(String path) throws Exception
	{
		return new PrintWriter(new FileOutputStream(path));
	}

	/**
	 * Write the header on the log writer.<br>
	 */
	protected void writeHeader() throws IOException
	{
		// Clearing newLogStarted stops writeMessage from writing the header again. An override
		// that does not clear it gets a header before every message after close.
		newLogStarted = false;
	}

	/**
	 * Write the trailer on the log writer.<br>
	 */
	protected void writeTrailer() throws IOException
	{
		// do nothing.
	}

	/**
	 * Writes a message to the log writer with no arguments.<br>
	 * 
	 * @param msgId
	 *            <b>MessageID<b> for the <b>VARS</b> resource to format.
	 */
	public void writeMessage(String msgId)
	{
		writeMessage(INFO, msgId, NULLARGS);
	}

	/**
	 * Writes a message to the log writer with no arguments.<br>
	 * 
	 * @param level
	 *            Valid levels are defined by <b>TRACE,INFO,WARN,CRIT,FATAL,ALWAYS<b>
	 *            and are preceded with <b>LogWriter.<b>
	 * @param msgId
	 *            <b>MessageID<b> for the <b>VARS</b> resource to format.
	 */
	public void writeMessage(int level, String msgId)
	{
		writeMessage(level, msgId, NULLARGS);
	}

	/**
	 * Writes a message to the log writer with the given arguments.<br>
	 * 
	 * @param level
	 *            Valid levels are defined by <b>TRACE,INFO,WARN,CRIT,FATAL,ALWAYS<b>
	 *            and are preceded with <b>LogWriter.<b>
	 * @param msgId
	 *            <b>MessageID<b> for the <b>VARS</b> resource to format.
	 * @param args
	 *            Message arguments.
	 */
	public void writeMessage(int level, String msgId, Object[] args)
	{
		// Suppressed or below-level messages return before any resource lookup or count increment.
		if (flush || level < m_minLevel)
		{
			return;
		}
		// close sets newLogStarted, so the header of a new file is written lazily with its first
		// message.
		if(newLogStarted)
		{
			try
			{
				writeHeader();
			}
			catch(IOException io)
			{
				System.err.println("BaseLogWriter.writeMessage(): Error while writing xml header information.");
				io.printStackTrace();						
			}
		}
		// get message and output with timestamp, etc.
		String tmpText = (args != null && args.length > 0 ? m_resManager.getText(msgId, args) : m_resManager.getString(msgId));
		println(formatMessage(level, msgId, tmpText));
	}

	/**
	 * Writes a throwable to the log writer<br>
	 * 
	 */
	public void writeMessage(Throwable t)
	{
		// get message and output with timestamp, etc
		StringWriter strWriter = new StringWriter();
		PrintWriter pr = new PrintWriter(strWriter);
		t.printStackTrace(pr);
		pr.flush();
		// This overload ignores the flush flag and m_minLevel and always logs at ALWAYS. The
		// throwable's message takes the place of the message id.
		println(formatMessage(ALWAYS, (t.getMessage() != null ? t.getMessage() : ""), strWriter.toString()));
	}
    
    /**
     * Returns level String. The level strings are english strings and not translated
     */
    public static String getMessageLevelString(int level)
    {
        // Out-of-range levels return text here, unlike formatMessage, which indexes s_levNames
        // directly.
        if( level >= 0 && level < s_levNames.length )
            return s_levNames[level];
        return "Invalid Level";
    }

	/**
	 * Parse a string description of a level into a number
	 *  
	 */
	public static int parseLogLevel(String levelString)
	{
		// Returns -1 for null or unknown text, and setMessageLevel rejects -1. Aliases: DEBUG is
		// TRACE, INFORMATIONAL is INFO, WARNING is WARN, CRITICAL and ERROR are CRIT, FATL is
		// FATAL.
		int logLevel = -1;
		if (levelString != null)
		{
			if (levelString.equalsIgnoreCase("DEBUG"))
			{
				logLevel = LogWriter.TRACE;
			}
			else if (levelString.equalsIgnoreCase("TRACE"))
			{
				logLevel = LogWriter.TRACE;
			}
			else if (levelString.equalsIgnoreCase("INFO"))
			{
				logLevel = LogWriter.INFO;
			}
			else if (levelString.equalsIgnoreCase("INFORMATIONAL"))
			{
				logLevel = LogWriter.INFO;
			}
			else if (levelString.equalsIgnoreCase("WARN"))
			{
				logLevel = LogWriter.WARN;
			}
			else if (levelString.equalsIgnoreCase("WARNING"))
			{
				logLevel = LogWriter.WARN;
			}
			else if (levelString.equalsIgnoreCase("CRIT"))
			{
				logLevel = LogWriter.CRIT;
			}
			else if (levelString.equalsIgnoreCase("CRITICAL"))
			{
				logLevel = LogWriter.CRIT;
			}
			else if (levelString.equalsIgnoreCase("ERROR"))
			{
				logLevel = LogWriter.CRIT;
			}
			else if (levelString.equalsIgnoreCase("FATL"))
			{
				logLevel = LogWriter.FATAL;
			}
			else if (levelString.equalsIgnoreCase("FATAL"))
			{
				logLevel = LogWriter.FATAL;
			}
			else if (levelString.equalsIgnoreCase("ALWAYS"))
			{
				logLevel = LogWriter.ALWAYS;
			}
		}
		return logLevel;
	}

	/**
	 * Format the message based on the current flag mask.
	 * 
	 * @param level
	 *            The log level of the message.
	 * @param msgId
	 *            The message id of the message.
	 * @param text
	 *            The message text.
	 * 
	 * @return The formatted message.
	 */
	public String formatMessage(int level, String msgId, String text)
	{
		// The count is taken under the instance lock. It rises on every call, even when COUNT is
		// not in the mask.
		synchronized (this)
		{
			m_count++;
		}
		StringBuffer buff = new StringBuffer();
		// check configuration masks
		if (m_flags.isSet(TOD))
		{
			buff.append(m_resManager.normalizeDate(new Date()));
			buff.append(SEP);
		}
		if (m_flags.isSet(THREAD))
		{
			buff.append(Thread.currentThread().getName());
			buff.append(SEP);
		}
		if (m_flags.isSet(CRITLEVEL))
		{
			// When CRITLEVEL is set, the level must be 0 to 5 or the array index fails.
			buff.append(s_levNames[level]);
			buff.append(SEP);
		}
		if (m_flags.isSet(COUNT))
		{
			// The count is zero-padded to eight digits: 42 becomes "00000042". Above eight digits
			// only the low eight are shown, so 123456789 becomes "23456789".
			String result = "0000000" + m_count;
			buff.append(result.substring(result.length() - 8));
			buff.append(SEP);
		}
		if (m_flags.isSet(MSGID))
		{
			// msgId must not be null. The id is printed only if it contains "_" and differs from
			// the text, so an id echoed as its own text is not shown twice.
			if (msgId.indexOf("_") != -1 && !SimpleUtility.equals( text, msgId ))
			{
				buff.append(msgId);
				buff.append(SEP);
			}
		}
        
		// write out multi-line strings differently
		if (text.indexOf(NL) != -1 || text.indexOf('\n') != -1)
		{
			// Every line gets the same prefix. With prefix "T1 INFO " and text "a\nb", the result
			// is "T1 INFO a", NL, "T1 INFO b".
			text = writeMultiLineMessage(buff.toString(), text);
		}
		else
		{
			buff.append(text);
			text = buff.toString();
		}
		return text;
	}

	/**
	 * format a multi-line message as a series of single line messages with the
	 * same "environment" and tag
	 *  
	 */
	protected String writeMultiLineMessage(String envTag, String text)
	{
		StringBuffer strBuf = new StringBuffer();
		BufferedReader fileInput;
		String temp;
		try
		{
			// readLine splits on \n, \r or \r\n, whatever the platform separator is.
			fileInput = new BufferedReader(new InputStreamReader(new ByteArrayInputStream(text.getBytes())));
			while ((temp = fileInput.readLine()) != null)
			{
				strBuf.append(envTag);
				strBuf.append(temp);
				strBuf.append(NL);
			}
			// remove the last line separator.
			strBuf.setLength(strBuf.length() - NL.length());
			fileInput.close();
		}
		catch (Throwable err)
		{
			err.printStackTrace(System.err);
		}
		return strBuf.toString();
	}

	/**
	 * Sets the current level of message output. There are six levels:
	 * TRACE,INFO,WARN,CRIT,FATAL, and ALWAYS. If one is set, those below it are
	 * excluded. If TRACE is set, all messages are sent to the log stream. The
	 * levels are defined in the LogWriter interface.
	 * 
	 * @param level
	 *            Defined by LogWriter interface.
	 */
	public void setMessageLevel(int level) throws InvalidArgumentException
	{
		switch (level)
		{
		case TRACE:
		case INFO:
		case WARN:
		case CRIT:
		case FATAL:
		case ALWAYS:
			m_minLevel = level;
			break;
		default:
			throw new InvalidArgumentException();
		}
	}

	/**
	 * Returns true if the Log Writer is logging messages of this type, returns
	 * false otherwise.
	 * 
	 * @param level
	 *            Defined by LogWriter interface.
	 * 
	 * @return boolean
	 * 
	 */
	public boolean isLogging(int level)
	{
		return (m_minLevel <= level);
	}

	/**
	 * Gets the current level of message output, as defined by the LogWriter
	 * interface.
	 */
	public int getMessageLevel()
	{
		return m_minLevel;
	}

	/**
	 * Set message resource manager. This allows the messages to be localized
	 * when written to the log. You may use setResourceManager to have different
	 * localized messages per LogWriter.
	 * 
	 * @param mgr
	 *            Message resource manager.
	 */
	public void setResourceManager(ResourceManager mgr)
			throws InvalidArgumentException
	{
		if (mgr == null)
		{
			throw new InvalidArgumentException();
		}
		m_resManager = mgr;
	}

	/**
	 * Get message resource manager. This allows the messages to be localized
	 * when written to the log. You may use setResourceManager to have different
	 * localized messages per LogWriter.
	 */
	public ResourceManager getResourceManager()
	{
		return m_resManager;
	}

	/**
	 * Set format mask. By default the INITIAL flags are set.
	 * 
	 * @param mask
	 *            Defined by LogWriter interface.
	 */
	public void setFormatMask(int mask) throws InvalidArgumentException
	{
		// Accepts 0 to ALL (63).
		if (mask < 0 || mask > ALL)
		{
			throw new InvalidArgumentException();
		}
		m_flags.zap(mask);
	}

	/**
	 * Get format mask. By default the INITIAL flags are set.
	 */
	public int getFormatMask()
	{
		return m_flags.getValue();
	}

	/**
	 * Set the flush flag. While it is set, writeMessage(int, String, Object[])
	 * writes nothing. By default it is not set.
	 */
	public void setFlushWrites(boolean flush)
	{
		this.flush = flush;
	}

	/**
	 * Get the flush flag. By default it is not set.
	 */
	public boolean getFlushWrites()
	{
		return flush;
	}

	/**
	 * Get number of messages written to stream
	 */
	public long getMessageCount()
	{
		return m_count;
	}

	/**
	 * Get the output stream writer. Use with CAUTION!
	 */
	public Writer getWriter()
	{
		return m_writer;
	}

	/**
	 * Cause all messages in output buffer, if any, to be physically written to
	 * destination. Do not close the stream after the flush.
	 */
	public void flush()
	{
		try
		{
			m_writer.flush();
		}
		catch (Throwable t)
		{
			t.printStackTrace(System.err);
		}
	}

	/**
	 * Close any resources associated with LogWriter. This should be called by
	 * encapsulated instances after the log write has been process completely.
	 */
	public void close() throws IOException
	{
		// The trailer is written once per file. newLogStarted then marks that the next message
		// needs a header.
		if(!newLogStarted)
			writeTrailer();
		m_writer.close();
		m_writer = null;
		// Releasing the hold here lets the next file rotate again.
		rotationHold = false;
		newLogStarted = true;
	}

	/**
	 * Write actual data to the log, followed by a new line
	 */
	public synchronized void println(String str)
	{
		if (str == null || str.length() == 0)
		{
			return;
		}
		try
		{
			m_writer.write(str);
			m_writer.write(NL);
			m_writer.flush();
            // logSize counts characters of str only, not bytes or NL. The check runs after the
            // write, so a file can pass maxLogSize by up to one message. For example, with a limit
            // of 1024, 1000 plus 50 gives 1050, and then rotation happens.
            logSize += str.length();
		}
		catch (IOException t)
		{
			System.err.println(str);
			t.printStackTrace(System.err);
		}
		if( isLogRotationAllowed && logSize >= maxLogSize && !rotationHold )
		{
			// The hold is set before rotating so that writes made while closing or reopening
			// cannot start a nested rotation.
			rotationHold = true;
			rotateLogs();
		}
	}

	/**
	 * Write an empty line to the log
	 * 
	 */
	public synchronized void println() throws IOException
	{
		m_writer.write(NL);
		m_writer.flush();
	}
    
    /**
     * Closes the current log file, shifts the old log files and opens a new
     * log file for further messages.
     */
    protected void rotateLogs()
    {
        try
        {
            // Close first, then shift the old files, then open a fresh base file. If close throws,
            // logSize and rotationHold keep their values and rotation does not run again.
            close();
            renameOldLogFiles();
            openNewLogFile();
            logSize = 0;
        }
        catch(IOException io)
        {
            System.out.println("BaseLogWriter.rotateLogs(): Error while closing a file");
            io.printStackTrace();
        }
    }
    
    /**
     * The old log files are cascaded to the next higher number.
     */
    protected synchronized void renameOldLogFiles()
    {
        // With logRotationNum 3: _002 goes to _003, _001 goes to _002, then the base file goes to
        // _001. Going from the top down moves each file before its name is reused.
        File dstFile = createFile(logRotationNum);
        int i = logRotationNum -1 ;
        //Rename all the old log files to the next number.
        // for instance, foundation_998.log -> foundation_999.log, foundation_997.log -> foundation_998.log, etc
        while( i > -1 )
        {
            File srcFile = createFile(i);
            // This is the same path as srcFile. It becomes the destination for the next lower
            // number.
            File tempFile = createFile(i);
            if(srcFile.exists())
            {
                boolean rename = SimpleUtility.moveFile( srcFile, dstFile, false );
                if( !rename )
                    System.out.println( "BaseLogWriter.renameOldLogFiles(): Failed to rename log file, " +
                                        srcFile.toString() + "." );
            }
            dstFile = tempFile;
            i--;
        }
    }
    
    /**
     * Opens a new log file; falls back to System.out if that fails.
     */
    protected void openNewLogFile()
    {
        // createWriter adds dir or m_baseFile_dir, so only the bare name is passed.
        m_writer = createWriter( m_baseFileName + m_baseFileName_ext );
        // if all else fails, notify to stdout
        if (m_writer == null)
        {
            String fileName = new StringBuffer().append("Error opening '")
											.append(m_baseFileName.toString())
											.append("' file. Start to log to System.out.").toString();
            System.out.println( fileName );
            m_writer = new PrintWriter(System.out);
            isLogRotationAllowed = false;
        }
    }

    /**
     * Returns a File object instantiated with the right log file name.
     * @param fileNumber, is the extention of the file name.  
     * 				fileNumber=0, returns the most current log file. 
     * 				fileNumber=n (n > 0), returns n th old log file.
     */
    public File createFile( int fileNumber )
    {
        // createFile(0) gives "foundation.log" and createFile(7) gives "foundation_007.log". dir
        // takes precedence over m_baseFile_dir.
        StringBuffer tmpName = new StringBuffer( m_baseFileName );
        if( fileNumber > 0 )
        {
            tmpName.append( UNDER_SCORE );
            tmpName.append( getLeadingZeroNumber( fileNumber ) );
        }
        tmpName.append( m_baseFileName_ext );

        File newFile = null;
        if( dir != null )
        {
            tmpName.insert(0,File.separator);
            tmpName.insert(0,dir);
            newFile = new File( tmpName.toString() );
        }
	else if( m_baseFile_dir != null && !m_baseFile_dir.equals("") )
        {
            tmpName.insert(0,File.separator);
            tmpName.insert(0,m_baseFile_dir);
            newFile = new File( tmpName.toString() );
        }
        else
            newFile = new File(tmpName.toString());

        try
        {
            // The parent is made canonical so the names for renames and existence checks all
            // resolve the same way.
            File parent = new File( newFile.getParent() );
            tmpName.setLength( 0 );
            tmpName.append( parent.getCanonicalPath() );
            tmpName.append( java.io.File.separator );
            tmpName.append( newFile.getName() );
            newFile = new File( tmpName.toString() );
        }
        catch(IOException io)
        {
            System.err.println("BaseLogWriter.createFile(): Error while creating file.");
            io.printStackTrace();
        }
        return newFile;
    }

    /**
     * Returns a String of three digit integer where leading zero is filled.
     */
    public String getLeadingZeroNumber( int num )
	{
		// Numbers over 999 are capped: 5 gives "005", 42 gives "042", 1500 gives "999".
		if(num > 999)
			num = 999;
        StringBuffer tmp = new StringBuffer();
        tmp.append( num );
        if( tmp.length() == 1 )
            tmp.insert( 0, "00" );
        else if( tmp.length() == 2)
            tmp.insert( 0, "0" );
        return tmp.toString();
    }
}
