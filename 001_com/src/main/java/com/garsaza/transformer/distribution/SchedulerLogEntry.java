/*
 * Records one run of a scheduled job in the scheduler log. Each entry holds the base interest log
 * fields plus start and stop times, a recurrence count, the output container's UUID and name, and
 * the job name. An entry is built by a constructor, sent with marshal and rebuilt with unmarshal.
 * It is saved through store, which passes the whole entry to scheduler log storage as an update.
 */
package com.garsaza.transformer.distribution;

import com.garsaza.transformer.CommonServices;
import com.garsaza.transformer.DBConfig;
import com.garsaza.transformer.Identifier;
import com.garsaza.transformer.MiniUser;
import com.garsaza.transformer.TRCP;
import com.garsaza.transformer.Transferable;
import com.garsaza.transformer.TransformerException;

import java.io.File;
import java.util.Date;

public class SchedulerLogEntry extends InterestLogEntry {
    private Date m_starttime;
    private Date m_stoptime;
    private String m_output_containerUUID;
    private String m_output_containerName;
    private String m_scheduledJobName;
    private int m_recurcount;
    
    public SchedulerLogEntry() {
    }
    
    /**
     * This package-private form sets only the container UUID, the times and the count; the base
     * fields, container name and job name keep their defaults.
     */
    SchedulerLogEntry(String output_containerUUID, Date startTime, 
        Date stopTime, int recurCount) {
        m_output_containerUUID = output_containerUUID;
        m_starttime = startTime;
        m_stoptime = stopTime;
        m_recurcount = recurCount;
    }
    
    public SchedulerLogEntry(String identifier, Date startTime, Date stopTime,
                int reccount, MiniUser user, int jtype, boolean success, 
                boolean notification, String exceptionAsString, 
                String outputContainerUUID, String jobUuid, 
                String outputContainerName, String scheduledJobName,
                String location, boolean resubmit) {
                
        // Job type, outcome, user, job UUID and related flags go to the base class, and the
        // identifier string is wrapped in an Identifier.
        super(jtype, success, notification, user, jobUuid, exceptionAsString,
            location, resubmit);        
        setIdentifier(new Identifier(identifier));
        m_starttime = startTime;
        m_stoptime = stopTime;
        m_recurcount = reccount;
        m_output_containerUUID = outputContainerUUID;
        m_output_containerName = outputContainerName;
        m_scheduledJobName = scheduledJobName;
    }
    
    public Date getStartTime() {
        return m_starttime;
    }
    
    public Date getStopTime() {
        return m_stoptime;
    }
    
    public int getRecurCount() {
        return m_recurcount;
    }
    
    public String getOutputContainerUUID() {
        return m_output_containerUUID;
    }

    public String getOutputContainerName() {
        return m_output_containerName;
    }
    
    public String getScheduledJobName() {
        return m_scheduledJobName;
    }
    
    /**
     * After the base fields, the write order here must match the read order in unmarshal field for
     * field; reordering either side misaligns every value read after it.
     */
    public void marshal(TRCP trcp) throws Exception {
        super.marshal(trcp);
        
        trcp.sendDate(m_starttime);
        trcp.sendDate(m_stoptime);
        // The count is sent boxed as an Integer, and unmarshal reads it back with receiveInteger.
        trcp.sendInteger(new Integer(m_recurcount));
        trcp.sendString(m_output_containerUUID);
        trcp.sendString(m_output_containerName);
        trcp.sendString(m_scheduledJobName);
    }
    
    public void unmarshal(TRCP trcp, File tempDir) throws Exception {
        super.unmarshal(trcp, tempDir);
        
        m_starttime = trcp.receiveDate();
        m_stoptime = trcp.receiveDate();
        m_recurcount = trcp.receiveInteger();
        m_output_containerUUID = trcp.receiveString();
        m_output_containerName = trcp.receiveString();
        m_scheduledJobName = trcp.receiveString();
    }
    
    /**
     * This calls updateSchedulerLogEntry with the whole entry rather than an insert.
     */
    void store(CommonServices cs, DBConfig dbc) throws TransformerException {
        SchedulerLogEntryStorage.getSchedulerLogEntryStorage(cs, dbc)
            .updateSchedulerLogEntry(this);
    }
    
    public void print(int i) {
        super.print(i);
        
        // A null time is printed as null instead of calling toString, which would throw.
        if (m_starttime == null) {
            Transferable.printLine(i, "Start time:", null);
        } 
        else {
            Transferable.printLine(i, "Start time:", m_starttime.toString());
        }
        
        if (m_stoptime == null) {
            Transferable.printLine(i, "Stop time:", null);
        }
        else {
            Transferable.printLine(i, "Stop time:", m_stoptime.toString());
        }
        
        Transferable.printLine(i, "Output Container Name:", m_output_containerName);
        Transferable.printLine(i, "Scheduled Job Name:", m_scheduledJobName);
        // Only the container name, the job name and the count follow the times; the container UUID
        // is not printed.
        Transferable.printLine(i, "Recurrence Count:", new Integer(m_recurcount).toString());
    }
}
