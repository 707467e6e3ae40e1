/*
 * Console test menu around one AuthenticationSystemObject. doChoice maps menu positions 1 to 3
 * onto helpers. One reads the object's authentication system and hands it to the inherited
 * setCurrentAuthenticationSystem. Another replaces it with one picked through the inherited
 * chooseAuthenticationSystem. The third opens the inherited AuthenticationSystem submenu.
 */
package com.prilenor.one.testdriver.services.authentication;

import com.prilenor.one.client.Session;
import com.prilenor.one.common.BaseException;
import com.prilenor.one.services.authentication.AuthenticationService;
import com.prilenor.one.services.authentication.AuthenticationSystem;
import com.prilenor.one.services.authentication.AuthenticationSystemObject;
import com.garsaza.transformer.InputOutput;

import java.util.Vector;

/**
* User interface for an AuthenticationSystemObject object.
*/
public class AuthenticationSystemObjectMenu extends AuthenticationBaseMenu {

    /**
     * Required non-null at construction; the helpers call through it without further checks.
     */
    private AuthenticationSystemObject authSystemObject;


    private static Vector menu = new Vector();
    private static String menuHeading = "\nAuthenticationSystemObject Menu";

    // declare members of menu
    static {
        // The index of each entry is the choice number doChoice switches on; "Exit" at 0 has no
        // case here.
        menu.addElement("Exit");
        menu.addElement("getAuthenticationSystem()");
        menu.addElement("setAuthenticationSystem()");
        menu.addElement("AuthenticationSystem Menu");
    }

    public AuthenticationSystemObjectMenu(Session session, AuthenticationService service, 
                                    AuthenticationSystemObject authSystemObject,
                                    InputOutput io) throws BaseException {

        super(session, service, io, menu, menuHeading);

        if (authSystemObject == null) 
            throw new BaseException("Error: No AuthenticationSystemObject specified.");
        
        this.authSystemObject = authSystemObject;
    }


    
    // dispatch to the called option
    protected void doChoice(int choice) throws BaseException  {
        switch (choice) {
            case 1: getAuthenticationSystem(); break;
            case 2: setAuthenticationSystem(); break;
            case 3: doAuthenticationSystemMenu(); break;
            default: System.out.println("Option " + choice + " not implemented");
        }
    }


    private void getAuthenticationSystem() throws BaseException {
        // Nothing is printed; the result only becomes the inherited current system for later
        // choices.
        setCurrentAuthenticationSystem(authSystemObject.getAuthenticationSystem());
    }


    private void setAuthenticationSystem() throws BaseException {
        // Whatever chooseAuthenticationSystem returns is passed straight to the object, with no
        // null check here.
        AuthenticationSystem as = chooseAuthenticationSystem();
        authSystemObject.setAuthenticationSystem(as);
    }
}
