/*
 * Interactive test menu for a subject group locator. doChoice maps positions 1 to 13 to operations
 * that fetch groups by world, domain, Uuid, Uuid list or search criteria, count groups, or open a
 * per-group menu. Single results are stored with setCurrentGroup and lists with setCurrentGroups,
 * so later choices such as getGroupByUuid and getGroupsByUuids can reuse what earlier ones found.
 * Subclasses reuse the menu list through getMenu and the protected constructor, and may forward
 * shifted choices into doChoice.
 */
package com.prilenor.one.testdriver.services.authentication;

import com.prilenor.one.client.Session;
import com.prilenor.one.common.BaseException;
import com.prilenor.one.common.NotImplementedException;
import com.prilenor.one.common.Uuid;
import com.prilenor.one.services.authentication.AuthenticationSearchResult;
import com.prilenor.one.services.authentication.AuthenticationService;
import com.garsaza.transformer.InputOutput;

import java.util.Vector;

public class SubjectGroupLocatorMenu extends AuthenticationBaseMenu {
    /**
     * Filled once by the static block. getMenu returns this same Vector, which
     * SubjectGroupManagerMenu copies from position 2 on.
     */
    private static Vector menu = new Vector();

    static {
        menu.addElement("Exit");
        menu.addElement("AuthenticationService.getSubjectGroupLocator()");
        menu.addElement("getWorldGroup()");
        menu.addElement("getDomainGroup()");
        menu.addElement("getGroup(federatedName)");
        menu.addElement("getGroup(uuid)");
        menu.addElement("getGroups(SearchCriteria)");
        menu.addElement("searchGroups(SearchCriteria)");
        menu.addElement("getGroups(uuid[])");
        menu.addElement("getGroupCount(SearchCriteria)");
        menu.addElement("Set current group");
        menu.addElement("toString() of current group");
        menu.addElement("toString() of current groups");
        menu.addElement("Group Menu");
    }

    private static String menuHeading = "\nSubjectGroupLocator Menu";

    public SubjectGroupLocatorMenu(Session session,
            AuthenticationService service, InputOutput io)
            throws BaseException {
        super(session, service, io, menu, menuHeading);
    }

    /**
     * For subclasses that show their own list and heading while reusing this doChoice.
     */
    protected SubjectGroupLocatorMenu(Session session,
            AuthenticationService service, InputOutput io, Vector menu,
            String menuHeading) throws BaseException {
        super(session, service, io, menu, menuHeading);
    }

    protected static Vector getMenu() { return menu; }

    protected void doChoice(int choice) throws BaseException {
        // Case numbers equal positions in the menu. 0 (Exit) and any value outside 1 to 13 match
        // nothing, including the -2 that SubjectGroupManagerMenu forwards for its own Exit.
        switch (choice) {
        case 1:
            retrieveSubjectGroupLocator();
            break;
        case 2:
            getWorldGroup();
            break;
        case 3:
            getDomainGroup();
            break;
        case 4:
            getGroupByFederatedName();
            break;
        case 5:
            getGroupByUuid();
            break;
        case 6:
            getGroups();
            break;
        case 7:
            searchGroups();
            break;
        case 8:
            getGroupsByUuids();
            break;
        case 9:
            getGroupCount();
            break;
        case 10:
            setCurrentGroup();
            break;
        case 11:
            currentGroupToString();
            break;
        case 12:
            currentGroupsToString();
            break;
        case 13:
            doSubjectGroupMenu();
            break;
        }
    }

    ////////////////////////////////////////////////////////////////////
    // methods which exercise SubjectGroupLocator methods
    ////////////////////////////////////////////////////////////////////

    void getGroupByFederatedName() throws BaseException {
        // Always fails with NotImplementedException, so menu choice 4 never yields a group.
        throw new NotImplementedException();
    }

    void getGroupByUuid() throws BaseException {
        // Defaults to the current group's identifier. Answering false, or having no current group,
        // reads a Uuid string instead.
        boolean useCurrent = io.getBoolean("Use Current Group:", true);
        Uuid uuid = null;
        if (useCurrent && getCurrentGroup() != null) {
            uuid = getCurrentGroup().getIdentifier();
        } else {
            String uuidString = io.getString("Uuid");
            uuid = new Uuid(uuidString);
        }

        // The group found replaces whatever current group was set before.
        setCurrentGroup(getSubjectGroupLocator().getGroup(uuid,
                getPrefetchAdvice()));
    }

    void getWorldGroup() throws BaseException {
        setCurrentGroup(getSubjectGroupLocator().getWorldGroup(getPrefetchAdvice()));
    }

    void getDomainGroup() throws BaseException {
        setCurrentGroup(getSubjectGroupLocator().getDomainGroup(
                        chooseDomain(),
                        getPrefetchAdvice()));
    }

    void getGroups() throws BaseException {
        // Search criteria and prefetch advice are both gathered interactively by inherited helpers
        // before the call. The returned array replaces the current groups.
        setCurrentGroups(getSubjectGroupLocator().getGroups(getSearchCriteria(),
                getPrefetchAdvice()));
    }

    void searchGroups() throws BaseException {
        AuthenticationSearchResult result = 
                           getSubjectGroupLocator().searchGroups(
                                                        getSearchCriteria(),
                                                        getPrefetchAdvice());
        // Only the counts are printed. The groups of this result become the current groups for
        // later choices.
        System.out.println("there are " + result.getTotalCount() + " total groups");
        System.out.println("the start index for this set is " + result.getStartIndex());
        setCurrentGroups(result.getSubjectGroups());
    }

    void getGroupsByUuids() throws BaseException {
        Uuid[] uuids = null;
        // Defaults to reusing the current groups. Answering false reads a count and then that many
        // Uuid strings.
        boolean useCurrent = io.getBoolean("Use Current Groups:", true);
        if (!useCurrent) {
            int size = io.getInt("Enter number of Uuids");
            // A size of 0 gives an empty array, and a negative size throws
            // NegativeArraySizeException before any Uuid is read.
            uuids = new Uuid[size];
            for (int i = 0; i < size; i++) {
                String uuidString = io.getString("Uuid");
                uuids[i] = new Uuid(uuidString);
            }
        } else {
            uuids = getUuidsFromCurrentGroups();
        }

        setCurrentGroups(
                getSubjectGroupLocator().getGroups(uuids,
                        getPrefetchAdvice()));
    }

    void getGroupCount() throws BaseException {
        boolean checkAccess = io.getBoolean("check access control?",true);
        // The user's access-control answer is passed to the locator along with the criteria. The
        // count is only printed, and the current groups are left unchanged.
        int count = getSubjectGroupLocator().getGroupCount(getSearchCriteria(),checkAccess);
        System.out.println(count + " groups exist ");
    }
}
