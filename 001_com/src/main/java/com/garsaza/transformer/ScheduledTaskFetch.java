package com.garsaza.transformer;

import com.garsaza.transformer.scheduling.ListScheduledTasksCommand;
import com.garsaza.transformer.scheduling.ScheduledTask;
import com.garsaza.transformer.scheduling.SchedulerCommand;
import com.garsaza.transformer.scheduling.SuperListScheduledTasksCommand;

import java.util.Vector;

/**
 * Fetches the scheduled tasks once, at construction, and lets the user pick one from a menu.
 */
class ScheduledTaskFetch
    extends Fetch
    implements NoShip
{
    private ResultVector m_st; 
    private InputOutput m_io;
    private Vector      m_menu;
    private String      m_menu_heading;

    ScheduledTaskFetch(SchedulerConnection scheduler_connection,
		       InputOutput io,
		       UUIDVector searchThese,
		       ControlledContainer cc)
	throws TransformerException
    {
	SchedulerCommand           scd_cmd       = null;

	// With explicit uuids only the super command is tried. An AuthorizationException from it
	// propagates to the caller.
	if(searchThese != null) // if there is a non-null set of uuids to search
	    m_st = (ResultVector) 
		scheduler_connection.submit((SchedulerCommand) 
				     new SuperListScheduledTasksCommand(searchThese));
	else    // if there is no set of uuids to search
	{
	    // Without uuids, the super list is tried first and the plain list is used on
	    // AuthorizationException. A null cc searches the whole database in both cases.
	    try   // first assume user is authorized to run SuperListScheduledTasksCommand
	    {
		if(cc != null)  // if there is a context or folder to search
		    scd_cmd = 
			new SuperListScheduledTasksCommand(cc);
		else // if there is no context to search, search entire db
		    scd_cmd = new SuperListScheduledTasksCommand();
		m_st = (ResultVector) scheduler_connection.submit(scd_cmd);
	    }
	    catch (AuthorizationException ae) // if not authorized
	    {
		if(cc != null)  // if there is a context or folder to search
		    scd_cmd = 
			new ListScheduledTasksCommand(cc);
		else // if there is no context to search, search entire db
		    scd_cmd = new ListScheduledTasksCommand();
		m_st = (ResultVector) scheduler_connection.submit(scd_cmd);
	    }
	}

	m_io = io;
    }


    void buildMenu()
    {
	ScheduledTask t;

	m_menu = new Vector();
	m_menu_heading = "Scheduled Tasks";
	// Entry 0 is "None", so menu entry i maps to m_st element i - 1.
	m_menu.addElement("None");

	int i, size = m_st.size();
	for (i = 0; i < size; i++)
	{
	    t = (ScheduledTask) m_st.elementAt(i);
	    m_menu.addElement(t.getName());
	}
    }


    ResultVector getAll()
    {
	return m_st;
    }


    Object getObject()
    {
	ScheduledTask t = null;

	buildMenu();
	int menu_choice = m_io.getMenuChoice(m_menu_heading, m_menu);

	// Choice 0 returns null. For example, choice 3 returns m_st element 2.
	if (menu_choice > 0)
	{
	    t = (ScheduledTask) m_st.elementAt(menu_choice - 1);
	}

	return t;
    }
}
