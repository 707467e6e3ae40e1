/*
 * Fetches the micro jobs for a set of UUIDs: the UUID list is set by the caller or received
 * through unmarshal, then execute passes it to MicroJob.list and wraps the jobs in a ResultList.
 */
package com.garsaza.transformer;

import com.garsaza.transformer.utils.ResultList;

import java.io.File;
import java.util.ArrayList;

public class GetMicroJobsCommand extends RepositoryCommand
{
    private  ResultList m_uuidList =  null;         	
  
	public  ResultList getUUIDList()
	{
		return m_uuidList;
	}
	public  void setUUIDList( ResultList rl )
	{
		m_uuidList = rl;
	}

	public Transferable execute( CommonServices cs ) throws TransformerException
	{	
		// The UUID list must be set first; a null list throws NullPointerException here, while an
		// empty one yields an empty ArrayList.
		ArrayList uuidList = new ArrayList(m_uuidList.size() );		
		for (int i = 0; i < m_uuidList.size(); i++)
		{
			uuidList.add(m_uuidList.elementAt( i ));
		}
		ArrayList jobs = MicroJob.list( cs, null, uuidList, 1, false ) ;
		ResultList list = new ResultList(jobs) ;
		return( list ) ;
	}

	public void marshal( TRCP trcp ) throws Exception
	{
		super.marshal( trcp );
	    // unmarshal must read in this same order: superclass fields first, then the list.
	    trcp.sendTransferable( m_uuidList );
	}

	public void unmarshal( TRCP trcp, File tmpDir ) throws Exception
	{
		super.unmarshal( trcp, tmpDir );
    	m_uuidList = (ResultList)trcp.receiveTransferable( tmpDir );
	}

	public void print( int level )
{
    super.print( level );
    if (m_uuidList != null)
        Transferable.printTransferable( level, m_uuidList, "m_uuidList: " );
}

	// cover transferable execute
	public Transferable execute() throws TransformerException
	{		
		return null;
	}		
}
