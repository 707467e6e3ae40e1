package com.garsaza.transformer.scheduling;

import com.prilenor.one.utils.SimpleUtility;
import com.garsaza.transformer.CommonServices;
import com.garsaza.transformer.ErrorMessages;
import com.garsaza.transformer.JobFactoryInstance;
import com.garsaza.transformer.PingJobFactoryCommand;
import com.garsaza.transformer.ResultVector;
import com.garsaza.transformer.ServiceAgentInstance;
import com.garsaza.transformer.TRCP;
import com.garsaza.transformer.Transferable;
import com.garsaza.transformer.TransformerException;
import com.garsaza.transformer.utils.ServiceAgentFinder;

import java.io.File;
import java.util.Vector;

/**
 * The command polls the job factories until one of them answers.
 */
public class CheckForJFCommand extends SchedulerCommand  {
	CommonServices m_cs = null;
	
	public CheckForJFCommand() {
		super();
	}
	
    public Transferable execute() {
        return null;
    }


	/**
	 * Calls PingJobFactory until it will answer reliably
	 * @param a_cs The service agent container reference.
	 *
	 * @throws TransformerException if no job factory is configured
	 */
	public Transferable execute(CommonServices a_cs) throws TransformerException
	{
		Vector jfVt = new Vector();
		ServiceAgentInstance saI = null;
		//First : read initial list of service agents
		 ResultVector agentsVt = ServiceAgentFinder.listServiceAgentInstances(a_cs);
		  
		 // A null agent list is handled like an empty one and leads to the exception below.
		 if (agentsVt != null) {
			 int size =  agentsVt.size();				  
			 for (int index = 0; index < size ; index++) {
				 saI = (ServiceAgentInstance)agentsVt.elementAt(index);
				 // Only JobFactoryInstance entries are pinged. Other kinds of service agents are
				 // skipped.
				 if (saI instanceof JobFactoryInstance ) {
					 jfVt.add((JobFactoryInstance)saI);
				 }														 
			 }
		 }
		 
		 //If there are no configured JobFactories scheduling will not work
		 if ( jfVt.isEmpty() ) {			 	
			 // Thrown at once when no job factory is configured, so the loop below cannot spin on
			 // an empty list.
			 throw new TransformerException( "ErrorMessages", ErrorMessages.m_JOB_SERVICE_NOT_FOUND, new Object[0]);
		 }
		 //Infinite loop -- ping job factory to check if it is alive
		 //Job factories are checked one after another
		while( true ) {
			 int size = jfVt.size();
			 //checks all job factories till we get real one
			 for( int i=0; i<size; i++ ) {
				try { 
					 //try to ping current job factory
					 PingJobFactoryCommand pjfc = new PingJobFactoryCommand();
					 // The first successful ping ends the command. Only TransformerException moves
					 // on to the next factory, and other exceptions propagate.
					 a_cs.submit(pjfc, (JobFactoryInstance)jfVt.get(i) );
					 //A valid job factory
					 return null;
				}
				catch( TransformerException e ) {
					continue;
				}
			}
			 
			// Pauses only after a full pass with no answer, so factories that are down are not
			// pinged in a tight loop.
			SimpleUtility.safeSleep(3000);
		 }
		
	}

     /**
     * Serialize this object into the buffer stream.
     * Nothing to be marshaled besides the base data.
     * 
     * @param a_trcp The TRCP I/O buffer
     * @throws Exception
     */
    public void marshal(TRCP a_trcp) throws Exception
    {
        super.marshal(a_trcp);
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

    }
		
}
