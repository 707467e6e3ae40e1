/*
 * Lets a user pick one versioned program collection from the repository and returns it in one of
 * three forms. The constructor sends a recursive query for every container of the versioned
 * program collection type and keeps the result. getMiniObject rebuilds a menu of "None" plus each
 * result's name, asks the user through InputOutput, and maps the answer back to a list entry.
 * getObject and getContainerVersion both start from that choice. The first loads the full
 * container and the second lets the user pick a version through ContainerMenu. Either returns null
 * when nothing is picked or the repository call throws TransformerException.
 */
package com.garsaza.transformer;

import java.util.Vector;

//==============================================================
//    VersionedProgramCollectionFetch
//==============================================================
class VersionedProgramCollectionFetch extends Fetch implements NoShip
{
		
	//--------
	//constructors
	//--------

	VersionedProgramCollectionFetch(RepositoryAgentConnection rs, InputOutput io) throws TransformerException
	{
		QueryMiniContainersCommand query_c;
		
		m_io = io;
		m_rs = rs;

		Query query = new Query();
		query.setContainerType(ContainerType.getVersionedProgramCollectionType());
		query.setRecursive(true);
		
		query_c = new QueryMiniContainersCommand(query);
		
		// The submit result is cast straight to ResultVector; buildMenu allows it to be null.
		m_prog_cols = (ResultVector)m_rs.submit(query_c);
		
	}
	
	//--------
	//utilities
	//--------
	
	void buildMenu()
	{
		int size;
		MiniContainer mc = null;
		
		
		
		// A fresh Vector on each call keeps repeated getMiniObject calls from stacking duplicate
		// entries.
		m_menu = new Vector();
		m_menu_heading = "Versioned Program Collections";
		
		m_menu.addElement("None");
		
		if (m_prog_cols != null)
		{
			size = m_prog_cols.size();
							
			for (int i = 0; i < size; i++)
			{
				mc = (MiniContainer)m_prog_cols.elementAt(i);
				m_menu.addElement(mc.getName());
			}

		}
	}
	
	ResultVector getAll()
	{
		return m_prog_cols;
	}
	
	//--------
	//interface
	//--------

	Object getObject()
	{
	
		VersionedProgramCollection prog_col = null;
		GetContainerCommand getcont_c = null;
	
		MiniVersionedProgramCollection mc = (MiniVersionedProgramCollection)getMiniObject();
		
		if (mc != null)
		{
		
			try
			{
				getcont_c = new GetContainerCommand(mc.getIdentifier());
				// A TransformerException here is dropped, so the caller sees null, the same as
				// choosing "None".
				prog_col = (VersionedProgramCollection) m_rs.submit(getcont_c);
			}
			catch(TransformerException te)
			{
			}
		}

		return prog_col;
	}
	
	Object getMiniObject()
	{
	
		MiniVersionedProgramCollection prog_col = null;

		int choice = 0;
		
		buildMenu();
		choice = m_io.getMenuChoice(m_menu_heading, m_menu);
				
		// entry 0 is "None", so menu entries are offset by one
		if (choice > 0)
		{
			// For example, a choice of 1 selects element 0 of the query results.
			prog_col = (MiniVersionedProgramCollection)m_prog_cols.elementAt(choice - 1);
		}

		return prog_col;
	}	
	
	
	Object getContainerVersion()
	{
		ContainerMenu cm = null;
		ProgramCollectionVersion pcv = null;
		
		MiniVersionedProgramCollection mc = (MiniVersionedProgramCollection)getMiniObject();
		
		if (mc != null)
		{
			try
			{
				// ContainerMenu gets the same connection and InputOutput, so its version prompt
				// uses the same user channel.
				cm = new ContainerMenu(m_rs, m_io);
				pcv = (ProgramCollectionVersion) cm.pickContainerVersion(mc);
			}
			catch(TransformerException te)
			{
			}
		}
		
		return pcv;		
	}
	
	//--------
	//data
	//--------
	
	private ResultVector m_prog_cols;
	private MiniContainer m_mc;
	private InputOutput m_io;
	private RepositoryAgentConnection m_rs;

	private Vector m_menu;
	private String m_menu_heading;
}
