/*
 * Runs an endless cleanup loop over distribution and scheduling storage. execute(svc) opens six
 * stores and then asks the name server for domain properties, retrying every 30 seconds until that
 * works. It reads two interest-log TTLs once. Each pass then deletes expired interest logs,
 * schedules, absolute time events, recurring events, tasks and distribution messages, and sleeps
 * m_sleep minutes. The method does not return normally, so it holds the calling thread. Only
 * m_sleep is marshalled.
 */
package com.garsaza.transformer.distribution;

import com.prilenor.one.utils.DebugLog;
import com.prilenor.one.utils.Performance;
import com.garsaza.transformer.CommonServices;
import com.garsaza.transformer.DBConfig;
import com.garsaza.transformer.DomainProperties;
import com.garsaza.transformer.GetDomainPropertiesCommand;
import com.garsaza.transformer.TRCP;
import com.garsaza.transformer.Transferable;
import com.garsaza.transformer.TransformerException;
import com.garsaza.transformer.scheduling.AbsoluteTimeEventStorage;
import com.garsaza.transformer.scheduling.RecurringTimeEventStorage;
import com.garsaza.transformer.scheduling.ScheduledTaskStorage;
import com.garsaza.transformer.scheduling.TaskStorage;

import java.io.File;
import java.util.Calendar;
import java.util.Date;

public class StartDistributionGarbageCollectorCommand extends DistributorCommand
{
    /**
     * The sleep between passes, in minutes. Every constructor overwrites the 60.
     */
    private int m_sleep = 60;

    private static String m_runMessage = "MTS Garbage Collector is running....";
     private static String m_stopMessage = "MTS Garbage Collector is sleeping...";
     
    public StartDistributionGarbageCollectorCommand()
    {
        m_sleep = Performance.ES_GARBAGE_COLLECTOR_SLEEP_TIME_IN_MINS;
    }

    public StartDistributionGarbageCollectorCommand(int sleep)
    {
        refresh(sleep);
    }

    /**
     * Only sets the value. The loop reads m_sleep before each sleep.
     */
    public void refresh(int sleep)
    {
        m_sleep = sleep;
    }

    public Transferable execute(CommonServices svc)
            throws TransformerException
    {
        Thread t = Thread.currentThread();
        DBConfig config = (DBConfig) svc.getConfig();
        InterestLogStorage interestLogStorage = null;
        AbsoluteTimeEventStorage ates = null;
        RecurringTimeEventStorage rtes = null;
        TaskStorage ts = null;
        DistributionMessageStorage dms = null;
        ScheduledTaskStorage stes = null;
        // Stores are created in this order. An exception while creating any of them ends the
        // command and is passed on to the caller.
        try
        {
            interestLogStorage = new InterestLogStorage(svc, config);
            ates = new AbsoluteTimeEventStorage(config, svc);
            rtes = new RecurringTimeEventStorage(config, svc);
            ts = new TaskStorage(config, svc);
            dms = new DistributionMessageStorage(config, svc);
            stes = new ScheduledTaskStorage(config, svc);
        }
        catch (Exception e)
        {
            // Wraps the checked exception so it can leave a method that declares only
            // TransformerException.
            throw new RuntimeException(e);
        }
        
        boolean shouldRetry = true;
        DomainProperties domainProps = null;
        GetDomainPropertiesCommand getDomainPropsCmd = new GetDomainPropertiesCommand() ;
        // The retry has no limit. Each failure prints the message and waits 30 seconds, and an
        // interrupt during the wait just starts the next attempt early.
        while(shouldRetry)
        {
            try{
                domainProps = (DomainProperties)svc.submit(
                            getDomainPropsCmd,CommonServices.getNameServerInstance());
                shouldRetry = false;
            }
            catch(Exception e)
            {
                try
                {
                    System.out.println(e.getMessage());
                    Thread.sleep(30000);
                }
                catch(InterruptedException ie){
                    
                }
                finally
                {
                    System.out.println("StartDistributionGarbageCollectorCommand: Retrying to get Domain Properties....");
                }
                
            }
        }
        
        // The TTLs are read once, so changes to the domain properties take effect only when the
        // command is run again.
        long schedIlTTL = domainProps.getScheduleInterestLogTTL();
        long asyncIlTTL = domainProps.getAsyncInterestLogTTL();
        // The loop has no exit. Only an exception thrown by a delete call ends it.
        while (true)
        {
            if ( DebugLog.GARBAGE_COLLECTOR.isDebugEnabled())
             {
                 DebugLog.GARBAGE_COLLECTOR.debug(m_runMessage + " " + new Date() );
             }
            // Captured at the start of each pass. It is the cutoff for deleting absolute time
            // events and is also the time logged with the sleeping message.
            Date now = Calendar.getInstance().getTime();
            Thread.yield();
            
            // interest log Related
            interestLogStorage.deleteInterestLog();  
            // The async TTL is passed first and the schedule TTL second. Each pass runs the steps
            // in a fixed order: logs, schedules, date events, recurring events, tasks, messages.
            interestLogStorage.deleteInterestLogByDate(asyncIlTTL, schedIlTTL);
            DebugLog.GARBAGE_COLLECTOR.debug("Deleted expired schedule log and background logs");
            
            // schedules related 
            stes.deleteSchedulesByGC();
            DebugLog.GARBAGE_COLLECTOR.debug("Deleted expired schedules");
            
            // Date Events related
            ates.deleteByDate(now);
            DebugLog.GARBAGE_COLLECTOR.debug("Deleted expired custom events");
            
            // Recurring Events related
            rtes.deleteRTEsByGC();
            DebugLog.GARBAGE_COLLECTOR.debug("Deleted expired recurring time events");
            
            // Task Storage related
            ts.deleteTasksByGC();
            DebugLog.GARBAGE_COLLECTOR.debug("Deleted expired tasks");
            
            // Message Storage related
            dms.deleteDistMsgsByGC();
            DebugLog.GARBAGE_COLLECTOR.debug("Deleted expired distribution message");
            
            try
            {   
                DebugLog.GARBAGE_COLLECTOR.debug(m_stopMessage + " " + now );
                // Uses int arithmetic, so 60 minutes becomes 3,600,000 ms. Values above 35791
                // minutes pass the int range and turn negative, and Thread.sleep rejects negative
                // times with IllegalArgumentException. An interrupt just starts the next pass
                // early.
                Thread.sleep( m_sleep * 60 * 1000);
             }
            catch (InterruptedException e) {}
        }
    }

    public void marshal(TRCP trcp)
            throws Exception
    {
        super.marshal(trcp);
        // The sleep value is the only state that crosses the wire.
        trcp.sendinteger(m_sleep);
    }

    public void unmarshal(TRCP trcp, File tempDir)
            throws Exception
    {
        super.unmarshal(trcp, tempDir);
        m_sleep = trcp.receiveinteger();
    }

    public void print(int l)
    {
        super.print(l);
        printLine(l, "m_sleep:", new Integer(m_sleep).toString());
    }

    public Transferable execute()
            throws TransformerException
    {
        return null;
    }
}
