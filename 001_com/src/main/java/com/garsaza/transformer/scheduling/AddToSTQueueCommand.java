package com.garsaza.transformer.scheduling;

import com.prilenor.one.utils.DebugLog;
import com.garsaza.transformer.CommonServices;
import com.garsaza.transformer.ControlledContainer;
import com.garsaza.transformer.GetContainerCommand;
import com.garsaza.transformer.Identifier;
import com.garsaza.transformer.TRCP;
import com.garsaza.transformer.Transferable;
import com.garsaza.transformer.TransformerException;

import java.io.File;
import java.util.Date;

/**
 * The command moves the schedule back to the scheduling queue.
 * It is called whenever it is not possible
 * to allocate BI service for the job.
 */
public class AddToSTQueueCommand extends SchedulerCommand  {
	/**
	 * The object UUID
	 */ 
	private String m_uuid;
	/**
	 * The schedule execution result.
	 */
	private String m_retryMsg;
	/**
	 * The job name.
	 */
	private String progName;
	/**
	 * Required no parameter constructor
	 */
	public AddToSTQueueCommand() {
		
	}


	/**
	 * Public constructor
	 * 
	 * @param a_uuid The UUID associated with the schedule
	 * @param a_retryMsg The schedules' execution result
	 */
	public AddToSTQueueCommand(String a_uuid, String a_retryMsg) {
		super();
		m_uuid = a_uuid;
		m_retryMsg = a_retryMsg;
	}
	
    /**
     * Does nothing. Requeueing needs the CommonServices overload.
     */
    public Transferable execute() {		
    	
        return null;
    }


	/**
	 * Moves the schedule back to the scheduling queue.
	 * Called whenever it is not possible to allocate BI service for the job.
	 * @param a_cs The service agent container reference.
	 *
	 * @throws TransformerException
	 */
	public Transferable execute(CommonServices a_cs ) throws TransformerException
	{
			try {
				
			 if( DebugLog.SCHEDULE_PROCESSING.isDebugEnabled() )
				 DebugLog.SCHEDULE_PROCESSING.debug ("Executing AddToSTQueueCommand");

			 //Nothing to requeue for the null uuid
			 if( Identifier.isNullUuid( m_uuid ) ) { 
				 //do not add
			 	return null;
			 }

			 //Init queueing and polling
			 STWorkerThread.initQueueingAndPolling( a_cs );
			
			 //get schedule
			 GetScheduledTaskCommand gstc = new GetScheduledTaskCommand( this.m_uuid );
			 ScheduledTask st =  (ScheduledTask)gstc.execute(a_cs);
						
			 //get absolute execution time for just added schedule
			 Date currTime = new Date();
							
			 //Look up the job's container
			 	JobDefinition jDef = st.getTask().getJobDefinitionVector().elementAt(0);
				ControlledContainer cont = (ControlledContainer)a_cs.submit( new GetContainerCommand(jDef.getJobUUID()), a_cs.getConfig().getRepositoryInstance() );

				 // If no container is found, the schedule is still put back on the queue, but it
				 // is not added to the job data list and progName keeps its earlier value.
				 if( cont != null ) {
					 //add schedule to jobs list
					 STWorkerThread.addToJobDataList( st, currTime, SchedJobData.getTypeForJob(cont) );					 
					 
					 progName = cont.getName();
					 
				}
				 
				 //and add it back to queue
				 STWorkerThread.addToScheduleQueue( st, currTime );
				 
				 a_cs.logDebug("BIService could not be acquired!  Adding schedule/job--> " + st.getName() + "/" + progName  + " to back to Queue"); 
				 
			} catch( Exception e ){
					a_cs.log(e);
					
					// Only the message is kept. The original exception is logged just above.
					throw new TransformerException( " Error adding schedule back to queue -" + e.getMessage());
			}	
		
		
		
		return null;
	}
	
     /**
     * Serialize this object into the buffer stream.
     * 
     * @param a_trcp The TRCP I/O buffer
     * @throws Exception
     */
    public void marshal(TRCP a_trcp) throws Exception
    {
        // Only the UUID travels, so m_retryMsg and progName are null after unmarshal.
        super.marshal(a_trcp);
        a_trcp.sendString( m_uuid );
    }

	/**
     * Parse this object from the buffer stream.
     * 
     * @param a_trcp The I/O buffer.
     * @param a_dataDir The reference directory for attached files 
     * @throws Exception 
     */
    public void unmarshal(TRCP a_trcp, File a_dataDir) throws Exception
    {
        super.unmarshal(a_trcp, a_dataDir);
        m_uuid = a_trcp.receiveString();
    }
	
}
