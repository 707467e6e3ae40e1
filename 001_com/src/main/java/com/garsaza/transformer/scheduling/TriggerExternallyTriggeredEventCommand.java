package com.garsaza.transformer.scheduling;

import com.prilenor.one.common.Uuid;
import com.prilenor.one.services.resourcetype.EventServiceConst;
import com.garsaza.transformer.BadParameterException;
import com.garsaza.transformer.CommonServices;
import com.garsaza.transformer.DBConfig;
import com.garsaza.transformer.ErrorMessages;
import com.garsaza.transformer.PrivilegedCommand;
import com.garsaza.transformer.ResultVector;
import com.garsaza.transformer.TRCP;
import com.garsaza.transformer.Transferable;
import com.garsaza.transformer.TransformerException;
import com.garsaza.transformer.utils.CalendarUtil;

import java.io.File;
import java.sql.SQLException;
import java.util.Calendar;
import java.util.Date;

/**
 * This class implements the command that triggers an ExternallyTriggered
 * Event, updating it in storage and in the time event cache, and re-sets the
 * associated RecurringTimeEvents, which involves listing all
 * RecurringTimeEvents for the given ExternallyTriggeredEvent, calculating
 * their NextRunTime and re-setting their NextRunTime as needed.
 */

public class TriggerExternallyTriggeredEventCommand
    extends SchedulerCommand
    implements PrivilegedCommand
{
    // The ExternallyTriggeredEvent that is triggered.
    private ExternallyTriggeredEvent m_ete;

    // The TriggerDate of the triggered ExternallyTriggeredEvent.  While this
    // parameter is optional, the server will use the current server time as
    // the TriggerDate if none is specified.
    private Date m_triggerDate;

    // the externally triggered event storage
    private ExternallyTriggeredEventStorage m_etes;

    // the associated recurring time event storage
    private RecurringTimeEventStorage m_rtes;

    // the associated List RecurringTimeEvents command
    private ListRecurringTimeEventsCommand m_listRTECmd;

    public TriggerExternallyTriggeredEventCommand()
    {
        super();
    }

    /**
     * @param ete The ExternallyTriggeredEvent
     * @throws BadParameterException
     *
     */
    public TriggerExternallyTriggeredEventCommand(
        ExternallyTriggeredEvent ete)
        throws BadParameterException
    {
        super();
        
        refresh(ete);
    }

    /**
     * @param date The date to trigger the ExternallyTriggeredEvent
     * @param ete The ExternallyTriggeredEvent
     * @throws BadParameterException
     *
     */
    public TriggerExternallyTriggeredEventCommand(
        ExternallyTriggeredEvent ete, 
        Date date)
        throws BadParameterException
    {
        super();

        refresh(ete, date);
    }

    /**
     * This form does no work. Execution needs the CommonServices variant.
     */
    public Transferable execute()
    {
        return null;
    }
    
    /**
     * @param cs
     * @return Transferable - the ExternallyTriggeredEvent
     * @throws TransformerException
     */
    public Transferable execute(CommonServices cs)
        throws TransformerException
    {
        Date dateToTrigger = null;

        // Without an explicit trigger date, the current server time is used at execute time.
        if (m_triggerDate != null)
            dateToTrigger = m_triggerDate;
        else
            dateToTrigger = Calendar.getInstance().getTime();

        m_ete.setTriggerDate(dateToTrigger);

        // set the RunTimeStamp of this ExternallyTriggeredEvent here
        // in case its recurring TimeEvents below use it in their
        // nextRunTime calculation
        m_ete.CalculateNextRunTime();

        ResultVector recurringTimeEvents = null;
        
        try
        {
            // Each storage object is created on first use and reused by later executions of the
            // same command object.
            if (m_etes == null)
                m_etes = new ExternallyTriggeredEventStorage((DBConfig)cs.getConfig());
            
            // Storage is updated before the cache, so the cache follows the stored state.
            m_etes.updateExternallyTriggeredEvent(m_ete);

            TimeEventCache.modify(m_ete);

            // Next, re-calculate the NextRunTime of the associated
            // recurring time events for the same DateToTrigger
            // and re-set them if necessary.
            
            Date myTriggerDate =
                CalendarUtil.clearTimePart(dateToTrigger);

            // List the recurring time events of the specified
            // ExternallyTriggeredEvent.
            if (m_listRTECmd == null)
                m_listRTECmd = new ListRecurringTimeEventsCommand();
            
            m_listRTECmd.refresh(m_ete);
            recurringTimeEvents =
                (ResultVector) m_listRTECmd.execute(cs);

            // The recurring storage is only needed when at least one recurring event has to be
            // updated.
            if (m_rtes == null && recurringTimeEvents.size() != 0)
                m_rtes = new RecurringTimeEventStorage((DBConfig)cs.getConfig());
                
            for (int i=0; i<recurringTimeEvents.size(); i++)
            {
                RecurringTimeEvent rte = (RecurringTimeEvent)recurringTimeEvents.elementAt(i);

                Date nextRunTime = 
                    CalendarUtil.clearTimePart(rte.CalculateNextRunTime(myTriggerDate));

                // Both dates have their time part cleared, so this compares calendar days only. A
                // recurring event whose next run falls on the trigger day is moved to the full
                // trigger time, e.g. 14:30, then stored and re-cached.
                if (nextRunTime.compareTo(myTriggerDate) == 0)
                {
                    rte.setNextRunTime(dateToTrigger);
                    m_rtes.updateRecurringTimeEvent(rte);
                    TimeEventCache.modify(rte);
                }
                else
                {
                    // The null next run time is set only on this in-memory object; it is neither
                    // stored nor cached.
                    rte.setNextRunTime(null);
                }
            }
        }
        catch(SQLException e)
        {
            // Only SQLException is caught here. It is logged and thrown to the caller.
            e.printStackTrace();
            cs.log(e);
            throw new TransformerException("ErrorMessages", ErrorMessages.m_DATABASE);
        }

        return(m_ete);
    }
    /**
     * Returns the UUID for this Method when marshalled to the Transform Server
     * @return Uuid  The UUID for the Command to be marshalled.
     */
    public Uuid getMethodID() 
    {
        return(EventServiceConst.M_TriggerExternallyTriggeredEvent);
    }
    /**
     * Marshalls the command object onto the wire.
     * @param trcp the TRCP connection to the Transform Server
     * @throws Exception if marshalling fails
     */
    public void marshal(TRCP trcp) throws Exception 
    {
        // The write order must match unmarshal: superclass fields, then the event, then the
        // trigger date, which may be null.
        super.marshal(trcp);
        trcp.sendTransferable(m_ete);
        trcp.sendDate(m_triggerDate);
    }

    public void print(int i)
    {
        super.print(i);

    }
    /**
     * Loads this command with the necessary information.
     * @param ete The ExternallyTriggeredEvent that is being 
     * requested to be run.
     */
    public void refresh(ExternallyTriggeredEvent ete)
        throws BadParameterException
    {
        refresh(ete, null);
    }
    
    /**
     * Loads this command with the necessary information.
     * @param ete The ExternallyTriggeredEvent that is being 
     * requested to be run.
     */
    public void refresh(ExternallyTriggeredEvent ete, Date date)
        throws BadParameterException
    {
        //  This is the morphed constructor.
        if (ete == null)
            throw new BadParameterException(
                "ErrorMessages", ErrorMessages.m_NULL_VALUE);

        // A null event is rejected above. A null date is kept, and it means the current time when
        // execute runs.
        m_ete = ete;

	m_triggerDate = date;
    }
    /**
     * Unmarshalls a TriggerExternallyTriggeredEvent Command from the wire.
     * @param trcp the TRCP connection to the Transform Server
     * @param f the File from which the command is to be unmarshalled
     * @throws Exception is unmarshalling fails
     */
    public void unmarshal(TRCP trcp, File f) throws Exception
    {
        super.unmarshal(trcp,f);
        m_ete =
            (ExternallyTriggeredEvent) trcp.receiveTransferable(f);
        m_triggerDate = trcp.receiveDate();
    }
}
