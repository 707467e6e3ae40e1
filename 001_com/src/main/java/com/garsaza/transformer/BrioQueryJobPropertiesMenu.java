/*
 * Extends the versioned-collection properties menu with two entries. Each asks the console user
 * for a yes/no answer and sets either the thin-client view flag or the actions-locked flag on the
 * edited job. The inherited choice handling runs first, then the entry text at the chosen index
 * decides which flag changes.
 */
package com.garsaza.transformer;

class BrioQueryJobPropertiesMenu extends VersionedCollectionPropertiesMenu implements NoShip
{
	static private String MOD_THIN_CLIENT_VIEW = "Modify ThinClientView";
	static private String MOD_ACTIONS_LOCKED = "Modify ActionsLocked";

	BrioQueryJobPropertiesMenu(
	        RepositoryAgentConnection rs, 
	        InputOutput io,
	        BrioQueryJob bqj)
	{
		super(rs, io, bqj);
		buildMenu();
	}

	void buildMenu()
	{
		super.buildMenu();

		m_menu_heading = "Change BrioQueryJob Properties Menu";

		// Appended after the inherited entries, so the superclass items keep their indexes.
		m_menu.addElement(MOD_THIN_CLIENT_VIEW);
		m_menu.addElement(MOD_ACTIONS_LOCKED);
	}

	void processChoice(int choice) throws TransformerException
	{
		super.processChoice(choice);

		if (((String)m_menu.elementAt(choice)).equals(MOD_THIN_CLIENT_VIEW))
		{
			// The prompt's default is false, not the flag's current value.
			boolean b = m_io.getBoolean("Set Thin-Client Viewing?", false);
			((BrioQueryJob)m_container).setThinClientView(b);
		}
		if (((String)m_menu.elementAt(choice)).equals(MOD_ACTIONS_LOCKED))
		{
			boolean b = m_io.getBoolean("Set Actions Locked?", false);
			((BrioQueryJob)m_container).setActionsLocked(b);
		}
	}
}
