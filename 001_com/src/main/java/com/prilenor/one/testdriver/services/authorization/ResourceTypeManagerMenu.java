/*
 * Offers three lookups on a ResourceTypeManager supplied by the caller and prints each result
 * through AuthPrintHelper with the current client. The name lookup uses a fixed federated name
 * rather than user input. The id lookup parses a Uuid typed by the user. The list lookup queries
 * four resource-type categories in turn. The constructor stores the manager once, and every entry
 * uses it.
 */
package com.prilenor.one.testdriver.services.authorization;

import com.prilenor.one.client.Session;
import com.prilenor.one.common.BaseException;
import com.prilenor.one.common.Uuid;
import com.prilenor.one.common.impl.FederatedNameImpl;
import com.prilenor.one.services.ResourceType;
import com.prilenor.one.services.authorization.ResourceTypeManager;
import com.prilenor.one.services.authorization.utils.AuthPrintHelper;
import com.prilenor.one.services.resourcetype.ResourceTypeUuidList;
import com.prilenor.one.testdriver.BaseMenu;
import com.garsaza.transformer.InputOutput;

import java.util.Vector;

public class ResourceTypeManagerMenu extends BaseMenu
{
	private static String       mMenuHeading = "\nResourceTypeManager Menu";

	/**
	 * Positions match the doChoice cases: 0 is Exit, 1 looks up by name, 2 by id and 3 lists.
	 */
	private static Vector mMenu = new Vector();
	static
	{
		mMenu.addElement("Exit");
		mMenu.addElement("getResourceTypeByName()");
		mMenu.addElement("getResourceTypeById()");
		mMenu.addElement("getResourceTypeList()");
	}

	private ResourceTypeManager		mManager	= null;
	
	
	public ResourceTypeManagerMenu(Session session, InputOutput io, ResourceTypeManager manager) throws BaseException
	{
		super(session, io, mMenu,mMenuHeading);
		mManager = manager;
	}

	protected void doChoice(int menuChoice) throws BaseException
	{
		switch (menuChoice)
			{
				case 1:
					getResourceTypeByName();
					break;

				case 2:
					getResourceTypeById();
					break;

				case 3:
					getResourceTypeList();
					break;

				default:
					System.out.println("Option " + menuChoice + " not implemented");
			}
	}

	private void getResourceTypeByName() throws BaseException
	{
		System.out.println("Forcing Federated Name to be for a FILE resource Type.");
		// Both type arguments are the FILE resource-type id and the last two fields are empty
		// strings, so this entry asks for the same name every time, whatever the user does.
		FederatedNameImpl name = new FederatedNameImpl(ResourceTypeUuidList.FILE,ResourceTypeUuidList.FILE,new Uuid("0ad72237-00ab-0d5a-000000e4d26d1411"),"","");
		ResourceType type = mManager.getResourceTypeByName(name);
		print(type);

	}

	private void getResourceTypeById() throws BaseException
	{
		String uuidString = io.getString("Enter the Uuid of the Resource Type you would like to retrieve:");

		// The parsed id goes straight to the manager. getPermission is then called on the result
		// before printing, and its return value is not kept.
		Uuid uuid = Uuid.createUuid(uuidString);
		ResourceType resourceType = mManager.getResourceTypeById(uuid);
		resourceType.getPermission();
		print(resourceType);
	}

	private void getResourceTypeList() throws BaseException
	{
		
		System.out.println("Business Object Types");
		// Each category is a separate manager call with its own heading and end-of-list footer, so
		// a failure in a later category leaves the earlier lists already printed.
		System.out.println(AuthPrintHelper.print(this.getClient(), mManager.getResourceTypeList(ResourceType.BUSINESS_OBJECT_TYPE)));
		System.out.println("************END OF LIST*********\n");
		
		
		System.out.println("Infrastructure Resource Types");
		System.out.println(AuthPrintHelper.print(this.getClient(), mManager.getResourceTypeList(ResourceType.INFRASTRUCTURE_BUSINESS_OBJECT)));
		System.out.println("************END OF LIST*********\n");
		
		
		System.out.println("Business Service Resource Types");
		System.out.println(AuthPrintHelper.print(this.getClient(), mManager.getResourceTypeList(ResourceType.BUSINESS_SERVICE_TYPE)));
		System.out.println("************END OF LIST*********\n");
		
		
		System.out.println("Application Resource Types");
		System.out.println(AuthPrintHelper.print(this.getClient(), mManager.getResourceTypeList(ResourceType.APPLICATION_TYPE)));
		System.out.println("************END OF LIST*********\n");
		

	}

	/**
	 * The shared printer for the by-name and by-id lookups, so both format a single type the same
	 * way.
	 */
	private void print(ResourceType type) throws BaseException
	{
		System.out.println(AuthPrintHelper.print(this.getClient(), type));
	}
}
