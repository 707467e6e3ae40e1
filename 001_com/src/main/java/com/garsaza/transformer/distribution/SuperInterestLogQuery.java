/*
 * Extends the interest log query with a list of owner users so that one command can query logs for
 * several users. The owners are sent as a plain Vector after the base query fields, and the
 * receiving side rebuilds them as a MiniUserVector.
 */
package com.garsaza.transformer.distribution;

import com.garsaza.transformer.MiniUser;
import com.garsaza.transformer.MiniUserVector;
import com.garsaza.transformer.TRCP;

import java.io.File;
import java.util.Date;
import java.util.Vector;

public class SuperInterestLogQuery extends InterestLogQuery
{

    private MiniUserVector m_owners;

    public SuperInterestLogQuery()
    {
    }

    public SuperInterestLogQuery(int period, Date start, Date end,MiniUserVector owners)
    {
         super(period, start, end, 12);
        m_owners = owners;
    }

    public MiniUserVector getUsers()
    {
        return m_owners;
    }

    /**
     * Replaces the owner list with the argument.
     */
    public void getUsers(MiniUserVector owners)
    {
        m_owners = owners;
    }

    public void marshal(TRCP trcp)
    throws Exception
    {
        super.marshal(trcp);
        // A null owner list is sent as an empty vector, so after unmarshal m_owners is an empty
        // list and not null.
        Vector vec = new Vector();
        if(m_owners != null)
        {
	        for(int i = 0; i < m_owners.size(); i++)
	            vec.addElement(m_owners.elementAt(i));
        }
        trcp.sendVector(vec);
    }

    public void unmarshal(TRCP trcp, File tempDir)
    throws Exception
    {
        super.unmarshal(trcp, tempDir);
        // Each element is cast to MiniUser. A null vector leaves an empty list.
        Vector vec = trcp.receiveVector(tempDir);
        m_owners = new MiniUserVector();
        if(vec != null)
        {
        for(int i = 0; i < vec.size(); i++)
            m_owners.addElement((MiniUser)vec.elementAt(i));
        }
        }

    public void print(int l)
    {
        super.print(l);
        // Prints the owners only when the list is set.
        if (m_owners != null) {
        	m_owners.print(l);
        }
    }  
}
