package com.prilenor.one.testdriver.client;

import com.prilenor.one.client.app.AppClient;
import com.prilenor.one.common.BaseException;
import com.garsaza.transformer.InputOutput;

import java.util.Vector;

/**
 * Client menu for an AppClient: it keeps every ClientMenu entry at its original number and appends
 * AppClient-only entries after them.
 */
public class AppClientMenu extends ClientMenu {

    private static Vector       menu        = new Vector();
    private static String       menuHeading = "\nAppClient Menu";
    
    static {
        // The parent entries are copied first so their choice numbers stay the same. Added entries
        // are numbered from the parent list's size.
        Vector clientMenu = getMenu();
        
        for (int i = 0; i < clientMenu.size(); i++) {
            menu.addElement(clientMenu.elementAt(i));
        }
        
           menu.addElement("getAuthenticationSystems()");
    }

    /**
     * <p>Constructs the menu.</p>
     * 
     * @param client client to exercise.
     * @param inputOutput object to use for output prompting and input.
     * @throws BaseException if a menu creation error occurs.
     */
    public AppClientMenu (AppClient client, InputOutput inputOutput) throws BaseException {
        super(client, inputOutput, menu, menuHeading);
    }
    
    /**
     * <p>Performs the menu operation indicated by the choice.</p>
     * 
     * @param choice identifies a command to execute.
     * @throws BaseException if an operation error occurs.
     */
    protected void doChoice(int choice) throws BaseException {
        // With the ten ClientMenu entries, choices 0 to 9 go to the parent and choice 10 becomes
        // normalized choice 0.
        int clientMenuSize = getMenu().size();
        
        /* first check whether it's a selection in the parent menu */
        if (choice < clientMenuSize) {
            super.doChoice(choice);
        }
        else {
            /* normalize the choice */
            int normalizedChoice = choice - clientMenuSize;
            
            switch (normalizedChoice) {
                case 0:
                	getAuthenticationSystems(); 
                    break;
                default:
                    System.out.println("Option " + choice + " not implemented");
            }
        }
    }

    protected AppClient getAppClient () {
        return (AppClient) getClient();
    }
    
    private void getAuthenticationSystems() throws BaseException {
    	// The list is stored before printing because printing reads the stored current systems.
    	setCurrentAuthenticationSystems(getAppClient().getAuthenticationSystems());
    	currentAuthenticationSystemsToString();
    }
    
    
}
