/*
 * Interactive console menu for trying access checks against repository objects. The constructor
 * requires a session and initialises ConversionRoutines with it. Each call to control shows the
 * menu once and dispatches the chosen entry, printing any exception instead of throwing it. Only
 * the container check does work: it fetches a container and the current user through the
 * repository connection, then prints the read, write and, where supported, execute results.
 */
package com.garsaza.transformer;

import com.prilenor.one.client.Session;
import com.garsaza.transformer.utils.ConversionRoutines;

import java.util.Vector;

/**
 * Menu used to functionally test the use of brio.portal.authorization services
 * 
**/

public

class BPAuthorizationMenu extends    Menu
			    implements NoShip
{
    private Session			m_session;
    private InputOutput			m_io;
    /**
     * Static and shared by all instances; an entry's position is the choice number, so a new entry
     * needs a matching case in control.
     */
    private static Vector		m_menu = new Vector();
    private static String		m_menu_heading = "\nBrioPortal/Authorization Service Integration Menu";


    static
    {
	m_menu.addElement("Exit");
	m_menu.addElement("Check access control (read/write/execute) to controlled container");
	m_menu.addElement("Check access control (read/write) to recurring time event");
	m_menu.addElement("Check access control (read/write) to absolute time event");
	m_menu.addElement("Check access control (read/write) to work flow event");
	m_menu.addElement("Check access control (read/write/execute) to a scheduled task");
    }

    public BPAuthorizationMenu(Session session, InputOutput io) throws TransformerException
    {
        // Checked first, so ConversionRoutines.init never receives a null session.
        if (session == null) {
            throw new TransformerException("Error: No session created. You must create a session through the ConnectionMenu");
        }

        ConversionRoutines.init(session);
	m_session = session;
	m_io = io;
    }

    public void control()
    {
	try {
	    // One choice is handled per call; callers loop if they want the menu shown again.
	    int choice = m_io.getMenuChoice(m_menu_heading, m_menu);
	    switch (choice) {
		case 0:			// Exit
		    return;
		case 1:
		    doControlledContainer();
		    break;
		case 2:
		    doRTE();
		    break;
		case 3:
		    doATE();
		    break;
		case 4:
		    doWorkFlow();
		    break;
		case 5:
		    doTask();
		    break;
		default:
		    break;
	    }
	     
	} catch (Exception e) {
	    e.printStackTrace();
	    System.out.println ("Error: " + e.getMessage());
	}
    }

    private void doControlledContainer() throws TransformerException
    {
	// Uses the connection held by NewConnectionMenu, not this menu's session.
	RepositoryAgentConnection rac = NewConnectionMenu.getRepositoryConnection();
	String identifier = null;

	if (m_io.getBoolean("Select container from list?", true)) {
	    ContainerFetch cf = new ContainerFetch(rac, m_io, false);
	    MiniContainer mc  = (MiniContainer)cf.getMiniObject();
	    // If nothing is picked from the list, identifier stays null and is still submitted to
	    // GetContainerCommand.
	    if (mc != null) {
		identifier = mc.getIdentifier().toString();
	    }
	} else {
	    identifier = m_io.getString("Enter Identifier to retrieve: ");
	}

	// The cast requires the fetched container to be a ControlledContainer.
	ControlledContainer container = 
		(ControlledContainer)rac.submit(new GetContainerCommand(identifier));
	User user = (User)rac.submit(new GetUserCommand());
	if (container.canRead(user))
	    System.out.println("I can read " + container.getName());
	else
	    System.out.println("I can NOT read " + container.getName());
	if (container.canWrite(user))
	    System.out.println("I can write " + container.getName());
	else
	    System.out.println("I can NOT write " + container.getName());

	// The execute check applies only to containers that implement ExecutionAccessControl; others
	// print just the read and write results.
	if (container instanceof ExecutionAccessControl)
	    if (((ExecutionAccessControl)container).canExecute(user))
		System.out.println("I can execute " + container.getName());
	    else
		System.out.println("I can NOT execute " + container.getName());
    }

    private void doRTE() throws TransformerException
    {
    }

    private void doATE() throws TransformerException
    {
    }

    private void doWorkFlow() throws TransformerException
    {
	throw new TransformerException("Not yet implemented");
    }


    private void doTask() throws TransformerException
    {
	throw new TransformerException("Not yet implemented");
    }
}
