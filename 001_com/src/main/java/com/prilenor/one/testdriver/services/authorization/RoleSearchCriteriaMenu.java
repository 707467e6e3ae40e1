/*
 * A console menu builds up a RoleSearchCriteria held in the searchCriteria field inherited from
 * SearchCriteriaMenu. Options 1 to 9 and 12 call setters inherited from the base class, while this
 * class adds the role classification and updateable-flag prompts. validateSearchCriteria creates
 * the criteria on demand, and the constructor calls it, so a criteria object exists as soon as the
 * menu does. Choices with no case fall through to an empty default and do nothing.
 */
package com.prilenor.one.testdriver.services.authorization;

import com.prilenor.one.client.Session;
import com.prilenor.one.common.BaseException;
import com.prilenor.one.common.TriState;
import com.prilenor.one.services.authorization.RoleSearchCriteria;
import com.prilenor.one.testdriver.common.SearchCriteriaMenu;
import com.garsaza.transformer.InputOutput;

import java.util.Vector;

public class RoleSearchCriteriaMenu extends SearchCriteriaMenu {

    // Declare static members.
    private static Vector menu;
    private static String menuHeading;

    /**
     * Constructs a <code>RoleSearchCriteriaMenu</code> object.
     * 
     * @param session
     *            the session object for the menu
     * @param io
     *            the menu input/output channel
     */
    public RoleSearchCriteriaMenu(Session session, InputOutput io)
            throws BaseException {
        // Calls validateSearchCriteria straight after super, so the criteria object exists before
        // any option runs.
        super(session, io, menu, menuHeading);
        validateSearchCriteria();

    }

    /*
     * (non-Javadoc)
     * 
     * @see com.prilenor.one.testdriver.BaseMenu#doChoice(int)
     */
    protected void doChoice(int choice) throws BaseException {
        switch (choice) {
        case 1: // toString()
            searchCriteriaToString();
            break;
        case 2: // setStartIndex()
            setStartIndex();
            break;
        case 3: // setMaxNumberOfObjects()
            setMaxNumberOfObjects();
            break;
        case 4: // searchAttribute()
            setSearchAttribute();
            break;
        case 5: // stringSearchType()
            setStringSearchType();
            break;
        case 6: // setSearchString()
            setSearchString();
            break;
        case 7: // setDomain()
            setDomain();
            break;
        case 8: // setDomainSearchType()
            setDomainSearchType();
            break;
        case 9: // activeType()
            setActiveType();
            break;
        case 10: // setSearchClass()
            setSearchClass();
            break;
        case 11: // setUpdateableSearchField
            setUpdateableSearchField();
            break;
        case 12: // setResultType
            setResultType();
            break;

        default: // Do nothing
        }
    }

    /**
     * Prompt positions map to classifications: 0 gives SYSTEM_ROLES, 1 gives BUSINESS_ROLES and 2
     * gives ALL_ROLES; any other value leaves the criteria unchanged.
     */
    public void setSearchClass() {
        validateSearchCriteria();
        String prompt = "\nChoose Role Classification to Return";
        Vector v = new Vector();
        v.addElement("Search For System Roles Only");
        v.addElement("Search For Business Roles Only (Default)");
        v.addElement("Search For Both System & Business Roles");
        int choice = io.getMenuChoice(prompt, v);

        // The cast depends on searchCriteria holding a RoleSearchCriteria, which newSearchCriteria
        // creates.
        RoleSearchCriteria rsc = (RoleSearchCriteria) searchCriteria;

        switch (choice) {
        case 0:
            rsc.setRoleClassification(RoleSearchCriteria.SYSTEM_ROLES);
            break;
        case 1:
            rsc.setRoleClassification(RoleSearchCriteria.BUSINESS_ROLES);
            break;
        case 2:
            rsc.setRoleClassification(RoleSearchCriteria.ALL_ROLES);
            break;
        }
    }

    /**
     * Position 0 sets TriState.TRUE, 1 sets FALSE, and 2, the "both" choice, sets INVALID; any
     * other value changes nothing.
     */
    public void setUpdateableSearchField() {
        validateSearchCriteria();
        String prompt = "\nChoose Role Classification to Return";
        Vector v = new Vector();
        v.addElement("Search For Updateable Roles Only");
        v.addElement("Search For Non Updateable Roles Only");
        v.addElement("Search For Both Updateable & Non Updateable Roles (Default)");
        int choice = io.getMenuChoice(prompt, v);

        RoleSearchCriteria rsc = (RoleSearchCriteria) searchCriteria;

        switch (choice) {
        case 0:
            rsc.setUpdateableFlag(TriState.TRUE);
            break;
        case 1:
            rsc.setUpdateableFlag(TriState.FALSE);
            break;
        case 2:
            rsc.setUpdateableFlag(TriState.INVALID);
            break;
        }
    }

    /**
     * Replaces whatever criteria was held with a new default RoleSearchCriteria.
     */
    public void newSearchCriteria() {
        searchCriteria = new RoleSearchCriteria();
    }

    /**
     * Creates a criteria only when none exists, so settings already made are kept.
     */
    public void validateSearchCriteria() {
        if (searchCriteria == null)
        {
            newSearchCriteria();
        }

    }

    public void searchCriteriaToString() {
        validateSearchCriteria();
        if (searchCriteria != null)
            System.out.println(searchCriteria);
    }

    // Initialize the Menu Choice Strings
    static {
        // The order of these entries must match the case numbers in doChoice, which run from 1 to
        // 12 after "Exit".
        menu = new Vector();
        menu.addElement("Exit");
        menu.addElement("toString()");
        menu.addElement("setStartIndex()");
        menu.addElement("setMaxNumberOfObjects()");
        menu.addElement("setSearchAttribute()");
        menu.addElement("setStringSearchType()");
        menu.addElement("setSearchString()");
        menu.addElement("setDomain()");
        menu.addElement("setDomainSearchType()");
        menu.addElement("setActiveType()");
        menu.addElement("setSearchClass");
        menu.addElement("setUpdatableSearchField");
        menu.addElement("setResultType");

        menuHeading = "\nRoleSearch Criteria Menu";
    }

}
