/*
 * An interactive console menu loads one role mask, edits its resource-mask entries and hands it
 * back to the authorization service. The mask and its owner are kept in the fields mask and
 * myObject, which the two load options fill and the edit, print and save options read. Add, remove
 * and change only call methods on the held mask object, and option 7 passes it to the service's
 * setRoleMask. The editing options print "Set a Publishing Mask first" and do nothing until a mask
 * has been loaded or passed to the constructor.
 */
package com.prilenor.one.testdriver.services.authorization;

import com.prilenor.one.client.Session;
import com.prilenor.one.common.BaseException;
import com.prilenor.one.common.PrefetchAdvice;
import com.prilenor.one.common.Uuid;
import com.prilenor.one.services.BusinessObject;
import com.prilenor.one.services.authentication.AuthenticationSearchCriteria;
import com.prilenor.one.services.authentication.AuthenticationService;
import com.prilenor.one.services.authentication.Subject;
import com.prilenor.one.services.authentication.SubjectLocator;
import com.prilenor.one.services.authorization.Accessor;
import com.prilenor.one.services.authorization.AuthorizationService;
import com.prilenor.one.services.authorization.PermissionType;
import com.prilenor.one.services.authorization.ResourceMask;
import com.prilenor.one.services.authorization.RoleMask;
import com.prilenor.one.services.authorization.RoleMaskOwner;
import com.prilenor.one.services.authorization.utils.AuthPrintHelper;
import com.prilenor.one.services.authorization.utils.AuthorizationHelper;
import com.prilenor.one.services.utils.ServiceHelper;
import com.prilenor.one.testdriver.BaseMenu;
import com.garsaza.transformer.InputOutput;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Vector;

public class RoleMaskMenu extends BaseMenu {

    /**
     * All subjects are fetched once at construction and offered as the pick list for option 1, so
     * subjects created later do not appear until a new menu is built.
     */
    private Subject[] subjects = null;

    /**
     * Used by changeResourceMask to edit the accessor list of one resource-mask entry.
     */
    private AccessControlMenu acMenu;

    /**
     * The owner of the held mask, whose name heads the printout; it is set together with mask.
     */
    private BusinessObject myObject = null;

    /**
     * The mask being edited; null until a load succeeds, and reset to null at the start of each
     * load attempt.
     */
    private RoleMask mask = null;

    /**
     * Filled by the static initializer so that each entry's position matches its case number in
     * doChoice, with "Exit" at position 0.
     */
    private static Vector menu;

    private static String menuHeading;

    /**
     * Loads every subject with a default-constructed search criteria and minimal prefetch, then
     * builds the accessor submenu.
     */
    public RoleMaskMenu(Session session, InputOutput io) throws BaseException {
        super(session, io, menu, menuHeading);

        AuthenticationSearchCriteria sc = new AuthenticationSearchCriteria();
        AuthenticationService service = (AuthenticationService) getClient()
                .acquireService(AuthenticationService.type);

        // get object locators
        SubjectLocator subjectLocator = service.getSubjectLocator();

        //  get subjects
        subjects = subjectLocator.getSubjects(sc, PrefetchAdvice.MINIMAL);

        acMenu = new AccessControlMenu(session, io);
    }

    /**
     * Delegates to the main constructor, then preloads the mask so the editing options work
     * without a fetch; the cast needs owner to also be a BusinessObject, or a ClassCastException
     * is thrown.
     */
    public RoleMaskMenu(RoleMask mask, RoleMaskOwner owner, Session session,
            InputOutput io) throws BaseException {
        this(session, io);
        this.mask = mask;
        this.myObject = (BusinessObject) owner;
        System.out.println("Publishing Mask is initialized to specified mask");
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.prilenor.one.testdriver.BaseMenu#doChoice(int)
     */
    protected void doChoice(int choice) throws BaseException {

        // Any exception from an option is caught and its stack trace printed, so doChoice returns
        // normally and one failed call does not end the menu.
        try {
            switch (choice)
            {
                case 1: // Get Role Mask for Subject
                    getRoleMaskForSubject();
                    break;
                case 2: // Get Role Mask for Uuid
                    getRoleMaskForUuid();
                    break;
                case 3: // Print current Role Mask
                    printRoleMask();
                    break;
                case 4: // Add resource mask entry
                    addResourceMask();
                    break;
                case 5: // Remove resource mask entry
                    removeResourceMask();
                    break;
                case 6: // Change resource mask entry
                    changeResourceMask();
                    break;
                case 7: // Save the current role mask
                    setRoleMask();
                    break;
                default:
                    System.out.println("Option " + choice
                            + " not implemented");
            }

        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * The service is acquired from the session's client on every call rather than cached.
     */
    protected AuthorizationService getService() throws BaseException
    {
        return (AuthorizationService) getSession().getClient()
                .acquireService(AuthorizationService.type);
    }

    /**
     * Options 4 to 6 only change the held mask object; this is the step that passes it to the
     * service.
     */
    private void setRoleMask() throws BaseException
    {
        if (mask != null)
            getService().setRoleMask(mask);
        else
            System.out.println("No Publishing Mask to save");
    }

    /**
     * Attempts to retrieve a role mask for an exsiting subject and displays it
     */
    public RoleMask getRoleMaskForSubject() throws BaseException {
        // The old mask is cleared first, so cancelling the subject pick leaves no mask loaded.
        mask = null;
        // A null result means no subject was chosen, and mask and myObject are then left as they
        // are.
        Subject subject = (Subject) selectNamedObject("Select a User", subjects);
        if (subject != null) {
            myObject = subject;
            mask = getService().getRoleMask(subject);
            printRoleMask();
        }
        return mask;
    }

    /**
     * Attempts to retrieve a role mask for an object with an inputed uuid and
     * displays it
     */
    public RoleMask getRoleMaskForUuid() throws BaseException {

        BusinessObject o = null;
        String inputUuid = io.getString("Enter RoleMask Owner Id : ");
        // Both fields are cleared before input is checked, so a blank entry unloads any current
        // mask.
        mask = null;
        myObject = null;
        if (inputUuid == null || inputUuid.equals(""))
        {
            return null;
        }

        // The typed text is parsed into a Uuid and looked up as any business object; a null lookup
        // result prints a message and leaves mask null.
        Uuid uuid = new Uuid(inputUuid);

        myObject = ServiceHelper.getBusinessObject(getClient(), uuid);

        if (myObject != null) {
            mask = getService().getRoleMask(myObject);
            printRoleMask();
        }
        else
        {
            System.out
                    .println("No Object with the Uuid passed in found in the system");
        }
        return mask;
    }

    /**
     * Attempts to print a role mask and displays it
     */
    public RoleMask printRoleMask() throws BaseException {
        if (mask != null)
        {
            System.out.println("Publishing Mask for " + myObject.getName());

            System.out.println(AuthPrintHelper.print(getClient(), mask));
            System.out.println();
        }
        else
        {
            System.out.println("No Publishing Mask found.");
        }

        return mask;
    }

    /**
     * Attempts to add a resource mask entry to the currently stored publishing
     * mask
     */
    public ResourceMask addResourceMask() throws BaseException {
        // Offers only types not yet in the mask, creates an entry for the chosen one, and then
        // runs changeResourceMask so its accessors can be set. For example, if the candidate types
        // are {A, B, C} and the mask already has B, only A and C are listed.
        ResourceMask newMask = null;

        if (mask == null)
        {
            System.out.println("Set a Publishing Mask first");
            return newMask;
        }

        // Arguments select regular and template permission types and exclude list types.
        PermissionType[] permTypeList = getPermissionTypeList(true, true, false);

        PermissionType[] pubMasks = getPermissionTypes(mask
                .getResourceMaskList());

        // The result may be null when no candidate types exist, which the tmp null check below
        // handles.
        permTypeList = getMissingTypes(permTypeList, pubMasks);

        String[] tmp = AuthorizationHelper.getStringList(permTypeList);

        int pubIndex = getListChoice("Select a Resource Mask Type to Add", tmp,
                null, new String[]
                { "Exit Menu" });

        // An index outside 0 to tmp.length-1, which includes choosing nothing, returns without
        // creating an entry.
        if (tmp != null && pubIndex >= 0 && pubIndex < tmp.length)
            newMask = mask.createResourceMask(permTypeList[pubIndex]);
        else
            return newMask;

        // Prompts again for which type to change; the new entry starts with whatever accessors
        // createResourceMask gave it.
        changeResourceMask();
        return newMask;
    }

    /**
     * Attempts to remove a resource mask entry from the currently stored
     * publishing mask
     */
    public void removeResourceMask() throws BaseException {

        if (mask == null)
        {
            System.out.println("Set a Publishing Mask first");
            return;
        }

        // tmp is built from pubMasks, so a picked index points to the same position in both
        // arrays.
        PermissionType[] pubMasks = getPermissionTypes(mask
                .getResourceMaskList());

        String[] tmp = AuthorizationHelper.getStringList(pubMasks);

        int pubIndex = getListChoice("Select a Resource Mask Type to Remove",
                tmp, null, new String[]
                { "Exit Menu" });

        if (tmp != null && pubIndex >= 0 && pubIndex < tmp.length)
            mask.removeResourceMask(pubMasks[pubIndex]);
        else
            return;

    }

    /**
     * Attempts to change the resource mask entries of the currently stored
     * publishing mask
     */
    public void changeResourceMask() throws BaseException {

        // newMask stays null when the choice is out of range or the mask has no entry for the
        // type, and the method then returns.
        ResourceMask newMask = null;
        if (mask == null)
        {
            System.out.println("Set a Publishing Mask first");
            return;
        }

        PermissionType[] pubMasks = getPermissionTypes(mask
                .getResourceMaskList());

        String[] tmp = AuthorizationHelper.getStringList(pubMasks);

        int pubIndex = getListChoice("Select a Resource Mask Type to Change",
                tmp, null, new String[]
                { "Exit Menu" });

        if (tmp != null && pubIndex >= 0 && pubIndex < tmp.length)
            newMask = mask.getResourceMask(pubMasks[pubIndex]);

        if (newMask == null)
        {
            return;
        }

        // A null result from the accessor menu leaves the entry's accessor list unchanged.
        Accessor[] accessorList = acMenu.doAccessorListMenu(getClient(), newMask.getAccessorList());
        if (accessorList != null)
        {
            newMask.setAccessorList(accessorList);
        }
    }

    /**
     * Returns the Type List minus any types in existingTypes Used by Add
     * Prompts to get list of unused types
     */
    public PermissionType[] getMissingTypes(PermissionType[] typeList,
            PermissionType[] existingTypes)
    {
        // Returns null for a null or empty type list, and returns typeList itself when nothing
        // exists yet. Otherwise duplicates collapse and the order follows HashSet, so it is not
        // kept: {A, B, C} minus {B} gives A and C in any order.
        if (typeList == null || typeList.length == 0)
            return null;

        if (existingTypes == null || existingTypes.length == 0)
            return typeList;

        HashSet existingSet = new HashSet(Arrays.asList(existingTypes));

        HashSet newSet = new HashSet();
        for (int i = 0; i < typeList.length; i++)
        {
            if (!existingSet.contains(typeList[i]))
                newSet.add(typeList[i]);
        }

        PermissionType[] newTypes = new PermissionType[newSet.size()];
        newSet.toArray(newTypes);

        return newTypes;
    }

    /**
     * Returns a list of permission type ids from the passed in resource mask
     * list Used by Change Prompts to get list of used types
     */
    public PermissionType[] getPermissionTypes(ResourceMask[] masks)
    {
        // Maps each entry to its resource type in the same order, keeping duplicates; null or
        // empty input returns the shared EMPTYLIST constant.
        PermissionType[] pubMaskList = PermissionType.EMPTYLIST;

        if (masks != null && masks.length > 0)
        {
            ArrayList tmp = new ArrayList(masks.length);
            for (int i = 0; i < masks.length; i++)
            {
                tmp.add(masks[i].getResourceTypeId());
            }

            pubMaskList = new PermissionType[tmp.size()];
            tmp.toArray(pubMaskList);

            return pubMaskList;
        }
        else
            return pubMaskList;
    }

    /**
     * Returns a list of Permission Types Used by Add Prompts to get list of
     * unused types
     */
    public PermissionType[] getPermissionTypeList(boolean reg,
            boolean interface1, boolean list)
    {
        // Because of the if/else-if chain each type is tested against the flags in order and added
        // at most once; the set drops duplicates and leaves the order unspecified.
        PermissionType[] pubMaskList = PermissionType.EMPTYLIST;

        PermissionType[] allMaskList = PermissionType.typeList;

        if (allMaskList != null && allMaskList.length > 0)
        {
            HashSet set = new HashSet();

            for (int i = 0; i < allMaskList.length; i++)
            {
                if (reg == true && allMaskList[i].isRegular())
                    set.add(allMaskList[i]);
                else if (interface1 == true && allMaskList[i].isTemplate())
                    set.add(allMaskList[i]);
                else if (list == true && allMaskList[i].isList())
                    set.add(allMaskList[i]);
            }

            pubMaskList = new PermissionType[set.size()];
            set.toArray(pubMaskList);

            return pubMaskList;
        }
        else
            return pubMaskList;
    }

    // Initialize the Menu Choice Strings
    static
    {
        // Entry positions must stay aligned with the case numbers in doChoice.
        menu = new Vector();

        menu.addElement("Exit");
        menu.addElement("Get Publishing Mask for Subject");
        menu.addElement("Get Publishing Mask for Uuid");
        menu.addElement("Print Current Publishing Mask");
        menu.addElement("Add Mask for Permission Type");
        menu.addElement("Remove Mask for Permission Type");
        menu.addElement("Change Mask for Permission Type");
        menu.addElement("Save Publishing Mask");
        
        menuHeading = "\nRoleMask Menu";
    }
}
