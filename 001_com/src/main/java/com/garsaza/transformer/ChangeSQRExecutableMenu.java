/*
 * Runs a console loop that edits one SQRExecutable in memory and can send it to the name server.
 * The host and the product are chosen by fetch helpers that ask the name server. Directory,
 * executable path, OS user name and group are typed in as text, and each is shown before it is
 * replaced. "Execute Command" wraps the current object in a ChangeSQRExecutablePropertiesCommand
 * and submits it. Until then every edit stays local.
 */
package com.garsaza.transformer;

import java.util.Vector;

/**
 * <p>Command line menu for changing an sqr executable in a Transformer
 * database.</p>
 */
class ChangeSQRExecutableMenu extends Menu implements NoShip
{

    /**
     * The caller's executable object, changed in place by every method and submitted as a whole by
     * executeCommand.
     */
    private SQRExecutable m_sqrexe = null;
    private NameServerConnection m_ns = null;
    private InputOutput m_io = null;
    private Vector m_menu = null;
    private String m_menu_heading = null;

    ChangeSQRExecutableMenu(NameServerConnection ns, InputOutput io, SQRExecutable sqrexe)
    {
        m_ns = ns;
        m_io = io;
        m_sqrexe = sqrexe;
        buildMenu();
    }

    void buildMenu()
    {
        // The choice number is the index in this list: 0 is "Exit", 1 to 6 edit fields in the
        // order listed, and 7 submits.
        m_menu = new Vector();
        m_menu_heading = "Change SQR Executable Properties Menu";
        m_menu.addElement("Exit");
        m_menu.addElement("Host");
        m_menu.addElement("SQR Product");
        m_menu.addElement("SQR Directory");
        m_menu.addElement("SQR Path");
        m_menu.addElement("Username to run SQR as");
        m_menu.addElement("Group to run SQR as");
        m_menu.addElement("Execute Command");
    }

    public void control()
    {
        int menuChoice;
        // Any value other than 0 makes the loop run at least once; only a returned 0 ends it.
        menuChoice = -100;
        while (menuChoice != 0)
        {
            try
            {
                menuChoice = m_io.getMenuChoice(m_menu_heading, m_menu);
                // Cases 1 to 7 match buildMenu's order, so adding an entry means renumbering these
                // cases; unmatched numbers do nothing.
                switch (menuChoice)
                {
                    case 0:
                        break;
                    case 1: // change host
                        this.changeHost();
                        break;
                    case 2:  // change sqr product
                        this.changeSQRProduct();
                        break;
                    case 3:
                        this.changeSQRDir();
                        break;
                    case 4:
                        this.changeSQRPath();
                        break;
                    case 5:
                        this.changeSQRUser();
                        break;
                    case 6:  // set group
                        this.changeSQRGroup();
                        break;
                    case 7:  // execute command
                        this.executeCommand();
                        break;
                }
            }
            catch (TransformerException t)
            {
                // Any TransformerException from an edit or a submit is printed, and the menu is
                // shown again.
                System.out.println(t.getMessage());
            }
        }
    }


    void changeHost()
            throws
            TransformerException
    {
        // An explicit null check is needed here because the hostname is read from the host; the
        // plain string fields below need none, since string concatenation prints null as "null".
        if (m_sqrexe.getHost() == null)
            System.out.println("Current host: null");
        else
            System.out.println("Current host: "
                               + m_sqrexe.getHost().getHostname());
        // The new host is picked through HostFetch on the name server connection, and the cast
        // assumes a Host comes back.
        Object obj = new HostFetch(m_ns, m_io).getObject();
        Host host = (Host) obj;
        m_sqrexe.setHost(host);
    }


    void changeSQRProduct()
            throws
            TransformerException
    {
        // As with the host, the product is checked for null before getDescription is called on it.
        if (m_sqrexe.getSQRProduct() == null)
            System.out.println("Current SQR product: null");
        else
            System.out.println("Current SQR product: "
                               + m_sqrexe.getSQRProduct().getDescription());
        // The product is chosen through SQRProductFetch on the name server; its result is cast to
        // SQRProduct.
        Object obj = new SQRProductFetch(m_ns, m_io).getObject();
        SQRProduct sqr = (SQRProduct) obj;
        m_sqrexe.setSQRProduct(sqr);
    }

    void changeSQRDir()
            throws
            TransformerException
    {
        String directory;
        // A missing directory prints as "null" because it is joined into the string, so no null
        // check is needed.
        System.out.println("Current SQR directory: "
                           + m_sqrexe.getSQRDir());
        // The typed text replaces the directory as entered; nothing checks the path.
        directory = m_io.getString("Enter SQR directory:");
        m_sqrexe.setSQRDir(directory);
    }


    void changeSQRPath()
            throws
            TransformerException
    {
        String directory;
        System.out.println("Current SQR path: "
                           + m_sqrexe.getExecutablePath());
        // The local variable is named directory, but the value typed here is stored as the
        // executable path, not as the directory.
        directory = m_io.getString("Enter SQR path:");
        m_sqrexe.setExecutablePath(directory);
    }

    void changeSQRUser()
            throws
            TransformerException

    {
        String user;
        System.out.println("Current SQR user: "
                           + m_sqrexe.getOSUsername());
        // The typed name is stored as the OS user name, again with no check.
        user = m_io.getString("Enter username to run SQR program as:");
        m_sqrexe.setOSUsername(user);
    }


    void changeSQRGroup()
            throws
            TransformerException
    {
        String group;
        System.out.println("Current SQR group: "
                           + m_sqrexe.getOSGroupname());
        // The typed group name replaces the stored one as entered.
        group = m_io.getString("Enter group to run SQR program as:");
        m_sqrexe.setOSGroupname(group);
    }


    void executeCommand()
            throws
            TransformerException
    {
        ChangeSQRExecutablePropertiesCommand chsqrc;
        // The command takes the executable as it is now, with every field edit made in this loop
        // so far.
        chsqrc = new ChangeSQRExecutablePropertiesCommand(m_sqrexe);
        m_ns.submit(chsqrc);
    }


}


// ChangeSQRExecutableMenu
