/*
 * Tracks one session's marshalling start and end times, nesting level and log record, and writes
 * that record through the `TRCP` logger for its log directory. A static cache shared by all
 * instances gives each command class an integer id. The first time a class is seen, a cache record
 * carrying the id and class name is written before the id is used.
 */
package com.garsaza.transformer;

import com.garsaza.comutil.Debug;
import com.garsaza.comutil.NodeAddr;

import java.io.File;
import java.util.Hashtable;

class TRCPTranInfo
{
    private static final String classname = TRCPTranInfo.class.getName();

    private long start;

    private long end;

    private File logdir;

    private int translevel;

    private ETELogRecord logrec;

    /**
     * Maps each command class to its id; ids are handed out from `cacheid` in order, first class
     * 1, next 2.
     */
    static Hashtable cache = new Hashtable();

    static int cacheid = 0;

    /**
     * One shared record reused for every cache entry written, so it is only changed under the
     * class lock.
     */
    static ETELogRecord cacherec
		= new ETELogRecord(0,
						   8,
						   "", // session
						   new NodeAddr(), // partner
						   new NodeAddr(), // self
						   0,
						   0);

    TRCPTranInfo()
	{
		start = 0;
		end = 0;
		logdir = null;
		translevel = 0;
		logrec = new ETELogRecord();
    }
	
    TRCPTranInfo(ETELogRecord logrec)
	{
		start = 0;
		end = 0;
		logdir = null;
		translevel = 0;
		this.logrec = logrec;
    }
	
    TRCPTranInfo(final String session,
				 final NodeAddr self,
				 final NodeAddr partner,
				 final int skew)
	{
		start = 0;
		end = 0;
		logdir = null;
		translevel = 0;
	
		logrec =
			new ETELogRecord(0,
							 0,
							 session,
							 partner,
							 self,
							 0,
							 skew);
    }

    void startMarshallingTime()
	{
		// Starting a timing also resets the nesting level to 0.
		translevel = 0;
		start = System.currentTimeMillis();
    }

    void endMarshallingTime()
	{
		end = System.currentTimeMillis();
		// The elapsed milliseconds are stored as an `int`, e.g. start 1000 and end 1250 give 250.
		logrec.setMarshallingTime((int)(end - start));
    }

    int getTransLevel()
	{
		return translevel;
    }

    void pushTransLevel()
	{
		translevel++;
    }

    void popTransLevel()
	{
		translevel--;
    }

    int getCommandClassID()
	{
		return logrec.getClassID();
    }

    /**
     * The common case is a lookup on the `Hashtable`; only an unseen class goes to `updateCache`.
     */
    void setCommandClassID(final Class commandclass)
	{
		Integer objid = null; // Default(as initialized)
	
		objid =(Integer)cache.get(commandclass);
		if(objid == null)
	    {
			logrec.setClassID(updateCache(commandclass));
	    }
		else
	    {
			logrec.setClassID(objid);
	    }
    }
	
    private synchronized int updateCache(Class commandclass)
	{
		// The class lock guards the static cache. The second lookup stops two threads that both
		// missed from assigning two ids to one class.
		synchronized(TRCPTranInfo.class)
		{
			Integer known = (Integer)cache.get(commandclass);
			if(known != null)
			{
				return known.intValue();
			}
			cache.put(commandclass, new Integer(++cacheid));
			cacherec.setClassID(cacheid);
			cacherec.setSession(commandclass.getName());
			TRCP.getLogger(logdir).write(cacherec);
			return cacheid;
		}
    } 

    void init()
	{
		start = 0;
		end = 0;
		// Keeps the request id, session, partner, self and skew of the current record, and zeroes
		// the other fields along with the times.
		logrec.init(logrec.getRequestID(),
					0,
					logrec.getSession(),
					logrec.getPartner(),
					logrec.getSelf(),
					0,
					logrec.getSkew());
    }

    void setLogDir(final File logdir)
	{
		this.logdir = logdir;
    }

    File getLogDir()
	{
		return logdir;
    }

    void write()
	{
		TRCP.getLogger(logdir).write(logrec);
    }

    ETELogRecord getLogRecord()
	{
		return logrec;
    }

    void adjustLength(final int length)
	{
		// Adds to the stored length rather than replacing it.
		logrec.setLength(logrec.getLength() + length);
    }

    public String toString()
	{
    	Debug d = new Debug(this,classname,null); 
    	d.append("start="+start);
    	d.append(", end="+end);
    	d.append(", logrec="+logrec);
    	return d.toString(); 
    }
}
