/*
 * Lets a console user choose an SQR program from every SQR program container found recursively
 * through the repository agent, then fetch either the full program or one of its versions. The
 * list is queried once in the constructor. Each call to getObject or getContainerVersion shows the
 * menu again through getMiniObject.
 */
package com.garsaza.transformer;

import java.util.Vector;

class SQRProgramFetch extends Fetch implements NoShip 
{
    private InputOutput m_io;
    private ResultVector m_sqr_progs;
    private Vector m_menu;
    private String m_menu_heading;
    private MiniContainer m_mc;
    private RepositoryAgentConnection m_rs;

    SQRProgramFetch( RepositoryAgentConnection rs, InputOutput io)
			throws TransformerException 
    {
		m_io = io;
		m_rs = rs;
      
		Query query = null;

		query = new Query();
		query.setContainerType(ContainerType.getSQRProgramType());
		query.setRecursive(true);

		QueryMiniContainersCommand qmc = new QueryMiniContainersCommand(query);
		m_sqr_progs = (ResultVector) m_rs.submit(qmc);
    }

    void buildMenu()
    {
		MiniContainer item = null;
		m_menu = new Vector();
		m_menu_heading = "SQR Programs";
		m_menu.addElement("None");

		// A null query result leaves only the None entry, so getMiniObject can only return null.
		if (m_sqr_progs != null)
		{
			int size = m_sqr_progs.size();
			for (int i = 0; i < size; i++)
			{
			    item = (MiniContainer) m_sqr_progs.elementAt(i);
			    m_menu.addElement(item.getName());
			}
		}
    }

    ResultVector getAll() 
    {
		return m_sqr_progs;
    }
    
    Object getObject() 
    {
		SQRProgram program = null;
		MiniSQRProgram miniprog = (MiniSQRProgram)getMiniObject();

		if (miniprog != null)
		{
		    try
		    {
				// The menu entry holds only a summary, so the full SQRProgram is requested by its
				// identifier; a TransformerException leaves the result null.
				GetContainerCommand gc = new GetContainerCommand(miniprog.getIdentifier());
				program = (SQRProgram)m_rs.submit(gc);
		    } catch (TransformerException te)
		    {}
		}
		return program;
    }
    
    Object getMiniObject() 
    {
		MiniSQRProgram item = null;
		buildMenu();
		int index = m_io.getMenuChoice(m_menu_heading, m_menu);
	     
		// Uses the same offset as the menu: choice i picks element i - 1, and None gives null.
		if (index > 0)
		{
			item = (MiniSQRProgram) m_sqr_progs.elementAt(index-1);
		}
		return item;
    }

 	Object getContainerVersion() 
    {
		SQRProgramVersion version = null;
		MiniSQRProgram miniprog = (MiniSQRProgram)getMiniObject();

		if (miniprog != null)
		{
		    try
		    {
				// ContainerMenu asks the user for a version of the chosen program.
				ContainerMenu cmenu = new ContainerMenu(m_rs, m_io);
				version = (SQRProgramVersion)cmenu.pickContainerVersion(miniprog);
		    } catch (TransformerException te)
		    {}
		}
		return version;
	}
	
}
