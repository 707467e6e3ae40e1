/*
 * Console test-driver screen that fetches the global service manager from the session's client at
 * construction and prints its info on request. The constructor rejects a null session and fills
 * the mGSM cache, which the print choice reads without another lookup.
 */
package com.prilenor.one.testdriver.services.globalservicemanager;

import com.prilenor.one.client.Client;
import com.prilenor.one.client.Session;
import com.prilenor.one.common.BaseException;
import com.prilenor.one.services.globalservicemanager.GlobalServiceManager;
import com.prilenor.one.services.globalservicemanager.info.GlobalServiceManagerInfo;
import com.prilenor.one.testdriver.BaseMenu;
import com.garsaza.transformer.InputOutput;

import java.util.Vector;

public class GSMMenu extends BaseMenu 
{                 
    /**
     * Shared by every instance and filled once by the static block; the entry order lines Print
     * GSMInfo up with case 1 in doChoice.
     */
    private static Vector menu = new Vector();
    private static String menuHeading = "\nGlobalServiceManager Menu";
    
    static {
        menu.addElement("Exit");
        menu.addElement("Print GSMInfo");
    }
           
    private Session mSession = null;
    private GlobalServiceManager mGSM = null;
           
    public GSMMenu(Session session, InputOutput ioIn) throws BaseException
    { 
        super(session, ioIn, menu, menuHeading);

        mSession = session;
                              
        if (mSession == null)
            throw new BaseException("Error: No session created. " +
                    "You must create a session through the ConnectionMenu");

        // Fills mGSM now, because printGSMInfo reads the field directly and never calls getGSM
        // itself.
        getGSM();
    }

    protected void doChoice(int choice) throws BaseException
    {
        switch(choice)
        {
        case 1:
            printGSMInfo();
            break;
        }
    }
             
    /**
     * Asks the client only while the cache is null; if the client is null, null is returned with
     * no error and the next call tries again.
     */
    GlobalServiceManager getGSM() throws BaseException
    {
        if (mGSM == null)
        {
            Client cl = mSession.getClient();
            if (cl != null)
                mGSM = cl.getGlobalServiceManager();
        } 
        return mGSM;
    }
               
    void printGSMInfo() throws BaseException
    {
        // A null here means construction found no client or manager, so an exception is raised,
        // while missing info only prints a notice.
        if (mGSM != null)
        {
            GlobalServiceManagerInfo gsmInfo = mGSM.getGSMInfo();

            if (gsmInfo != null)
                System.out.println(gsmInfo.toString());
            else
                System.out.println("Could not get the Info from the GSM");
        }
        else
            throw new BaseException("Error: Could not get the GSM from the client!");
    }

}
