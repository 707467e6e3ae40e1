/*
 * Describes one job that is running now: its UUID, name, path, schedule name, date, user, job
 * factory, command name and job handle. Lists of these are sent between processes through TRCP.
 * The full constructor fills every field. The no-argument constructor leaves them empty for
 * unmarshal to fill. The getters and setters only read and write the fields, with no checks.
 */
package com.garsaza.transformer.scheduling;

import com.garsaza.transformer.TRCP;
import com.garsaza.transformer.Transferable;

import java.io.File;
import java.util.Date;

/**
 * This class is used to build the array of currently running jobs with
 * the requested information.
 */
public class RunningJob extends Transferable
{
    
    /**
     * All fields may be null; none of the setters or the constructor checks its argument.
     */
    private String m_jobUUID;
    private String m_jobName;           
    private String m_jobPath;           
    private String m_schedName;         
    private Date m_date;                
    private String m_userName;          
    private String m_jobFactoryName;    
    private String m_commandName;    
    /**
     * Set by the constructor or setJobHandleId, but neither marshal nor unmarshal writes or reads
     * it.
     */
    private String m_jobHandleId;    

    /**
     * CONSTRUCTOR    used for unmarshalling
     */
    public RunningJob()
    {
        super();
    }
    /**
     * CONSTRUCTOR 
     */
    public RunningJob(
        String jobUUID,
        String jobName,
        String jobPath,           
        String schedName,         
        Date   date,                 
        String userName,          
        String jobFactoryName,
        String commandName,
        String jobHandleId
        )
    {
        super();
        
        m_jobUUID = jobUUID;
        m_commandName = commandName;
        // Most fields go through their setters, while the UUID, command name and handle id are
        // assigned directly.
        setJobName(jobName);
        setJobPath(jobPath);
        setSchedName(schedName);
        setDate(date);
        setUserName(userName);
        setJobFactoryName(jobFactoryName);
        m_jobHandleId = jobHandleId;
    }

    public void marshal(TRCP out) throws Exception
    {
        super.marshal(out);
        // The wire order is UUID, name, path, schedule name, date, user name, factory name,
        // command name; unmarshal must read in exactly this order.
        out.sendString(m_jobUUID);
        out.sendString(getJobName()); 
        out.sendString(getJobPath()); 
        out.sendString(getSchedName()); 
        // The date is sent with the TRCP date call rather than as a string.
        out.sendDate(getDate()); 
        out.sendString(getUserName()); 
        out.sendString(getJobFactoryName()); 
        out.sendString(m_commandName); 
    }
    
    public void unmarshal(TRCP in, File rootDir) throws Exception
    {
        super.unmarshal(in, rootDir);
        // Each value is read in the order marshal wrote it; reading out of order would put values
        // into the wrong fields.
        m_jobUUID = in.receiveString();
        setJobName(in.receiveString());
        setJobPath(in.receiveString());
        setSchedName(in.receiveString());
        setDate(in.receiveDate());
        setUserName(in.receiveString());
        setJobFactoryName(in.receiveString());
        // The handle id is not read, so an unmarshalled object keeps whatever value it had before,
        // which is null for a new object.
        m_commandName = in.receiveString();
    }
    
    public String getJobName()
    {
        return m_jobName;
    }

    public void setJobName(String jobName)
    {
        m_jobName = jobName;
    }

    public String getJobPath()
    {
        return m_jobPath;
    }

    public void setJobPath(String jobPath)
    {
        m_jobPath = jobPath;
    }

    public String getSchedName()
    {
        return m_schedName;
    }

    public void setSchedName(String schedName)
    {
        m_schedName = schedName;
    }

    public Date getDate()
    {
        return m_date;
    }

    public void setDate(Date date)
    {
        m_date = date;
    }

    public String getUserName()
    {
        return m_userName;
    }

    public void setUserName(String userName)
    {
        m_userName = userName;
    }

    public String getJobFactoryName()
    {
        return m_jobFactoryName;
    }

    public void setJobFactoryName(String jobFactoryName)
    {
        m_jobFactoryName = jobFactoryName;
    }

    public void setJobUUID(String jobUUID)
    {
        m_jobUUID = jobUUID;
    }

    public String getJobUUID()
    {
        return m_jobUUID;
    }

    public void setCommandName(String commandName)
    {
        this.m_commandName = commandName;
    }

    public String getCommandName()
    {
        return m_commandName;
    }
    /**
     * @return the jobHandle
     */
    public String getJobHandleId() {
        // Returns the id given to the constructor or the setter; a received copy gives null.
        return m_jobHandleId;
    }
    /**
     * @param jobHandleId the jobHandle to set
     */
    public void setJobHandleId(String jobHandleId) {
        this.m_jobHandleId = jobHandleId;
    }
    
}
