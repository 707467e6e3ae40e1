/*
 * Lists micro jobs that match a composite job search, optionally restricted to an explicit list of
 * UUIDs and a level. Callers fill the three fields through setters before sending, and marshal and
 * unmarshal carry them in a fixed order. execute copies the UUID list into an ArrayList, passes
 * everything to MicroJob.list and wraps the answer in a ResultList.
 */
package com.garsaza.transformer;

import com.garsaza.transformer.scheduling.CompositeJobSearch;

import java.io.File;
import java.util.ArrayList;

public class ListMicroJobsCommand extends RepositoryCommand
{
	//attributes
	private CompositeJobSearch m_compositeJobSearch = null;
	/**
	 * Optional. When it is null, an empty list is passed on instead.
	 */
	private com.garsaza.transformer.utils.ResultList m_uuidList = null;
	/**
	 * Defaults to 0 and is passed unchanged to MicroJob.list.
	 */
	private int m_level = 0; 
		
	public ListMicroJobsCommand()
	{}
	
	//the composite UUID GLUE goes here. And also the SEARCH criteria too goes here. 
	public CompositeJobSearch getCompositeJobSearch()
	{
		return m_compositeJobSearch;
	}

	public int getLevel()
	{
		return m_level;
	}

	public com.garsaza.transformer.utils.ResultList getUUIDList()
	{
		return m_uuidList;
	}

	public void setCompositeJobSearch(CompositeJobSearch cjs)
	{
		m_compositeJobSearch = cjs;
	}

	public void setLevel(int level)
	{
		m_level = level;
	}

	public void setUUIDList(com.garsaza.transformer.utils.ResultList uuidList)
	{
		m_uuidList = uuidList;
	}
		
	public Transferable execute() throws TransformerException
	{
		return null;
	}
	
	public Transferable execute(CommonServices service) throws TransformerException
	{
		//Build the UUID ArrayList of the Glue sent for searching.
		ArrayList uuidList = new ArrayList();
		//if it is from the custom Glue request, then the uuidList will not be null.
		if(m_uuidList != null)
		{
			// Elements are copied one by one in their original order, and duplicates are kept.
			for(int a = 0; a < m_uuidList.size(); a++)
			{
				uuidList.add(m_uuidList.elementAt(a));
			}
		}
		ArrayList microList = MicroJob.list(service, m_compositeJobSearch, uuidList, m_level, true);
		return new com.garsaza.transformer.utils.ResultList(microList);
	}
	
	public void marshal(TRCP trcp) throws Exception 
	{
		super.marshal(trcp);
		
		trcp.sendTransferable(m_compositeJobSearch);
		trcp.sendTransferable(m_uuidList);
		// The fields go out in the order search, UUID list, level, which must match unmarshal.
		trcp.sendinteger(m_level);
	}

	public void unmarshal(TRCP trcp,File tmpdir) throws Exception
	{
		super.unmarshal(trcp,tmpdir);
		
		m_compositeJobSearch = (CompositeJobSearch)trcp.receiveTransferable(tmpdir);
		m_uuidList = (com.garsaza.transformer.utils.ResultList)trcp.receiveTransferable(tmpdir);
		m_level = trcp.receiveinteger();
	}

	public void print(int level)
	{
        super.print(level);
                
        // Null fields are skipped, but the level is always printed.
        if(m_compositeJobSearch != null)
            printTransferable(level, m_compositeJobSearch, "m_compositeJobSearch: ");

        if(m_uuidList != null)
            printTransferable(level, m_uuidList, "m_uuidList");

        printLine(level, "m_level: ", Integer.toString(m_level));
    }
}
