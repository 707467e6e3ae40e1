package com.prilenor.one.testdriver.services.authorization;

import com.prilenor.one.client.Session;
import com.prilenor.one.common.BaseException;
import com.prilenor.one.services.authorization.RoleMask;
import com.prilenor.one.services.authorization.RoleMaskOwner;
import com.prilenor.one.testdriver.BaseMenu;
import com.garsaza.transformer.InputOutput;

import java.util.Vector;

/**
 * Menu options for <code>RoleMaskOwner</code> objects.
 */
public class RoleMaskOwnerMenu extends BaseMenu
{

    /**
     * <code>RoleMaskOwner</code> object.
     */
    private RoleMaskOwner owner;

    /**
     * Null until getRoleMask runs, and set back to null whenever the owner returns no mask.
     */
    private RoleMask currentRoleMask;

    // Menu items and heading.
    private static Vector menu;

    private static String menuHeading;

    /**
     * Constructs a <code>RoleMaskOwnerMenu</code> object.
     * 
     * @param session
     *            the session object for the menu
     * @param owner
     *            the <code>RoleMaskOwner</code> to operate on
     * @param io
     *            the menu input/output channel
     */
    public RoleMaskOwnerMenu(Session session, RoleMaskOwner owner,
            InputOutput io) throws BaseException
    {
        // The null check can only follow super, because the superclass constructor must run first.
        super(session, io, menu, menuHeading);

        if (owner == null)
        {
            throw new BaseException("Error: No roleMask owner specified.");
        }

        this.owner = owner;
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.prilenor.one.testdriver.BaseMenu#doChoice(int)
     */
    protected void doChoice(int choice) throws BaseException
    {

        switch (choice)
        {
            case 1: // getRoleMask()
                getRoleMask();
                break;

            case 2: // setRoleMask(RoleMask)
                setRoleMask();
                break;

            case 3: // doRoleMaskMenu
                doRoleMaskMenu();
                break;

            default:
                System.out.println("Option " + choice + " not implemented");
        }
    }

    /**
     * Attempt to get current role mask.
     * <p>
     * If none is retrieved, display an appropriate message.
     */
    private void getRoleMask() throws BaseException
    {
        // The current mask is overwritten even when the owner returns null.
        currentRoleMask = owner.getRoleMask();

        if (currentRoleMask == null)
        {
            System.out.println("no role mask retrieved");
        }
        else
        {
            System.out
                    .println("Setting current role mask to retrieved mask");
        }

    }

    /**
     * Sets the owner's role mask to the current role mask.
     */
    private void setRoleMask() throws BaseException
    {
        // The current mask is passed as it stands, which is null if getRoleMask has not run or
        // found nothing.
        owner.setRoleMask(currentRoleMask);
        System.out.println("Setting role mask of owner to currentRoleMask");
    }

    /*
     * Allows editing of the current role mask.
     */
    private void doRoleMaskMenu() throws BaseException
    {
        // A null current mask gives a sub-menu that only reports "Set a Publishing Mask first".
        // The owner must also be a BusinessObject. Each opening reloads all subjects.
        RoleMaskMenu menu = new RoleMaskMenu(currentRoleMask, owner,
                getSession(), io);

        menu.control();
    }

    // Initialize the Menu Choice Strings
    static
    {
        // Entry positions match the case numbers in doChoice.
        menu = new Vector();
        menu.addElement("Exit");
        menu.addElement("getRoleMask()");
        menu.addElement("setRoleMask(RoleMask)");
        menu.addElement("RoleMask Menu (for current RoleMask)");

        menuHeading = "\nRoleMaskOwner Menu";
    }

} // end RoleMaskOwnerMenu
