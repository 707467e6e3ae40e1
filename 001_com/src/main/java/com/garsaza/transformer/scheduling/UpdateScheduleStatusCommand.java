package com.garsaza.transformer.scheduling;

import com.garsaza.transformer.CommonServices;
import com.garsaza.transformer.DBConfig;
import com.garsaza.transformer.TRCP;
import com.garsaza.transformer.Transferable;
import com.garsaza.transformer.TransformerException;

import java.io.File;

public class UpdateScheduleStatusCommand extends SchedulerCommand
{
    String m_scheduleUuid;
    int m_schedStatus;

    ScheduledTaskStorage m_schedStorage;

    public UpdateScheduleStatusCommand()
    {
        super();
    }

    public UpdateScheduleStatusCommand(
            String schedUuid,
            int schedStatus)
    {
        super();

        m_scheduleUuid = schedUuid;
        m_schedStatus = schedStatus;
    }

    public Transferable execute(CommonServices serv) throws  TransformerException
    {
        // A null uuid is logged and the command ends without touching storage.
        if (m_scheduleUuid == null)
        {
           serv.logDebug("UpdateScheduleStatusCommand schedule uuid is null");
           return null;
        }
        
        // A negative status is changed to 0, which the log message treats as success.
        if (m_schedStatus < 0)
        {
           serv.logDebug("UpdateScheduleStatusCommand recieved invalid status, changing it to success");
           m_schedStatus = 0;
        }
        
        // Any failure during the update is logged as a warning and not rethrown. The command
        // returns null either way.
        try
        {
	    m_schedStorage = new ScheduledTaskStorage((DBConfig)serv.getConfig());
                m_schedStorage.updateScheduleStatus(
                    m_scheduleUuid,
                    m_schedStatus);
        }
        catch(Exception e)
        {
            serv.logWarning("Schedule status could not be updated for schedule with uuid :"+ m_scheduleUuid);
            serv.logDebug(e.getMessage());
        }

        return null;
    }

    public Transferable execute() 
    {
        return null;
    }

    /** Marshalls the command object onto the wire.
    * @param trcp the TRCP connection to the Tranform server
    * @throws Exception if marshalling fails
    */
    public void marshal(TRCP trcp) throws Exception 
    {
        super.marshal(trcp);
        // The uuid is written before the status, and unmarshal reads them in the same order.
        trcp.sendString(m_scheduleUuid);
        trcp.sendinteger(m_schedStatus);
    }

    /** Unmarshalls a UpdateScheduleStatusCommand from the wire.
    * @param trcp the TRCP connection to the Transform server
    * @param f the File from which the Command is to be unmarshalled
    * @throws Exception is unmarshalling fails
    */
    public void unmarshal(TRCP trcp, File f) throws Exception
    {
        super.unmarshal(trcp,f);
        m_scheduleUuid = trcp.receiveString();
        m_schedStatus = trcp.receiveinteger();
    }
}
