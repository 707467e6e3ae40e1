/*
 * Interactive test menu for the property locator reached through an AuthenticationService.
 * doChoice maps menu positions 1 to 3 to fetching the locator and to looking up a default
 * PropertyManager, either in general or for an application type read as a Uuid. When a manager is
 * found, control passes to a nested PropertyManagerMenu built on the same session and InputOutput.
 */
package com.prilenor.one.testdriver.services.authentication;

import com.prilenor.one.client.Session;
import com.prilenor.one.common.BaseException;
import com.prilenor.one.common.Uuid;
import com.prilenor.one.component.property.PropertyManager;
import com.prilenor.one.services.authentication.AuthenticationService;
import com.prilenor.one.testdriver.component.property.PropertyManagerMenu;
import com.garsaza.transformer.InputOutput;

import java.util.Vector;

public class PropertyLocatorMenu extends AuthenticationBaseMenu {
    private static Vector menu = new Vector();
    static {
        menu.addElement("Exit");
        menu.addElement("AuthenticationService.getPropertyLocator()");
        menu.addElement("getDefaultPropertyManager()");
        menu.addElement("getDefaultPropertyManager(applicationType)");
    }

    private static String menuHeading = "\nPropertyLocator Menu";

    public PropertyLocatorMenu(Session session,AuthenticationService service, 
                               InputOutput io) 
    throws BaseException {
        super(session,service, io,menu, menuHeading);
    }

    protected void doChoice(int choice) throws BaseException {
        // Position 0 (Exit) and any value above 3 match no case and do nothing here.
        switch(choice) {
            case 1:
                retrievePropertyLocator();
                break;
            case 2:
                getDefaultPropertyManager();
                break;
            case 3:
                getDefaultPropertyManagerForApplicationType();
                break;
        }

    }

    /////////////////////////////////////////////////////////////////
    // methods which exercise PropertyLocator methods
    /////////////////////////////////////////////////////////////////

    private void getDefaultPropertyManager() throws BaseException {
	    // A null manager is reported and this menu carries on. Otherwise the nested menu runs
	    // through control() before this method returns.
	    PropertyManager propertyManager =getPropertyLocator().getDefaultPropertyManager();
        if(propertyManager == null)
            System.out.println("no property manager retrieved");
        else {
            // This local named menu hides the static menu field inside the block.
            PropertyManagerMenu menu = new PropertyManagerMenu(getSession(),
                   propertyManager,io);
            menu.control();
        }
    }
    private void getDefaultPropertyManagerForApplicationType() 
                                                          throws BaseException {
        // The raw text is turned into a Uuid with no checks here. The same null handling as the
        // no-argument lookup follows.
        String applicationTypeId = io.getString("Enter application type id: ");
        PropertyManager propertyManager =
                                     getPropertyLocator().getDefaultPropertyManager(new Uuid(applicationTypeId));
        if(propertyManager == null)
            System.out.println("no property manager retrieved");
        else {
            PropertyManagerMenu menu = new PropertyManagerMenu(getSession(),
                   propertyManager,io);
            menu.control();
        }
    }

}
