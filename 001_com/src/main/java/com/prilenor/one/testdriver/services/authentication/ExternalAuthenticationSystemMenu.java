/*
 * Console test menu for an ExternalAuthenticationSystem that extends the native
 * authentication-system menu. Its menu list is a copy of the native list with external-system
 * entries appended. doChoice sends choices below the native list's size to the superclass and maps
 * the rest, by offset from that size, onto helpers here. The helpers read or set synchronization
 * timings, driver file names, group and subject settings and the owner Uuid, printing results to
 * standard output, and one opens a submenu for the system's ExternalDriverPropertyManager. The
 * system is reached through getExternal, which narrows the inherited getSystem.
 */
package com.prilenor.one.testdriver.services.authentication;

import com.prilenor.one.common.BaseException;
import com.prilenor.one.common.Uuid;
import com.prilenor.one.services.authentication.ExternalAuthenticationSystem;
import com.prilenor.one.services.authentication.ExternalDriverPropertyManager;
import com.garsaza.transformer.InputOutput;

import java.util.Vector;

/**
* User interface for an ExternalAuthenticationSystem object.
*/
public class ExternalAuthenticationSystemMenu extends NativeAuthenticationSystemMenu {

    /**
     * Returns the shared list itself so ExternalAuthenticationSystemModelMenu can copy it and
     * append its own entries.
     */
    protected static Vector getExternalAuthenticationSystemMenu () {
        return menu;
    }

    private static Vector menu = new Vector();
    private static String menuHeading = "\nExternalAuthenticationSystem Menu";

    // declare members of menu
    static {
        // The native entries are copied first so their indexes stay the same here and the
        // superclass dispatch still matches; the copy is taken once, when this class is
        // initialized.
        Vector nas = NativeAuthenticationSystemMenu.getNativeAuthenticationSystemMenu();
        for (int i=0; i<nas.size(); i++)
            menu.addElement(nas.elementAt(i));

        // Appended entries start at index nas.size(), and their order must match the offsets used
        // in doChoice.
        menu.addElement("PropertyManagerMenu for getPropertyManager()");
        menu.addElement("areExternalUsersAutomaticallySubjects()");
        menu.addElement("setAreExternalUsersAutomaticallySubjects()");
        menu.addElement("isUsingExternalGroups()");
        menu.addElement("getExternalDriverClassName()");
        menu.addElement("getExternalDriverFileNames()");
        menu.addElement("setExternalDriverFileNames()");
        menu.addElement("getSynchronizationIntervalInMinutes()");
        menu.addElement("setSynchronizationInterval()");
        menu.addElement("getMaximumExpectedTimeToSynchronizeInMinutes()");
        menu.addElement("setMaximumExpectedTimeToSynchronize()");
        menu.addElement("getSynchronizationRetryInterval()");
        menu.addElement("setSynchronizationRetryInterval()");
        menu.addElement("getOwnerForExternalSubjectsAndGroups()");
        menu.addElement("setOwnerForExternalSubjectsAndGroups()");
    }


    /**
     * Uses this class's own menu and heading.
     */
    public ExternalAuthenticationSystemMenu(ExternalAuthenticationSystem externalAuthenticationSystem, 
                                            InputOutput io) throws BaseException {

        super(externalAuthenticationSystem, io, menu, menuHeading);
    }


    /**
     * Lets a subclass pass a menu that extends this one, as the model menu does.
     */
    public ExternalAuthenticationSystemMenu(ExternalAuthenticationSystem externalAuthenticationSystem, 
                                            InputOutput io, Vector menu, 
                                            String menuHeading) throws BaseException {

        super(externalAuthenticationSystem, io, menu, menuHeading);
    }


    // dispatch to the called option
    protected void doChoice(int choice) throws BaseException {
        // The offset comes from the native list rather than from the menu in use, so it still
        // holds when a subclass passes a longer menu. For example, if the native list held 12
        // entries, choice 12 would map to case 0 and choice 15 to case 3.
        int baseMenuSize = NativeAuthenticationSystemMenu.getNativeAuthenticationSystemMenu().size();
        if (choice < baseMenuSize) {
            super.doChoice(choice);
        }
        else {
            switch (choice - baseMenuSize) {
                case 0: doPropertyManagerMenu(); break;
                case 1: areExternalUsersAutomaticallySubjects(); break;
                case 2: setAreExternalUsersAutomaticallySubjects(); break;
                case 3: isUsingExternalGroups(); break;
                case 4: getExternalDriverClassName(); break;
                case 5: getExternalDriverFileNames(); break;
                case 6: setExternalDriverFileNames(); break;
                case 7: getSynchronizationIntervalInMinutes(); break;
                case 8: setSynchronizationInterval(); break;
                case 9: getMaximumExpectedTimeToSynchronizeInMinutes(); break;
                case 10: setMaximumExpectedTimeToSynchronize(); break;
                case 11: getSynchronizationRetryInterval(); break;
                case 12: setSynchronizationRetryInterval(); break;
                case 13: getOwnerForExternalSubjectsAndGroups(); break;
                case 14: setOwnerForExternalSubjectsAndGroups(); break;
                // The message reports the raw choice, not the offset.
                default: System.out.println("Option " + choice + " not implemented");
            } 
        }
    }


    public void doPropertyManagerMenu() throws BaseException {
        // The returned manager may be null, in which case only a message is printed and no submenu
        // opens.
        ExternalDriverPropertyManager epm = getExternal().getPropertyManager();
        if (epm == null)
            System.out.println("no property manager retrieved");
        else {
            // The submenu is built with the constructor that takes no session; control runs it
            // until the user exits.
            ExternalDriverPropertyManagerMenu epmm = new ExternalDriverPropertyManagerMenu(epm, io);
            epmm.control();
        }
    }


    public void areExternalUsersAutomaticallySubjects()  {
        boolean useAutomaticSubjects = getExternal().areExternalUsersAutomaticallySubjects();
        System.out.println("External users are " + (useAutomaticSubjects ? "" : "not ") + "automatically subjects");
    }


    public void setAreExternalUsersAutomaticallySubjects() {
        // The prompt defaults to true.
        boolean flag = io.getBoolean("are external users automatically subjects?", true);
        getExternal().setAreExternalUsersAutomaticallySubjects(flag);
    }


    public void isUsingExternalGroups() {
        boolean usingExternalGroups = getExternal().isUsingExternalGroups();
        System.out.println("AuthenticationSystem is configured to " + 
                           (usingExternalGroups ? "" : "not ") + "use external groups");
    }


    public void getExternalDriverClassName() throws BaseException {
        String className = getExternal().getExternalDriverClassName();
        System.out.println("External driver className is " + className);
    }


    public void getExternalDriverFileNames()  throws BaseException {
        String[] filenames = getExternal().getExternalDriverFileNames();
        System.out.println("External driver filenames are: ");
        // A null array prints the heading alone; otherwise each name goes on its own indented
        // line.
        if (filenames != null)
            for (int i=0; i<filenames.length; i++)
                System.out.println("  " + filenames[i]);
    }


    public void setExternalDriverFileNames()  throws BaseException {
        // A count of zero leaves the stored names untouched rather than setting an empty array;
        // otherwise exactly that many names are read before anything is set.
        int ne = io.getInt("Enter number of files");
        if (ne != 0) {
            String[] names = new String[ne];
            for (int i=0; i<ne; i++)
                names[i] = io.getString("Enter file name:");
            getExternal().setExternalDriverFileNames(names);
        }
    }


    public void getSynchronizationIntervalInMinutes()  throws BaseException {
        int interval = getExternal().getSynchronizationIntervalInMinutes();
        System.out.println("Synchronization interval is " + interval);
    }


    public void setSynchronizationInterval()  throws BaseException {
        // The entered value is passed on without a range check here.
        int interval = io.getInt("Enter synchronization interval (in minutes): ");
        getExternal().setSynchronizationInterval(interval);
    }


    public void getMaximumExpectedTimeToSynchronizeInMinutes()  throws BaseException {
        int interval = getExternal().getMaximumExpectedTimeToSynchronizeInMinutes();
        System.out.println("Maximum expected time to synchronize (in minutes) is " + interval);
    }


    public void setMaximumExpectedTimeToSynchronize()  throws BaseException {
        int interval = io.getInt("Enter maximum expected time to synchronize: ");
        getExternal().setMaximumExpectedTimeToSynchronize(interval);
    }


    public void getSynchronizationRetryInterval()  throws BaseException {
        // Calls getSynchronizationRetryIntervalInMinutes, so the printed value is in minutes.
        int interval = getExternal().getSynchronizationRetryIntervalInMinutes();
        System.out.println("Synchronization retry interval is " + interval);
    }


    public void setSynchronizationRetryInterval()  throws BaseException {
        int interval = io.getInt("Enter synchronization retry interval: ");
        getExternal().setSynchronizationRetryInterval(interval);
    }


    public void getOwnerForExternalSubjectsAndGroups()  throws BaseException {
        Uuid owner = getExternal().getOwnerForExternalSubjectsAndGroups();
        // A null owner is reported explicitly, since calling toString on null would throw.
        if (owner == null)
            System.out.println("owner is null");
        else
            System.out.println("owner is " + owner.toString());
    }


    public void setOwnerForExternalSubjectsAndGroups()  throws BaseException {
        String owner = io.getString("enter Uuid for owner: ");
        // Null or empty input leaves the current owner unchanged; any other text is handed to the
        // Uuid constructor for parsing.
        if ((owner != null) && (owner.length() != 0)) {
            getExternal().setOwnerForExternalSubjectsAndGroups(new Uuid(owner));
        }
    }


    public ExternalAuthenticationSystem getExternal () {
        // The cast holds because both constructors accept only an ExternalAuthenticationSystem.
        return (ExternalAuthenticationSystem)getSystem();
    }
}
