/*
 * Runs a console loop that edits one Product in memory and can send it to the name server.
 * control() shows the option list again and again and dispatches each choice. The template and
 * description methods alter only the local Product, and "Execute Command" later submits a
 * ChangeProductPropertiesCommand with the product as it stands. Errors are printed and the loop
 * goes on, so a failed step can be retried.
 */
package com.garsaza.transformer;

import java.util.Vector;

/**
 * <p>Command line menu for changing product properties.</p>
 */
class ChangeProductMenu extends Menu implements NoShip
{
    /**
     * The Product that both change methods mutate and that executeCommand submits; the caller's
     * instance is edited directly.
     */
    private Product m_prod = null;
    private NameServerConnection m_ns = null;
    private InputOutput m_io = null;
    private Vector m_menu = null;
    private String m_menu_heading = null;


    ChangeProductMenu(NameServerConnection ns, InputOutput io, Product p)
    {
        m_ns = ns;
        m_io = io;
        m_prod = p;
        buildMenu();
    }

    void buildMenu()
    {
        // The entries are numbered by position from 0, so "Exit" is 0 and "Execute Command" is 3,
        // and control() depends on this.
        m_menu = new Vector();
        m_menu_heading = "Change Product Properties Menu";
        m_menu.addElement("Exit");
        m_menu.addElement("Command Template");
        m_menu.addElement("Description");
        m_menu.addElement("Execute Command");
    }

    public void control()
    {
        int menuChoice;
        // Any value other than 0 would do; it makes the loop body run at least once.
        menuChoice = -100;
        while (menuChoice != 0)
        {
            try
            {
                menuChoice = m_io.getMenuChoice(m_menu_heading, m_menu);
                // Case numbers match buildMenu's order; values with no case are ignored and the
                // menu is shown again.
                switch (menuChoice)
                {
                    case 0:
                        break;
                    case 1: // command string template
                        this.changeCommandTemplate();
                        break;
                    case 2:  // description
                        this.changeDescription();
                        break;
                    case 3:  // execute command
                        this.executeCommand();
                        break;

                }
            }
            catch (TransformerException t)
            {
                System.out.println(t.getMessage());
            }
        }
    }

    void changeCommandTemplate()
    throws TransformerException
    {
        // The template object is changed in place and then set back on the product, so the product
        // holds the new text even when the getter returns a shared reference.
        CommandStringTemplate cst = m_prod.getCommandStringTemplate();
        String name = cst.getTemplate();
        if (name == null)
            System.out.println("Current command string template: null");
        else
            System.out.println("Current command string template: " + name);
        name = m_io.getString("Enter command string template:");
        cst.setTemplate(name);
        m_prod.setCommandStringTemplate(cst);
    }

    void changeDescription()
    throws TransformerException
    {
        String desc = null;
        // When there is no description, the literal "null" is printed and desc stays null until
        // the user types a new one.
        if (m_prod.getDescription() == null)
            System.out.println("Current description: null");
        else
        {
            desc = m_prod.getDescription();
            System.out.println("Current description: " + desc);
        }
        // Whatever the user types replaces the old description; nothing checks it or compares it
        // with the old value.
        desc = m_io.getString("Enter description:");
        m_prod.setDescription(desc);
    }

    void executeCommand()
    throws TransformerException
    {
        ChangeProductPropertiesCommand cppc;
        // The constructor throws BadParameterException if m_prod is null, and control() prints
        // that error like any other.
        cppc = new ChangeProductPropertiesCommand(m_prod);
        m_ns.submit(cppc);
    }
}
// ChangeProductMenu
