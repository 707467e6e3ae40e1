/*
 * Manages stored roles with one RoleManager. The constructor passes that manager to a
 * RoleFactoryMenu for creation and to a RoleLocatorMenu for search and selection. Activate,
 * inactivate and delete each pick a role through the locator's search and act on it only if one
 * was chosen, and creation always starts from an empty model.
 */
package com.prilenor.one.testdriver.services.authorization;

import com.prilenor.one.client.Session;
import com.prilenor.one.common.BaseException;
import com.prilenor.one.services.authorization.NamedRole;
import com.prilenor.one.services.authorization.RoleManager;
import com.prilenor.one.testdriver.BaseMenu;
import com.garsaza.transformer.InputOutput;

import java.util.Vector;

public class RoleManagerMenu extends BaseMenu
{
	private static String       mMenuHeading = "\nRole Manager Menu";

	private static Vector mMenu = new Vector();
	static
	{
		mMenu.addElement("Exit");             //0
		mMenu.addElement("Create Empty Role"); //1
		mMenu.addElement("Search For Roles()");//2
		mMenu.addElement("Inactivate Role");   //3
		mMenu.addElement("Activate Role");     //4
		mMenu.addElement("Delete Role");       //5
	}

	private RoleManager		mManager	= null;
	/**
	 * Both helper menus are created once in the constructor and reused by every entry; only their
	 * helper methods are called, never their own control() loops.
	 */
	RoleFactoryMenu mFactory = null; 
	RoleLocatorMenu mLocator = null; 
	
	
	public RoleManagerMenu(Session session, InputOutput io, RoleManager manager) throws BaseException
	{
		super(session, io, mMenu,mMenuHeading);
		mManager = manager;
		// The same manager serves as both factory and locator, which is what RoleFactoryMenu's
		// copy path relies on when it casts the factory to RoleLocator.
		mFactory = new RoleFactoryMenu(session,io,manager);
		mLocator = new RoleLocatorMenu(session,io,manager);
	}

	protected void doChoice(int menuChoice) throws BaseException
	{
		switch (menuChoice)
			{
				case 1 :   createRole();    break;
				case 2:    getAllRoles();         break;
				case 3 :   inactivateRole();      break;
				case 4 :   activateRole();          break;
				case 5 :    deleteRole();     break;

				default:
					System.out.println("Option " + menuChoice + " not implemented");
			}
		
	}

	void createRole() throws BaseException
	{
		// false selects the empty-model path; the created role, or null after an abort, is
		// discarded.
		mFactory.createRole(false);
	}
	
	
	void activateRole() throws BaseException
	{
		NamedRole roleToActivate = mLocator.selectRole("Select a Role to Activate");
		// A cancelled or empty search gives null, and nothing is changed.
		if (roleToActivate != null)
		{
			roleToActivate.activate();
		}
	}
	
	void inactivateRole() throws BaseException
	{
		NamedRole roleToInactivate = mLocator.selectRole("Select a Role to Inactivate");
		// A cancelled or empty search gives null, so deactivate() runs only on a role the user
		// actually picked.
		if (roleToInactivate != null)
		{
			roleToInactivate.deactivate();
		}
	}
	
	
	void getAllRoles() throws BaseException
	{
		mLocator.getAllRoles();
	}
		
	
	void deleteRole() throws BaseException
	{
		NamedRole role = mLocator.selectRole("Select a Role to Delete");
		// Deletion goes through the chosen role itself rather than through mManager, and a null
		// pick skips it.
		if (role != null)
		{
			role.delete();
		}
	}
	
}
