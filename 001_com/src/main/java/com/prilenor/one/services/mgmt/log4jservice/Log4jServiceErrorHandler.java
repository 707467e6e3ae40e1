/*
 * Log4j error handler that keeps one Log4jServiceHandler and one lock per GSM address, and writes
 * events the remote service could not take to a backup appender. The service appender calls
 * getState before each send. When the appender reports a failure, error marks that address's
 * handler unavailable and routes the event through a dispatcher keyed on GSM. setBackupAppender
 * must run before any event reaches the backup path, because it creates that dispatcher. On its
 * first call it also scans for existing backup files, groups them by the address encoded in their
 * names and hands each group to a newly created handler.
 */
package com.prilenor.one.services.mgmt.log4jservice;

import EDU.oswego.cs.dl.util.concurrent.ReentrantLock;

import com.prilenor.one.common.NetAddress;
import com.prilenor.one.mgmt.logging.Log;
import com.prilenor.one.mgmt.logging.LogLevel;
import com.prilenor.one.mgmt.logging.LoggingContext;
import com.prilenor.one.mgmt.logging.impl.ContextDispatchAppender;
import com.prilenor.one.utils.SimpleUtility;

import java.io.File;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;

import org.apache.log4j.Appender;
import org.apache.log4j.FileAppender;
import org.apache.log4j.spi.ErrorHandler;
import org.apache.log4j.spi.LoggingEvent;

public class Log4jServiceErrorHandler implements ErrorHandler
{
    private static Log log = Log.getLog(loadClassForName("com.prilenor.one.services.mgmt.log4jservice.Log4jServiceErrorHandler"));
    /**
     * getState returns one of these values, and the appender sends to the service only on
     * SERVICE_AVAILABLE_STATE.
     */
    public static final int INITIAL_LOGEVENT_RECOVERY_STATE = 1;
    public static final int LOGEVENT_RECOVERY_STATE = 2;
    public static final int SERVICE_AVAILABLE_STATE = 3;
    public static final int SERVICE_UNAVAILABLE_STATE = 4;
    
//    Extension of the backup log files; taken from the backup appender's file on recovery.
    private String LOG_EXTENSION = ".log"; //$NON-NLS-1$
    private Log4jServiceAppender serviceAppender;
    /**
     * Holds one handler per GSM address; getHandler creates them on first use, and nothing here
     * removes them.
     */
    private Hashtable log4jServiceHandlers = new Hashtable();
    /**
     * Per-address locks that serialize writes to the backup dispatcher; events without an address
     * all share the NULL_GSM key.
     */
    private Hashtable reentrantLocks = new Hashtable();
    private static NetAddress NULL_GSM = new NetAddress();
    private ContextDispatchAppender dispatcher = null;
    private long retryInterval;
    
    /**
     * Required by ErrorHandler; this handler does not use the logger.
     */
    public void setLogger(org.apache.log4j.Logger logger) {    
    }
    
    /**
     * Only a Log4jServiceAppender is kept; any other appender is reported and leaves the field
     * unchanged.
     */
    public void setAppender(Appender appender) 
    {
        System.out.println("Log4jServiceErrorHandler - appender is set to "+
                appender.getName());
        if (appender instanceof Log4jServiceAppender) {
            serviceAppender = (Log4jServiceAppender)appender;
        } else {
            System.out.println("appender is not an instance of " +
            		"Log4jServiceAppender - "+appender.getClass().getName());
        }
    }
    
    public Log4jServiceAppender getAppender()
    {
        return serviceAppender;
    }
    
    /**
     * Each call replaces the dispatcher with a new one that wraps only the given appender, and
     * recovery runs only on the first call, while no dispatcher exists yet.
     */
    public void setBackupAppender(Appender appender) 
    {
        boolean doRecover = false;
        if (dispatcher == null) doRecover = true;
        System.out.println("Log4jServiceErrorHandler - backup appender is set to "+
                appender.getName());
        
        dispatcher = new ContextDispatchAppender();
        dispatcher.setContextKey("GSM");
        dispatcher.addAppender(appender);
        
        // On the initial startup, reload the existing log backup files to the log service.
        if (doRecover) {
            // The backup appender must be a FileAppender here, or the cast throws
            // ClassCastException.
            doInitialRecover( (FileAppender)appender);   
        }  
    }
    
    private void doInitialRecover(FileAppender ap) {
        String fapFile = ap.getFile();
        String fapAbsFile = new File(fapFile).getAbsolutePath();
        // The extension comes from the backup file's path, so /logs/backup_gsm.log gives .log and
        // replaces the default.
        LOG_EXTENSION = fapAbsFile.substring(fapAbsFile.lastIndexOf("."),
                fapAbsFile.length());
        File[] files = new File[0];
        try {
        	// If matching throws, the exception is printed and files stays empty, so nothing is
        	// recovered.
        	files = Log4jServiceUtility.getMatchedLogFiles(fapAbsFile, LOG_EXTENSION);
        } catch (IllegalStateException e) {
        	e.printStackTrace();
        }
        String fapFName = fapAbsFile.substring(0, fapAbsFile.lastIndexOf(LOG_EXTENSION));
        // prefix is the text after the last underscore of the base name, so /logs/backup_gsm gives
        // gsm.
        String prefix = fapFName.substring(fapFName.lastIndexOf("_")+1,
                    fapFName.length());
            
        Hashtable recoveredFiles = new Hashtable();
        for (int i = 0; i < files.length; i++) {
            String file = files[i].getName();
            
            String potentialServerInfo = file.substring(0,
                file.lastIndexOf(LOG_EXTENSION));
            
            // For backup_gsm_10_0_0_5_1800.log this leaves _10_0_0_5_1800; the backup file itself
            // yields an empty string and is skipped.
            String serverInfo = potentialServerInfo.
                substring(potentialServerInfo.lastIndexOf(prefix) + prefix.length(), 
                        potentialServerInfo.length());
            if (serverInfo.length() == 0) {
                continue;
            }
            
            NetAddress gsm = getGSMAddress(serverInfo);
            // Files are grouped by address so each handler receives all of its files at once.
            if (recoveredFiles.containsKey(gsm)) {
                ((ArrayList) recoveredFiles.get(gsm)).add(files[i]); 
            } else {
                ArrayList list = new ArrayList();
                list.add(files[i]);
                recoveredFiles.put(gsm, list);
            }
        }
        
        Enumeration enumeration = recoveredFiles.keys();
        while(enumeration.hasMoreElements()) {
            NetAddress gsm = (NetAddress) enumeration.nextElement();
            ArrayList list = (ArrayList) recoveredFiles.get(gsm);
            // The files are used only if no handler exists yet for that address; an existing
            // handler keeps its state.
            getHandler(gsm, (File[]) list.toArray(new File[list.size()]));
        } 
    }
    
    public NetAddress getGSMAddress(String serverInfo) 
    {
        int indx = serverInfo.lastIndexOf("_");
        String port = serverInfo.substring(indx+1, serverInfo.length());
        String ip = serverInfo.substring(0,indx).replace('_', '.');
        
        return new NetAddress(ip.substring(1, ip.length()),
                SimpleUtility.parseInt(port, 1800));
    }
    
    public void setRetryIntervalInSeconds(long retryIntervalInSeconds)
    {
        // Stored in milliseconds, so 30 seconds becomes 30000; the getter divides back and drops
        // any remainder.
        retryInterval = (retryIntervalInSeconds * 1000);
    }
    
    public long getRetryIntervalInSeconds()
    {
        return (retryInterval/1000);
    }

    /**
     * Required by the OptionHandler contract; there are no options to apply.
     */
    public void activateOptions() 
    {   
    }
    
    /**
     * gsm must be non-null, because a null address makes getHandler return null and this call
     * throw NullPointerException.
     */
    public int getState(NetAddress gsm) {
        return getHandler(gsm).getHandlerState();
    }

    private Log4jServiceHandler getHandler(NetAddress gsm) {
        return getHandler(gsm, null);
    }
    
    /**
     * Returns null for a null address; otherwise returns the existing handler, or a new one built
     * with the files when they are given.
     */
    private Log4jServiceHandler getHandler(NetAddress gsm, File[] files) {
        if (gsm == null) return null;
        
        Log4jServiceHandler wrapper = (Log4jServiceHandler)
            log4jServiceHandlers.get(gsm);
        if (wrapper == null) {
            System.out.println("Creating a new Log4jServiceHandler for "+ 
                    gsm.getName());
            if (files == null) {
                wrapper = new Log4jServiceHandler(gsm, this);
            } else {
                wrapper = new Log4jServiceHandler(gsm, this, files);
            }
            log4jServiceHandlers.put(gsm, wrapper);
        }
        return wrapper;
    }

    public ReentrantLock getLock(NetAddress key) {
        NetAddress mapObj = NULL_GSM;
        if (key != null) mapObj = key;
        
        ReentrantLock lock = (ReentrantLock) reentrantLocks.get(mapObj);
        if (lock==null) {
            lock = new ReentrantLock();
            reentrantLocks.put(mapObj, lock);
        }
        return lock;
    }
     
	/**
	 * SERVICE_FAILURE falls through: the address is marked unavailable, then the event is backed
	 * up like the other two codes. Any other code is ignored.
	 */
	public void error(String message, Exception e, int errorCode, LoggingEvent event)
	{
		switch (errorCode) {
			case Log4jServiceErrorCode.SERVICE_FAILURE:
			    setServiceUnavailable(e, event);
			case Log4jServiceErrorCode.SERVICE_UNAVAILABLE:
			case Log4jServiceErrorCode.GSM_UNKNOWN:
				logToBackup(event);
				break;
		}
	}
	
    /**
     * Also writes a WARN event that carries the causing exception to the backup, so the outage is
     * recorded alongside the events that went there.
     */
    private void setServiceUnavailable(Exception e, LoggingEvent loggingEvent)
    {
//      Transition to service unavailable state.
        Log4jServiceHandler wrapper = getHandler(LoggingContext.getGSMAddress(loggingEvent));
        if (wrapper != null) {
        	  	wrapper.setServiceUnavailable();
        } else {
        	  	log.warn("Log4jServiceErrorHandler - Should not happen - " 
        	  			 + "service unavailable, but no handler found.");
        }
        
		if (log.isWarnEnabled()) {
			LoggingEvent event = new LoggingEvent(org.apache.log4j.spi.LoggingEvent.class.getName(), 
			        log.getLog4jLogger(), System.currentTimeMillis(), LogLevel.WARN, 
			        "Logging Service became unavailable", e);
			logToBackup(event);
		}  
    }
    
    /**
     * dispatcher is null until setBackupAppender runs, so calling this earlier throws
     * NullPointerException.
     */
    public void logToBackup(LoggingEvent event) {
        ReentrantLock lock = getLock(LoggingContext.getGSMAddress(event));
        boolean interrupted = false;
        // Keeps retrying the acquire through interrupts, so the event is still written, and
        // remembers that an interrupt happened.
        while (true) {
            try {
                lock.acquire();
                break;
            } catch (InterruptedException e) {
                interrupted = true;
            }
        }
        try {
            dispatcher.append(event);
        } finally {
            lock.release();
            // Restores the thread's interrupt status only after the lock has been released.
            if (interrupted) Thread.currentThread().interrupt();
        }
    }
    
    public ContextDispatchAppender getContextDispatchAppender() {
        return dispatcher;
    }
    
    /* (non-Javadoc)
     * @see org.apache.log4j.spi.ErrorHandler#error(java.lang.String)
     */
    public void error(String message) {
        // The service appender calls only the four-argument error, so these overloads just log.
        log.error("Log4jServiceErrorHandler:error(String) - should " +
        		"not be invoked " + message);
    }

    /* (non-Javadoc)
     * @see org.apache.log4j.spi.ErrorHandler#error(java.lang.String, java.lang.Exception, int)
     */
    public void error(String message, Exception e, int errorCode) {
        log.error("Log4jServiceErrorHandler:error(String, Exception, int) " +
        		"- should not be invoked " + message);
    }   
  	    
    /*
     * Closing all handlers and the backup dispatcher. 
     */
    public void close () {
        // Closes each per-address handler first, then the dispatcher, which must exist by then.
        Iterator i = log4jServiceHandlers.values().iterator();
        while(i.hasNext()) {
            Log4jServiceHandler wrapper = (Log4jServiceHandler) i.next();
            wrapper.close();
        }
        dispatcher.close();
    }
    
    static Class loadClassForName(String className) {
        try {
            return Class.forName(className);
        } catch (java.lang.ClassNotFoundException ex) {
            throw new NoClassDefFoundError(ex.getMessage());
        }
    }
}
