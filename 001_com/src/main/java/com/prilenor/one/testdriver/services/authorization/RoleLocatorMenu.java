/*
 * Finds roles through a RoleLocator, either by a typed Uuid or by a search whose criteria the user
 * builds in a RoleSearchCriteriaMenu. Besides its own two entries, it acts as a role picker for
 * other menus: selectRole, searchForNamedRoles and getSubsetNamedRoles run a search and return
 * what the user chose. Any found role that is a NamedRole can be opened in a NamedRoleMenu. The
 * prefetch advice from BaseMenu is passed along with both the id lookup and the search.
 */
package com.prilenor.one.testdriver.services.authorization;

import com.prilenor.one.client.Session;
import com.prilenor.one.common.BaseException;
import com.prilenor.one.common.PrefetchAdvice;
import com.prilenor.one.common.Uuid;
import com.prilenor.one.services.authorization.NamedRole;
import com.prilenor.one.services.authorization.Role;
import com.prilenor.one.services.authorization.RoleLocator;
import com.prilenor.one.services.authorization.RoleSearchCriteria;
import com.prilenor.one.services.authorization.RoleSearchResult;
import com.prilenor.one.services.authorization.utils.AuthPrintHelper;
import com.prilenor.one.services.authorization.utils.AuthorizationHelper;
import com.prilenor.one.testdriver.BaseMenu;
import com.garsaza.transformer.InputOutput;

import java.util.Vector;

public class RoleLocatorMenu extends BaseMenu
{
	private static String		mMenuHeading	= "\nRole Locator Menu";

	private static Vector	mMenu			= new Vector();
	static
	{
		mMenu.addElement("Exit");
		mMenu.addElement("Get Role By Uuid");
		mMenu.addElement("Search For Roles");
	}

	private RoleLocator	mManager	= null;

	public RoleLocatorMenu(Session session, InputOutput io, RoleLocator manager) throws BaseException
	{
		super(session, io, mMenu, mMenuHeading);
		mManager = manager;
	}

	protected void doChoice(int menuChoice) throws BaseException
	{
		switch (menuChoice)
			{
				case 1:                 getRoleById();                    break;
				case 2:                   getAllRoles();                    break;                   

				default:
					System.out.println("Option " + menuChoice + " not implemented");
			}
	}

	void getRoleById() throws BaseException
	{
		String uuidString = io.getString("Enter Uuid of role to retrieve:");
		Uuid uuid = Uuid.createUuid(uuidString);

		// The prefetch advice comes from BaseMenu and is passed together with the parsed id.
		Role role = mManager.getRoleById(uuid, getPrefetchAdvice());

		launchRoleMenu(role);
	}

	void launchRoleMenu(Role role) throws BaseException
	{
		// A role that is not a NamedRole gets no menu, and nothing is printed for it.
		if (role instanceof NamedRole)
			new NamedRoleMenu(this.getSession(), io, (NamedRole) role).control();
	}

	/**
	 * Runs the full criteria dialog and search on every call, returning only the result array and
	 * dropping the total count.
	 */
	public Role[] searchForRoles() throws BaseException
	{
		RoleSearchResult searchResult = searchForRoleResults();
		return searchResult.getSearchResults();

	}
	
	public NamedRole[] searchForNamedRoles() throws BaseException
	{
		Role[] rcs = searchForRoles();
		NamedRole[] resultRcs = null;
		
		if (rcs != null)
		{
			resultRcs = new NamedRole[rcs.length];
			for (int i = 0; i < rcs.length; i++)
			{
				// Each element is cast, so every search result used here must be a NamedRole; null
				// elements stay null.
				resultRcs[i] = (NamedRole) rcs[i];
			}
			return resultRcs;
		}
		return resultRcs;
		
	}
	
	public NamedRole[] getSubsetNamedRoles() throws BaseException
	{
		NamedRole[] roles = searchForNamedRoles();

		String prompt = "\nChoose subset of roles returned by search";
		Vector options = new Vector();
		options.addElement("None");
		options.addElement("All roles returned by search");
		options.addElement("Subset of roles returned by search");
		int choice = io.getMenuChoice(prompt, options);

		// Choice 0 returns null and 1 returns the whole search result. Any other index takes the
		// subset path.
		switch (choice)
		{
		case 0:
			return null;
		case 1:
			return roles;
		default: {
			if (roles != null && roles.length > 0)
			{
				String numberString = "Enter number of roles desired <= " + roles.length;
				int number = io.getInt(numberString);

				// The array is sized by the typed count. A slot stays null when the user picks
				// Exit or an out-of-range index for it; for example, a count of 3 with Exit on the
				// second pick gives {role, null, role}.
				NamedRole[] selectedRoles = new NamedRole[number];
				for (int i = 0; i < number; i++)
				{
					int listChoice2 = getListChoice("Choose role", roles, null, new String[]
					{ "Exit" });

					if (listChoice2 >= 0 && listChoice2 < roles.length)
					{
						selectedRoles[i] = roles[listChoice2];
					}
				}
				return selectedRoles;
			}
			else
				return roles;
		}
		}

	}

	public RoleSearchResult searchForRoleResults() throws BaseException
	{
		RoleSearchCriteriaMenu criteriaMenu = new RoleSearchCriteriaMenu(this.getSession(), io);
		criteriaMenu.control();
		// The criteria are read only after the criteria menu's control() returns, so the search
		// uses whatever the user set in that dialog.
		RoleSearchCriteria searchCriteria = (RoleSearchCriteria) criteriaMenu.getSearchCriteria();

		PrefetchAdvice prefetch = getPrefetchAdvice();

		return mManager.searchRoles(searchCriteria, prefetch);
	}
	
	void getAllRoles() throws BaseException
	{
		RoleSearchResult searchResult = searchForRoleResults();
		
		NamedRole roles[] = searchResult.getSearchResults();
		
		if (roles == null || roles.length == 0)
		{
			System.out.println("No Roles Matched the Search Criteria");
			return;
		}
		else
		{
			System.out.println("The total number of roles found by the search is "+ searchResult.getTotalCount());
		}
		System.out.println();
		// Index 0 is "Exit", the roles follow, then "Print Details for All Roles"
		int listChoice = getListChoice("Enter which Role's Menu", roles, new String[] { "Exit" }, new String[] { "Print Details for All Roles" });
		
		// With 4 roles, 0 is Exit, 1 to 4 open roles[choice - 1] and 5 prints all of them. Exit
		// prints nothing, and any other index prints the no-action notice.
		if (listChoice > 0 && listChoice <= roles.length)
		{
			launchRoleMenu(roles[listChoice - 1]);
		}
		else if (listChoice == (roles.length + 1))
		{
			System.out.println("***Dumping All Roles***");
			// All found roles are printed in one call, after the helper upcasts the array.
			System.out.println(AuthPrintHelper.print(AuthorizationHelper.upcast(roles)));
			System.out.println("***End of Role Dump***");
		}
		else if (listChoice !=0)
		{
			System.out.println("No action Selected");
		}
		
	}

	public NamedRole selectRole(String prompt) throws BaseException {
		Role[] roles = searchForRoles();
		NamedRole selectedRole = null;

	    // A null or empty search result returns null without prompting the user.
	    if (roles != null && roles.length > 0) {
	        int listChoice = getListChoice(prompt, roles, null, new String[]{"Exit"});

	        // Exit sits just after the roles, so with 3 roles the choice 3, or anything outside 0
	        // to 2, yields null.
	        if (listChoice >= 0 && listChoice < roles.length) {
	          selectedRole = (NamedRole) roles[listChoice];
	        }
	      }

	    return selectedRole;
	}
	
	public NamedRole selectRole(String prompt, Role[] roles) throws BaseException
	{
		// Picks from the given array instead of searching; the result of BaseMenu's
		// selectNamedObject is cast to NamedRole.
		return (NamedRole) selectNamedObject(prompt, roles);
	}
}
