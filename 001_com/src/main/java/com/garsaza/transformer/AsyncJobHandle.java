/*
 * Extends AsyncHandle with job details: how the job was started (SCHEDULED, EXPLICIT or
 * UNKNOWN_EXE_MODE), the job name, the job UUID as a string, and a schedule name. These fields are
 * marshalled after the parent's fields, in the same order unmarshal reads them.
 */
package com.garsaza.transformer;

import java.io.File;

public
class AsyncJobHandle extends AsyncHandle
{
    private int m_execution_mode;
    private String m_job_name;
    private String m_job_uuid;
    private String m_scheduleName;

    public static final int SCHEDULED = 0;
    public static final int EXPLICIT = 1;
    public static final int UNKNOWN_EXE_MODE = 2;


    AsyncJobHandle()
    {
        // default cstor for unmarshalling
    }

    AsyncJobHandle(int startState, MiniUser user, String commandName, 
                   String jobName, Identifier jobUUID, 
                   String serverName, int execution_mode, String folderUUID)
    {
	super(startState, user, commandName, serverName, folderUUID);
        m_execution_mode = execution_mode;
	m_job_name = jobName;
        // A null jobUUID leaves m_job_uuid null. Otherwise only its string form is kept.
        if (jobUUID != null)
            m_job_uuid = jobUUID.toString();
    }

    /**
     * The id-only form marks the mode unknown and leaves all job details null.
     */
    public AsyncJobHandle(String handleID)
    {
	super(handleID);
	// unknown cstor
        m_execution_mode = UNKNOWN_EXE_MODE;
	m_job_name = null;
	m_job_uuid = null;
    }

    public String getJobUUID()
    {
	return m_job_uuid;
    }

    public int getExecutionMethod()
    {
        return m_execution_mode;
    }

    public String getJobName()
    {
        return m_job_name;
    }

    /**
     * No constructor takes the schedule name, so it must be set separately; print shows it only in
     * SCHEDULED mode.
     */
    public void setScheduleName(String scheduleName)
    {
        m_scheduleName = scheduleName;
    }

    public String getScheduleName()
    {
        return m_scheduleName;
    }


    public void marshal(TRCP p) throws Exception
    {
	super.marshal(p);

        // The order must match unmarshal exactly, after the AsyncHandle fields.
        p.sendinteger(m_execution_mode);
        p.sendString(m_job_name);
        p.sendString(m_job_uuid);
        p.sendString(m_scheduleName);
    }

    public void unmarshal(TRCP p, File unmarshalDir) throws Exception
    {
	super.unmarshal(p, unmarshalDir);

        m_execution_mode = p.receiveinteger();
        m_job_name = p.receiveString();
        m_job_uuid = p.receiveString();
        m_scheduleName = p.receiveString();
    }

    public void print(int nLevel)
    {
	super.print(nLevel);

        // A mode other than the three constants prints no mode line.
        switch (m_execution_mode) {
        case SCHEDULED:   printLine(nLevel, "Execution Mode: ", "SCHEDULED"); break;
        case EXPLICIT:    printLine(nLevel, "Execution Mode: ", "EXPLICIT"); break;
        case UNKNOWN_EXE_MODE: printLine(nLevel, "Execution Mode: ", "UNKNOWN_EXE_MODE"); break;
        }

	printLine(nLevel, "Job Name: ", m_job_name);

	// Only print if not transient data
	if (Transferable.printTransient())
	    printLine(nLevel, "Job UUID: ", m_job_uuid);

        else
 	    printLine(nLevel, "Job UUID: ", "identifier contents are not null");
 	if (m_execution_mode == SCHEDULED) {
	    printLine(nLevel, "schedule Name: ", m_scheduleName);
	    
	}
    }
}
