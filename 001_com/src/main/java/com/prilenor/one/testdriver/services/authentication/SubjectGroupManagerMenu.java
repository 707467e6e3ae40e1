/*
 * Interactive test menu for a subject group manager that layers group creation on top of
 * SubjectGroupLocatorMenu. Its list holds Exit, the manager lookup and two creation steps,
 * followed by the locator's entries from position 2 onward. doChoice handles the first four
 * positions itself and forwards the rest to the locator's doChoice, shifted down by 2. Creation
 * takes two steps: createSubjectGroupModel makes a model and stores it as the current group, and
 * createSubjectGroup then turns that model into a group.
 */
package com.prilenor.one.testdriver.services.authentication;

import com.prilenor.one.client.Session;
import com.prilenor.one.common.BaseException;
import com.prilenor.one.common.InvalidNameException;
import com.prilenor.one.common.Model;
import com.prilenor.one.common.ModelFactory;
import com.prilenor.one.services.authentication.AuthenticationService;
import com.prilenor.one.services.authentication.SubjectGroup;
import com.prilenor.one.services.authentication.SubjectGroupModel;
import com.garsaza.transformer.InputOutput;

import java.util.Vector;

public class SubjectGroupManagerMenu extends SubjectGroupLocatorMenu {
    private static Vector menu = new Vector();

    static {
        menu.addElement("Exit");
        menu.addElement("AuthenticationService.getSubjectGroupManager()");
        menu.addElement("create SubjectGroupModel");
        menu.addElement("createSubjectGroup() from SubjectGroupModel");
        // Calls the locator's static getMenu. The superclass's static block has filled that list
        // before this block runs.
        Vector inherited = SubjectGroupLocatorMenu.getMenu();
        // skip the locator's first two items (Exit and getSubjectGroupLocator())
        for (int i = 2; i < inherited.size(); i++)
            menu.addElement(inherited.elementAt(i));
    }

    private static String menuHeading = "\nSubjectGroupManager Menu";

    public SubjectGroupManagerMenu(Session session,
            AuthenticationService service, InputOutput io)
            throws BaseException {
        super(session, service, io, menu, menuHeading);
    }

    protected void doChoice(int choice) throws BaseException {
        try {
            switch (choice) {
            case 1:
                retrieveSubjectGroupManager();
                break;
            case 2:
                createSubjectGroupModel();
                break;
            case 3:
                createSubjectGroup();
                break;
            default:
                // Manager position 4 (getWorldGroup()) becomes locator case 2, and position 15
                // (Group Menu) becomes 13. Exit at 0 becomes -2 and does nothing.
                super.doChoice(choice - 2);
            }
        } catch (InvalidNameException ine) {
            System.out.println("InvalidNameException caught. " + "Name - "
                    + ine.getName() + " violation " + ine.getViolation());
            // The name and violation are printed first, then the exception is rethrown so the
            // caller still sees the failure.
            throw ine;
        }
    }

    ////////////////////////////////////////////////////////////////////
    // methods which exercise SubjectGroupManager methods
    ////////////////////////////////////////////////////////////////////

    private void createSubjectGroupModel() throws BaseException {
        ModelFactory factory = getAuthenticationService().getModelFactory();
        boolean useCurrent = io.getBoolean(
                "Use Current Group (true) or SubjectGroup.class (false)",true);
        Model model = null;
        if (useCurrent) {
            SubjectGroup s = getCurrentGroup();
            // With no current group the method returns silently and nothing changes.
            if (s == null)
                return;
            model = factory.getModel(s);
        } else {
            // The class object is looked up on first use and cached in subjectGroupClass for later
            // calls.
            model = factory.getModel(subjectGroupClass == null ?
                   (subjectGroupClass =
                                  classForName("com.prilenor.one.services.authentication.SubjectGroup"))
                                  : subjectGroupClass);
        }
        // The factory's Model is cast to SubjectGroup; a model of any other type would throw
        // ClassCastException.
        setCurrentGroup((SubjectGroup) model);
    }
    static Class subjectGroupClass;

    private void createSubjectGroup() throws BaseException {
        SubjectGroup g = null;
        SubjectGroup sub = getCurrentGroup();
        // Only a current group that is a SubjectGroupModel, as left by "create SubjectGroupModel",
        // can be created. The new group then replaces it as the current group.
        if (sub instanceof SubjectGroupModel) {
            g = getSubjectGroupManager()
                    .createSubjectGroup((SubjectGroupModel) sub);
            setCurrentGroup(g);
        } else {
            System.out
                    .println("You must select 'create SubjectGroupModel' first");
        }
    }

    static Class classForName(String name) {
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException e) {
            // A missing class surfaces as NoClassDefFoundError, an unchecked Error, so callers
            // need no catch.
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
