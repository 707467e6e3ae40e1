/*
 * A privileged command that runs a SuperInterestLogQuery against the interest log query storage.
 * With one or more users it sets each user in turn on the same query object, queries, and appends
 * the results, then sorts the combined list. With no users it clears the user and runs a single
 * query. The query crosses the wire as one Transferable.
 */
package com.garsaza.transformer.distribution;

import com.prilenor.one.common.Uuid;
import com.prilenor.one.services.resourcetype.EventServiceConst;
import com.garsaza.transformer.CommonServices;
import com.garsaza.transformer.DBConfig;
import com.garsaza.transformer.MiniUser;
import com.garsaza.transformer.MiniUserVector;
import com.garsaza.transformer.PrivilegedCommand;
import com.garsaza.transformer.TRCP;
import com.garsaza.transformer.Transferable;
import com.garsaza.transformer.TransformerException;

import java.io.File;
import java.util.Enumeration;

public class SuperQueryInterestLogCommand extends DistributorCommand implements PrivilegedCommand
{
    private SuperInterestLogQuery m_silq;

    public SuperQueryInterestLogCommand()
    {
    }

    public SuperQueryInterestLogCommand(SuperInterestLogQuery silq)
    {
        refresh(silq);
    }

    public void refresh(SuperInterestLogQuery silq)
    {
        m_silq = silq;
    }

    public void marshal(TRCP trcp)
            throws Exception
    {
        super.marshal(trcp);
        trcp.sendTransferable(m_silq);
    }

    public void unmarshal(TRCP trcp, File tempDir)
            throws Exception
    {
        super.unmarshal(trcp, tempDir);
        m_silq = (SuperInterestLogQuery) trcp.receiveTransferable(tempDir);
    }

    public Transferable execute()
    {
        return null;
    }

    /**
     * Supplies the event-service method id that PrivilegedCommand requires.
     */
    public Uuid getMethodID()
    {
        return EventServiceConst.M_SuperQueryInterestLog;
    }

    public Transferable execute(CommonServices svc)
            throws TransformerException
    {
        //  First, get a handle on the log storage.
        InterestLogQueryStorage queryStorage = InterestLogQueryStorage.getInterestLogQueryStorage(svc,
                (DBConfig) svc.getConfig());
        InterestLogEntryVector retVal = new InterestLogEntryVector();
        MiniUserVector theUsers = m_silq.getUsers();
        if(theUsers != null)
        {
        	    System.out.println("in SILQ CMD users size = " + theUsers.size());
        }
        else
        {
        	    System.out.println("in SILQ CMD users is null = ");
        }
        // A null list and an empty list are handled the same way: as a query with no user set.
        if((theUsers != null) && (theUsers.size() != 0) )
        {
            Enumeration userEnum = theUsers.elements();
            InterestLogEntryVector aLogEntryVector = null;
            while(userEnum.hasMoreElements())
            {
                MiniUser aUser = (MiniUser)userEnum.nextElement();
                System.out.println("In SuperILQCMD:  user = " + aUser.getName());
	            // Changes the shared query in place. With users A and B, it queries for A,
	            // appends, queries for B, appends, and the query keeps B afterwards.
	            m_silq.setUser(aUser);
	            aLogEntryVector = queryStorage.queryLogs(m_silq);
	            retVal.append(aLogEntryVector);
            }
            retVal.sort();
            
            
        }
        else
        {
            // The single result is returned as the storage gives it, without the sort used in the
            // multi-user case.
            m_silq.setUser(null);
            retVal = queryStorage.queryLogs(m_silq);
        }
        return retVal;
    }
  
    
    

    public void print(int l)
    {
        super.print(l);
        // Prints the nested query one indent level deeper.
        printTransferable(l + 1, m_silq, "m_silq");
    }

}
