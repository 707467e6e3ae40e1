/*
 * Scheduler command that reads every absolute time event from AbsoluteTimeEventStorage and returns
 * the ones the calling user may read, as a ResultVector. The user comes from the CommonServices
 * passed to execute; marshal, unmarshal and print add nothing to SchedulerCommand.
 */
package com.garsaza.transformer.scheduling;

import com.garsaza.transformer.CommonServices;
import com.garsaza.transformer.DBConfig;
import com.garsaza.transformer.ResultVector;
import com.garsaza.transformer.TRCP;
import com.garsaza.transformer.Transferable;
import com.garsaza.transformer.TransformerException;
import com.garsaza.transformer.User;
import com.garsaza.transformer.storage.FetchResult;

import java.io.File;

/**
* Command that lists the AbsoluteTimeEvents from the storage that the calling user may read.
*/
public class ListAbsoluteTimeEventsCommand extends SchedulerCommand 
{

    public Transferable execute() throws TransformerException
    {
		// This form has no services with which to reach storage, so it always returns an empty
		// vector.
		return(new ResultVector());
    } // execute()

    /**
    * Returns the stored Absolute Time Events the user can read; a user that is not
    * a super user gets an empty result.
    */ 
    public Transferable execute(CommonServices cs) throws TransformerException
    {
        ResultVector ret = new ResultVector();

        // Only a null user or one with the super-user flag reaches the fetch; any other user gets
        // the empty vector.
        User usr =  cs.getUser();
		//only super user can retrieve results
        if ((usr == null) || (usr.getSuperUserFlag())) {

            // Get events from the Absolute Time Event Storage
            AbsoluteTimeEventStorage ates = new AbsoluteTimeEventStorage((DBConfig) cs.getConfig());
            // The storage is built from the services' config, which must be a DBConfig; each
            // fetched element is cast to AbsoluteTimeEvent and then filtered by canRead.
            FetchResult rs = ates.fetchEvents();
            ResultVector v = new ResultVector(rs.getResult());
            for(int i = 0; i < v.size(); i++){
                AbsoluteTimeEvent evt = (AbsoluteTimeEvent)v.elementAt(i);
                if (evt.canRead(usr)) 
                	ret.addElement(evt);  
            }
		}
		
        return(ret);
    } // execute()


    public void marshal(TRCP trans)
            throws Exception
    {

        super.marshal(trans);

    } // marshal()


    public void unmarshal(TRCP trans, File tmpdir)
            throws Exception
    {

        super.unmarshal(trans, tmpdir);

    } // unmarshal()


    public void print(int indent)
    {

        super.print(indent);

    } // print()


} // ListAbsoluteTimeEventsCommand
