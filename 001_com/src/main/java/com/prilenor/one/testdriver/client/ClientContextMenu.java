package com.prilenor.one.testdriver.client;

import com.prilenor.one.client.Client;
import com.prilenor.one.client.ClientContext;
import com.prilenor.one.common.BaseException;
import com.prilenor.one.common.Uuid;
import com.prilenor.one.component.property.PropertyManager;
import com.prilenor.one.testdriver.BaseMenu;
import com.prilenor.one.testdriver.component.property.PropertyManagerMenu;
import com.garsaza.transformer.InputOutput;

import java.util.Vector;

/**
 * Menu over one ClientContext; position in the static list equals the case number in doChoice,
 * with "Exit" at 0.
 */
public class ClientContextMenu extends BaseMenu {

    private static Vector menu        = new Vector();
    private static String menuHeading = "\nClientContext Menu";
    ClientContext context;
    Client        client;
    
    static {
		menu.addElement("Exit");
		menu.addElement("getPropertyManager()");
		menu.addElement("getClientId()");
		menu.addElement("getSessionId()");
	}
    
    /**
     * <p>Constructs the menu.</p>
     * 
     * @param context ClientContext to exercise
     * @param client instance of Client that is exercising.
     * @param inputOutput object to use for output prompting and input.
     * @throws BaseException if a menu creation error occurs.
     */
    public ClientContextMenu (ClientContext context, Client client, InputOutput inputOutput) throws BaseException {
        // The client's session is read once here for the base menu. The fields are set only after
        // the base menu is built.
        super(client.getSession(), inputOutput, menu, menuHeading);
        this.context = context;
        this.client = client;
    }
    
    /**
     * <p>Performs the menu operation indicated by the choice.</p>
     * 
     * @param choice identifies a command to execute.
     * @throws BaseException if an operation error occurs.
     */
    protected void doChoice(int choice) throws BaseException {
        switch (choice) {
        	case 1:
        		getPropertyManager();
        		break;
        	case 2:
        		getClientId();
        		break;
        	case 3:
        		getSessionId();
        		break;
            default:
                System.out.println("Option " + choice + " not implemented");
        }
    }

	private void getPropertyManager() throws BaseException
	{
	    PropertyManager propertyManager = context.getPropertyManager();
        // The nested menu gets the client's session read anew at this point, rather than the one
        // given to the base menu.
        PropertyManagerMenu menu = new PropertyManagerMenu(client.getSession(), propertyManager, io);
        menu.control();
	}

	private void getClientId() 
	{
	    Uuid id = context.getClientId();
        System.out.println("identifier is " + id.toString());
	}

	private void getSessionId() 
	{
	    Uuid id = context.getSessionId();
        System.out.println("identifier is " + id.toString());
	}
	
}
