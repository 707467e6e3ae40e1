/*
 * Top-level console menu that opens the local or global service manager submenu for the same
 * session. It only checks that a session exists; each choice builds a new submenu, which looks up
 * its own manager, and hands control to it.
 */
package com.prilenor.one.testdriver.services.globalservicemanager;

import com.prilenor.one.client.Session;
import com.prilenor.one.common.BaseException;
import com.prilenor.one.testdriver.BaseMenu;
import com.garsaza.transformer.InputOutput;

import java.util.Vector;

public class GlobalServiceManagerMenu extends BaseMenu 
{
    private static Vector menu = new Vector();
    private static String menuHeading = "\nGlobalServiceManager Menu";
    
    static {
        menu.addElement("Exit");
        menu.addElement("LocalServiceManager Menu");
        menu.addElement("GlobalServiceManager Menu");
    }

    public GlobalServiceManagerMenu(Session session, InputOutput ioIn) throws BaseException
    {
        super(session, ioIn, menu, menuHeading);
        
        if (session == null)
            throw new BaseException("Error: No session created. " +
                    "You must create a session through the ConnectionMenu");      
    }

    /**
     * Cases 1 and 2 line up with the second and third menu entries; any other number does nothing
     * here.
     */
    protected void doChoice(int choice) throws BaseException
    {
        switch(choice)
        {
        case 1:
            doLSMMenu();
            break;
        case 2:
            doGSMMenu();
            break;
        }
    }

    void doLSMMenu() throws BaseException
    { 
        // A fresh submenu is built on every selection, so its cached manager is looked up again
        // each time.
        LSMMenu lsm = new LSMMenu(getSession(), io);
        lsm.control();
    }

    void doGSMMenu() throws BaseException
    {   
        GSMMenu gsm = new GSMMenu(getSession(), io);
        gsm.control();
    }

}
