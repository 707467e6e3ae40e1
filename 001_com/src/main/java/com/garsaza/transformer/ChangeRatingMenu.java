/*
 * Runs a console loop that sets the name, icon and description of one Rating held in memory.
 * control() shows the options and dispatches each choice to a change method; a thrown
 * TransformerException is printed and the loop keeps going. This menu has no submit option, so it
 * never sends the rating anywhere; changes stay on the Rating object the caller passed in.
 */
package com.garsaza.transformer;

import java.util.Vector;

class ChangeRatingMenu extends Menu implements NoShip
{

    /**
     * The caller's Rating, changed directly by every method of this menu.
     */
    private Rating m_rating = null;
    private NameServerConnection m_ns = null;
    private InputOutput m_io = null;
    private Vector m_menu = null;
    private String m_menu_heading = null;
    static int add = 0, delete = 0, deleteAll = 0;
    String m_action_heading = null;

    ChangeRatingMenu(NameServerConnection ns, InputOutput io, Rating r)
    {
        m_ns = ns;
        m_io = io;
        m_rating = r;
        buildMenu();
    }

    void buildMenu()
    {
        // Entries are numbered by position, with "Exit" at 0 and "Description" at 3, which
        // control() depends on.
        m_menu = new Vector();
        m_menu_heading = "Change Rating Menu";
        m_menu.addElement("Exit");
        m_menu.addElement("Name");
        m_menu.addElement("Icon");
        m_menu.addElement("Description");
    }

    public void control()
    {
        int menuChoice;
        // Any value other than 0 makes the loop run at least once; returning 0 ends it.
        menuChoice = -100;
        while (menuChoice != 0)
        {
            try
            {
                menuChoice = m_io.getMenuChoice(m_menu_heading, m_menu);
                // Case numbers follow buildMenu's order, and numbers with no case are ignored.
                switch (menuChoice)
                {
                    case 0:
                        break;
                    case 1: // set name
                        this.changeName();
                        break;
                    case 2:  // change icon
                        this.changeIcon();
                        break;
                    case 3:  // description
                        this.changeDescription();
                        break;
                }
            }
            catch (TransformerException t)
            {
                System.out.println(t.getMessage());
            }
        }
    }

    void changeName()
            throws
            TransformerException
    {
        String name;
        // The current name is not shown first; the typed text simply replaces it.
        name = m_io.getString("Enter rating name:");
        m_rating.setName(name);

    }

    void changeIcon()
            throws
            TransformerException
    {
        MiniContainer mc = null;
        // The icon is chosen from the repository through the connection NewConnectionMenu keeps,
        // not through a connection held by this menu.
        RepositoryAgentConnection rs = NewConnectionMenu.getRepositoryConnection();
        Object obj = new ContainerFetch(rs, m_io, false).getMiniObject();
        // The cast assumes ContainerFetch returns a MiniContainer; that light container object is
        // what gets stored as the icon.
        mc = (MiniContainer) obj;
        m_rating.setIcon(mc);
    }

    void changeDescription()
            throws
            TransformerException
    {
        String description;
        // The typed text replaces the old description without showing it first.
        description = m_io.getString("Enter rating description:");
        m_rating.setDescription(description);
    }
}
// Change Rating Menu
