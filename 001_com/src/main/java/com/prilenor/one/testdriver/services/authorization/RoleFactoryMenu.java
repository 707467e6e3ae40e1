/*
 * Creates roles through a RoleFactory, either from an empty model or from a model copied from a
 * role the user picks by search. Both paths build a NamedRoleModel and let the user edit it in a
 * NamedRoleMenu. The factory stores the model only after the user confirms, and the created role,
 * or null, is returned to the caller.
 */
package com.prilenor.one.testdriver.services.authorization;

import com.prilenor.one.client.Session;
import com.prilenor.one.common.BaseException;
import com.prilenor.one.services.authorization.NamedRole;
import com.prilenor.one.services.authorization.NamedRoleModel;
import com.prilenor.one.services.authorization.RoleFactory;
import com.prilenor.one.services.authorization.RoleLocator;
import com.prilenor.one.testdriver.BaseMenu;
import com.garsaza.transformer.InputOutput;

import java.util.Vector;

public class RoleFactoryMenu extends BaseMenu
{
	private static String       mMenuHeading = "\nRole Factory Menu";

	private static Vector mMenu = new Vector();
	static
	{
		mMenu.addElement("Exit");
		mMenu.addElement("Create Empty Role");
		mMenu.addElement("Create By Copying Existing Role");
	}

	private RoleFactory		mManager	= null;
	
	
	public RoleFactoryMenu(Session session, InputOutput io, RoleFactory manager) throws BaseException
	{
		super(session, io, mMenu,mMenuHeading);
		mManager = manager;
	}


	protected void doChoice(int menuChoice) throws BaseException
	{
		switch (menuChoice)
		{
		// Entry 1 starts from an empty model and entry 2 copies an existing role; in both cases
		// the created role is not used here.
		case 1: createRole(false);                   break;
		case 2: createRole(true);                               break;
			default:
				System.out.println("Option " + menuChoice + " not implemented");
		}
	}

	/**
	 * Creates the role.
	 * 
	 * @throws BaseException
	 */
	NamedRole createRole(boolean byCopy) throws BaseException
	{
		NamedRoleModel roleModel = null;
		NamedRole roleProxy = null;
		
		if (!byCopy)
		{
			roleModel = mManager.createNamedRoleModel();
		}
		else
		{
			// The copy path reuses mManager as a RoleLocator, so the factory passed in must also
			// implement RoleLocator, or this cast throws ClassCastException.
			RoleLocatorMenu locatorMenu = new RoleLocatorMenu(this.getSession(), io, (RoleLocator) mManager);
			NamedRole roleToCopy = locatorMenu.selectRole("Select a Role to Copy");
			// A cancelled or empty selection leaves roleModel null, so no editor opens and null is
			// returned.
			if (roleToCopy != null)
			{
				roleModel = mManager.createNamedRoleModel(roleToCopy);
			}
		}

		if (roleModel != null)
		{
			roleProxy = createRole(roleModel);
		}
		return roleProxy; 

	}
	
	NamedRole createRole(NamedRoleModel roleModel) throws BaseException
	{
		// The user edits the model first; the confirmation prompt appears only after that menu's
		// control() returns.
		NamedRoleMenu roleModelMenu = new NamedRoleMenu(this.getSession(), io,roleModel);
		roleModelMenu.control();

		Vector options = new Vector();
		String prompt = "Create Role";
		options.addElement("Create Role");
		options.addElement("Abort");
		int choice = io.getMenuChoice(prompt, options);

		// Index 0 is Create Role. Abort, or any other index, discards the edited model and returns
		// null.
		if (choice == 0)
		{
			return mManager.createRole(roleModel);
		}
		return null;
			
	}
	
	
}
