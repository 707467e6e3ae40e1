/*
 * Console submenu for connections and sessions; the current connection name and session are static
 * fields of NewConnectionMenu, which this class reads. buildMenu fills the entries in the order
 * control's case numbers expect. Creating opens NewConnectionMenu, and activating opens
 * ActivateConnectionMenu, which is refused while there are no connections.
 */
package com.garsaza.transformer;

import java.util.Vector;

/**
* Menu for Connection Menu
*
*/
class ConnectionMenu extends Menu implements NoShip
{
    private InputOutput m_io;
    private Vector m_menu;
    private String m_menu_heading;

    ConnectionMenu (InputOutput io)
    {
        m_io = io;
        buildMenu ();
    }

    void buildMenu ()
    {
        m_menu = new Vector ();
        m_menu_heading = "Connection Menu";

        m_menu.addElement ("Exit");
        m_menu.addElement ("Create New Connection/Session");
        m_menu.addElement ("Activate Existing Connection");
        m_menu.addElement ("Get Current Activate Connection");
        m_menu.addElement ("Get Current Session Token");
        m_menu.addElement ("Release Current Session");
    }

    public void control ()
    {
        int choice = -100;

        while (choice != 0)
        {
            try {
                // The index of an entry in m_menu is the case number handled below.
                choice = m_io.getMenuChoice (m_menu_heading, m_menu);

                switch (choice)
                {
                  case 0:
                    break;
                  case 1:
                    doNewConnectionMenu ();
                    break;
                  case 2:
                    doActivateConnectionMenu ();
                    break;
                  case 3:
                    System.out.println (NewConnectionMenu.m_current_name);
                    break;
                  case 4:
                    // Showing the token and releasing the session both need a session created
                    // through choice 1; without one an error line is printed instead.
                    if (NewConnectionMenu.m_session != null)
                        System.out.println (NewConnectionMenu.m_session.getToken ().encrypt ());
                    else
                        System.out.println ("Error: No session token exists. You must create a session token.");
                    break;
                  case 5:
                    if (NewConnectionMenu.m_session != null)
                        NewConnectionMenu.m_session.release ();
                    else
                        System.out.println ("Error: No session exists. You must create a session.");
                    break;
                }
            } catch (Exception e) {
    			// Any exception prints its stack trace and the menu loops again.
    			e.printStackTrace();
            }
        }
    }

    void doNewConnectionMenu ()
    {
        new NewConnectionMenu (m_io).control ();
    }

    void doActivateConnectionMenu () throws TransformerException
    {
        // Checked first so ActivateConnectionMenu never opens with no connections to choose from.
        if (NewConnectionMenu.numConnections () == 0)
            throw new TransformerException ("ErrorMessages", ErrorMessages.m_NO_CONNECTION);
        new ActivateConnectionMenu (m_io).control ();
    }
}
