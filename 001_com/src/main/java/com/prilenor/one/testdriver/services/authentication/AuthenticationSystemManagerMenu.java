package com.prilenor.one.testdriver.services.authentication;

import com.prilenor.one.client.Session;
import com.prilenor.one.common.BaseException;
import com.prilenor.one.services.authentication.AuthenticationService;
import com.garsaza.transformer.InputOutput;

import java.util.Vector;

/**
 * AuthenticationSystemManager Menu
 * retrieves AuthenticationSystemManager from AuthenticationService.
 */
public class AuthenticationSystemManagerMenu
	extends AuthenticationBaseMenu
{
	/**
	 * Build the menu options, and the menu heading.
	 */
	private static Vector menu = new Vector();

	/**
	 * Positions here are the choice numbers handled in doChoice. Subclasses reach this same list
	 * through getMenu().
	 */
	static
	{
		menu.addElement( "Exit" );
		menu.addElement( "AuthenticationService.getAuthenticationSystemManager()" );
		menu.addElement( "getAuthenticationSystems()" );
		menu.addElement( "getDefault()" );
		menu.addElement( "Set current AuthenticationSystem" );
		menu.addElement( "toString() of current AuthenticationSystem" );
		menu.addElement( "toString() of current AuthenticationSystems" );
		menu.addElement( "AuthenticationSystem Menu" );
	}

	private static String menuHeading = "\nAuthenticationSystemManager Menu";


	/**
	 * Construct this object from a session, an AuthenticationService, and a user interface.
	 */
	public AuthenticationSystemManagerMenu( Session session, AuthenticationService service, InputOutput io )
        throws BaseException
	{
		super( session, service, io, menu, menuHeading );
	}
	
	
	/**
	 * Construct this object from a session, an AuthenticationService, a user interface, and menu information.
	 */
	protected AuthenticationSystemManagerMenu( Session session, AuthenticationService service, InputOutput io, Vector menuItems, String heading )
		throws BaseException
	{
		// Lets a subclass supply its own menu items and heading instead of this class's list.
		super( session, service, io, menuItems, heading );
	}
	
	

	/**
	 * return this Menu's menu vector so subclasses can extend;
	 *
	 * @return this Menu's menu vector
	 */
	protected static Vector getMenu()
	{
		// Returns the shared static Vector itself, so entries a subclass adds also appear in every
		// later menu built from it.
		return menu;
	}
	
	
	/**
	 * Handle the user's selection.
	 */
	protected void doChoice( int choice )
		throws BaseException
	{
		// Exit at position 0 has no case. Choices without a case do nothing.
		switch( choice )
		{
			case 1:
			{
// 	call AuthenticationService.getAuthenticationSystemManager()
				retrieveAuthenticationSystemManager();
				break;
			}
			case 2:
			{
// 	call getAuthenticationSystems()
				getAuthenticationSystems();
				break;
			}
			case 3:
			{
// 	call getDefault()
				getDefault();
				break;
			}
			case 4:
			{
// 	set current AuthenticationSystem
				setCurrentAuthenticationSystem();
				break;
			}
			case 5:
			{
// 	toString() current AuthenticationSystem
				currentAuthenticationSystemToString();
				break;
			}
			case 6:
			{
// 	toString() current AuthenticationSystems
				currentAuthenticationSystemsToString();
				break;
			}
			case 7:
			{
// 	launch AuthenticationSystem menu on returned AuthenticationSystemManager
				doAuthenticationSystemMenu();
				break;
			}
			default: 
			{
				break;
			}
		}
	}




// 	getAuthenticationSystems()
	void getAuthenticationSystems()
			throws BaseException
	{
		// The result is not printed here; it is passed to setCurrentAuthenticationSystems.
		setCurrentAuthenticationSystems( getAuthenticationSystemManager().getAuthenticationSystems() );
	}


// 	getDefault()
	void getDefault()
			throws BaseException
	{
		// The default system is not printed here; it is passed to setCurrentAuthenticationSystem.
		setCurrentAuthenticationSystem( getAuthenticationSystemManager().getDefaultAuthenticationSystem() );
	}


	
}
