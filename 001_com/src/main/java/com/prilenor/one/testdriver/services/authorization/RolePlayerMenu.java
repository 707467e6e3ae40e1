/*
 * A console menu adds, removes and lists the roles of one role player. Roles to add or remove are
 * chosen through a RoleLocatorMenu built once in the constructor over the client's role locator.
 * Each option passes that choice straight to the matching call on the role player, and the listing
 * prints the player's roles fetched with the menu's prefetch advice.
 */
package com.prilenor.one.testdriver.services.authorization;

import com.prilenor.one.client.Session;
import com.prilenor.one.common.BaseException;
import com.prilenor.one.services.authorization.NamedRole;
import com.prilenor.one.services.authorization.RolePlayer;
import com.prilenor.one.services.authorization.utils.AuthPrintHelper;
import com.prilenor.one.services.authorization.utils.AuthorizationHelper;
import com.prilenor.one.testdriver.BaseMenu;
import com.garsaza.transformer.InputOutput;

import java.util.Vector;

public class RolePlayerMenu extends BaseMenu
{
    /**
     * <code>RolePlayer</code> object.
     */
    private RolePlayer rolePlayer;
    
    /**
     * Shared by all four add and remove options; single picks use selectRole and multiple picks
     * use getSubsetNamedRoles.
     */
    private RoleLocatorMenu roleLocatorMenu;

    // Menu items and heading.
    private static Vector menu;
    private static String menuHeading;

    /**
     * Constructs a <code>RolePlayerMenu</code> object.
     * 
     * @param session the session
     * @param rolePlayer the <code>RolePlayer</code> to operate on
     * @param io the menu input/output channel
     */
    
    public RolePlayerMenu(Session session, RolePlayer rolePlayer, InputOutput io) throws BaseException {
        super(session, io, menu, menuHeading);

        // The check runs after super, so a null player fails construction before the role locator
        // menu is built.
        if (rolePlayer == null) {
            throw new BaseException("Error: No rolePlayer specified.");
        }

        this.rolePlayer = rolePlayer;
        this.roleLocatorMenu = new RoleLocatorMenu(session, io, AuthorizationHelper.getRoleLocator(getClient()));
        
    }

    /* (non-Javadoc)
     * @see com.prilenor.one.testdriver.BaseMenu#doChoice(int)
     */
    protected void doChoice(int choice) throws BaseException {
        switch (choice) {
        case 1:
            addRole();
            break;
        case 2:
            addRoles();
            break;
        case 3:
            removeRole();
            break;
        case 4:
            removeRoles();
            break;
        case 5:
            getRoles();
            break;
        default:
           System.out.println(
                 "Option " + choice + " not implemented");
        }
    }
    
    private void addRole() throws BaseException {
        // get roles from role menu
        NamedRole role = roleLocatorMenu.selectRole("Choose role to add");
        
        // add role to role player.
        rolePlayer.addRole(role);
    }
    /**
     * The subset chosen in the locator menu is passed as one batch to addRoles.
     */
    private void addRoles() throws BaseException {
        System.out.println("Choose roles to add");
        rolePlayer.addRoles(roleLocatorMenu.getSubsetNamedRoles());
    }
    private void removeRole() throws BaseException {
        // get roles from role menu
        NamedRole role = roleLocatorMenu.selectRole("Choose role to remove");
        
        // remove role from role player.
        rolePlayer.removeRole(role);
        
    }
    private void removeRoles() throws BaseException {
        System.out.println("Choose roles to remove");
        rolePlayer.removeRoles(roleLocatorMenu.getSubsetNamedRoles());     
    }
    
    /**
     * Uses the prefetch advice held by the base menu for the fetch, then prints the result.
     */
    private void getRoles() throws BaseException {
        NamedRole[] roles = rolePlayer.getRoles(getPrefetchAdvice());
        // display contents
        System.out.println(AuthPrintHelper.print(roles));
    }

    // Initialize the Menu Choice Strings
    static {
        // Positions match doChoice cases, with "Exit" at 0 and the five role operations at 1 to 5.
        menu = new Vector();
        menu.addElement("Exit");
        menu.addElement("addRole()");
        menu.addElement("addRoles()");
        menu.addElement("removeRole()");
        menu.addElement("removeRoles()");
        menu.addElement("getRoles()");

        menuHeading = "\nRolePlayer Menu";
    }

}
