/*
 * Runs a console menu against the Service Agent connection held in NewConnectionMenu.m_current_sa.
 * control reads choices through InputOutput: choice 1 submits GetDebugModeCommand and prints the
 * reply, and choice 2 asks a yes/no question and submits SetDebugModeCommand. The connection is
 * taken at construction, so one must exist before the menu is built.
 */
package com.garsaza.transformer;

import java.util.Vector;

/**
 * Interactive menu for reading and setting the debug mode of the
 * currently connected Service Agent.
 */

class ServerPropertiesMenu extends Menu implements NoShip
{
    private InputOutput m_io;
    private ServiceAgentConnection m_sa;
    /**
     * Shared across instances; each entry's index is its choice number: 0 Exit, 1 get, 2 set.
     */
    private static Vector m_menu;
    private static String m_menu_heading = "Server Properties Menu";

    static
    {
	m_menu = new Vector();
	m_menu.addElement("Exit");
	m_menu.addElement("GetDebugModeCommand");
	m_menu.addElement("SetDebugModeCommand");
    }

    ServerPropertiesMenu(InputOutput io)
	throws TransformerException
    {
	if(NewConnectionMenu.m_current_sa == null)
	    throw new TransformerException("Error: No connection to a Service Agent");
	m_sa = NewConnectionMenu.m_current_sa;
	m_io = io;
    }


    public void control()
    {
	int i;

	// Any nonzero start value makes the loop read at least one choice.
	i = -100;

	while (i != 0)
	{
	    try
	    {
		i = m_io.getMenuChoice(m_menu_heading, m_menu);
		switch (i)
		{
		case 0:
		    return;
		case 1:
		    doGetDebugModeCommand();
		    break;
		case 2:
		    doSetDebugModeCommand();
		    break;
		default:
		    break;
		}
	    }
	    catch (Exception e)
	    {
		// Failures are printed and the menu is shown again rather than exited.
		e.printStackTrace();
	    }
	}
    }


    void doGetDebugModeCommand()
	throws TransformerException
    {
	GetDebugModeCommand cmd = new GetDebugModeCommand();
	TransString resp = (TransString)m_sa.submit(cmd);
	System.out.println("Debug mode = " + resp.toString());
    }


    void doSetDebugModeCommand()
	throws TransformerException
    {
	boolean msg;
	SetDebugModeCommand cmd;

	msg = m_io.getBoolean("turn debug on?", true);
	cmd = new SetDebugModeCommand(msg);
	m_sa.submit(cmd);
    }

}
