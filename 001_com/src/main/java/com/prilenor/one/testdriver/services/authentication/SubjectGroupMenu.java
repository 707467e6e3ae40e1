package com.prilenor.one.testdriver.services.authentication;

import com.prilenor.one.client.Session;
import com.prilenor.one.common.BaseException;
import com.prilenor.one.services.authentication.AuthenticationService;
import com.prilenor.one.services.authentication.Subject;
import com.prilenor.one.services.authentication.SubjectGroup;
import com.prilenor.one.services.authentication.SubjectGroupMember;
import com.prilenor.one.testdriver.common.ActiveMenu;
import com.prilenor.one.testdriver.services.BusinessObjectMenu;
import com.prilenor.one.testdriver.services.authorization.AccessControlMenu;
import com.prilenor.one.testdriver.services.authorization.RolePlayerMenu;
import com.garsaza.transformer.InputOutput;

import java.util.Vector;

/**
 * Interactive menu for one SubjectGroup. The group is set once in the constructor, is never null
 * afterwards, and every action below works on it.
 */
public class SubjectGroupMenu extends AuthenticationBaseMenu {
    private SubjectGroup group;
    private static Vector menu = new Vector();
    private static String menuHeading = "\nSubjectGroup Menu";

    static {
        // Each entry's position in the Vector is the choice number handled in doChoice. Inserting
        // or reordering entries here requires renumbering the cases there too.
        menu.addElement("Exit");                        // 0
        menu.addElement("BusinessObject Menu");         // 1
        menu.addElement("SubjectGroupMember Menu");     // 2
        menu.addElement("RolePlayer Menu");    // 3
        menu.addElement("Active Menu");                 // 4
        menu.addElement("AuthenticationSystemObject Menu");     // 5
        menu.addElement("Subject Menu (for current subject)");  // 6
        menu.addElement("SubjectGroup Menu (for current group)");    // 7

        menu.addElement("getMembers()");                // 8
        menu.addElement("getMemberCount()");            // 9
        menu.addElement("addMembers()");                // 10
        menu.addElement("removeMembers()");             // 11
        menu.addElement("isWorldGroup()");              // 12
        menu.addElement("isDomainGroup()");             // 13
        menu.addElement("update()");                    // 14
        menu.addElement("set current subject");         // 15
        menu.addElement("set current group");           // 16
        menu.addElement("toString() of current subject");   //17
        menu.addElement("toString() of current subjects");  //18
        menu.addElement("toString() of current group");     // 19
        menu.addElement("toString() of current groups");    // 20
        menu.addElement("toString() of group");             // 21
        menu.addElement("clone()");                         // 22
        // This is choice 23.
        menu.addElement("Access Control");
    }

    /**
     * Create a  menu for interactive testing of a SubjectGroup.
     * Enter elements of type SubjectGroupMember.
     *
     * @param session the Session
     * @param as      the Authentication Service
     * @param g       the subject group
     * @param io      the input/output
     * @throws BaseException thrown if g == null
     */
    public SubjectGroupMenu (Session session,
                             AuthenticationService as,
                             SubjectGroup g,
                             InputOutput io) throws BaseException {
        super(session, as, io, menu, menuHeading);
        // The group is checked before use because every option dereferences it without checking
        // again.
        if (g == null)
            throw new BaseException("Error: No Group specified.");
        else
            group = g;
    }

    /**
     * act on a menu choice
     *
     * @param i the menu choice
     * @throws BaseException thrown on failure
     */
    protected void doChoice (int i) throws BaseException {
        switch (i) {
            case 1:
                doBusinessObjectMenu();
                break;
            case 2:
                doSubjectGroupMemberMenu();
                break;
            case 3:
                doRolePlayerMenu();
                break;
            case 4:
                doActiveMenu();
                break;
            case 5:
                doAuthenticationSystemObjectMenu();
                break;
            case 6:
                doSubjectMenu();
                break;
            case 7:
                doSubjectGroupMenu();
                break;
            case 8:
                getMembers();
                break;
            case 9:
                getMemberCount();
                break;
            case 10:
                addMembers();
                break;
            case 11:
                removeMembers();
                break;
            case 12:
                isWorldGroup();
                break;
            case 13:
                isDomainGroup();
                break;
            case 14:
                update();
                break;
            case 15:
                setCurrentSubject();
                break;
            case 16:
                setCurrentGroup();
                break;
            case 17:
                currentSubjectToString();
                break;
            case 18:
                currentSubjectsToString();
                break;
            case 19:
                currentGroupToString();
                break;
            case 20:
                currentGroupsToString();
                break;
            case 21:
                // Choice 21 relies on the toString override below, which prints the group itself.
                // The returned string is not used here.
                toString();
                break;
            case 22:
                cloneGroup();
                break;
            case 23:
                doAccessControlMenu();
                break;

            // Any number without a case only prints a message and changes nothing.
            default:
                System.out.println("not implemented");
        }
    }

    /**
     * create Access Control Menu
     */

    void doAccessControlMenu() {
        AccessControlMenu.createAccessMenu(session, io, group);
    }

    /**
     * Returns information about the  membership of the SubjectGroup.
     *
     * @throws BaseException thrown on failure
     */
    private void getMembers() throws BaseException {
        SubjectGroupMember[] gm;

        // Filter codes come from getFilter: 1 means all members, 2 subject groups only, 3 subjects
        // only, and 99 an unknown choice.
        int memberType = getFilter();
        gm = group.getMembers(memberType, getPrefetchAdvice());

        // The array casts succeed only if the runtime type of the returned array is SubjectGroup[]
        // or Subject[]. A plain SubjectGroupMember[] makes them throw ClassCastException. Under
        // these two filters no "no members" message is printed.
        if (memberType == 2) {          // subject groups only
            setCurrentGroups((SubjectGroup[])gm);
        } else if (memberType == 3) {   // subjects only
            setCurrentSubjects((Subject[])gm);
        } else if ((gm == null) || (gm.length == 0)) {
            System.out.println("there are no members");
        } else {

            Vector vs = new Vector();
            Vector vg = new Vector();

            // Members are split by type. Every member that is not a Subject must be a
            // SubjectGroup, or the cast when filling the group array throws ClassCastException.
            for (int i = 0; i < gm.length; i++) {
                if (gm[i] instanceof Subject)
                    vs.addElement(gm[i]);
                else
                    vg.addElement(gm[i]);
            }

            Subject[] s = new Subject[vs.size()];
            SubjectGroup[] g = new SubjectGroup[vg.size()];

            for (int i = 0; i < s.length; i++)
                s[i] = (Subject)vs.elementAt(i);

            for (int i = 0; i < g.length; i++)
                g[i] = (SubjectGroup)vg.elementAt(i);

            // Both current lists are replaced even when one side is empty. For example, 3 subjects
            // and no groups leave an empty current-groups array.
            setCurrentGroups(g);
            setCurrentSubjects(s);
        }
    }

    /**
     * gets the number of member of this SubjectGroup
     *
     * @throws BaseException thrown on failure
     */
    private void getMemberCount() throws BaseException {
        // The count uses the same filter codes as getMembers.
        int count = group.getMemberCount(getFilter());
        System.out.println("there are " + count + " members");
    }

    /**
     * adds members to the group
     *
     * @throws BaseException thrown on failure
     */
    private void addMembers() throws BaseException {
        System.out.println("Choose Subjects and Groups to add as members");
        // combineMembers returns null when both choosers return nothing, and that null is passed
        // to addMembers unchanged.
        SubjectGroupMember[] m = combineMembers(chooseSubjects(), chooseGroups());
        group.addMembers(m);
    }

    /**
     * removes members from the group
     *
     * @throws BaseException thrown on failure
     */
    private void removeMembers() throws BaseException {
        System.out.println("Choose Subjects and Groups to remove as members");
        SubjectGroupMember[] rm = combineMembers(chooseSubjects(), chooseGroups());
        group.removeMembers(rm);
    }

    /**
     * Takes a list of subjects and a list of groups and combines them
     * in an array of SubjectGroupMember.
     *
     * @param s a list of subjects
     * @param g a list of groups
     * @return the combined list in an array of SubjectGroupMember, or null if both are empty
     */
    private SubjectGroupMember[] combineMembers (Subject[] s,
                                                 SubjectGroup[] g) {
        // Null, not an empty array, is returned when the total count is 0. Subjects come first,
        // then groups. For example, 2 subjects and 1 group give [s0, s1, g0].
        SubjectGroupMember[] ret = null;

        int count = 0;
        if (s != null)
            count += s.length;
        if (g != null)
            count += g.length;

        if (count != 0) {
            ret = new SubjectGroupMember[count];
            int index = 0;

            if (s != null)
                for (int i = 0; i < s.length; i++)
                    ret[index++] = s[i];
            if (g != null) {
                for (int i = 0; i < g.length; i++)
                    ret[index++] = g[i];
            }
        }
        return ret;
    }

    /**
     * Returns information about this being the WorldGroup.
     *
     * @throws BaseException thrown on failure
     */
    private void isWorldGroup() throws BaseException {
        // An empty string or " not" is spliced in, giving "This is the world group" or "This is
        // not the world group".
        String yes = group.isWorldGroup() ? "" : " not";
        System.out.println("This is" + yes + " the world group");
    }

    /**
     * Returns information about this being a DomainGroup.
     *
     * @throws BaseException thrown on failure
     */
    private void isDomainGroup() throws BaseException {
        String yes = group.isDomainGroup() ? "" : " not";
        System.out.println("This is" + yes + " a domain group");
    }

    /**
     * prompt for the member filter
     *
     * @return the filter
     */
    private int getFilter() {
        int member_filter;

        String heading = "\nChoose Member type";
        Vector m = new Vector();
        m.addElement("All");
        m.addElement("SubjectGroupsOnly");
        m.addElement("SubjectsOnly");

        // Menu positions are shifted by one relative to the filter codes: 0→1, 1→2, 2→3. Any other
        // result maps to 99, which is passed to the service unchanged.
        int i = io.getMenuChoice(heading, m);

        switch (i) {
            case 0:
                member_filter = 1;      // all members
                break;
            case 1:
                member_filter = 2;      // subject groups only
                break;
            case 2:
                member_filter = 3;      // subjects only
                break;
            default:
                member_filter = 99;     // unknown member type
                break;
        }

        return member_filter;
    }

    /**
     * creates the BusinessObject Menu
     *
     * @throws BaseException thrown on failure
     */
    private void doBusinessObjectMenu() throws BaseException {
        BusinessObjectMenu bm;
        bm = new BusinessObjectMenu(getSession(), group, io);
        bm.control();
    }

    /**
     * Create Subject Group Member Menu
     *
     * @throws BaseException thrown on failure
     */
    protected void doSubjectGroupMemberMenu () throws BaseException {
        SubjectGroupMemberMenu sgmm;
        sgmm = new SubjectGroupMemberMenu(
                getSession(), getAuthenticationService(), group, io);
        sgmm.control();
    }

    /**
     * creates the RolePlayer Menu
     *
     * @throws BaseException thrown on failure
     */
    protected void doRolePlayerMenu() throws BaseException {
        RolePlayerMenu pm;
        pm = new RolePlayerMenu(getSession(), group, io);
        pm.control();
    }

    /**
     * creates the Active Menu
     *
     * @throws BaseException thrown on failure
     */
    private void doActiveMenu() throws BaseException {
        ActiveMenu am;
        am = new ActiveMenu(getSession(), group, io);
        am.control();
    }

    /**
     * creates the AuthenticationSystemObject Menu
     *
     * @throws BaseException thrown on failure
     */
    private void doAuthenticationSystemObjectMenu() throws BaseException {
        AuthenticationSystemObjectMenu asom;
        asom = new AuthenticationSystemObjectMenu(
                getSession(), getAuthenticationService(), group, io);
        asom.control();
    }

    /**
     * Updates this SubjectGroup
     *
     * @throws BaseException thrown on failure
     */
    protected void update() throws BaseException {
        group.update();
    }

    /**
     * toString ()
     */
    public String toString () {
        // Printing happens inside toString, so any caller of toString, not only choice 21, writes
        // to the console.
        String s = group.toString();
        System.out.println(s);
        return s;
    }

    /**
     * Clone this SubjectGroup
     */
    public void cloneGroup () {
        // The clone becomes the current group. This menu keeps working on the original group. The
        // cast requires clone() to return a SubjectGroup.
        SubjectGroup groupClone = (SubjectGroup)group.clone();
        setCurrentGroup(groupClone);
    }
}
