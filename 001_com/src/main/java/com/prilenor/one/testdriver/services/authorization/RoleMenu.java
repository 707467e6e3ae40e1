/*
 * A console menu operates on one Role: it reads the role's type, identifier and name, and it adds
 * or removes the subjects and subject groups that play the role. The constructor fetches every
 * subject and subject group once, and getRolePlayer offers those cached arrays when adding a user.
 * getSubjectType turns the user's pick into the code 1 or 2 that getUser and getRolePlayer take.
 * Its own menu has only "Exit" and doChoice handles only the default case, so the helper methods
 * are reached through the protected constructor's menu items from a subclass or from code in the
 * same package.
 */
package com.prilenor.one.testdriver.services.authorization;

import com.prilenor.one.client.Client;
import com.prilenor.one.client.Session;
import com.prilenor.one.common.BaseException;
import com.prilenor.one.common.PrefetchAdvice;
import com.prilenor.one.services.authentication.AuthenticationSearchCriteria;
import com.prilenor.one.services.authentication.AuthenticationService;
import com.prilenor.one.services.authentication.Subject;
import com.prilenor.one.services.authentication.SubjectGroup;
import com.prilenor.one.services.authentication.SubjectGroupLocator;
import com.prilenor.one.services.authentication.SubjectLocator;
import com.prilenor.one.services.authorization.Role;
import com.prilenor.one.services.authorization.RolePlayer;
import com.prilenor.one.services.authorization.utils.AuthPrintHelper;
import com.prilenor.one.testdriver.BaseMenu;
import com.garsaza.transformer.InputOutput;

import java.util.Vector;

/**
 * <p>
 * Title: One Framework Programmatic Interface Test Driver
 * </p>
 * <p>
 * Description: Role Menu
 * </p>
 */
public class RoleMenu extends BaseMenu {

    /**
     * Constructs a <code>RoleMenu</code> object.
     * 
     * @param session
     *            the session object for the menu
     * @param io
     *            the menu input/output channel
     * @param theRole
     *            the <code>Role</code> to operate on
     */
    public RoleMenu(Session session, InputOutput io, Role theRole)
            throws BaseException {
        // Uses the static one-entry menu and heading; static initializers have already run by the
        // time any instance is built.
        this(session, io, mMenu, mMenuHeading, theRole);
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.prilenor.one.testdriver.BaseMenu#doChoice(int)
     */
    protected void doChoice(int choice) throws BaseException {
        // No option numbers are handled here; every choice prints the not-implemented message.
        switch (choice)
        {
            default: // Option not implemented yet.
                System.out.println("Option " + choice + " not implemented");
        }
    }

    /**
     * Constructs a <code>RoleMenu</code> object accepting alternate arguments.
     * 
     * @param session
     *            the session object for the menu
     * @param io
     *            the menu input/output channel
     * @param menuItems
     *            a <code>Vector</code> of menu items as <code>String</code>
     * @param menuHeading
     *            the menu's heading as a <code>String</code>
     * @param theRole
     *            the <code>Role</code> to operate on
     */
    protected RoleMenu(Session session, InputOutput io, Vector menuItems,
            String menuHeading, Role theRole) throws BaseException {
        // Field initializers run after super returns and before the next line, so the lists loaded
        // below replace the empty default arrays.
        super(session, io, menuItems, menuHeading);
        mRole = theRole;

        // Both lookups use the same default-constructed criteria with minimal prefetch, so all
        // subjects and all groups are loaded.
        Client client = getClient();
        AuthenticationSearchCriteria authmatch = new AuthenticationSearchCriteria();
        AuthenticationService authService = (AuthenticationService) client
                .acquireService(AuthenticationService.type);

        // get object locators
        SubjectLocator subjectLocator = authService.getSubjectLocator();
        SubjectGroupLocator groupLocator = authService.getSubjectGroupLocator();

        //  get subjects and groups  
        subjects = subjectLocator.getSubjects(authmatch, PrefetchAdvice.MINIMAL);
        groups = groupLocator.getGroups(authmatch, PrefetchAdvice.MINIMAL);

    }

    void doGetRoleType() {
        System.out.println("Role Type is: " + mRole.getType());
    }

    void doGetTypeClassification() {
        System.out.println("Role Type Classification is :"
                + mRole.getTypeClassification());

    }

    /**
     * Returns 1 for subjects, 2 for subject groups, -1 otherwise.
     */
    int getSubjectType(String prompt) {
        // The pick is mapped by position: 0 ("Subject") gives 1, 1 ("Subject Group") gives 2, and
        // any other value keeps -1.
        int binChoice = -1; /* -1 means is not a Subject or a group */
        Vector v = new Vector();
        v.add("Subject");
        v.add("Subject Group");
        int choice = io.getMenuChoice(prompt, v);
        if (choice == 0) {
            binChoice = 1;
        } else if (choice == 1) {
            binChoice = 2;
        }
        return binChoice;

    }

    /**
     * Returns the arrays cached at construction, not a fresh query; any code other than 1 or 2
     * gives null.
     */
    RolePlayer[] getRolePlayer(int bin) {
        if (bin == 1) {
            return subjects;
        } else if (bin == 2) {
            return groups;
        } else {
            return null;
        }
    }

    /**
     * The 1 or 2 code from getSubjectType is passed straight to the role, which returns the
     * current players of that kind.
     */
    RolePlayer[] doGetUser() throws BaseException {
        int binChoice = getSubjectType("Type of users to get ");
        RolePlayer[] players = mRole.getUser(binChoice);
        System.out.println("Users: " + AuthPrintHelper.print(players));
        return players;

    }

    /**
     * A null result from getRolePlayer (code -1) and an empty list both end in the "No Role
     * Players were found" message.
     */
    void doAddUser() throws BaseException {
        RolePlayer newPlayer = null;
        final String title = "Type of users Add";
        int binChoice = getSubjectType(title);
        RolePlayer[] players = getRolePlayer(binChoice);
        if ((players != null) && (players.length > 0)) {
            String prompt = "Select a Role Player";
            newPlayer = (RolePlayer) (selectNamedObject(prompt, players));
            if (newPlayer != null) {
                // The single chosen player is wrapped in a one-element array for addUser.
                RolePlayer[] myPlayers = new RolePlayer[1];
                myPlayers[0] = newPlayer;
                mRole.addUser(myPlayers);
            }
        } else {
            System.out.println("No Role Players were found");
        }
    }

    /**
     * Offers the role's current players of the chosen kind rather than the cached lists, so only
     * existing members can be picked; a code of -1 skips everything.
     */
    void doRemoveUser() throws BaseException {
        int binChoice = getSubjectType("Type of users to get ");
        if (binChoice > 0) {
            RolePlayer player;
            RolePlayer[] players = mRole.getUser(binChoice);
            String prompt = "Select User to Remove";
            player = (RolePlayer) (selectNamedObject(prompt, players));
            if (player != null) {
                RolePlayer[] myPlayers = new RolePlayer[1];
                myPlayers[0] = player;
                mRole.removeUser(myPlayers);

            }

        }

    }

    void doGetIdentifier() throws BaseException {
        System.out.println(mRole.getIdentifier());

    }

    void doGetFederatedName() throws BaseException {
        System.out.println(mRole.getFederatedName());

    }

    void doUpdate() throws BaseException {
        mRole.update();

    }

    void activate() throws BaseException {
        mRole.activate();

    }

    void deactivate() throws BaseException {
        mRole.deactivate();

    }

    /**
     * The prompt shows the current name, and the typed text is passed to setName unchanged.
     */
    protected void setName() throws BaseException {
        String myName = null;
        myName = io.getString("Enter the New Name of the Role <"
                + mRole.getName() + " : ");
        mRole.setName(myName);
    }

    /**
     * Prints the current description before asking for its replacement.
     */
    protected void setDescription() throws BaseException {
        String myName = null;
        System.out.println("Current Description");
        System.out.println(mRole.getDescription());
        myName = io.getString("Enter the New Description of the Role <"
                + mRole.getName() + " : ");
        mRole.setDescription(myName);
    }

    // private instance members
    private static String mMenuHeading = "\nRole Menu";

    /**
     * Holds only "Exit", so the public constructor gives a menu with no working options.
     */
    private static Vector mMenu = new Vector();

    private Role mRole = null;

    private Subject subjects[] = new Subject[0];

    private SubjectGroup groups[] = new SubjectGroup[0];

    // Initialize the Menu Choice Strings
    static {

        mMenu.addElement("Exit"); // 0

    }

}
