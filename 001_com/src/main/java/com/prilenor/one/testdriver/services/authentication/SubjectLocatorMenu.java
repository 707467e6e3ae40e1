package com.prilenor.one.testdriver.services.authentication;

import com.prilenor.one.client.Session;
import com.prilenor.one.common.BaseException;
import com.prilenor.one.common.Uuid;
import com.prilenor.one.common.impl.FederatedNameImpl;
import com.prilenor.one.services.authentication.AuthenticationSearchResult;
import com.prilenor.one.services.authentication.AuthenticationService;
import com.prilenor.one.services.authentication.Subject;
import com.garsaza.transformer.InputOutput;

import java.util.Vector;

/**
 * menu for the SubjectLocator menu
 */
public class SubjectLocatorMenu extends AuthenticationBaseMenu {

    /**
     * Entry positions are choice numbers. SubjectManagerMenu copies entries 2 and onward into its
     * own menu, shifted up by 2, so changes here change that menu as well.
     */
    private static Vector menu = new Vector();
    private static String menuHeading = "\nSubjectLocator Menu";
    static {
        menu.addElement("Exit");                            //  0
        menu.addElement("AuthenticationService.getSubjectLocator()");            //  1
        menu.addElement("getAdministrator()");              //  2
        menu.addElement("getSubject(FederatedName)");       //  3
        menu.addElement("getSubject(Uuid)");          //  4
        menu.addElement("getSubjects(SearchCriteria)");     //  5
        menu.addElement("searchSubjects(SearchCriteria)");  //  6
        menu.addElement("getSubjects(Uuid[])");     //  7
        menu.addElement("getSubjectCount(SearchCriteria)"); //  8
        menu.addElement("Set current subject");             //  9
        menu.addElement("toString() of current subject");   // 10
        menu.addElement("toString() of current subjects");  // 11
        menu.addElement("Subject Menu"); // 12
        menu.addElement("Set client as current subject"); // 13
    }

    /**
     * Construct the menu
     *
     * @param session the Session
     * @param as      the Authentication Service
     * @param io      the input/output
     * @exception BaseException
     */
    public SubjectLocatorMenu (Session session,
                               AuthenticationService as,
                               InputOutput io) throws BaseException {
        super(session, as, io, menu, menuHeading);
    }

    /**
     * Construct the menu
     *
     * @param session the Session
     * @param as      the Authentication Service
     * @param io      the input/output
     * @exception BaseException
     */
    protected SubjectLocatorMenu (
            Session session,
            AuthenticationService as,
            InputOutput io,
            Vector subjectManagerMenu,
            String menuHeading) throws BaseException {

        // A subclass passes its own entries and heading. doChoice here still uses this class's
        // numbering, so the subclass must translate its choice numbers before delegating.
        super(session, as, io, subjectManagerMenu, menuHeading);
    }

    /**
     * Retrieves the menu choices.
     *
     * @return A Vector of the menu choices
     */
    protected static Vector getMenu () {
        // Returns the shared static Vector itself, so a caller that modifies it changes this menu.
        return menu;
    }

    /**
     * act on a menu choice
     *
     * @param i the menu choice
     * @throws BaseException thrown if the called method fails
     */
    protected void doChoice (int i) throws BaseException {
        switch (i) {
            case 1:
                retrieveSubjectLocator();
                break;
            case 2:
                getAdministrator();
                break;
            case 3:
                getSubjectByFederatedName();
                break;
            case 4:
                getSubjectByUuid();
                break;
            case 5:
                getSubjects();
                break;
            case 6:
                searchSubjects();
                break;
            case 7:
                getSubjectsByUuids();
                break;
            case 8:
                getSubjectCount();
                break;
            case 9:
                setCurrentSubject();
                break;
            case 10:
                currentSubjectToString();
                break;
            case 11:
                currentSubjectsToString();
                break;
            case 12:
                doSubjectMenu();
                break;
            case 13:
                setCurrentSubjectFromClient();
                break;
            // Unknown choices, including those a subclass translates to negative numbers, are
            // ignored silently.
            default:
                break;
        }
    }
  /**
    * Retrieve the subject with a given federated name
    *
    * @exception BaseException thrown if the subject is not found
    */

  void getSubjectByFederatedName () throws BaseException {

    // get name string from user
    String name = io.getString("enter federated name:");

    // create federated name
    FederatedNameImpl federatedName = new FederatedNameImpl(name);

    // get subject
    setCurrentSubject(
      getSubjectLocator().getSubject(federatedName, getPrefetchAdvice()));
  }

    /**
    * Retrieve the subject with a given Uuid
    *
    * @exception BaseException thrown if the subject is not found
    */

    void getSubjectByUuid () throws BaseException {
        // get uuid string from user
        boolean prompt = io.getBoolean("Use Current Subject:", true);
        Uuid uuid = null;
        // The default answer is true. Without a current subject the Uuid is asked for instead.
        if (prompt && getCurrentSubject() != null) {
            uuid = getCurrentSubject().getIdentifier();
        } else {
            String uuidString = io.getString("Uuid");
            uuid = new Uuid(uuidString);
        }
        setCurrentSubject(
                getSubjectLocator().getSubject(uuid, getPrefetchAdvice()));
    }

    /**
     * Retrieves the administrator for the current domain.
     *
     * @exception BaseException thrown if not able to get the administrator
     */
    void getAdministrator () throws BaseException {
        Subject admin =
                getSubjectLocator().getAdministrator(getPrefetchAdvice());
        setCurrentSubject(admin);
    }

    /**
     * use a specified SearchCriteria to search for subjects
     *
     * @throws BaseException     thrown on failure
     */
    void getSubjects () throws BaseException {
        System.out.println("Select Search Criteria");
        // The prompt is printed before getSearchCriteria asks for the criteria.
        setCurrentSubjects(getSubjectLocator().getSubjects(getSearchCriteria(), getPrefetchAdvice()));
    }

    /**
     * use a specified SearchCriteria to search for SearchResult
     *
     * @throws BaseException thrown on failure
     */
    void searchSubjects () throws BaseException {
        AuthenticationSearchResult result =
                getSubjectLocator().searchSubjects(getSearchCriteria(), getPrefetchAdvice());
        // The total count and start index describe the whole search. Only the subjects in this
        // result become current.
        System.out.println("there are " + result.getTotalCount() + " total subjects");
        System.out.println("the start index for this set is " + result.getStartIndex());
        setCurrentSubjects(result.getSubjects());

    }

    /**
     * use some Subjects to get another Subject list
     *
     * @throws BaseException thrown on failure
     */
    void getSubjectsByUuids () throws BaseException {
        boolean prompt = io.getBoolean("Use Current Subjects:", true);

        Uuid[] uuids = null;
        if (!prompt) {
            // The count must be non-negative, because a negative value makes the array allocation
            // throw NegativeArraySizeException. Zero sends an empty array to the locator.
            int count = io.getInt("Enter number of Uuids");
            uuids = new Uuid[count];
            for (int i = 0; i < count; ++i) {
                String uuidString = io.getString("Uuid");
                Uuid uuid = new Uuid(uuidString);
                uuids[i] = uuid;
            }
        } else {
            uuids = getUuidsFromCurrentSubjects();
        }
        Subject[] output = getSubjectLocator().getSubjects(uuids, getPrefetchAdvice());
        setCurrentSubjects(output);
    }

    /**
     * counts the Subjects matching a selected SearchCriteria
     *
     * @throws BaseException
     */
    void getSubjectCount () throws BaseException {
        boolean access = io.getBoolean("check access control?", true);
        // The access-control flag is passed through as typed and defaults to true.
        int count = getSubjectLocator().getSubjectCount(getSearchCriteria(), access);
        System.out.println(count + " subjects exist");
    }

}
