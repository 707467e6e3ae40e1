package com.prilenor.one.testdriver.services.authentication;

import com.prilenor.one.client.Session;
import com.prilenor.one.common.BaseException;
import com.prilenor.one.common.Uuid;
import com.prilenor.one.services.authentication.AuthenticationService;
import com.prilenor.one.services.authentication.AuthenticationServiceUtility;
import com.prilenor.one.services.authentication.AuthenticationSystem;
import com.prilenor.one.services.authentication.install.AuthenticationConfigurationManager;
import com.prilenor.one.testdriver.BaseMenu;
import com.garsaza.transformer.InputOutput;

import java.util.Vector;

/**
 * AuthenticationService Menu.
 * retrieves the service and displays other appropriate sub menus.
 */
public class AuthenticationServiceMenu
	extends BaseMenu
{
	/**
	 * Cached service. It is null until promptForService or getService retrieves it, and is reset
	 * to null only when the user confirms in releaseService.
	 */
	private AuthenticationService service;
	
	/**
	 * Build the menu options, and the menu heading.
	 *
	 * each time a menu choice is added or subtracted, the
	 * doChoice() method must also be changed accordingly.
	 */
	private static Vector menu = new Vector();
	private static String menuHeading = "\nAuthentication Service Menu";

	static
	{
		menu.addElement( "Exit" );
		menu.addElement( "Get Service" );
		menu.addElement( "releaseService()" );
		menu.addElement( "SubjectLocator Menu" );
		menu.addElement( "SubjectManager Menu" );
		menu.addElement( "SubjectGroupLocator Menu" );
		menu.addElement( "SubjectGroupManager Menu" );
		menu.addElement( "AuthenticationSystemManager Menu" );
		menu.addElement( "PropertyLocator Menu" );
		menu.addElement( "AuthenticationSystem Menu for managed AuthenticationSystem" );
		menu.addElement( "AuthenticationConfigurationManager Menu" );
	}


	/**
	 * Construct this object from a session and a user interface.
	 */
	public AuthenticationServiceMenu( Session session, InputOutput io )
        throws BaseException
	{
		super( session, io, menu, menuHeading );

		// The check runs after super, so the base constructor has already received the null
		// session when this throws.
		if( session == null )
		{
			throw new BaseException( "Error: No session created. You must create a session through the ConnectionMenu" );
		}
	}


	/**
	 * Handle the user's selection.
	 */
	protected void doChoice( int choice )
		throws BaseException
	{
		switch( choice )
		{
			case 1:
			{
				promptForService();
				break;
			}
			case 2:
			{
				releaseService();
				break;
			}
			case 3:
			{
				doSubjectLocatorMenu();
				break;
			}
			case 4:
			{
				doSubjectManagerMenu();
				break;
			}
			case 5:
			{
				doSubjectGroupLocatorMenu();
				break;
			}
			case 6:
			{
				doSubjectGroupManagerMenu();
				break;
			}
			case 7:
			{
				doAuthenticationSystemManagerMenu();
				break;
			}
			case 8:
			{
				doPropertyLocatorMenu();
				break;
			}
			case 9:
			{
				doManagedAuthenticationSystemMenu();
				break;
			}
			case 10:
			{
				doAuthenticationConfigurationManagerMenu();
				break;
			}
			default:
			{
				break;
			}
		}
	}



	/**
	 * release the AuthenticationService
	 * @throws BaseException
	 */
	void releaseService()
		throws BaseException
	{
		// Does nothing without a service. If the user keeps the reference, getService goes on
		// returning the released service instead of retrieving a new one.
		if( service != null )
		{
			service.releaseService();
			if( io.getBoolean( "should pointer to service be nulled?", true ) )
				service = null;
		}
	}


	/**
	 * retrieve the AuthenticationService if necessary
	 * @return the AuthenticationService
	 * @throws BaseException
	 */
	AuthenticationService promptForService()
		throws BaseException
	{
		// Prompts only when nothing is cached. Otherwise the existing service is returned,
		// whatever AuthenticationSystem the user might want.
		if( service == null )
		{
			boolean usePassedIn = io.getBoolean( "retrieve service for a specific AuthenticationSystem?", false );
			if( usePassedIn )
			{
				// ask user to enter an AuthenticationSystem
				AuthenticationSystem authenticationSystem = chooseAuthenticationSystem();
				// With no system chosen, the Uuid overload is called with null. The cast picks
				// that overload.
				if( authenticationSystem != null )
					service = AuthenticationServiceUtility.getAuthenticationService( getClient(), authenticationSystem );
				else
					service = AuthenticationServiceUtility.getAuthenticationService( getClient(), (Uuid)null );
			}
			else
			{
				service = retrieveAuthenticationService();
			}
		}
		return service;
	}

	/**
	 * retrieve the AuthenticationService if necessary
	 * @return the AuthenticationService
	 * @throws BaseException
	 */
	AuthenticationService getService()
		throws BaseException
	{
		// The submenus call this, so opening one before Get Service retrieves the service silently
		// through retrieveAuthenticationService.
		if( service == null )
		{
			service = retrieveAuthenticationService();
		}
		return service;
	}

	/**
	 * launch the SubjectLocator Menu
	 * @throws BaseException
	 */
	void doSubjectLocatorMenu()
		throws BaseException
	{
        new SubjectLocatorMenu( getSession(), getService(), io ).control();
	}

	/**
	 * launch the SubjectManager Menu
	 * @throws BaseException
	 */
	void doSubjectManagerMenu()
		throws BaseException
	{
        new SubjectManagerMenu( getSession(), getService(), io ).control();
	}

	/**
	 * launch the SubjectGroupLocator Menu
	 * @throws BaseException
	 */
	void doSubjectGroupLocatorMenu()
		throws BaseException
	{
        new SubjectGroupLocatorMenu( getSession(), getService(), io ).control();
	}

	/**
	 * launch the SubjectGroupManager Menu
	 * @throws BaseException
	 */
	void doSubjectGroupManagerMenu()
		throws BaseException
	{
        new SubjectGroupManagerMenu( getSession(), getService(), io ).control();
	}

	/**
	 * launch the AuthenticationSystemManager Menu
	 * @throws BaseException
	 */
	void doAuthenticationSystemManagerMenu()
		throws BaseException
	{
        new AuthenticationSystemManagerMenu( getSession(), getService(), io ).control();
	}

	/**
	 * launch the PropertyLocator Menu
	 * @throws BaseException
	 */
	void doPropertyLocatorMenu()
		throws BaseException
	{
        new PropertyLocatorMenu( getSession(), getService(), io ).control();
	}


	/**
	 * launch the AuthenticationSystem Menu for the managed AuthenticationSystem
	 * @throws BaseException
	 */
	void doManagedAuthenticationSystemMenu()
		throws BaseException
	{
		// Both getService() calls return the same cached service.
		new AuthenticationSystemMenu( getSession(), getService(), getService().getManagedAuthenticationSystem(), io ).control();

	}

	/**
	 * launch the AuthenticationConfigurationManager Menu
	 * @throws BaseException
	 */
	void doAuthenticationConfigurationManagerMenu()
		throws BaseException
	{
		// A new AuthenticationConfigurationManager is built from these answers on every visit;
		// nothing is cached between visits.
		String dbUsername = io.getString( "Enter database user name for ASR" );
		String dbPassword = io.getString( "Enter database password", "" );
		String url = io.getString( "Enter database URL" );
		String driver = io.getString( "Enter database driver" );
		new AuthenticationConfigurationManagerMenu( new AuthenticationConfigurationManager( dbUsername, dbPassword, url, driver, null ), io ).control();
	}
}
