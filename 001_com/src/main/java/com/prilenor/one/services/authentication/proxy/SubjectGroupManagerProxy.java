package com.prilenor.one.services.authentication.proxy;

import com.prilenor.one.common.BaseException;
import com.prilenor.one.common.utils.CommonIdlUtility;
import com.prilenor.one.services.BusinessObject;
import com.prilenor.one.services.authentication.Subject;
import com.prilenor.one.services.authentication.SubjectGroup;
import com.prilenor.one.services.authentication.SubjectGroupManager;
import com.prilenor.one.services.authentication.SubjectGroupMember;
import com.prilenor.one.services.authentication.SubjectGroupModel;
import com.prilenor.one.services.authentication.idl.ISubjectGroup;
import com.prilenor.one.services.authentication.idl.ISubjectGroupManager;
import com.prilenor.one.services.authentication.info.SubjectGroupInfo;
import com.prilenor.one.services.authentication.utils.AuthenticationIdlUtility;
import com.prilenor.one.services.resourcetype.ActiveConst;
import com.prilenor.one.services.resourcetype.AuthenticationServiceConst;
import com.prilenor.one.services.resourcetype.SubjectGroupConst;

/**
 * Implements a client proxy class for a subject group manager. This
 * subject group manager proxy provides functionality for subject group
 * access and maintenance operations.
 *
 * @see SubjectGroup
 * @see SubjectGroupManager
 */
public class SubjectGroupManagerProxy
  extends SubjectGroupLocatorProxy
  implements SubjectGroupManager
{
// ==========================================================================
// C O N S T R U C T O R S
// ==========================================================================

    SubjectGroupManagerProxy(AuthenticationServiceProxy service,
                             ISubjectGroupManager idlManager)
    {
        // The manager is stored as the locator in the superclass. getManager casts it back, so
        // that cast holds for every object built by this constructor.
        super(service, idlManager);
    }


// ==========================================================================
// P U B L I C   M E T H O D S
// ==========================================================================

    /**
     * Creates a group from the contents of a group model.
     *
     * @param model Model from which to create the group.
     *
     * @return The group created using the model
     *
     * @exception BaseException If an error occurs creating the group
     *
     * @see #updateSubjectGroup
     */
    public SubjectGroup
    createSubjectGroup(SubjectGroupModel model)
      throws BaseException
    {
        // Check the permissions
        checkPermissionEx(AuthenticationServiceConst.M_CREATE_SUBJECT_GROUP);

        // Validation
        validateNonNull(model);

        // Create the group info
        SubjectGroupModelProxy groupModel = (SubjectGroupModelProxy) model;
        // The cast above requires a SubjectGroupModelProxy. Any other SubjectGroupModel
        // implementation fails with ClassCastException.
        SubjectGroupInfo info = groupModel.getSubjectGroup();

        // The created group comes back as a full ISubjectGroup. Its conversion gives null if no
        // info results.
        try
        {
            // Perform the remote call
            ISubjectGroup iGroup = getManager().createGroup(
                AuthenticationIdlUtility.convert(info), getIRequestContext());

            // Return the group
            return SubjectGroupLocatorProxy.convert(getClient(), iGroup);
        }
        catch (Exception e)
        {
            CommonIdlUtility.convertCorbaException(e, getLogWriter());
        }
        return null;
    }


    /**
     * Changes the activation state of the group.
     *
     * @param group Group to activate or deactivate
     * @param isActive If true the group is to be active
     *
     * @see #createSubjectGroup
     * @see #updateSubjectGroup
     */
    public void
    changeActivation(SubjectGroup group, boolean isActive)
      throws BaseException
    {
        // Validation
        validateNonNull(group);

        // Check the permissions
        group.checkPermissionEx(ActiveConst.M_CHANGE_ACTIVATION);

        // group was validated before its permission check because that check is a call on group
        // itself.
        try
        {
            // Perform the remote call
            getManager().changeActivation(
                CommonIdlUtility.convert(group.getIdentifier()), isActive,
                getIRequestContext());
        }
        catch (Exception e)
        {
            CommonIdlUtility.convertCorbaException(e, getLogWriter());
        }
    }

    /**
     * Updates the subject group in the directory service with the
     * specified information.
     *
     * @param group Group with the information to update it.
     *
     * @see #createSubjectGroup
     */
    public void
    updateSubjectGroup(SubjectGroup group)
      throws BaseException
    {
        // Validation
        validateNonNull(group);

        // Take the full group info and set it on the server
        SubjectGroupInfo info = ((SubjectGroupProxy) group).getFull();
        // The cast above requires a SubjectGroupProxy. getFull supplies the complete info that
        // replaces the group on the server.
        try
        {
            // Perform the remote call
            getManager().updateGroup(
                AuthenticationIdlUtility.convert(info), getIRequestContext());
        }
        catch (Exception e)
        {
            CommonIdlUtility.convertCorbaException(e, getLogWriter());
        }
    }


// ==========================================================================
// P R I V A T E   M E T H O D S
// ==========================================================================

    private ISubjectGroupManager
    getManager()
    {
        // Holds because the constructor passed an ISubjectGroupManager as the locator.
        return (ISubjectGroupManager) getLocator();
    }


// ==========================================================================
// M E M B E R S H I P   M E T H O D S
// ==========================================================================

    /**
     * Adds the member to the group.
     *
     * @param member Group or subject to add to the group
     * @param group Group to join
     *
     * @exception BaseException If an error occurs creating the membership
     *
     * @see #joinGroups
     * @see #unjoinGroup
     */
    public void
    joinGroup(SubjectGroupMember member, SubjectGroup group)
      throws BaseException
    {
        // Validation
        validateNonNull(group);
        // group is validated before member and before its own permission check, which dereferences
        // it.
        validateNonNull(member);

        // Check the permissions
        group.checkPermissionEx(SubjectGroupConst.M_CHANGE_MEMBERSHIP);

        try
        {
            // Call the remote service
            getManager().joinGroup(
                CommonIdlUtility.convert(group.getIdentifier()),
                CommonIdlUtility.convert(((BusinessObject) member).getIdentifier()),
                member instanceof SubjectGroup, getIRequestContext());
        }
        catch (Exception e)
        {
            CommonIdlUtility.convertCorbaException(e, getLogWriter());
        }
    }


    /**
     * Adds the member to the groups.
     *
     * @param member Group or subject to add to the groups
     * @param groups Groups to join
     *
     * @exception BaseException If an error occurs creating the group
     *    memberships
     *
     * @see #joinGroup
     * @see #unjoinGroups
     */
    public void
    joinGroups(SubjectGroupMember member, SubjectGroup[] groups)
      throws BaseException
    {
        // Validation
        validateNonNull(member);
        // Only the array reference is validated. Its elements are turned into UUIDs by
        // convertUuids and sent in one remote call.
        validateNonNull(groups);

        try
        {
            // Call the remote service
            getManager().joinGroups(
                CommonIdlUtility.convertUuids(groups),
                CommonIdlUtility.convert(((BusinessObject) member).getIdentifier()),
                member instanceof SubjectGroup, getIRequestContext());
        }
        catch (Exception e)
        {
            CommonIdlUtility.convertCorbaException(e, getLogWriter());
        }
    }


    /**
     * Removes the specified member from this group.
     *
     * @param member Group or subject to remove from the group
     * @param group Group to leave
     *
     * @see #joinGroup
     * @see #unjoinGroups
     */
    public void
    unjoinGroup(SubjectGroupMember member, SubjectGroup group)
      throws BaseException
    {
        // Validation
        validateNonNull(group);
        validateNonNull(member);

        // Check the permissions
        group.checkPermissionEx(SubjectGroupConst.M_CHANGE_MEMBERSHIP);

        try
        {
            // Call the remote service
            getManager().unjoinGroup(
                CommonIdlUtility.convert(group.getIdentifier()),
                CommonIdlUtility.convert(((BusinessObject) member).getIdentifier()),
                member instanceof SubjectGroup,
                getIRequestContext());
        }
        catch (Exception e)
        {
            CommonIdlUtility.convertCorbaException(e, getLogWriter());
        }
    }


    /**
     * Removes the specified member from the specified groups.
     *
     * @param member Group or subject to remove from the groups
     * @param groups Groups from which to remove the member
     *
     * @exception BaseException If an error occurs removing the group
     *    memberships
     *
     * @see #unjoinGroup
     * @see #joinGroups
     */
    public void
    unjoinGroups(SubjectGroupMember member, SubjectGroup[] groups)
      throws BaseException
    {
        // Validation
        validateNonNull(member);
        validateNonNull(groups);

        try
        {
            // Call the remote service
            getManager().unjoinGroups(
                CommonIdlUtility.convertUuids(groups),
                CommonIdlUtility.convert(((BusinessObject) member).getIdentifier()),
                member instanceof SubjectGroup, getIRequestContext());
        }
        catch (Exception e)
        {
            CommonIdlUtility.convertCorbaException(e, getLogWriter());
        }
    }


    /**
     * Adds the specified members to the group.
     *
     * @param group Group to add the members to
     * @param members Groups or subjects to add to this group
     *
     * @exception BaseException If an error occurs creating the memberships
     *
     * @see #getMembers
     * @see #isMemberOf(SubjectGroup, SubjectGroupMember)
     * @see #removeMembers
     */
    public void
    addMembers(SubjectGroup group, SubjectGroupMember[] members)
      throws BaseException
    {
        // Validation
        validateNonNull(group);
        // Members are split by type. A kind with no entries reaches convertUuids as null. Elements
        // that are neither Subject nor SubjectGroup, and null elements, are dropped.
        validateNonNull(members);

        try
        {
            // Call the remote service
            getManager().addMembers(
                CommonIdlUtility.convert(group.getIdentifier()),
                CommonIdlUtility.convertUuids(getSubjects(members)),
                CommonIdlUtility.convertUuids(getGroups(members)),
                getIRequestContext());
        }
        catch (Exception e)
        {
            CommonIdlUtility.convertCorbaException(e, getLogWriter());
        }
    }


    /**
     * Removes the specified members from the specified group.
     *
     * @param group Group to remove the members from
     * @param members Groups or subjects to remove from this group
     *
     * @see #isMemberOf(SubjectGroup, SubjectGroupMember)
     * @see #addMembers
     * @see #getMembers
     * @see #getMemberCount
     */
    public void
    removeMembers(SubjectGroup group, SubjectGroupMember[] members)
      throws BaseException
    {
        // Validation
        validateNonNull(group);
        // Members are split into subjects and groups the same way as in addMembers.
        validateNonNull(members);
         
        try
        {
            // Call the remote service
            getManager().removeMembers(
                CommonIdlUtility.convert(group.getIdentifier()),
                CommonIdlUtility.convertUuids(getSubjects(members)),
                CommonIdlUtility.convertUuids(getGroups(members)),
                getIRequestContext());
        }
        catch (Exception e)
        {
            CommonIdlUtility.convertCorbaException(e, getLogWriter());
        }
    }


    /**
     * Returns only the groups from the list of members
     *
     * @param members Groups and subjects to search.
     *
     * @return Array of members that contains only groups, or null, if no
     *    groups are found
     *
     * @see #getSubjects(SubjectGroupMember[])
     */
    private SubjectGroup[]
    getGroups(SubjectGroupMember[] members)
    {
        // Stays null rather than empty when no group is found. Counting first sizes the array
        // exactly. Example: members [s1, g1, s2] give groups [g1], and getSubjects gives [s1, s2].
        SubjectGroup[] groups = null;

        // Determine the number of groups
        int count = 0;
        for (int i = 0; i < members.length; i++)
        {
            // null elements fail instanceof and are neither counted nor copied.
            if (members[i] instanceof SubjectGroup)
                count++;
        }

        // Create an array if necessary to place groups in
        if (count > 0)
        {
            // Create an array to store them in
            groups = new SubjectGroup[count];

            // Place all the groups in the new array
            int j = 0;
            for (int i = 0; i < members.length; i++)
            {
                if (members[i] instanceof SubjectGroup)
                    groups[j++] = (SubjectGroup) members[i];
            }
        }

        return groups;
    }


    /**
     * Returns only the subjects from the list of members
     *
     * @param members Groups and subjects to search
     *
     * @return Array of members that contains only subjects, or null, if no
     *    subjects are found
     *
     * @see #getGroups(SubjectGroupMember[])
     */
    private Subject[]
    getSubjects(SubjectGroupMember[] members)
    {
        // Mirrors getGroups: stays null when no Subject is found.
        Subject[] subjects = null;

        // Determine the number of subjects
        int count = 0;
        for (int i = 0; i < members.length; i++)
        {
            if (members[i] instanceof Subject)
                count++;
        }

        // Create an array if necessary to place subjects in
        if (count > 0)
        {
            // Create an array to store them in
            subjects = new Subject[count];

            // Place all the subjects in the new array
            int j = 0;
            for (int i = 0; i < members.length; i++)
            {
                if (members[i] instanceof Subject)
                    subjects[j++] = (Subject) members[i];
            }
        }

        return subjects;
    }
}
