/*
 * Creates an internal schedule entry for a task and returns its new Identifier. execute converts
 * the command's job type into the storage code, and createInternalSchedule builds an empty-header
 * distribution message and an execution environment from the supplied CommonServices before
 * handing everything to ScheduledTaskStorage. marshal and unmarshal carry the task id, event id
 * and job type after the superclass fields, in the same order on both sides.
 */
package com.garsaza.transformer.scheduling;

import com.garsaza.transformer.BadParameterException;
import com.garsaza.transformer.CommonServices;
import com.garsaza.transformer.DBConfig;
import com.garsaza.transformer.ErrorMessages;
import com.garsaza.transformer.Identifier;
import com.garsaza.transformer.TRCP;
import com.garsaza.transformer.Transferable;
import com.garsaza.transformer.TransformerException;
import com.garsaza.transformer.distribution.DistributionHeader;
import com.garsaza.transformer.distribution.DistributionMessage;

import java.io.File;

public class CreateScheduleInternalCommand extends SchedulerCommand
{

	/**
	 * These are command-side values only; execute maps BACKGROUND (1) to storage code 2 and
	 * FOREGROUND (2) to storage code 1.
	 */
	public static int BACKGROUND = 1;
	public static int FOREGROUND = 2;

    Identifier m_taskUuid = null;
    Identifier m_eventUuid = null;
    int m_jobType;
    CommonServices m_cs = null;

	public CreateScheduleInternalCommand()
	{

	}

    public CreateScheduleInternalCommand( Identifier p_taskUuid, Identifier p_eventUuid )
    {
        m_taskUuid = p_taskUuid;
        m_eventUuid = p_eventUuid;
        m_jobType = BACKGROUND;
    }


    /**
     * This constructor leaves m_eventUuid null, so a null event identifier reaches the storage
     * call.
     */
    public CreateScheduleInternalCommand( Identifier taskUuid, int p_jobType )
    {
		m_jobType = p_jobType;
        m_taskUuid = taskUuid;

    }

	public Transferable execute(CommonServices p_cs) throws TransformerException
	{
		int job_type = 0;

		// map the command's job type to the storage's job type code
		if ( m_jobType == BACKGROUND )
			job_type = 2;
		else if ( m_jobType == FOREGROUND )
			job_type = 1;
		else {
			// Any other value, such as the 0 left by the no-argument constructor when unmarshal
			// has not run, is rejected here.
			throw new BadParameterException("ErrorMessages", ErrorMessages.m_GENERIC_BADPARAMETER , new String[]{"CreateScheduledTaskInternal- paramter-job type, value -"+m_jobType});
    	}

        Identifier id = null;
        try{
		    // The services are kept on the command before the schedule is created.
		    m_cs = p_cs;
            id = createInternalSchedule( m_cs, m_taskUuid,  m_eventUuid, job_type );
		}catch ( TransformerException ex ) {
			throw ex;
		}

        return id;
    }

	/**
	 * Without CommonServices no schedule can be created, so this overload does nothing and returns
	 * null.
	 */
	public Transferable execute()
	{
		return null;
	}

	//Marshalling
	public void marshal(TRCP rcp) throws Exception
	{

		super.marshal(rcp);
        rcp.sendTransferable( m_taskUuid );
        rcp.sendTransferable( m_eventUuid );
		rcp.sendinteger(m_jobType);
	}

	//UnMarshalling
	public void unmarshal(TRCP rcp, File cacheDir) throws Exception
	{

		// Superclass fields come first, then the fields in the order marshal sent them; changing
		// either side alone breaks the exchange.
		super.unmarshal(rcp,cacheDir);
		m_taskUuid = (Identifier)rcp.receiveTransferable(cacheDir);
        m_eventUuid = (Identifier)rcp.receiveTransferable(cacheDir);
		m_jobType = rcp.receiveinteger();
	}

    Identifier createInternalSchedule(CommonServices cs, Identifier taskUuid, Identifier eventUuid, int jobType )
        throws TransformerException
    {
        DistributionMessage msg = new DistributionMessage(new DistributionHeader((String) null));
        // The subject id starts unset, so the checks below fill it from the current user, and
        // group and folder are filled again only if the getters returned null.
        ExecutionEnvironment env = new ExecutionEnvironment(cs.getGroup(), cs.getFolder(),null, null);

        if ( env.getSubjectId() == null )
            env.setSubjectId(cs.getUser().getIdentifier());
        if ( env.getGroup() == null )
            env.setGroup(cs.getGroup());
        if ( env.getFolder() == null )
            env.setFolder( cs.getFolder());

        ScheduledTaskStorage store = null;
        try{
            // Any failure to build the storage is reported as one generic TransformerException.
            store = new ScheduledTaskStorage( (DBConfig)cs.getConfig() );
        }catch (Exception sqle ){
            throw new TransformerException("createInternalSchedule-cannot get the ScheduledTaskStorage" );

        }
        return store.createInternalSchedule(  taskUuid, eventUuid, jobType, msg, env );

    }


} // End CreateScheduleInternalCommand.java
