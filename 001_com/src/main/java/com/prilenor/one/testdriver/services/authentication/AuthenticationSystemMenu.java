/*
 * Console test menu that drives a single AuthenticationSystem. Each entry in the static menu list
 * maps, by its position, to a case in doChoice, which calls one private helper that queries or
 * changes the wrapped system and prints the result to standard output. Index 0 ("Exit") has no
 * case here. The system must be given at construction and is never replaced. Subclasses reach it
 * through getSystem and can pass in an extended menu and heading through the four-argument
 * constructor.
 */
package com.prilenor.one.testdriver.services.authentication;

import com.prilenor.one.client.Session;
import com.prilenor.one.common.BaseException;
import com.prilenor.one.services.authentication.AuthenticationService;
import com.prilenor.one.services.authentication.AuthenticationSystem;
import com.prilenor.one.services.authentication.AuthenticationSystemCapabilities;
import com.prilenor.one.testdriver.services.BusinessObjectMenu;
import com.garsaza.transformer.InputOutput;

import java.util.Vector;

/**
* User interface for an AuthenticationSystem object.
*/
public class AuthenticationSystemMenu extends AuthenticationBaseMenu {

    /**
     * Set once in a constructor and never null afterwards, since both constructors reject null.
     */
    private AuthenticationSystem system;

    /**
     * Returns the shared static list itself, not a copy, so subclasses can copy its entries into
     * their own longer menus; changing it changes the menu of every instance.
     */
    protected static Vector getMenu () {
        return menu;
    }

    private static Vector menu = new Vector ();
    private static String menuHeading = "\nAuthenticationSystem Menu";


    // declare members of menu
    static {
        // Positions matter: each entry's index is the choice number doChoice switches on, so
        // inserting or reordering entries needs the same change to the cases.
        menu.addElement("Exit");
        menu.addElement("BusinessObject Menu");
        menu.addElement("getAuthenticationScheme()");
        menu.addElement("getCapabilities()");
        menu.addElement("isSystem()");
        menu.addElement("isDefault()");
        menu.addElement("setDefault()");
        menu.addElement("isCSS()");
        menu.addElement("supportsSecurityAgent()");
        menu.addElement("isSecurityAgentProtected()");
        menu.addElement("getHeaderNamesFromSecurityAgent()");
        menu.addElement("toString() of AuthenticationSystem");
    }


    
    /**
     * The menu base is built by super before the null check, because the super call must come
     * first; a null system still aborts construction with BaseException.
     */
    public AuthenticationSystemMenu(Session session, AuthenticationService service, 
                                  AuthenticationSystem system, 
                                  InputOutput io) throws BaseException {

        super(session, service, io, menu, menuHeading);        
        if (system == null) 
            throw new BaseException("Error: No system specified.");
        
        this.system = system;
    }



    public AuthenticationSystemMenu(AuthenticationSystem system, InputOutput io) throws BaseException {
        this(system, io, menu, menuHeading);
    }
    
    /**
     * Lets a subclass supply its own menu and heading, usually this class's entries followed by
     * its own.
     */
    public AuthenticationSystemMenu(AuthenticationSystem system, InputOutput io,
                                Vector menu, String menuHeading) throws BaseException {
        super(io, menu, menuHeading);
        if (system == null) 
            throw new BaseException("Error: No system specified.");
        
        this.system = system;
    }
    
        

    // dispatch to the called option
    protected void doChoice(int choice) throws BaseException {
        switch (choice) {
            // Case numbers equal menu indexes; for example "getCapabilities()" sits at index 3, so
            // choice 3 runs getCapabilities.
            case 1: doBusinessObjectMenu(); break;
            case 2: getAuthenticationScheme(); break;
            case 3: getCapabilities(); break;
            case 4: isSystem(); break;
            case 5: isDefault(); break;
            case 6: setDefault(); break;
            case 7: isCSS(); break;
            case 8: supportsSecurityAgent(); break;
            case 9: isSecurityAgentProtected(); break;
            case 10: getHeaderNamesFromSecurityAgent(); break;
            // The returned string is discarded; the printing inside toString is what shows the
            // value.
            case 11: toString(); break;
            default: System.out.println("Option " + choice + " not implemented");
        }
    }


    private void getAuthenticationScheme () throws BaseException {
        int scheme = system.getAuthenticationScheme();
        // Only codes 1 through 4 have labels here; any other value is printed raw so an unexpected
        // scheme stays visible.
        switch (scheme) {
            case 1: System.out.println("NAME_PASSWORD"); break;
            case 2: System.out.println("TOKEN"); break;
            case 3: System.out.println("NONE"); break;
            case 4: System.out.println("OTHER"); break;
            default: System.out.println("Scheme is not recognized: " + scheme); break;
         }
    }


    private void doBusinessObjectMenu() throws BaseException {
        BusinessObjectMenu boMenu;
        // The session is passed on only when present; otherwise the BusinessObjectMenu constructor
        // that takes no session is used.
        Session session = getSession();
        System.out.println("BusinessObject Options PermissionMenu and ExportableMenu do not apply to AuthenticationSystem.");

        // do not use session if none; but pass it along if we have it
        if (session != null)
            boMenu = new BusinessObjectMenu(session, system, io);
        else
            boMenu = new BusinessObjectMenu(system, io);

        // control runs the submenu, and this menu carries on once it returns.
        boMenu.control();
    }


    private void getCapabilities () throws BaseException {
        AuthenticationSystemCapabilities caps = system.getCapabilities();
        System.out.println ("canCreateSubject: " + caps.canCreateSubject());
        System.out.println ("canDeactivateSubject: " + caps.canDeactivateSubject());
        System.out.println ("canModifySubjectCredentials: " + caps.canModifySubjectCredentials());
        System.out.println ("canCreateGroup: " + caps.canCreateGroup());
        System.out.println ("canDeactivateGroup: " + caps.canDeactivateGroup());
        System.out.println ("canModifyGroupName: " + caps.canModifyGroupName());
        System.out.println ("canModifyGroupMembership: " + caps.canModifyGroupMembership());
    }


    private void isSystem () throws BaseException {
        // The prefix is empty when the flag is true and "not " otherwise, giving for example "This
        // authentication system is not a System AuthenticationSystem"; the other yes/no helpers
        // below build their messages the same way.
        String maybeNot = (getSystem().isSystem()) ? "" : "not ";
        System.out.println("This authentication system is " + maybeNot + "a System AuthenticationSystem");
    }


    private void isDefault () throws BaseException {
        String maybeNot = (getSystem().isDefault()) ? "" : "not ";
        System.out.println("This authentication system is " + maybeNot + "the default AuthenticationSystem");
    }


    private void setDefault () throws BaseException {
        // The prompt defaults to true, so accepting the default makes this system the default one.
        boolean val = io.getBoolean("set to default?", true);
        getSystem().setDefault(val);
        System.out.println("setdefault() invoked.");
    }


    private void isCSS () throws BaseException {
        String maybeNot = (getSystem().isCSS()) ? "" : "not ";
        System.out.println("This authentication system is " + maybeNot + "a CSS AuthenticationSystem");
    }


    private void supportsSecurityAgent () throws BaseException {
        String maybeNot = (getSystem().supportsSecurityAgent()) ? "" : "not ";
        System.out.println("This authentication system does " + maybeNot + "support a SecurityAgent");
    }


    private void isSecurityAgentProtected () throws BaseException {
        String maybeNot = (getSystem().isSecurityAgentProtected()) ? "" : "not ";
        System.out.println("This authentication system is " + maybeNot + "protected by a SecurityAgent");
    }


    private void getHeaderNamesFromSecurityAgent () throws BaseException {
        StringBuffer sb = new StringBuffer();
        String[] headers = getSystem().getHeaderNamesFromSecurityAgent();
        sb.append("Headers names: ");

        // A null array prints the label alone; elements are joined with "; ", so {"A","B"} prints
        // "Headers names: A; B".
        if (headers != null) {
            for (int i=0; i<headers.length; i++) {
                if (i > 0) sb.append("; ");
                sb.append(headers[i]);
            }
        }
        System.out.println(sb.toString());
    }


    /**
    * Get the object's string representation</P>
    *
    * @return the object's string representation
    */
    public String toString() {
        // Because it prints as well as returns, any string concatenation or logging of this menu
        // object also writes to standard output.
        String str = system.toString(); 
        System.out.println(str);
        return str;
    }

    

    /**
     * The field is private, so subclasses that need a narrower type cast the result of this
     * accessor.
     */
    protected AuthenticationSystem getSystem() { return system; }

}
