package com.garsaza.transformer;

import com.garsaza.comutil.Debug;
import com.garsaza.comutil.Uuid;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.ObjectOutputStream;
import java.io.PrintWriter;
import java.util.Vector;

/**
 * The class <code>ETELogWriter</code> is the background thread that writes
 * the queued lists of <code>ETELogRecord</code>s of an <code>ETELogger</code>
 * to its log file.
 *
 */

public class ETELogWriter extends Thread
{
    private static final String classname = ETELogWriter.class.getName() ;
    private static final int BUFSIZE = 4096 ;

    Vector currlog = null ;
    ETELogger logger = null ;
    ObjectOutputStream stream = null ;
    PrintWriter dstream = null ;
    int logcnt = 0 ;
    int reccnt = 0 ;

    /**
     * The constructor for the ETELogWriter.  This sets up the basic output
     * stream to the log file of the given ETELogger, and a readable debug
     * log when 'etelogging_verbose' is set.
     * 
     * @param el the ETELogger whose records are to be written out
     * @exception Exception if unable to open the output streams.
     */
    public ETELogWriter (ETELogger el) throws Exception
    {
	logger = el ;

	FileOutputStream fstream = new FileOutputStream (logger.getLog()) ;
	BufferedOutputStream bstream = new BufferedOutputStream (
	    fstream,BUFSIZE) ;
	// A single object stream covers the whole file. Records are written field by field with
	// writeExternal, so the file must be read back with readExternal in the same order.
	stream = new ObjectOutputStream (bstream) ;
	
	// Verbose mode adds a readable copy of every record. It goes to a separate file in the current
	// directory, named from a new Uuid.
	if (Boolean.getBoolean ("etelogging_verbose"))
	{
	    Uuid uuid = null ;
	    uuid = new Uuid () ;
	    uuid.uuidGen() ;
	    String fname = uuid.toFileName() + ".log" ;
	    File dfile = new File (".",fname) ;
	    dstream = new PrintWriter (new FileOutputStream(dfile)) ;
	}

	// Daemon, so the JVM does not wait on it. ETELogger.shutdown joins the thread when the rest of
	// the queue must be written.
	setDaemon (true) ;
    }


    /**
     * This method is the main method for the ETELogWriter thread.  Once
     * started, the ETELogWriter continuously processes a queue of 
     * ETELogRecords to write to an output file.  It continues running
     * until the ETELogger signals that it is done by returning no
     * queued list.  Once completed, the ETELogWriter closes its streams.
     */
    public void run ()
    {
	while (true)
	{
	    try
	    {
		currlog = null ;
		currlog = logger.getQueuedLog() ;
		if (currlog != null)
		{
		    for (int i=0;i<currlog.size();i++)
		    {
			ETELogRecord er = 
			    (ETELogRecord) currlog.elementAt(i) ;
			// Lists are refilled from cleared, EMPTY records, so the first EMPTY record marks the
			// end of the filled part.
			if (er.getOperation() == ETELogRecord.EMPTY)
			{
			    break ;
			}
			else
			{
			    er.writeExternal (stream) ;
			    reccnt++ ;
			    if (dstream!=null)
				dstream.println (er) ;
			}
		    }
		    if (dstream!=null) dstream.flush() ;
		    stream.flush() ;
		    // Clears the stream's handle table after each list, so it does not grow across the
		    // life of the file.
		    stream.reset() ;
		    // The list goes back for reuse only after it is written and flushed, because the
		    // logger clears and refills it.
		    logger.availableLog (currlog) ;
		    logcnt++ ;
		}
		else
		{
		    // null means the logger is shut down and nothing is left queued. The loop ends and
		    // both streams are closed.
		    break ;
		}
	    }
	    catch (Exception e)
	    {
		e.printStackTrace() ;
		if (currlog != null)
		{
		    try
		    {
			logger.availableLog (currlog) ;
		    }
		    catch (Exception ae)
		    {
			ae.printStackTrace() ;
		    }
		}
	    }
	}
	
	try
	{
	    stream.close() ;
	    if (dstream!=null) dstream.close() ;
	}
	catch (Exception fe)
	{}
    }


    /**
     * toString - prints something about this class
     */
    public String toString ()
    {
	Debug d = new Debug (this,classname,null) ;
	d.append ("logger=" + logger.hashCode()) ;
	d.append (", currlog=" + currlog) ;
	d.append (", reccnt=" + reccnt) ;
	d.append (", logcnt=" + logcnt) ;
	return (d.toString()) ;
    }


    /**
     * loadClass - resolves a class by name, reporting a missing class
     * as a NoClassDefFoundError
     */
    static Class loadClass(String s)
    { 
	try
	{
	    return (Class.forName(s)) ;
	}
	catch (ClassNotFoundException e)
	{
	    throw new NoClassDefFoundError(e.getMessage()) ;
	}
    }

}
