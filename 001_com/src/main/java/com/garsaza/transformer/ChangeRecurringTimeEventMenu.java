/*
 * Runs a console loop that edits the name and description of one RecurringTimeEvent and can submit
 * the result to the scheduler. control() shows the options again and again. The two change methods
 * alter only the local event object. executeCommand sends a
 * ChangeRecurringTimeEventPropertiesCommand through the SchedulerConnection given to the
 * constructor, so edits must come before that choice to be included.
 */
package com.garsaza.transformer;

import com.garsaza.transformer.scheduling.ChangeRecurringTimeEventPropertiesCommand;
import com.garsaza.transformer.scheduling.RecurringTimeEvent;

import java.util.Vector;

class ChangeRecurringTimeEventMenu extends Menu implements NoShip
{

    /**
     * The event that both change methods mutate and that executeCommand submits.
     */
    private RecurringTimeEvent m_ws = null;
    private RepositoryAgentConnection m_rs = null;
    /**
     * The scheduler connection through which the change command is sent; it is the only connection
     * this menu submits through.
     */
    private SchedulerConnection m_mts = null;
    private InputOutput m_io = null;
    private Vector m_menu = null;
    private String m_menu_heading = null;
    static int add = 0, delete = 0, deleteAll = 0;
    String m_action_heading = null;

    ChangeRecurringTimeEventMenu(SchedulerConnection mts, InputOutput io, RecurringTimeEvent ws)
    {
        m_mts = mts;
        m_io = io;
        m_ws = ws;
        buildMenu();
    }

    void buildMenu()
    {
        // Entries are numbered by position: 0 exits, 1 and 2 edit fields, and 3 submits.
        m_menu = new Vector();
        m_menu_heading = "Change WebGARSAZA Servlet Properties Menu";
        m_menu.addElement("Exit");
        m_menu.addElement("Name");
        m_menu.addElement("Description");
        m_menu.addElement("Execute Command");
    }

    public void control()
    {
        int menuChoice;
        // Any value other than 0 makes the loop body run at least once.
        menuChoice = -100;
        while (menuChoice != 0)
        {
            try
            {
                menuChoice = m_io.getMenuChoice(m_menu_heading, m_menu);
                // Case numbers follow buildMenu's order, and values with no case just show the
                // menu again.
                switch (menuChoice)
                {
                    case 0:
                        break;
                    case 1: // set name
                        this.changeName();
                        break;
                    case 2:  // change description
                        this.changeDescription();
                        break;
                    case 3:  // update recurring prop
                        this.executeCommand();
                        break;
                }
            }
            catch (TransformerException t)
            {
                // The error is printed and the loop goes on, so a rejected submit can be retried
                // after further edits.
                System.out.println(t.getMessage());
            }
        }
    }

    void changeName()
            throws
            TransformerException
    {
        String name;
        // Unlike the host and product menus, the current name is not printed before asking for the
        // new one.
        name = m_io.getString("Enter name:");
        m_ws.setName(name);

    }

    void changeDescription()
            throws
            TransformerException
    {
        String description;
        description = m_io.getString("Enter description:");
        m_ws.setDescription(description);
    }

    void executeCommand()
            throws
            TransformerException
    {
        ChangeRecurringTimeEventPropertiesCommand chmsc;
        // The command captures m_ws as it is now, with every edit made so far in this loop.
        chmsc = new ChangeRecurringTimeEventPropertiesCommand(m_ws);
        m_mts.submit(chmsc);
    }
}
// Change RecurringTimeEvent  Menu
