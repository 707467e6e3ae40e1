/*
 * Interactive test menu bound to one SubjectGroupMember given at construction. doChoice maps
 * positions 1 to 11 to listing the member's groups, checking membership, joining or leaving
 * groups, and the shared current-group helpers. Listing results are stored with setCurrentGroups.
 * Joins, unjoins and the membership check take groups picked through chooseGroup or chooseGroups
 * and pass them straight to the member.
 */
package com.prilenor.one.testdriver.services.authentication;

import com.prilenor.one.client.Session;
import com.prilenor.one.common.BaseException;
import com.prilenor.one.services.authentication.AuthenticationService;
import com.prilenor.one.services.authentication.SubjectGroup;
import com.prilenor.one.services.authentication.SubjectGroupMember;
import com.garsaza.transformer.InputOutput;

import java.util.Vector;

public class SubjectGroupMemberMenu extends AuthenticationBaseMenu {
    /**
     * Set once by the constructor and never null afterward; every operation acts on it.
     */
    private SubjectGroupMember member;

    private static Vector menu = new Vector();

    static {
        menu.addElement("Exit");
        menu.addElement("getGroups()");
        menu.addElement("getAllGroups()");
        menu.addElement("isMemberOf()");
        menu.addElement("joinGroup()");
        menu.addElement("joinGroups()");
        menu.addElement("unjoinGroup()");
        menu.addElement("unjoinGroups()");
        menu.addElement("Set current group");
        menu.addElement("toString() of current group");
        menu.addElement("toString() of current groups");
        menu.addElement("Group Menu");
    }

    private static String menuHeading = "\nSubjectGroupMember Menu";

    public SubjectGroupMemberMenu(Session session,
            AuthenticationService service, SubjectGroupMember member,
            InputOutput io) throws BaseException {
        super(session, service, io, menu, menuHeading);
        // The check runs after super has already set up the menu, so a null member still fails
        // construction with a BaseException.
        if (member == null)
            throw new BaseException("Error: No member specified.");
        this.member = member;
    }

    protected void doChoice(int choice) throws BaseException {
        switch (choice) {
        case 1:
            getGroups();
            break;
        case 2:
            getAllGroups();
            break;
        case 3:
            isMemberOf();
            break;
        case 4:
            joinGroup();
            break;
        case 5:
            joinGroups();
            break;
        case 6:
            unjoinGroup();
            break;
        case 7:
            unjoinGroups();
            break;
        case 8:
            setCurrentGroup();
            break;
        case 9:
            currentGroupToString();
            break;
        case 10:
            currentGroupsToString();
            break;
        case 11:
            doSubjectGroupMenu();
            break;
        default:
            // Any position outside 1 to 11 that reaches doChoice, 0 included, prints this message.
            System.out.println("Option " + choice + " not implemented");
        }
    }

    private void getGroups() throws BaseException {
        // Both listings use prefetch advice gathered by the inherited helper and replace the
        // current groups with the result.
        setCurrentGroups(this.member.getGroups(getPrefetchAdvice()));
    }

    protected void getAllGroups() throws BaseException {
        setCurrentGroups(this.member.getAllGroups(getPrefetchAdvice()));
    }

    private void isMemberOf() throws BaseException {
        SubjectGroup group = chooseGroup();
        boolean result = this.member.isMemberOf(group);
        // chooseGroup may yield null. The name is then printed as null, while the null group
        // itself is still passed to isMemberOf.
        String name = group != null ? group.getName() : null;
        System.out.println("Member isMemberOf " + name + " : " + result);
    }

    private void joinGroup() throws BaseException {
        SubjectGroup group = chooseGroup();
        this.member.joinGroup(group);
    }

    private void joinGroups() throws BaseException {
        // The chosen array is passed to the member without checks, the same way the single-group
        // join and unjoin pass their pick.
        SubjectGroup[] groups = chooseGroups();
        this.member.joinGroups(groups);
    }

    private void unjoinGroup() throws BaseException {
        SubjectGroup group = chooseGroup();
        this.member.unjoinGroup(group);
    }

    private void unjoinGroups() throws BaseException {
        SubjectGroup[] groups = chooseGroups();
        this.member.unjoinGroups(groups);
    }
}
