package com.prilenor.one.testdriver.services.authentication;

import com.prilenor.one.client.Session;
import com.prilenor.one.common.BaseException;
import com.prilenor.one.common.InvalidNameException;
import com.prilenor.one.common.Model;
import com.prilenor.one.common.ModelFactory;
import com.prilenor.one.services.authentication.AuthenticationService;
import com.prilenor.one.services.authentication.Subject;
import com.prilenor.one.services.authentication.SubjectModel;
import com.garsaza.transformer.InputOutput;

import java.util.Vector;

/**
 * menu for the SubjectManager menu
 */
public class SubjectManagerMenu extends SubjectLocatorMenu {


    /**
     * Layout: entries 0–3 belong to this menu, followed by the locator's entries from index 2
     * onward. Locator choice n therefore appears here as n+2.
     */
    private static Vector menu = new Vector();
    private static String menuHeading = "\nSubjectManager Menu";
    static {
        menu.addElement("Exit");                                                   //0
        menu.addElement("AuthenticationService.getSubjectManager()");              //1
        menu.addElement("createSubjectModel");                                     //2
        menu.addElement("createSubject() from SubjectModel");                      //3
    	Vector locatorMenu = SubjectLocatorMenu.getMenu();
        // Starting at 2 skips the locator's "Exit" and "getSubjectLocator()". For example,
        // "getAdministrator()" (locator 2) becomes 4, and "Set client as current subject" (locator
        // 13) becomes 15.
        for (int i=2; i<locatorMenu.size(); i++) {                                 // 4-
            menu.addElement (locatorMenu.elementAt(i));
        }
    }
    /**
     * Caches the Subject Class. It is filled on first use in createSubjectModel and reused after
     * that.
     */
    static Class class$com$brio$one$services$authentication$Subject;
    /**
     * Construct the menu
     *
     * @param session the Session
     * @param as      the Authentication Service
     * @param io      the input/output
     * @exception  BaseException
     */
    public SubjectManagerMenu(Session session, AuthenticationService as,
    InputOutput io)  throws BaseException {
        super(session, as, io, menu, menuHeading);
    }


    /**
     * act on a menu choice
     *
     * @param i the menu choice
     * @throws BaseException thrown if the called method fails
     */
    protected void doChoice(int i) throws BaseException {
        try {
        switch (i) {
            case 1:
                retrieveSubjectManager();
                break;
            case 2:
                createSubjectModel ();
                break;
            case 3:
                createSubject ();
                break;
            default:
                // Choices from 4 up map to locator choice i-2, so 4 becomes getAdministrator.
                // Choice 0 becomes -2 and hits the locator's empty default. The locator's own
                // choice 1 cannot be reached from here.
                super.doChoice(i-2);
            }
        } catch (InvalidNameException ex) {
            // The offending name and violation are printed, then the exception is rethrown so the
            // caller still sees the failure.
            System.out.println("InvalidNameException caught. Name - " + ex.getName() +
                               " violation " + ex.getViolation());
            throw (ex);
        }

    }

  /**
  * create a SubjectModel from the current subject or a selected type
  */

  private void createSubjectModel () throws BaseException {

    // from ModelFactory create a subject
    ModelFactory mf = getAuthenticationService().getModelFactory();
    Model model;
    boolean prompt = io.getBoolean(
      "Use Current Subject (true) or Subject.class (false)", true);

    if (prompt) {
        // get current subject
        Subject currentSubject = getCurrentSubject();
        // With no current subject, nothing is created and the current subject stays as it was.
        if (currentSubject == null) return;
        model = mf.getModel(currentSubject);
    } else {
        model = mf.getModel(class$com$brio$one$services$authentication$Subject == null ? (class$com$brio$one$services$authentication$Subject = classForName("com.prilenor.one.services.authentication.Subject")) : class$com$brio$one$services$authentication$Subject);
    }

    // The cast requires the returned Model to be a Subject. createSubject depends on this stored
    // model being a SubjectModel.
    setCurrentSubject ((Subject)model);
  }

  /**
  * create a Subject using the current SubjectModel. If the
  * current subject is not a SubjectModel, only a message is printed
  */

  private void createSubject () throws BaseException {
    // get current subject - if it is a subject model, create
    // a subject from the model
    Subject currentSubject = getCurrentSubject();
    // instanceof is false for null, so having no current subject also leads to the message.
    if (currentSubject instanceof SubjectModel) {
      SubjectModel sm = (SubjectModel) currentSubject;
      Subject subject = getSubjectManager().createSubject(sm);
      setCurrentSubject (subject);
    } else {
      System.out.println("You must select 'create SubjectModel' first");
    }

  }

    static Class classForName(String name) {
        try {
            return Class.forName(name);
        }
        catch (ClassNotFoundException x) {
            // A missing class becomes an unchecked Error, which BaseException handlers do not
            // catch.
            throw new NoClassDefFoundError(x.getMessage());
        }
    }
}
