/*
 * Console menu exercising a SessionContext: each numbered choice calls one of the context's
 * accessors and either prints the result or opens a nested PropertyManagerMenu or SubjectMenu. The
 * client's session is given to the base menu at construction, and the nested menus receive it back
 * through getSession().
 */
package com.prilenor.one.testdriver.client;

import com.prilenor.one.client.Client;
import com.prilenor.one.client.SessionContext;
import com.prilenor.one.client.SessionToken;
import com.prilenor.one.common.BaseException;
import com.prilenor.one.common.Uuid;
import com.prilenor.one.component.property.PropertyManager;
import com.prilenor.one.services.authentication.Subject;
import com.prilenor.one.testdriver.BaseMenu;
import com.prilenor.one.testdriver.component.property.PropertyManagerMenu;
import com.prilenor.one.testdriver.services.authentication.SubjectMenu;
import com.garsaza.transformer.InputOutput;

import java.util.Vector;

public class SessionContextMenu extends BaseMenu {

    /**
     * Each entry's position matches a case in doChoice, from index 1 getPropertyManager() through
     * index 5 getIdentifier(); inserting an entry shifts the cases after it.
     */
    private static Vector menu        = new Vector();
    private static String menuHeading = "\nSessionContext Menu";
    SessionContext context;
    Client         client;    
    static {
		menu.addElement("Exit");
		menu.addElement("getPropertyManager()");
		menu.addElement("getSessionToken()");
		menu.addElement("getSubject()");
		menu.addElement("getSubjectId()");
		menu.addElement("getIdentifier()");
	}

    
    /**
     * <p>Constructs the menu.</p>
     * 
     * @param context SessionContext to exercise
     * @param client client to exercise.
     * @param inputOutput object to use for output prompting and input.
     * @throws BaseException if a menu creation error occurs.
     */
    public SessionContextMenu (SessionContext context, Client client, InputOutput inputOutput) throws BaseException {
        // The client's session is read once, here, and handed to the base menu; the nested menus
        // later obtain it through this.getSession().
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
    		getSessionToken();
    		break;
    	case 3:
    		getSubject();
    		break;
    	case 4:
    		getSubjectId();
    		break;
    	case 5:
    		getIdentifier();
    		break;
     
    	default:
            System.out.println("Option " + choice + " not implemented");
        }
    }
    
	private void getPropertyManager() throws BaseException
	{
	    PropertyManager propertyManager = context.getPropertyManager();
        // The property manager menu is bound to the base menu's session rather than asking the
        // client again.
        PropertyManagerMenu menu = new PropertyManagerMenu(this.getSession(), propertyManager, io);
        menu.control();
	}

	private void getSessionToken() 
	{
	    SessionToken token = context.getSessionToken();
        System.out.println("Token is " + token.toString());
	}

	private void getSubjectId() throws BaseException 
	{
	    Uuid id = context.getSubjectId();
        System.out.println("identifier is " + id.toString());
	}
	
	private void getIdentifier() 
	{
	    Uuid id = context.getIdentifier();
        System.out.println("identifier is " + id.toString());
	}
	
	private void getSubject() throws BaseException 
	{
      Subject subject = context.getSubject();
      // SubjectMenu needs the session, the authentication service from the inherited
      // retrieveAuthenticationService, and the subject returned by the context.
      SubjectMenu menu = new SubjectMenu(this.getSession(), this.retrieveAuthenticationService(), subject, io);
      menu.control();
	}
	
}
