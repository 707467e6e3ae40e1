/*
 * Runs a console loop that edits one Host object in memory and can send it to the name server. The
 * constructor stores the connection, the I/O helper and the host, then builds the option list.
 * control() shows that list over and over and dispatches each choice to a change method.
 * changeName, changeDomain and changePlatform only alter the local Host. Nothing is saved until
 * "Execute Command" wraps the host in a ChangeHostPropertiesCommand and submits it, so edits must
 * come before that choice.
 */
package com.garsaza.transformer;

import java.util.Vector;

/**
 * <p>Command line menu for changing host properties.</p>
 */
class ChangeHostMenu extends Menu implements NoShip
{

    /**
     * The one Host instance that every change method mutates and that executeCommand later
     * submits; edits made here are visible to the caller that passed it in.
     */
    private Host m_host = null;
    private NameServerConnection m_ns = null;
    private InputOutput m_io = null;
    private Vector m_menu = null;
    private String m_menu_heading = null;

    ChangeHostMenu(NameServerConnection ns, InputOutput io, Host h)
    {
        m_ns = ns;
        m_io = io;
        m_host = h;
        buildMenu();
    }

    void buildMenu()
    {
        // The position of each entry is its choice number, with "Exit" at 0 and "Execute Command"
        // at 4, and control() relies on this order.
        m_menu = new Vector();
        m_menu_heading = "Change Host Properties Menu";
        m_menu.addElement("Exit");
        m_menu.addElement("Name");
        m_menu.addElement("Domain");
        m_menu.addElement("Platform");
        m_menu.addElement("Execute Command");
    }

    public void control()
    {
        int menuChoice;
        // Any value other than 0 works here; it only makes sure the loop body runs at least once.
        menuChoice = -100;
        while (menuChoice != 0)
        {
            try
            {
                menuChoice = m_io.getMenuChoice(m_menu_heading, m_menu);
                // Case numbers follow the insertion order in buildMenu, so adding or moving an
                // entry there means renumbering these cases. A number with no case does nothing,
                // and the menu is shown again.
                switch (menuChoice)
                {
                    case 0:
                        break;
                    case 1: // name
                        this.changeName();
                        break;
                    case 2:  // domain
                        this.changeDomain();
                        break;
                    case 3:  // platform
                        this.changePlatform();
                        break;
                    case 4:  // execute command
                        this.executeCommand();
                        break;

                }
            }
            catch (TransformerException t)
            {
                // A failed edit or submit only prints its message, and the loop keeps running so
                // the user can retry.
                System.out.println(t.getMessage());
            }
        }
    }

    void changeName()
            throws
            TransformerException
    {
        String hostname;
        hostname = m_host.getHostname();
        System.out.println("Current name: " + hostname);
        hostname = m_io.getString("Enter name:");
        m_host.setHostname(hostname);
    }

    void changeDomain()
            throws
            TransformerException
    {
        String domain;
        domain = m_host.getDomain();
        System.out.println("Current domain: " + domain);
        domain = m_io.getString("Enter domain:");
        m_host.setDomain(domain);

    }

    void changePlatform()
            throws
            TransformerException
    {
        Platform plat = m_host.getPlatform();
        if (plat == null)
            System.out.println("Current platform: null");
        else
            System.out.println("Current platform: " + plat.getDescription());
        // The new platform comes from PlatformFetch, which asks the name server, and the cast
        // assumes it returns a Platform.
        Object obj = new PlatformFetch(m_ns, m_io).getObject();
        plat = (Platform) obj;
        m_host.setPlatform(plat);
    }

    void executeCommand()
            throws
            TransformerException
    {
        // The host is submitted in its current state, with every edit made so far in this loop.
        ChangeHostPropertiesCommand chpc = new ChangeHostPropertiesCommand(m_host);
        m_ns.submit(chpc);
    }

}


// ChangeHostMenu
