package com.prilenor.one.testdriver.services.authentication;

import com.prilenor.one.client.Session;
import com.prilenor.one.common.BaseException;
import com.prilenor.one.common.Uuid;
import com.prilenor.one.component.property.PropertyManager;
import com.prilenor.one.services.authentication.AuthenticationPropertyOwner;
import com.prilenor.one.testdriver.BaseMenu;
import com.prilenor.one.testdriver.component.property.PropertyManagerMenu;
import com.garsaza.transformer.InputOutput;

import java.util.Vector;

/**
 * Menu over an AuthenticationPropertyOwner. Each option fetches a PropertyManager and opens
 * PropertyManagerMenu on it with the same session and io.
 */
public class AuthenticationPropertyOwnerMenu
	extends BaseMenu
{
	private AuthenticationPropertyOwner propertyOwner;

	/**
	 * Build the menu options, and the menu heading.
	 *
	 * each time a menu choice is added or subtracted, the
	 * doChoice() method must also be changed accordingly.
	 */
	private static Vector menu = new Vector();
	private static String menuHeading = "\nAuthenticationPropertyOwner Menu";

	static
	{
		menu.addElement( "Exit" );
		menu.addElement( "getPropertyManager()" );
		menu.addElement( "getPropertyManager(ApplicationType)" );
	}

	/**
	 * Construct this object from a session, a property owner, and a user interface.
	 */
	public AuthenticationPropertyOwnerMenu( Session session, AuthenticationPropertyOwner propertyOwner, InputOutput io )
        throws BaseException
	{
		super( session, io, menu, menuHeading );

		// The owner is required. The check runs after super, so the base menu is already built
		// when it fails.
		if( propertyOwner != null )
			this.propertyOwner = propertyOwner;
		else
			throw new BaseException( "Error: No propertyOwner specified." );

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
				doPropertyManagerMenu();
				break;
			}
			case 2:
			{
				doPropertyManagerMenuForApplicationType();
				break;
			}

			default:
			{
				// Any choice other than 1 or 2 that reaches here is only reported.
				System.out.println( "Option " + choice + " not implemented" );
				break;
			}
		}
	}

	/**
	 * get a PropertyManager
	 * handle its Menu
	 * @throws BaseException
	 */
	private void doPropertyManagerMenu()
		throws BaseException
	{
		PropertyManager propertyManager = propertyOwner.getPropertyManager();
		// A null manager is reported, and no submenu opens.
		if( propertyManager == null )
		{
			System.out.println( "no property manager retrieved" );
		}
		else
		{
			new PropertyManagerMenu( getSession(), propertyManager, io ).control();
		}
	}


	/**
	 * get a PropertyManager for an application type
	 * handle its Menu
	 * @throws BaseException
	 */
	private void doPropertyManagerMenuForApplicationType()
		throws BaseException
	{
		String typeID = io.getString( "Enter application type id: " );
		// The typed id goes to the Uuid constructor without any check here.
		PropertyManager propertyManager = propertyOwner.getPropertyManager( new Uuid( typeID ) );
		if( propertyManager == null )
		{
			System.out.println( "no property manager retrieved" );
		}
		else
		{
			new PropertyManagerMenu( getSession(), propertyManager, io ).control();
		}
	}

}
