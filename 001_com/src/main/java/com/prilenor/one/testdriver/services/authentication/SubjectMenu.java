package com.prilenor.one.testdriver.services.authentication;

import com.prilenor.one.client.Session;
import com.prilenor.one.common.BaseException;
import com.prilenor.one.services.authentication.AuthenticationService;
import com.prilenor.one.services.authentication.StringCredential;
import com.prilenor.one.services.authentication.Subject;
import com.prilenor.one.testdriver.common.ActiveMenu;
import com.prilenor.one.testdriver.services.BusinessObjectMenu;
import com.prilenor.one.testdriver.services.authorization.AccessControlMenu;
import com.prilenor.one.testdriver.services.authorization.RoleMaskOwnerMenu;
import com.prilenor.one.testdriver.services.authorization.RolePlayerMenu;
import com.garsaza.transformer.InputOutput;

import java.security.Principal;
import java.util.Vector;

/**
 * Implement a Command Line type Menu for interactive
 * testing of class Subject.
 *
 */
public class SubjectMenu extends AuthenticationBaseMenu {
    /**
     * Never null after construction. The session may be absent when the two-argument constructor
     * is used.
     */
    private Subject subject;
    private static Vector menu = new Vector();
    private static String menuHeading = "\nSubject Menu";
    static {
        // Each entry's position is the choice number in doChoice. "Access Control" is choice 17.
        menu.addElement("Exit");                                            // 0
        menu.addElement("BusinessObject Menu");                             // 1
        menu.addElement("SubjectGroupMember Menu");                         // 2
        menu.addElement("RolePlayer Menu");                        // 3
        menu.addElement("AuthenticationPropertyOwner Menu");               // 4
        menu.addElement("Active Menu");                                     // 5
        menu.addElement("AuthenticationSystemObject Menu");                 // 6
        menu.addElement("RoleMaskOwner Menu");                             // 7

        menu.addElement("getPrincipals()");                                 // 8
        menu.addElement("getFullName()");                                   // 9
        menu.addElement("setFullName()");                                   // 10
        menu.addElement("setCredential(credential)");                       // 11
        menu.addElement("setCredential(oldCredential, newCredential)");     // 12
        menu.addElement("getCreationDate()");                               // 13
        menu.addElement("update()");                                        // 14
        menu.addElement("toString() of subject");                           // 15
        menu.addElement("SubjectMenu for clone()");                         // 16
        menu.addElement("Access Control");                                  //17
    }

    /**
     * Create an Menu for interactive testing of a Subject.
     *
     * @param session the Session
     * @param s the subject
     * @param as a Authentication Service
     * @param io the input/output
     */
    public SubjectMenu (Session session,
                        AuthenticationService as,
                        Subject s,
                        InputOutput io) throws BaseException {
        super(session, as, io, menu, menuHeading);
        if (s == null)
            throw new BaseException("Error: No Subject specified.");
        else
            subject = s;
    }

    /**
     * Create an Menu for interactive testing of a Subject
     * that is not associated with a Session.
     *
     * @param s the subject
     * @param io the input/output
     */
    public SubjectMenu (Subject s,
                        InputOutput io) throws BaseException {
        // There is no session or authentication service here. Options that need a session are
        // refused through validateSession.
        super(io, menu, menuHeading);
        if (s == null)
            throw new BaseException("Error: No Subject specified.");
        else
            subject = s;
    }

    /**
     * act on a menu choice
     *
     * @param i the menu choice
     * @throws BaseException thrown on failure
     */
    protected void doChoice(int i) throws BaseException {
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
                doAuthenticationPropertyOwnerMenu();
                break;
            case 5:
                doActiveMenu();
                break;
            case 6:
                doAuthenticationSystemObjectMenu();
                break;
            case 7:
                doRoleMaskOwnerMenu();
                break;
            case 8:
                getPrincipals();
                break;
            case 9:
                getFullName();
                break;
            case 10:
                setFullName();
                break;
            case 11:
                setCredential();
                break;
            case 12:
                setCredentialBySubject();
                break;
            case 13:
                getCreationDate();
                break;
            case 14:
                update();
                break;
            case 15:
                // The return value is not used. The text is printed inside toString.
                toString();
                break;
            case 16:
                cloneSubject();
                break;
            case 17:
                doAccessControlMenu();
                break;
            default:
                System.out.println("Option " + i + " not implemented");
        }
    }

   /**
     * access control menu
     */
     void doAccessControlMenu() {

        AccessControlMenu.createAccessMenu (session, io, subject);

    }


    /**
     * Returns the principals for this subject.
     *
     * @throws BaseException thrown on failure
     */
    protected void getPrincipals () throws BaseException {
        Principal[] p = subject.getPrincipals();
        // Exactly one principal is expected. Zero or several principals print a message without
        // any names.
        if (p.length == 1)
            System.out.println("Principal is " + p[0].getName());
        else
            System.out.println("Unexpected set of principals returned");
    }

    /**
     * Returns the full name for this subject.
     *
     * @throws BaseException thrown on failure
     */
    protected void getFullName () throws BaseException {
        System.out.println("FullName is " + subject.getFullName());
    }

    /**
     * Sets the full name for this subject.
     *
     * @throws BaseException thrown on failure
     */
    protected void setFullName () throws BaseException {
        String newName = io.getString("enter full name: ");
        subject.setFullName(newName);
    }

    /**
     * Sets the Credential for this subject.
     *
     * @throws BaseException thrown on failure
     */
    protected void setCredential () throws BaseException {
        String newPassword = io.getString("enter new password: ");
        // The typed text is wrapped as a PASSWORD credential and set without supplying the old
        // one.
        StringCredential newCred =
            new StringCredential(newPassword, StringCredential.PASSWORD);
        subject.setCredential(newCred);
    }

    /**
     * Sets the Credential for this Subject.
     *
     * @throws BaseException thrown on failure
     */
    protected void setCredentialBySubject () throws BaseException {
        String currentPassword = io.getString("enter current password: ");
        StringCredential currentCred =
            new StringCredential(currentPassword, StringCredential.PASSWORD);
        String newPassword = io.getString("enter new password: ");
        StringCredential newCred =
            new StringCredential(newPassword, StringCredential.PASSWORD);
        // The current credential is passed first and the new one second. Both are wrapped as
        // PASSWORD credentials.
        subject.setCredential(currentCred, newCred);
    }

    /**
     * Retrieves the creation date.
     *
     * @throws BaseException
     */
    protected void getCreationDate () throws BaseException {
        System.out.println("creation date is " + subject.getCreationDate());
    }

    /**
     * Updates this Subject.
     *
     * @throws BaseException
     */
    private void update () throws BaseException {
        subject.update();
    }

    /**
     * toString()
     */
    public String toString () {
        // Printing happens inside toString, so any caller writes the subject to the console.
        String s = subject.toString();
        System.out.println(s);
        return s;
    }

    /**
     * creates the BusinessObject Menu
     *
     * @throws BaseException thrown on failure
     */
    private void doBusinessObjectMenu() throws BaseException {
        BusinessObjectMenu bm;
        // BusinessObjectMenu and ActiveMenu have constructors without a session, so these two
        // options work without one. The other sub-menus are guarded by validateSession.
        if( getSession() == null){
            bm = new BusinessObjectMenu(subject, io);
        } else{
            bm = new BusinessObjectMenu(getSession(), subject, io);
        }
        bm.control();
    }

    /**
     * Create Subject Group Member Menu
     *
     * @throws BaseException thrown on failure
     */
    protected void doSubjectGroupMemberMenu () throws BaseException {
    	if (validateSession()){
            SubjectGroupMemberMenu sgmm;
            sgmm = new SubjectGroupMemberMenu(
                getSession(), getAuthenticationService(), subject, io);
            sgmm.control();
    	}
    }

    /**
     * creates the RolePlayer Menu
     *
     * @throws BaseException thrown on failure
     */
    protected void doRolePlayerMenu() throws BaseException {
        if (validateSession()) {
            RolePlayerMenu pm;
            pm = new RolePlayerMenu(getSession(), subject, io);
            pm.control();
        }
    }

    /**
     * creates the AuthenticationPropertyOwner Menu
     *
     * @throws BaseException thrown on failure
     */
    private void doAuthenticationPropertyOwnerMenu() throws BaseException {
    	if (validateSession()){
            AuthenticationPropertyOwnerMenu apom;
            apom = new AuthenticationPropertyOwnerMenu (
                getSession(), subject, io);
            apom.control();
    	}
    }

    /**
     * creates the Active Menu
     *
     * @throws BaseException thrown on failure
     */
    private void doActiveMenu() throws BaseException {
        ActiveMenu am;
        if( getSession() == null){
            am = new ActiveMenu(subject, io);
        } else{
            am = new ActiveMenu(getSession(), subject, io);
        }
        am.control();
    }

    /**
     * creates the AuthenticationSystemObject Menu
     *
     * @throws BaseException thrown on failure
     */
    private void doAuthenticationSystemObjectMenu() throws BaseException {
    	if (validateSession()){
            AuthenticationSystemObjectMenu asom;
            asom = new AuthenticationSystemObjectMenu (
                getSession(), getAuthenticationService(), subject, io);
            asom.control();
    	}
    }

    /**
     * creates the RoleMaskOwner Menu
     * @throws BaseException thrown on failure
     */
    private void doRoleMaskOwnerMenu () throws BaseException {
    	if (validateSession()) {
            RoleMaskOwnerMenu rmom;
            rmom = new RoleMaskOwnerMenu (getSession(), subject, io);
            rmom.control();
    	}
    }

    /**
     * Prints why the option is unavailable and returns false. Callers then skip the sub-menu, so
     * nothing else happens.
     */
    public boolean validateSession (){
        if (getSession() == null){
            System.out.println("Subject is not associated with a Session - menu option is not available in this state");
            return false;
        } return true;
    }

    /**
    * open a new menu for a clone of the subject
    *
    * @exception BaseException thrown if the new menu fails
    */
    public void cloneSubject () throws BaseException {
        // The clone gets its own menu with this menu's session and service. This menu keeps the
        // original subject.
        Subject subject2 = (Subject) subject.clone();
        SubjectMenu subjectMenu2 =
          new SubjectMenu(getSession(),getAuthenticationService(), subject2, io);
        subjectMenu2.control();
    }

}
