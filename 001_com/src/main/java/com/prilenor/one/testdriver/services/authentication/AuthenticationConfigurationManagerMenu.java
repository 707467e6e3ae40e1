/*
 * Console menu that drives an AuthenticationConfigurationManager directly, without an
 * AuthenticationService, using the inherited current subject and current authentication system as
 * the hand-off between steps. A typical flow fetches a model (options 1 or 8), which becomes the
 * current object, then creates from it (2 or 9), which hands the created object back as the
 * current one. Lookups store their results as current lists or objects. Options 7 and 15 open
 * sub-menus on the current selection, with the authentication-system sub-menu picked by runtime
 * type.
 */
package com.prilenor.one.testdriver.services.authentication;

import com.prilenor.one.common.BaseException;
import com.prilenor.one.common.Uuid;
import com.prilenor.one.services.authentication.AuthenticationSystem;
import com.prilenor.one.services.authentication.ExternalAuthenticationSystem;
import com.prilenor.one.services.authentication.ExternalAuthenticationSystemModel;
import com.prilenor.one.services.authentication.NativeAuthenticationSystem;
import com.prilenor.one.services.authentication.NativeAuthenticationSystemModel;
import com.prilenor.one.services.authentication.Subject;
import com.prilenor.one.services.authentication.SubjectModel;
import com.prilenor.one.services.authentication.install.AuthenticationConfigurationManager;
import com.garsaza.transformer.InputOutput;

import java.util.Vector;

/**
 * A controller for administration of AuthenticationSystems and Subjects
 * through an AuthenticationConfigurationManager.
 */
public class AuthenticationConfigurationManagerMenu extends AuthenticationBaseMenu
{
    // the AuthenticationConfigurationManager
    private AuthenticationConfigurationManager manager;

    // static options
    private static Vector menu = new Vector();
    private static String menuHeading = "\nAuthentication Configuration Manager Menu";
    static {
        // 1-7: AuthenticationSystem management
        menu.addElement("Exit");
        // Each entry's position in this shared static vector is its choice number in doChoice,
        // with Exit at 0, so adding or reordering entries means renumbering the cases there.
        menu.addElement("getAuthenticationSystemModel()");
        menu.addElement("createAuthenticationSystem() from model");
        menu.addElement("getAuthenticationSystems()");
        menu.addElement("Set current AuthenticationSystem");
        menu.addElement("toString() of current AuthenticationSystem");
        menu.addElement("toString() of current AuthenticationSystems");
        menu.addElement("AuthenticationSystem Menu");

        // 8-15: Subject management
        menu.addElement("getSubjectModel()");
        menu.addElement("createSubject(SubjectModel)");
        menu.addElement("getSubjects for current AuthenticationSystem");
        menu.addElement("getSubject");
        menu.addElement("Set current Subject");
        menu.addElement("toString() of current Subject");
        menu.addElement("toString() of current Subjects");
        menu.addElement("Subject Menu");
    }


    //////////////////////////////////////////////////////////////////////
    //  constructor
    //////////////////////////////////////////////////////////////////////
    /**
     * constructor
     * @param manager - the AuthenticationConfigurationManager
     * @param io - the IO to use
     */
    public AuthenticationConfigurationManagerMenu(AuthenticationConfigurationManager manager,
        InputOutput io)
    throws BaseException
    {
        // Uses the service-less base constructor, so everything here goes through manager rather
        // than the inherited service accessors.
        super(io, menu, menuHeading);
        this.manager = manager;
    }

    //////////////////////////////////////////////////////////////////////
    //  implementation
    //////////////////////////////////////////////////////////////////////
    /**
     * do the choice
     * @param choice - the option selected
     */
    protected void doChoice(int choice)
    throws BaseException
    {
        // Case numbers match the entry positions in the static menu; an out-of-range choice does
        // nothing.
        switch (choice) {
        case 0: // Exit
            break;

        // AuthenticationSystem Management
        case 1:
            getAuthenticationSystemModel();
            break;
        case 2:
            createAuthenticationSystem();
            break;
        case 3:
            getAuthenticationSystems();
            break;
        case 4:
            setCurrentAuthenticationSystem();
            break;
        case 5:
            currentAuthenticationSystemToString();
            break;
        case 6:
            currentAuthenticationSystemsToString();
            break;
        case 7:
            doAuthenticationSystemMenu();
            break;

        // Subject Management
        case 8:
            getSubjectModel();
            break;
        case 9:
            createSubject();
            break;
        case 10:
            getSubjects();
            break;
        case 11:
            getSubject();
            break;
        case 12:
            setCurrentSubject();
            break;
        case 13:
            currentSubjectToString();
            break;
        case 14:
            currentSubjectsToString();
            break;
        case 15:
            doSubjectMenu();
            break;

        // invalid option - ignore
        default:
            break;
        }
    }

    //----------------
    // AuthenticationSystem Menu Actions
    //----------------
    /**
     * getAuthenticationSystemModel
     */
    private void getAuthenticationSystemModel()
    {
        // The answer defaults to true; the model is passed to setCurrentAuthenticationSystem, and
        // createAuthenticationSystem later reads it back through getCurrentAuthenticationSystem.
        boolean forNative = io.getBoolean("for native AuthenticationSystem? ", true);
        setCurrentAuthenticationSystem(manager.getAuthenticationSystemModel(forNative));
    }

    /**
     * createAuthenticationSystem
     */
    private void createAuthenticationSystem()
    throws BaseException
    {
        AuthenticationSystem system = getCurrentAuthenticationSystem();
        // Only a NativeAuthenticationSystemModel is accepted; a null current system or any other
        // type only prints the prompt.
        if (system instanceof NativeAuthenticationSystemModel) {
            // The created system is passed to setCurrentAuthenticationSystem in place of the
            // model.
            setCurrentAuthenticationSystem(
                manager.createAuthenticationSystem((NativeAuthenticationSystemModel)system));
        } else {
            System.out.println(
                "You must select 'getAuthenticationSystemModel' first");
        }
    }

    /**
     * getAuthenticationSystems
     */
    private void getAuthenticationSystems()
    throws BaseException
    {
        setCurrentAuthenticationSystems(manager.getAuthenticationSystems());
    }

    //----------------
    // Subject Menu Actions
    //----------------
    /**
     * getSubjectModel
     */
    private void getSubjectModel()
    throws BaseException
    {
        // If the manager returns null, setCurrentSubject keeps the previous subject and prints
        // that none was found.
        setCurrentSubject(manager.getSubjectModel());
    }

    /**
     * createSubject
     */
    private void createSubject()
    throws BaseException
    {
        Subject subject = getCurrentSubject();
        // A null current subject fails this test too, so it also gets the prompt.
        if (subject instanceof SubjectModel) {
            boolean isServiceSubject =
                io.getBoolean("Is Service Subject (vs ApplicationSubject): ", true);
            Subject subject2 =
                manager.createSubject((SubjectModel)subject, isServiceSubject);
            // A null result leaves the model as the current subject, so the create can be retried.
            setCurrentSubject(subject2);
        } else {
            System.out.println("You must select 'getSubjectModel()' first");
        }
    }

    /**
     * getSubjects
     */
    private void getSubjects()
    throws BaseException
    {
        // The current authentication system, possibly null, is passed as is; a null or empty
        // result keeps the previous subject list.
        setCurrentSubjects(manager.getSubjects(getCurrentAuthenticationSystem()));
    }

    /**
     * getSubject
     */
    private void getSubject()
    throws BaseException
    {
        boolean useCurrent = io.getBoolean("Use Current Subject:", true);        
        Uuid subjectUuid = null;
        if (useCurrent) {
            Subject current = this.getCurrentSubject();
            // getCurrentSubject has already printed the hint, so there is nothing to look up.
            if (current == null) return;
            subjectUuid = current.getIdentifier();
        } else {
            String str = io.getString("Uuid");
            subjectUuid = new Uuid(str);
        }
        // Re-fetches by identifier, so with useCurrent this replaces the current subject with the
        // manager's copy unless the lookup returns null.
        this.setCurrentSubject(manager.getSubject(subjectUuid));
    }
   
    //----------------
    // AuthenticationSystem Sub Menus
    //----------------
    /**
     * AuthenticationSystem Menu
     * - determines actual AuthenticationSystem class and allows specific methods
     * @throws BaseException
     */
    protected void doAuthenticationSystemMenu()
    throws BaseException
    {
        AuthenticationSystem system = this.getCurrentAuthenticationSystem();
        // Types are tested in this order and the first match wins; a null system matches none and
        // gets the generic AuthenticationSystemMenu. Unlike the inherited version, each menu here
        // gets only the system and io, with no session or service.
        if (system instanceof ExternalAuthenticationSystemModel) {
            ExternalAuthenticationSystemModelMenu controller =
                new ExternalAuthenticationSystemModelMenu((ExternalAuthenticationSystemModel)system, io);
            controller.control();
        } else if (system instanceof ExternalAuthenticationSystem) {
            ExternalAuthenticationSystemMenu controller =
                new ExternalAuthenticationSystemMenu((ExternalAuthenticationSystem)system, io);
            controller.control();
        } else if (system instanceof NativeAuthenticationSystem) {
            NativeAuthenticationSystemMenu controller =
                new NativeAuthenticationSystemMenu((NativeAuthenticationSystem)system, io);
            controller.control();
        } else {
            AuthenticationSystemMenu controller = new AuthenticationSystemMenu(system, io);
            controller.control();
        }
    }

} // End AuthenticationConfigurationManagerMenu.java
