/*
 * Base for console menus that administer authentication: it lazily obtains locators and managers
 * from an AuthenticationService, and keeps a current subject, subject list, group and group list
 * that subclasses fill from query results and read back when building later calls. The setters
 * accept only non-null or non-empty values, so an earlier selection survives a failed lookup. The
 * getters print a hint and return null when nothing is set. The choose and getUuids helpers prompt
 * through io to turn those current lists, or fresh searches, into a single object, a subset array
 * or an array of Uuids. The sub-menu launchers pass the current selections, session and service on
 * to the subject, group and system menus.
 */
package com.prilenor.one.testdriver.services.authentication;

import com.prilenor.one.client.Session;
import com.prilenor.one.common.BaseException;
import com.prilenor.one.common.SearchCriteria;
import com.prilenor.one.common.Uuid;
import com.prilenor.one.services.authentication.AuthenticationService;
import com.prilenor.one.services.authentication.AuthenticationSystemManager;
import com.prilenor.one.services.authentication.PropertyLocator;
import com.prilenor.one.services.authentication.Subject;
import com.prilenor.one.services.authentication.SubjectGroup;
import com.prilenor.one.services.authentication.SubjectGroupLocator;
import com.prilenor.one.services.authentication.SubjectGroupManager;
import com.prilenor.one.services.authentication.SubjectLocator;
import com.prilenor.one.services.authentication.SubjectManager;
import com.prilenor.one.testdriver.BaseMenu;
import com.garsaza.transformer.InputOutput;

import java.util.ArrayList;
import java.util.Vector;

/**
 * A controller for base administration of Authentication
 * services.
 */
public abstract class AuthenticationBaseMenu extends BaseMenu
{
    // the service
    private AuthenticationService service = null;
   
    // the managers
    private SubjectLocator subjectLocator;
    /**
     * These caches stay null until the matching get or retrieve method first asks the service;
     * filling them relies on service being set, which only the first constructor does.
     */
    private SubjectManager subjectManager;
    private SubjectGroupLocator subjectGroupLocator;
    private SubjectGroupManager subjectGroupManager;
    private AuthenticationSystemManager authenticationSystemManager;
    private PropertyLocator propertyLocator;    
    
    // current subject
    private Subject currentSubject;
    /**
     * Holds the last non-empty array passed to setCurrentSubjects; setCurrentSubject(), the Uuid
     * helper and the subset chooser pick from it by index.
     */
    private Subject[] currentSubjects;

    // current group
    private SubjectGroup currentGroup;
    /**
     * Holds the last non-empty array passed to setCurrentGroups, used by the same index-based
     * helpers for groups.
     */
    private SubjectGroup[] currentGroups;

    /**
     * constructor
     * Spawns a user menu for the Service based on the specified menu
     * Menu requires an AuthenticationService
     * @param client - the Client
     * @param service - the Service
     * @param io - the IO to use
     * @param menuItems - the menu items to use
     * @param heading - the heading to use
     */
    public AuthenticationBaseMenu(Session client,
        AuthenticationService service, InputOutput io, Vector menuItems, String heading) 
        throws BaseException
    {
        // super must run first, so BaseMenu is set up and the service stored before the null
        // check; a null service still ends construction with a BaseException, so the caller never
        // receives the menu.
        super(client, io, menuItems, heading);
        this.service = service;

        if (service == null) {
            throw new BaseException(
                "Error: No AuthenticationService created. " + 
                "You must get an AuthenticationService through " + 
                "the Authentication Service Menu");
        }
    }

    /**
     * constructor
     * Spawns a user menu for the Service based on the specified menu
     * Menu does NOT require an AuthenticationService
     * @param io - the IO to use
     * @param menuItems - the menu items to use
     * @param heading - the heading to use
     */
    public AuthenticationBaseMenu(InputOutput io, Vector menuItems, String heading) 
        throws BaseException
    {
        // Leaves service null, for subclasses that work through something other than an
        // AuthenticationService.
        super(io, menuItems, heading);
    }


    //----------------------------------------
    // Service Managers
    //----------------------------------------
    /**
     * retrieve the SubjectLocator
     * @throws BaseException
     */
    protected SubjectLocator retrieveSubjectLocator()
    throws BaseException
    {
        // Always asks the service again and overwrites the cache, so callers use retrieve to
        // refresh and get to reuse.
        subjectLocator = service.getSubjectLocator();
        return subjectLocator;
    }
    protected SubjectLocator getSubjectLocator()
    throws BaseException
    {
        // Goes to the service only while the cache is null; if the service itself hands back null,
        // every later call asks again.
        if (subjectLocator == null) {
            return retrieveSubjectLocator();
        }
        return subjectLocator;
    }

    /**
     * retrieve the SubjectManager
     * @throws BaseException
     */
    protected SubjectManager retrieveSubjectManager()
    throws BaseException
    {
        subjectManager = service.getSubjectManager();
        return subjectManager;
    }
    protected SubjectManager getSubjectManager()
    throws BaseException
    {
        if (subjectManager == null) {
            return retrieveSubjectManager();
        }
        return subjectManager;
    }

    /**
     * retrieve the SubjectGroupLocator
     * @throws BaseException
     */
    protected SubjectGroupLocator retrieveSubjectGroupLocator()
    throws BaseException
    {
        subjectGroupLocator = service.getSubjectGroupLocator();
        return subjectGroupLocator;
    }
    protected SubjectGroupLocator getSubjectGroupLocator()
    throws BaseException
    {
        if (subjectGroupLocator == null) {
            return retrieveSubjectGroupLocator();
        }
        return subjectGroupLocator;
    }

    /**
     * retrieve the SubjectGroupManager
     * @throws BaseException
     */
    protected SubjectGroupManager retrieveSubjectGroupManager()
    throws BaseException
    {
        subjectGroupManager = service.getSubjectGroupManager();
        return subjectGroupManager;
    }
    protected SubjectGroupManager getSubjectGroupManager()
    throws BaseException
    {
        if (subjectGroupManager == null) {
            return retrieveSubjectGroupManager();
        }
        return subjectGroupManager;
    }

    /**
     * retrieve the AuthenticationSystemManager
     * @throws BaseException
     */
    protected AuthenticationSystemManager retrieveAuthenticationSystemManager()
    throws BaseException
    {
        authenticationSystemManager = service.getAuthenticationSystemManager();
        return authenticationSystemManager;
    }
    protected AuthenticationSystemManager getAuthenticationSystemManager()
    throws BaseException
    {
        if (authenticationSystemManager == null) {
            return retrieveAuthenticationSystemManager();
        }
        return authenticationSystemManager;
    }

    /**
     * retrieve the PropertyLocator
     * @throws BaseException
     */
    protected PropertyLocator retrievePropertyLocator()
    throws BaseException
    {
        propertyLocator = service.getPropertyLocator();
        return propertyLocator;
    }
    protected PropertyLocator getPropertyLocator()
    throws BaseException
    {
        if (propertyLocator == null) {
            return retrievePropertyLocator();
        }
        return propertyLocator;
    }
    

    //----------------------------------------
    // Subject methods
    //----------------------------------------
    /**
     * Get the CurrentSubject
     * @throws BaseException
     */
    protected Subject getCurrentSubject()
    throws BaseException
    {
        // Prints the hint but still returns null, so callers such as currentSubjectToString must
        // check the result themselves.
        if (currentSubject == null) {
            System.out.println(
                "no subject has been set as current " +
                "- use one of the getSubject() methods to retrieve a subject");
        }
        return currentSubject;
    }
    /**
     * Set the CurrentSubject from the CurrentSubjects
     * @throws BaseException
     */
    protected void setCurrentSubject()
        throws BaseException
    {
        Subject[] subjects = getCurrentSubjects();
        // getCurrentSubjects has already printed why the list is missing, so the current subject
        // is left unchanged.
        if (subjects == null) return;
        currentSubject = (Subject)selectNamedObject("Choose a Subject", subjects);
    }
    /**
     * Set the CurrentSubject from the Client's Subject
     * @throws BaseException
     */
    protected void setCurrentSubjectFromClient()
        throws BaseException
    {
        // Unlike setCurrentSubject(Subject), this assigns even a null result from the client and
        // always prints the message.
        currentSubject = getClient().getSubject();
        System.out.println("Setting current Subject to the current logged on user.");
    }
    /**
     * Set the CurrentSubject
     * @param subject - the subject
     */
    protected void setCurrentSubject(Subject subject)
    {
        // A null subject, as from a failed lookup, is reported and the previous current subject is
        // kept.
        if (subject == null) {
            System.out.println("Subject not found");
        } else {
            currentSubject = subject;
            System.out.println("Current subject set to subject retrieved");
        }
    }

    /**
     * Get the CurrentSubjects
     * @throws BaseException
     */
    protected Subject[] getCurrentSubjects()
    throws BaseException
    {
        if (currentSubjects == null) {
            System.out.println(
                "no subjects have been set as current " +
                "- use one of the getSubjects() methods to retrieve a subject");
        }
        return currentSubjects;
    }
    /**
     * Set the CurrentSubjects
     * @param subjects - the subjects
     */
    protected void setCurrentSubjects(Subject[] subjects)
    {
        // Both null and a zero-length array count as nothing found; the old list stays, so a
        // search with no hits does not clear an earlier selection.
        if (subjects == null || subjects.length == 0) {
            System.out.println("No subjects found");
        } else {
            currentSubjects = subjects;
            System.out.println(
                "Current subjects set to the " + 
                subjects.length + " subjects retrieved");
        }
    }

    /**
     * CurrentSubjcect.toString()
     * @throws BaseException
     */
    protected void currentSubjectToString()
    throws BaseException
    {
        Subject subject = getCurrentSubject();
        if (subject == null) return;
        System.out.println(subject.toString());        
    }
    /**
     * CurrentSubjectss.toString()
     * @throws BaseException
     */
    protected void currentSubjectsToString()
    throws BaseException
    {
        // A null list makes toString return without output, leaving only the hint printed by
        // getCurrentSubjects.
        toString((Object[])getCurrentSubjects());        
    }
    /**
     * Loop through Array and call toString() on each object
     */
    protected void toString(Object[] objects)
    {
        if (objects == null) return;
        // Each element is printed under a header with its array index, which is the number the
        // index prompts in getUuidsFromCurrentSubjects and chooseSubset expect.
        for (int i = 0; i < objects.length; i++) {
            System.out.println("[" + i + "] ---------------------------");
            System.out.println(objects[i]);
        }        
    }
    /**
     * retrieve Uuids from CurrentSubjects by prompting use
     * @return Uuid[] of Uuids
     */
    protected Uuid[] getUuidsFromCurrentSubjects()
    throws BaseException
    {
        // Stays null for menu choice 0 or any unrecognised choice, so callers get null rather than
        // an empty array in those cases.
        Uuid[] subjectUuids = null;
        Subject[] subjects = getCurrentSubjects();            
        if (subjects == null) return null;

        String heading = "Choose Method of selecting Subjects";
        Vector options = new Vector();
        options.addElement("No subjects");
        options.addElement("Choose first n subjects");
        options.addElement("Choose subjects by index");
        // The choice is the option's position: 0 for no subjects, 1 for the first n, 2 for picking
        // by index.
        int option = io.getMenuChoice(heading, options);        
        
        switch (option)
        {
            // first n
            case 1:
            {
                // determine how many
                int number = io.getInt("Get number to retrieve:");
                // Clamps n to the list size: with 5 current subjects, entering 3 yields the first
                // 3 Uuids and entering 9 yields all 5.
                int max = (number < subjects.length) ? number : subjects.length;
                subjectUuids = new Uuid[max];
                for (int i = 0; i < max; i++) {
                    subjectUuids[i] = subjects[i].getIdentifier();
                }
            }
            break;
            
            // by indices
            case 2:
            {                
                // determine how many
                int number = io.getInt("Get number to retrieve:");
                // Here the count is not clamped; the array has exactly the number entered, and the
                // loop below keeps prompting until that many valid indices are given.
                subjectUuids = new Uuid[number];

                // get the indices
                int i = 0;
                while (i < number) {
                    int index = io.getInt("Enter index");
                    // An out-of-range index is re-prompted without advancing i, and repeats are
                    // kept: with 3 subjects, a count of 2 followed by entries 1, 7, 1 gives two
                    // copies of subject 1's Uuid.
                    if (index < 0 || index >= subjects.length) {
                        continue; // bad index                        
                    }
                    subjectUuids[i++] = subjects[index].getIdentifier();
                }
            }
            break;

            // Invalid - none
            default:
                break;
        }
        return subjectUuids;
    }


    //----------------------------------------
    // SubjectGroup methods
    //----------------------------------------
    /**
     * Get the CurrentGroup
     * @throws BaseException
     */
    protected SubjectGroup getCurrentGroup()
    throws BaseException
    {
        if (currentGroup == null) {
            System.out.println(
                "no Group has been set as current " +
                "- use one of the getGroup() methods to retrieve a Group");
        }
        return currentGroup;
    }
    /**
     * Set the CurrentGroup from the CurrentGroups
     * @throws BaseException
     */
    protected void setCurrentGroup()
        throws BaseException
    {
        SubjectGroup[] groups = getCurrentGroups();
        if (groups == null) return;
        currentGroup = (SubjectGroup)selectNamedObject("Choose a Group", groups);
    }
    /**
     * Set the CurrentGroup
     * @param group - the group
     */
    protected void setCurrentGroup(SubjectGroup group)
    {
        // As with subjects, a null group leaves the previous current group in place.
        if (group == null) {
            System.out.println("Group not found");
        } else {
            currentGroup = group;
            System.out.println("Current group set to group retrieved");
        }
    }

    /**
     * Get the CurrentGroups
     * @throws BaseException
     */
    protected SubjectGroup[] getCurrentGroups()
    throws BaseException
    {
        if (currentGroups == null) {
            System.out.println(
                "no Groups have been set as current " +
                "- use one of the getGroups() methods to retrieve a Group");
        }
        return currentGroups;
    }
    /**
     * Set the CurrentGroups
     * @param groups - the groups
     */
    protected void setCurrentGroups(SubjectGroup[] groups)
    {
        // Null or empty input is reported and leaves the earlier group list intact.
        if (groups == null || groups.length == 0) {
            System.out.println("No groups found");
        } else {
            currentGroups = groups;
            System.out.println(
                "Current groups set to the " + 
                groups.length + " groups retrieved");
        }
    }

    /**
     * retrieve Uuids from CurrentGroups by prompting use
     * @return Uuid[] of Uuids
     */
    protected Uuid[] getUuidsFromCurrentGroups()
    throws BaseException
    {
        // Mirrors getUuidsFromCurrentSubjects over currentGroups: choice 1 takes the first n
        // groups, choice 2 collects the entered count of in-range indices, and anything else
        // returns null.
        Uuid[] groupUuids = null;
        SubjectGroup[] groups = getCurrentGroups();            
        if (groups == null) return null;

        String heading = "Choose Method of selecting Groups";
        Vector options = new Vector();
        options.addElement("No groups");
        options.addElement("Choose first n groups");
        options.addElement("Choose groups by index");
        int option = io.getMenuChoice(heading, options);        
        
        switch (option)
        {
            // first n
            case 1:
            {
                // determine how many
                int number = io.getInt("Get number to retrieve:");
                // With 2 current groups, asking for 4 yields 2 Uuids.
                int max = (number < groups.length) ? number : groups.length;
                groupUuids = new Uuid[max];
                for (int i = 0; i < max; i++) {
                    groupUuids[i] = groups[i].getIdentifier();
                }
            }
            break;
            
            // by indices
            case 2:
            {                
                // determine how many
                int number = io.getInt("Get number to retrieve:");
                groupUuids = new Uuid[number];

                // get the indices
                int i = 0;
                while (i < number) {
                    int index = io.getInt("Enter index");
                    if (index < 0 || index >= groups.length) {
                        continue; // bad index                        
                    }
                    groupUuids[i++] = groups[index].getIdentifier();
                }
            }
            break;

            // Invalid - none
            default:
                break;
        }
        return groupUuids;
    }

    /*
        currentGroup.toString()
    */
    protected void currentGroupToString() throws BaseException
    {
        SubjectGroup group = getCurrentGroup();
        if (group == null) return;
        System.out.println(group.toString());        
    }

    /*
        currentGroups.toString()
    */
    protected void currentGroupsToString() throws BaseException
    {
        toString((Object[])getCurrentGroups());        
    }

    /**
     * Choose one Group
     * @throws BaseException
     */
    protected SubjectGroup chooseGroup()
    throws BaseException
    {
        String heading = "\nChoose Group";
        Vector menu = new Vector();
        menu.addElement("None");
        menu.addElement("CurrentGroup");
        menu.addElement("Group from CurrentGroups");
        menu.addElement("Select group by name");
        // Returns one group or null; choice 0, an unknown choice, a missing current list or a name
        // search with no hits all end in null.
        switch (io.getMenuChoice(heading, menu)) 
        {
            case 0: // None
                return null;

            case 1: // CurrentGroup
                // Reads the field directly, so no hint is printed when no current group is set.
                return currentGroup;
                
            case 2: // CurrentGroup from CurrentGroups
            {
                // Lists the groups with their indices before the selection prompt so the user can
                // see the choices.
                this.currentGroupsToString();
                SubjectGroup[] groups = getCurrentGroups();
                if (groups == null) return null;
                return (SubjectGroup)selectNamedObject("Choose a Group", groups);
            }

            case 3: // Group by Name
            {
                // get the name
                String groupName = io.getString("Enter group name: ");

                // create a search criteria
                SubjectGroupLocator locator = getSubjectGroupLocator();
                SearchCriteria criteria = new SearchCriteria();
                // The typed name becomes the search string of a fresh SearchCriteria; how it is
                // matched is up to the locator.
                criteria.setSearchString(groupName);
                
                // execute locate
                SubjectGroup[] groups = 
                    locator.getGroups(criteria, this.getPrefetchAdvice());
                if (groups == null || groups.length == 0) {
                    System.out.println("no group exists with that name");
                    return null;
                }

                // return the first
                if (groups.length != 1) {
                    System.out.println(
                        "multiple groups exists with that name - just choosing 1st one");
                }
                // With several matches only the first in the locator's order is returned, after
                // the warning above.
                return groups[0];
            }
            
            // invalid choice
            default:
                break;
        }                

        return null;
    }
    
    /**
     * Choose Groups
     * @throws BaseException
     */
    protected SubjectGroup[] chooseGroups()
        throws BaseException
    {
        String heading = "\nChoose Groups";
        Vector menu = new Vector();
        menu.addElement("None");
        menu.addElement("All groups in CurrentGroups");
        menu.addElement("Subset of CurrentGroups");
        menu.addElement("Select groups by Search Criteria (and choose subset of these)");
        // Choice 1 hands back the currentGroups array itself rather than a copy, so changes made
        // to the returned array affect the stored list.
        switch (io.getMenuChoice(heading, menu)) 
        {
            case 0: // None
                return null;

            case 1: // CurrentGroups
                return currentGroups;
                
            case 2: // CurrentGroups sublist
            {
                // Goes through getCurrentGroups so a missing list prints the hint, and
                // chooseSubset then returns null.
                return chooseSubset(getCurrentGroups());
            }

            case 3: // Select, choose subset
            {
                // create a search criteria
                SearchCriteria criteria = getSearchCriteria();

                // execute locate
                SubjectGroup[] groups = 
                    getSubjectGroupLocator().getGroups(criteria, getPrefetchAdvice());
                // The criteria come from the getSearchCriteria prompt; the hits, which may be
                // null, are then narrowed by hand with chooseSubset.
                return chooseSubset(groups);
            }

            // invalid choice
            default:
                break;
        }                

        return null;
    }
  
    /**
     * iterate thru array of SubjectGroups, choosing subset
     * @param groups - the groups to select from
     * @return new array from selected
     */
    SubjectGroup[] chooseSubset(SubjectGroup[] groups)
    throws BaseException
    {
        if (groups == null) {
            System.out.println("no groups available to select");
            return null;
        }

        // Lists every group with its index first so the user knows which numbers to type.
        toString(groups);
        int index = 0;
        ArrayList subsetArray = new ArrayList();

        // Entering -1 ends the selection. Every other in-range entry is used as an index into groups,
        // with repeats kept in the order typed.
        while (index != -1) {
            String prompt = "Choose index between 0 and " + 
                (groups.length-1) + ". Enter -1 to exit";
            index = io.getInt(prompt);
            if (index == -1) break; // done
            if (index < 0 || index >= groups.length) continue; // bad index
            SubjectGroup group = groups[index];
            subsetArray.add(group);
        }

        // An immediate -1 gives an empty array, not null; null comes back only when no groups were
        // passed in.
        return (SubjectGroup[])subsetArray.toArray(new SubjectGroup[subsetArray.size()]);
    }

    /**
     * Choose Subjects
     * @throws BaseException
     */
    protected Subject[] chooseSubjects()
        throws BaseException
    {
        String heading = "\nChoose Subjects";
        Vector menu = new Vector();
        menu.addElement("None");
        menu.addElement("All subjects in CurrentSubjects");
        menu.addElement("Subset of CurrentSubjects");
        menu.addElement("Select subjects by Search Criteria (and choose subset of these)");
        // Same four options as chooseGroups, applied to currentSubjects and the subject locator.
        switch (io.getMenuChoice(heading, menu)) 
        {
            case 0: // None
                return null;

            case 1: // CurrentSubjects
                // Like the group version, this returns the stored array without a hint when none
                // is set.
                return currentSubjects;
                
            case 2: // CurrentSubjects sublist
            {
                return chooseSubset(getCurrentSubjects());
            }

            case 3: // Select, choose subset
            {
                // create a search criteria
                SearchCriteria criteria = getSearchCriteria();

                // execute locate
                Subject[] subjects = 
                    getSubjectLocator().getSubjects(criteria, getPrefetchAdvice());
                return chooseSubset(subjects);
            }

            // invalid choice
            default:
                break;
        }

        return null;
    }
  
    /**
     * iterate thru array of Subjects, choosing subset
     * @param subjects - the subjects to select from
     * @return new array from selected
     */
    Subject[] chooseSubset(Subject[] subjects)
    throws BaseException
    {
        if (subjects == null) {
            System.out.println("no subjects available to select");
            return null;
        }

        toString(subjects);
        int index = 0;
        ArrayList subsetArray = new ArrayList();

        // Same loop as the group version: with 3 subjects, entering 2, 5, 0, 2, -1 returns
        // subjects 2, 0 and 2, since 5 is skipped and repeats are kept.
        while (index != -1) {
            String prompt = "Choose index between 0 and " + 
                (subjects.length-1) + ". Enter -1 to exit";
            index = io.getInt(prompt);
            if (index == -1) break; // done
            if (index < 0 || index >= subjects.length) continue; // bad index
            Subject subject = subjects[index];
            subsetArray.add(subject);
        }

        return (Subject[])subsetArray.toArray(new Subject[subsetArray.size()]);
    }


    //----------------------------------------
    // Sub Menus
    //----------------------------------------
    /**
     * SubjectGroup Menu
     * @throws BaseException
     */
    protected void doSubjectGroupMenu() throws BaseException
    {
        // Passes the current group, possibly null after the printed hint, together with this
        // menu's session and service.
        new SubjectGroupMenu(
            getSession(), service, getCurrentGroup(), io).control();
    }

    /**
     * Subject Menu
     * @throws BaseException
     */
    protected void doSubjectMenu() throws BaseException
    {
        // Without a session the subject menu gets only the subject and io; otherwise it also
        // receives the session and service.
        if (getSession() == null)
            new SubjectMenu(
                getCurrentSubject(), io).control();
        else
            new SubjectMenu(
                getSession(), service, getCurrentSubject(), io).control();
    }

    /**
     * AuthenticationSystem Menu
     * @throws BaseException
     */
    protected void doAuthenticationSystemMenu() throws BaseException
    {
        // AuthenticationConfigurationManagerMenu overrides this to pick a menu by the system's
        // runtime type instead.
        new AuthenticationSystemMenu(
            getSession(), service, getCurrentAuthenticationSystem(), io).control();
    }
   
    protected AuthenticationService getAuthenticationService() 
    {
        // Exposes the service given to the first constructor, or null when the service-less
        // constructor was used.
        return service;
    }



}
