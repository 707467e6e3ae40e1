package com.garsaza.transformer.utils;

import com.prilenor.one.mgmt.logging.Log;
import com.garsaza.transformer.DBConnection;

import java.io.FileWriter;
import java.io.PrintWriter;
import java.util.Iterator;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ConcurrentHashMap;

/**
 * This class is used to mointor the connection leak of repository.
 *
 */
public class DBConnectionPoolMonitor
{
    private static DBConnectionPoolMonitor monitor =
        new DBConnectionPoolMonitor();
    /**
     * Keyed by getKey. An entry is added when a connection is created, and removed when it is
     * closed or once it has been reported.
     */
    private static ConcurrentHashMap<String, LeakEntry> map = new ConcurrentHashMap<String, LeakEntry>();
    /**
     * This is both the timer period and the age threshold, in milliseconds: 100 * 1000 = 100000,
     * so a connection open longer than 100 seconds is reported.
     */
    private static Integer INTERVAL = 100 * 1000;
    private static PrintWriter connLeakFile = null;
    private static String POSTFIX = ".leak";
    private static String LOGGER_NAME = "stdout";
    private static Log log =
        Log.getLog(DBConnectionPoolMonitor.LOGGER_NAME);
    
    private DBConnectionPoolMonitor()
    {
    }
    
    public static DBConnectionPoolMonitor getInstance()
    {
        return monitor;
    }
    
    /**
     * Init the monitoring with leak file name
     * @param path base path of the leak file
     */
    public void initializeMonitoring(String path)
    {
        if(path != null)
        {
            try
            {
                // Appends with autoflush to path + ".leak", so traces from earlier runs are kept.
                // If opening fails, connLeakFile stays null and traces go to the debug log
                // instead.
                connLeakFile =
                    new PrintWriter(new FileWriter(path + DBConnectionPoolMonitor.POSTFIX,
                        true), true);
            }
            catch(Exception e)
            {
                log.warn("Unable to start dbpool monitoring by using the specified file. Try to log leak information.",e);
            }
        }
        // The timer starts even when no file could be opened.
        initializeMonitoring();
    }
    
    /**
     * Init the monitoring
     */
    public void initializeMonitoring()
    {
        Timer timer = new Timer();
        // dump leak data for INTERVAL millis ago.
        timer.schedule(new MonitoringTask(), 0, INTERVAL.intValue());
    }
    
    /**
     * When the obj is closed, we remove it from the leak map
     * 
     * @param obj the closed connection
     */
    public void removeConnectionFromLeakMap(DBConnection obj)
    {
        if(obj == null)
        {
            return;
        }
        String key = DBConnectionPoolMonitor.getKey(obj);
        // get the key and find the leak entry , remove it from the leak
        // map.
        DBConnectionPoolMonitor.map.remove(key);
    }
    
    /**
     * When a connection is created, we add it to the leak map
     */
    public void addConnectionToLeakMap(DBConnection obj)
    {
        if(obj == null)
        {
            return;
        }
        String key = DBConnectionPoolMonitor.getKey(obj);
        LeakEntry entry =
            new LeakEntry(System.currentTimeMillis(), new Exception(
                "Possible leak"));
        DBConnectionPoolMonitor.map.put(key, entry);
    }
    
    /**
     * This method dumps leak information (Exception) for a leak entry
     * 
     */
    public void dumpLeakData()
    {
        // ConcurrentHashMap iterators are weakly consistent, so removing entries during the walk
        // and concurrent adds or removes do not throw.
        Iterator it = map.entrySet().iterator();
        while(it.hasNext())
        {
            Map.Entry entry = (Map.Entry)it.next();
            LeakEntry value = (LeakEntry)entry.getValue();
            // Example: an entry created at t=0 is reported on the first run after t=100000.
            if(value != null)
            {
                // if find leak data, print the stack trace of the
                // connection creation.
                if(value.getCreationDate() + INTERVAL.intValue() < System
                    .currentTimeMillis())
                {
                    
                    printException(value);
                    // Each leak is reported once, because the entry is dropped right after
                    // printing.
                    map.remove(entry.getKey());
                }
            }
        }
    }
    
    public boolean isMonitoringEnabled()
    {
        return connLeakFile != null;
    }
    
    private static String getKey(DBConnection obj)
    {
        // Add and remove must compute the key the same way, or closed connections are still
        // reported.
        return String.valueOf(obj.hashCode())
            + String.valueOf(obj.getCreationTime());
    }
    
    private class LeakEntry
    {
        private long creationDate;
        private Exception exception;
        
        LeakEntry(long creationDate, Exception exception)
        {
            this.creationDate = creationDate;
            this.exception = exception;
        }
        
        public Exception getException()
        {
            return exception;
        }
        
        public long getCreationDate()
        {
            return creationDate;
        }
    }
    
    private void printException(LeakEntry value)
    {
        if(value.getException() == null)
            return;
        if(isMonitoringEnabled())
            value.getException().printStackTrace(connLeakFile);
        else
            log.debug(value.getException());
    }
    
    private class MonitoringTask extends TimerTask
    {
        public void run()
        {
            dumpLeakData();
        }
    }
}
