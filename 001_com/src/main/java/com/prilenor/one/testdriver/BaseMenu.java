/*
 * Abstract base for the test driver's text menus: control shows the heading and labels through io
 * and passes each non-zero choice to the subclass's doChoice until the user picks 0. Shared
 * helpers turn lists of domains, authentication systems, names or objects into menus and map the
 * chosen index back to an element. Each instance also keeps two pieces of state between choices.
 * One is the current authentication systems, which must be set before one can be picked by index.
 * The other is a selected access list that the select, refresh, clone and access-control helpers
 * read and replace.
 */
package com.prilenor.one.testdriver;

import com.prilenor.one.client.Client;
import com.prilenor.one.client.Session;
import com.prilenor.one.common.BaseException;
import com.prilenor.one.common.FederatedName;
import com.prilenor.one.common.Named;
import com.prilenor.one.common.PrefetchAdvice;
import com.prilenor.one.common.SearchCriteria;
import com.prilenor.one.common.UnauthorizedException;
import com.prilenor.one.common.utils.CommonHelper;
import com.prilenor.one.services.BusinessObject;
import com.prilenor.one.services.Domain;
import com.prilenor.one.services.authentication.AuthenticationService;
import com.prilenor.one.services.authentication.AuthenticationSystem;
import com.prilenor.one.services.authorization.Method;
import com.prilenor.one.services.authorization.ObjectPermission;
import com.prilenor.one.services.authorization.Right;
import com.prilenor.one.services.authorization.Role;
import com.prilenor.one.services.authorization.utils.AuthPrintHelper;
import com.prilenor.one.services.publisher.BaseObject;
import com.prilenor.one.testdriver.common.SearchCriteriaMenu;
import com.prilenor.one.testdriver.services.authorization.AccessControlMenu;
import com.prilenor.one.utils.SimpleUtility;
import com.garsaza.transformer.InputOutput;
import com.garsaza.transformer.Menu;
import com.garsaza.transformer.NoShip;

import java.util.ArrayList;
import java.util.Vector;

abstract public class BaseMenu extends Menu implements NoShip
{
	/**
	 * Set by the first constructor, which rejects null, or by setSession. The second constructor
	 * leaves it null, so methods that read the client need setSession first.
	 */
	protected Session session = null;
	protected InputOutput io;

	private Vector menu;
	private String menuHeading;

	/**
	 * Filled by setCurrentAuthenticationSystems; setCurrentAuthenticationSystem() then picks one
	 * of these by index into currentAuthenticationSystem.
	 */
	private AuthenticationSystem[] currentAuthenticationSystems;
	private AuthenticationSystem currentAuthenticationSystem;
	/**
	 * Objects the subclass marked for later access control, cloning or selection.
	 * selectAccessObject replaces it as a whole, and refreshSelectAccessObject replaces it element
	 * by element.
	 */
	private BusinessObject[] selectedAccessList = null;

	public BaseMenu(Session session, InputOutput io, Vector menu, String menuHeading) throws BaseException
	{
		this.session = session;
		this.io = io;
		this.menu = menu;
		this.menuHeading = menuHeading;

		if(session == null)
			throw new BaseException("Error: No session created. You must create a session through the ConnectionMenu");
	}

	public BaseMenu(InputOutput io, Vector menu, String menuHeading) throws BaseException
	{
		this.io = io;
		this.menu = menu;
		this.menuHeading = menuHeading;
	}

	public void control()
	{
		// The start value only needs to be non-zero to enter the loop. Any exception from reading
		// the choice or from doChoice is printed and the menu is shown again, so a failing action
		// does not end the loop.
		int choice = -100;

		while(choice != 0)
		{
			try
			{
				choice = io.getMenuChoice(menuHeading, menu);

				if(choice == 0) break;
				else doChoice(choice);
			}
			catch(Exception e)
			{
				System.out.println(e.getLocalizedMessage());
				e.printStackTrace();
			}
		}
	}

	protected abstract void doChoice(int choice) throws Exception;

	public PrefetchAdvice getPrefetchAdvice()
	{
		String hdr = "\nChoose Prefetch Advice";
		Vector m = new Vector();
		
		m.addElement("None");
		m.addElement("Minimal");
		m.addElement("Partial");
		m.addElement("Full");
		
		// Index 0 (None) and any value without a case fall through to the final return, so null
		// stands for no prefetch advice.
		switch(io.getMenuChoice(hdr, m))
		{
			case 1: return PrefetchAdvice.MINIMAL;
			case 2: return PrefetchAdvice.PARTIAL;
			case 3: return PrefetchAdvice.FULL;
		}
		
		return null;
	}

	public SearchCriteria getSearchCriteria() throws BaseException
	{
		SearchCriteriaMenu scm = new SearchCriteriaMenu(session, io);
		// The criteria are read only after the submenu's loop ends, so they reflect everything the
		// user set before exiting it.
		scm.control();
		return scm.getSearchCriteria();
	}

	public Domain chooseDomain() throws BaseException
	{
		ArrayList d = getDomains();
		
		if(d == null)
		{
			System.out.println("no domains returned ");
			return null;
		}
		
		String hdr = "\nChoose Domain";
		Vector m = new Vector();
		int count = d.size();
		for(int i = 0; i < count; i++)
		{
			m.addElement(((Domain)d.get(i)).getName());
		}
	
		// The menu lists names in list order with no Exit entry, so the returned index is used
		// directly: choosing 0 gives the root domain, which getDomains adds first.
		return (Domain)d.get(io.getMenuChoice(hdr, m));
	}

	/**
	 * Builds a fresh list on each call by walking the domain tree from the client's root.
	 */
	public ArrayList getDomains() throws BaseException
	{
		Client c = session.getClient();
		Domain root = c.getDomains();
		
		ArrayList domains = new ArrayList();
		
		addDomainToList(root, domains);
		
		return domains;
	}
	
	/**
	 * Adds the domain and all of its sub-domains, depth first, to the list.
	 */
	private void addDomainToList(Domain root, ArrayList domains) throws UnauthorizedException
	{
		// Adding before recursing gives pre-order: a root R with children A (which has child A1)
		// and B yields R, A, A1, B. A null sub-domain array marks a leaf.
		domains.add(root);
		Domain[] children = root.getSubDomains();
		if(children != null)
		{
			for(int i = 0; i < children.length; i++)
			{
				addDomainToList(children[i], domains);
			}
		}
	}

	protected AuthenticationService retrieveAuthenticationService() throws BaseException
	{
		return (AuthenticationService)getSession().getClient().acquireService(AuthenticationService.type);
	}

	public AuthenticationSystem chooseAuthenticationSystem() throws BaseException
	{
		AuthenticationSystem[] sys =
			retrieveAuthenticationService().getAuthenticationSystemManager().getAuthenticationSystems();
		
		if(sys == null)
		{
			System.out.println("no systems returned ");
			return null;
		}
		
		String hdr = "\nChoose AuthenticationSystem";
		Vector m = new Vector();

		for(int i=0; i<sys.length; i++)
		{
			m.addElement(sys[i].getName());
		}
		
		// As in chooseDomain, the choice is the array index itself, since names were added in
		// array order with no Exit entry.
		return sys[io.getMenuChoice(hdr, m)];
	}

	protected Session getSession()
	{
		return session;
	}

	protected Client getClient()
	{
		return session.getClient();
	}

	protected void setSession(Session session)
	{
		this.session = session;
	}

	protected void print(FederatedName[] names)
	{
		// A null array prints nothing because the loop test checks for null before each step.
		for(int i=0; names!=null && i<names.length; i++)
		{
			print(names[i]);
		}
	}

	protected void print(FederatedName name)
	{
		System.out.println(name);
	}

	protected void print(Role[] r) throws BaseException
	{
		if(r==null)
			return;

		for(int i=0; r.length>i; i++) print(r[i]);
	}
	
	protected void print(Role r) throws BaseException
	{
		System.out.println("/////////////////////////");
		System.out.println("Printing Role Information");
		System.out.println("Description: "+r.getDescription());
		System.out.println("Federated Name: "+r.getFederatedName());
		System.out.println("Identifier: "+r.getIdentifier());
		System.out.println("Name: "+r.getName());
		System.out.println("AssociatedRoles: ");
		
		System.out.println("");
		System.out.println("");
	}

	protected void print(Method[] m) throws BaseException
	{
		System.out.println(AuthPrintHelper.print(m));
	}

	protected void print(Method m) throws BaseException
	{
		System.out.println(AuthPrintHelper.print(getClient(), m));
	}

	protected void print(ObjectPermission p, Client client) throws BaseException
	{
		System.out.println(AuthPrintHelper.print(getClient(), p));
	}

	protected void print(Right[] r) throws BaseException
	{
		System.out.println(AuthPrintHelper.print(getClient(), r));
	}

	protected void print(Right r) throws BaseException
	{
		System.out.println(AuthPrintHelper.print(getClient(), r));
	}
	
	/**
	 * @param items The items to display.
	 * @param prepend Items to go at the beginning of the list. Can be null. Displayed first.
	 * @param append Items to go at the end of the list. Can be null. Displayed last.
	 * @return The index of the user's selection in the whole displayed list, prepended items included.
	 */
	public int getListChoice(String header, Object[] items, String[] prepend, String[] append)
	{
		return getListChoice(
				header, 
				SimpleUtility.getStringList(items), 
				prepend, 
				append);
	}
	
	/**
	 * @param items The items to display.
	 * @param prepend Items to go at the beginning of the list. Can be null. Displayed first.
	 * @param append Items to go at the end of the list. Can be null. Displayed last.
	 * @return The index of the user's selection in the whole displayed list, prepended items included.
	 */
	public int getListChoice(String header, Named[] items, String[] prepend, String[] append) throws BaseException
	{
		return getListChoice(
				header, 
				CommonHelper.getNameList(items), 
				prepend, 
				append);
	}
	
	/**
	 * @param items The items to display.
	 * @param prepend Items to go at the beginning of the list. Can be null.
	 * @param append Items to go at the end of the list. Can be null.
	 * @return The index of the user's selection in the whole displayed list, prepended items included.
	 */
	public int getListChoice(String header, String[] items, String[] prepend, String[] append)
	{
		// Entries go in the order prepend, items, append. With one prepended Exit, three items and
		// one appended entry, Exit is 0, the items are 1 to 3 and the appended entry is 4. Null
		// parts are skipped.
		Vector m = new Vector();
		
		if(prepend != null)
		{
			for(int i = 0; i < prepend.length; i++)
				m.addElement(prepend[i]);
		}
		
		if(items != null)
		{
			for(int i = 0; i < items.length; i++)
			{
				m.addElement(items[i]);
			}
		}
		
		if(append != null)
		{
			for(int i = 0; i < append.length; i++)
				m.addElement(append[i]);
		}
		
		return io.getMenuChoice(header, m);
	}
	
	/**
	 * Shows a list of objects to choose from, having Exit as the first object.
	 * 
	 * @return One of the items passed or null on exit.
	 */
	public Named selectNamedObject(String header, Named[] items) throws BaseException
	{
		if(items == null || items.length <= 0)
			return null;
		
		int r = getListChoice(header, items, new String[]{"Exit"}, null);

		// Exit sits at 0, so a choice r maps back to items[r - 1]; for example, r = 2 returns
		// items[1]. Zero, negative values and values past the list give null.
		if(r <= 0 || r > items.length)
			return null;
		
		return items[r - 1];
	}
	
	/**
	 * Shows a list of names to choose from, having Exit as the first entry.
	 * 
	 * @return The item matching the chosen name or null on exit.
	 */
	public Object selectObject(String header, String[] options, Object[] items)
	{
		// options supplies the labels and items the values at the same positions, so items must
		// hold at least as many elements as options.
		if(options == null || options.length <= 0)
			return null;
		
		int r = getListChoice(header, options, new String[]{"Exit"}, null);

		if(r <= 0 || r > options.length)
			return null;
		
		return items[r - 1];
	}
	
	/**
	 * Shows a list of objects to choose from, having Exit as the first object.
	 * 
	 * @return One of the items passed or null on exit.
	 */
	public Object selectObject(String header, Object[] items) throws BaseException
	{
		if(items == null || items.length <= 0)
			return null;
		
		int r = getListChoice(header, items, new String[]{"Exit"}, null);

		if(r <= 0 || r > items.length)
			return null;
		
		return items[r - 1];
	}
	
	    
    protected void setCurrentAuthenticationSystems(AuthenticationSystem[] sys)
    {
    	// A null or empty array only prints a message and keeps the earlier systems, so a failed
    	// lookup does not clear the current set.
    	if(sys == null || sys.length == 0)
    		System.out.println("No Authentication Systems found");
    	else
    	{
    		currentAuthenticationSystems = sys;
    		System.out.println("Current authentication systems set to the "+ sys.length+ " systems retrieved");
    	}
    }

    protected AuthenticationSystem[] getCurrentAuthenticationSystems()
    {
    	if(currentAuthenticationSystems==null)
    		System.out.println("no AuthenticationSystems have been set as current - use the getAuthenticationSystems() method to retrieve");

    	return currentAuthenticationSystems;
    }

	protected void setCurrentAuthenticationSystem(AuthenticationSystem s)
	{
		// A null system keeps the previous current system.
		if(s==null)
			System.out.println("AuthenticationSystem not found");
		else
		{
			currentAuthenticationSystem = s;
			System.out.println("Current authentication system set to system retrieved");
		}
	}

    protected AuthenticationSystem getCurrentAuthenticationSystem()
    {
    	return currentAuthenticationSystem;
    }

	protected void setCurrentAuthenticationSystem() throws BaseException
	{
		AuthenticationSystem[] auths = getCurrentAuthenticationSystems();
    	if(auths==null)
	    	return;

		// The entered number is used directly as an array index. It matches the [i] labels printed
		// by currentAuthenticationSystemsToString, so it must lie between 0 and length - 1.
		int i = io.getInt("Choose index between 0 and "+(auths.length-1));
		currentAuthenticationSystem = auths[i];
	}

	protected void currentAuthenticationSystemToString() throws BaseException
	{
		AuthenticationSystem auth = getCurrentAuthenticationSystem();
		if(auth==null)
	    	return;
		
		System.out.println(auth.toString());
		return;
	}

	protected void currentAuthenticationSystemsToString() throws BaseException
	{
		AuthenticationSystem[] auths = getCurrentAuthenticationSystems();
		if(auths==null)
			return;
		
		for(int i=0; i<auths.length;i++)
		{
			System.out.println("["+i+"] ---------------------------");
			System.out.println(auths[i]);
		}
	}

	protected BusinessObject getSelectedAccessListItem()
	{
		// Stays null when the list is empty, when the user picks Exit, or when selection throws,
		// since the Throwable is only printed.
		BusinessObject selected_obj = null;
    	if(selectedAccessList==null || selectedAccessList.length==0)
    	{
    		System.out.println("No objects are currently selected");
    	}
    	else
    	{
    		try
			{
    			selected_obj = (BusinessObject)selectNamedObject("Select an Object ",selectedAccessList);
			}
			catch (Throwable e)
			{
				e.printStackTrace();
			}
    	}

    	return selected_obj;
	}

	protected void selectAccessObject(BusinessObject[] selectedObjects)
	{
    	// Keeps the caller's array itself, so later changes to that array show up in the
    	// selection.
    	selectedAccessList = selectedObjects;
	}
	
	protected void selectAccessObject(BusinessObject object)
	{
    	// A null object clears the selection; otherwise the selection becomes just this one
    	// object.
    	if(object==null)
    		selectedAccessList =null;
    	else
    		selectedAccessList = new BusinessObject[]{object};
	}

	/**
	 * Replaces the selected object that has the same identifier as the given one.
	 */
	protected void refreshSelectAccessObject(BusinessObject object)
	{
		if(object==null)
			return;
		
    	if(selectedAccessList==null)
    	{
    		selectedAccessList = new BusinessObject[]{object};
    	}
    	else
    	{
    		// Builds a new array that puts the given object wherever an element has the same
    		// identifier and keeps all other elements; an object with no match is not added. The
    		// field is assigned only after the loop, so a failure part way through leaves the old
    		// selection.
    		ArrayList list = new ArrayList();
    		try
    		{
    			for(int i=0;i<selectedAccessList.length;i++)
				{
					if(selectedAccessList[i].getIdentifier().equals(object.getIdentifier()))
						list.add(object);
					else
						list.add(selectedAccessList[i]);
				}
    			selectedAccessList = (BusinessObject[])list.toArray(new BusinessObject[list.size()]);
            }
    		catch (Throwable e)
    		{
				e.printStackTrace();
    		}
    	}
	}
	
	protected void doSelectedAccessControl()
	{
    	if(selectedAccessList==null || selectedAccessList.length==0)
    		System.out.println("No objects are currently selected for Access Control");
    	else
    	{
    		try
    		{
				// Exit gives null and opens nothing; the access menu gets this menu's session and
				// io.
				BusinessObject bo = (BusinessObject)selectNamedObject("Select Object For Access Control",selectedAccessList);
				if(bo!=null)
					AccessControlMenu.createAccessMenu(session, io, bo);
			}
			catch (Throwable e)
			{
				e.printStackTrace();
			}
    	}
    }

	protected BusinessObject cloneSelectedObject()
	{
    	if(selectedAccessList==null || selectedAccessList.length==0)
    	{
    		System.out.println("No objects are currently selected for Cloning");
    		return null;
    	}
    	else
    	{
    		try
    		{
				BusinessObject bo = (BusinessObject)selectNamedObject("Select Object For Cloning",selectedAccessList);
				if(bo==null)
					return null;
				
				// Only BaseObject instances are cloned. Any other type prints a notice and the
				// method returns null, as it also does on Exit or when selection or cloning
				// throws.
				if(bo instanceof BaseObject)
				{
					System.out.println("Cloning BaseObject");
					return (BusinessObject)((BaseObject)bo).clone();
				}

				System.out.println("Clone not supported for this type of object in the testdriver");
			}
			catch (Throwable e)
			{
				e.printStackTrace();
			}
    	}

    	return null;
	}
}
