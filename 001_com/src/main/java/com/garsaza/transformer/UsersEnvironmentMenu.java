/*
 * Runs a console menu of user environment commands against the service agent connection that
 * NewConnectionMenu holds at construction. The constructor throws when there is none. control
 * reads a choice, runs the matching method, and loops until Exit. Any exception from a command is
 * printed and the menu shows again. Several entries only throw TransformerException. The folder
 * command lists folders through the repository connection and submits the choice.
 */
package com.garsaza.transformer;

import java.util.Vector;

class UsersEnvironmentMenu extends Menu implements NoShip
{
	private InputOutput					m_io;
	
	private ServiceAgentConnection					m_sa;
	/**
	 * Static and shared; the position of each entry is the case number control switches on.
	 */
	private static Vector				m_menu;
	private static String				m_menu_heading;
		
	static
	{
		m_menu_heading = "Users Environment Menu";
		
		m_menu = new Vector();
		m_menu.addElement("Exit");
		m_menu.addElement("GetCurrentFolderCommand");
		m_menu.addElement("GetCurrentGroupCommand");
		m_menu.addElement("GetCurrentPermissionsCommand");
		m_menu.addElement("GetEffectiveUserCommand");
		m_menu.addElement("GetUserCommand");
		m_menu.addElement("SetFolderCommand");
		m_menu.addElement("SetGroupCommand");
		m_menu.addElement("SetPermissionsCommand");
	}
	
	UsersEnvironmentMenu( InputOutput io ) throws TransformerException
	{
		if (NewConnectionMenu.m_current_sa == null)
		{
			throw new TransformerException("Error: No connection to a Service Agent");
		}
		else
		{
			m_sa = NewConnectionMenu.m_current_sa;
			m_io = io;
		}
	}
	
	public void control()
	{
		// A sentinel other than 0; the loop really ends through the return on choice 0, since -0
		// equals 0.
		int choice = -100;
		
		while( choice != -0 )
		{
			try
			{
				choice = m_io.getMenuChoice(m_menu_heading, m_menu );
				// Values outside 0 to 8 match no case, and the menu is shown again.
				switch(choice)
				{
					case 0:  return;	// Exit
					
					case 1:  doGetCurrentFolderCommand(); break;
					case 2:  doGetCurrentGroupCommand(); break;
					case 3:  doGetCurrentPermissionsCommand(); break;
					case 4:  doGetEffectiveUserCommand(); break;
					case 5:  doGetUserCommand(); break;
					case 6:  doSetFolderCommand(); break;
					case 7:  doSetGroupCommand(); break;
					case 8:  doSetPermissionsCommand(); break;
				}
			}
			catch (Exception e)
			{
				// Errors from any command, including the ones that only throw, are printed here so
				// the menu keeps running.
				e.printStackTrace();
			}
		}
	}
	
	/*
	**	GetCurrentFolderCommand
	*/
	void doGetCurrentFolderCommand() throws TransformerException
	{
		// Submits the command and prints whatever the agent returns.
		m_sa.submit(
									new GetCurrentFolderCommand() ).print();
	} // doGetCurrentFolderCommand

	/*
	**	GetCurrentGroupCommand
	*/
	void doGetCurrentGroupCommand() throws TransformerException
	{
		throw new TransformerException("No longer implemented");
	} // doGetCurrentGroupCommand

	/*
	**	GetCurrentPermissionsCommand
	*/
	void doGetCurrentPermissionsCommand() throws TransformerException
	{
		throw new TransformerException("No longer implemented");
	} // doGetCurrentPermissionsCommand

	/*
	**	GetEffectiveUserCommand
	*/
	void doGetEffectiveUserCommand() throws TransformerException
	{

		throw new TransformerException("Not implemented");

	} // doGetEffectiveUserCommand

	/*
	**	GetUserCommand
	*/
	void doGetUserCommand() throws TransformerException
	{
		m_sa.submit(
									new GetUserCommand() ).print();
	} // doGetUserCommand

	/*
	**	SetFolderCommand
	**
	**
	*/
	void doSetFolderCommand() throws TransformerException
	{
            // Looks up the "Category" meta type through the repository connection and queries
            // recursively for its containers.
            MetaType metatype  = (MetaType) (NewConnectionMenu.getRepositoryConnection()).submit( new GetMetaTypeCommand( "Category" ) );
            Query q = new Query();
            q.setMetaType(metatype);
            q.setRecursive(true);	

            ResultVector r = null;
            System.out.println("Calling QueryMiniContainersCommand");
            try {
                // The agent connection must be a RepositoryAgentConnection; a ClassCastException
                // is rethrown as TransformerException with the same message.
                r = (ResultVector) ((RepositoryAgentConnection)m_sa).submit(new QueryMiniContainersCommand(q));
                System.out.println("QueryMiniContainersCommand returned " + r.size() + " # of folders");
            }
            catch (ClassCastException ce) {
                ce.printStackTrace();
                throw new TransformerException(ce.getMessage());
            }
            Folder folder = null;
            Vector stringVector = new Vector();
            // ".." at index 0 picks no folder, so a null folder is submitted below.
            stringVector.addElement("..");
            for (int i=0; i < r.size(); i++) 
                stringVector.addElement(((ControlledContainer)r.elementAt(i)).getName());
            int choice	= m_io.getMenuChoice("Set Folder", stringVector);
            if ( choice == 0 )
                folder = null;
            else {
                // Index choice - 1 because ".." comes first in the list.
                ControlledContainer c = (ControlledContainer)r.elementAt(choice - 1);
                try {
                    folder = (Folder) ((RepositoryAgentConnection)m_sa).submit(new GetContainerCommand(c.getIdentifier().toString()));
                }
                catch (TransformerException e) {
                }
                catch (ClassCastException cce) {
                    cce.printStackTrace();
                    throw new TransformerException(cce.getMessage());
                }
                System.out.println("changing to folder = " + folder.getName());
            }

            // Submits the chosen folder, or null for "..", and prints the result.
            m_sa.submit( new SetFolderCommand( folder ) ).print();
	} // doSetFolderCommand
	
	/*
	**	SetGroupCommand
	*/
	void doSetGroupCommand() throws TransformerException 
	{
		throw new TransformerException("Not implemented");
	} // doSetGroupCommand

	/*
	**	SetPermissionsCommand
	*/
	void doSetPermissionsCommand() throws TransformerException
	{
		throw new TransformerException("No longer implemented");
	} // doSetPermissionsCommand
}
