package com.prilenor.one.services.authentication.proxy;

import com.prilenor.one.client.Client;
import com.prilenor.one.common.BaseException;
import com.prilenor.one.common.FederatedName;
import com.prilenor.one.common.InternalException;
import com.prilenor.one.common.InvalidArgumentException;
import com.prilenor.one.common.PrefetchAdvice;
import com.prilenor.one.common.SearchCriteria;
import com.prilenor.one.common.Uuid;
import com.prilenor.one.common.idl.IPrefetchAdvice;
import com.prilenor.one.common.idl.IRequestContext;
import com.prilenor.one.common.utils.CommonIdlUtility;
import com.prilenor.one.services.BusinessObject;
import com.prilenor.one.services.Domain;
import com.prilenor.one.services.authentication.AuthenticationSearchResult;
import com.prilenor.one.services.authentication.AuthenticationService;
import com.prilenor.one.services.authentication.Subject;
import com.prilenor.one.services.authentication.SubjectGroup;
import com.prilenor.one.services.authentication.SubjectGroupLocator;
import com.prilenor.one.services.authentication.SubjectGroupMember;
import com.prilenor.one.services.authentication.idl.IMemberList;
import com.prilenor.one.services.authentication.idl.ISubjectGroup;
import com.prilenor.one.services.authentication.idl.ISubjectGroupHolder;
import com.prilenor.one.services.authentication.idl.ISubjectGroupListHolder;
import com.prilenor.one.services.authentication.idl.ISubjectGroupLocator;
import com.prilenor.one.services.authentication.idl.ISubjectGroupSearchResults;
import com.prilenor.one.services.authentication.idl.ISubjectListHolder;
import com.prilenor.one.services.authentication.info.SubjectGroupInfo;
import com.prilenor.one.services.authentication.info.SubjectGroupInfoMini;
import com.prilenor.one.services.authentication.utils.AuthenticationIdlUtility;
import com.prilenor.one.services.authorization.ObjectPermission;
import com.prilenor.one.services.authorization.PermissionFactory;
import com.prilenor.one.services.resourcetype.AuthenticationServiceConst;
import com.prilenor.one.services.resourcetype.SubjectGroupConst;
import com.prilenor.one.services.resourcetype.SubjectGroupMemberConst;

/**
 * Implements a proxy to the subject group locator service.
 */
public class SubjectGroupLocatorProxy
  extends BaseManagerProxy implements SubjectGroupLocator
{
// ==========================================================================
// M E M B E R    V A R I A B L E S
// ==========================================================================

    private ISubjectGroupLocator locator;

    /**
     * UUID of the well-known 'world' group in the system.
     */
    private Uuid worldGroupUuid = null;

    /**
     * UUID of the native authentication system.
     */
    private Uuid nativeAuthenticationSystemUuid = null;


// ==========================================================================
// C O N S T R U C T O R S
// ==========================================================================

    /**
     * Creates a proxy to locate subject groups.
     *
     * @param authenticationService Authentication service for this proxy
     * @param idlLocator Locator in the infrastructure for this proxy
     */
    SubjectGroupLocatorProxy(AuthenticationService authenticationService,
                             ISubjectGroupLocator idlLocator)
    {
        super(authenticationService);
        // SubjectGroupManagerProxy passes an ISubjectGroupManager here and casts it back through
        // getLocator.
        locator = idlLocator;
    }


// ==========================================================================
// P U B L I C   M E T H O D S
// ==========================================================================

    /**
     * Retrieves the well-known world group in the system.
     *
     * @param advice Prefetch advice of information to return
     *
     * @return The well-known world group
     *
     * @exception BaseException If there is an error getting the group
     *
     * @see #getDomainGroup
     * @see #getGroup
     */
    public SubjectGroup
    getWorldGroup(PrefetchAdvice advice)
      throws BaseException
    {
        try
        {
            // Call the remote service
            ISubjectGroupHolder holder = 
                locator.getWorldGroup(
                    CommonIdlUtility.convert(advice), getIRequestContext());

            // Convert to a proxy and return that proxy
            SubjectGroup group =
                convert(getClient(), holder);
            // Cache the world group UUID and NativeAuthenticationSystem UUID
            // for use with determining if a subject is a world subject or an
            // authentication system subject. 
            if (group != null)
            {
                // Both UUIDs are overwritten on every successful call. isWorldGroup and
                // isDomainGroup read them and fetch the world group only while worldGroupUuid is
                // still null.
                worldGroupUuid = group.getIdentifier();
                // The native system UUID is taken from the world group's own authentication
                // system, so it is set only together with worldGroupUuid.
                nativeAuthenticationSystemUuid = 
                    group.getAuthenticationSystem().getIdentifier();
            }
            return group;
        }
        catch (Exception e)
        {
            // The exception is handed to convertCorbaException. The null return below is reached
            // only if that call returns without throwing; the same pattern holds for every
            // fallback return in this class.
            CommonIdlUtility.convertCorbaException(e, getLogWriter());
        }
        return null;

    }


    /**
     * Determines if the specified subject group is the well-known world group in
     * the system. The world group is retrieved from the server if it has not
     * been retrieved yet.
     *
     * @param subjectGroup The subject group to be checked to see if it is the
     *                     well-known world group.
     *
     * @return True if the supplied subjectGroup is the world subject
     *         group, false otherwise.
     *
     * @exception BaseException If there is an error getting the group
     *
     * @see #getWorldGroup
     */
    public boolean
    isWorldGroup(SubjectGroup subjectGroup)
      throws BaseException
    {
        // If we failed to cache the world group UUID through the
        // getWorldGroup() call we will now explicitly
        // go for it. This call will cache both the 
        // authentication system UUID and world group UUID.
        if (worldGroupUuid == null)
        {
            // If no world group comes back, worldGroupUuid stays null, the comparison below yields
            // false, and the fetch is repeated on every call.
            getWorldGroup(PrefetchAdvice.PARTIAL);
        }
        // subjectGroup must not be null; its identifier is read directly.
        return subjectGroup.getIdentifier().equals(worldGroupUuid);

    }


    /**
     * Determines if the specified subject group belongs to the native
     * authentication system and is not the world group.
     *
     * @param subjectGroup The subject group to check.
     *
     * @return True if the supplied subjectGroup is in the native
     *         authentication system, false otherwise.
     *
     * @exception BaseException If there is an error getting the group
     *
     * @see #getWorldGroup
     * @see #isWorldGroup
     */
    public boolean
    isDomainGroup(SubjectGroup subjectGroup)
      throws BaseException
    {
        // If it is a world group then return false.
        if (isWorldGroup(subjectGroup))
        {
            // The world group check comes first because it also fills
            // nativeAuthenticationSystemUuid. The world group's system is by construction the
            // native one, so without this check the world group would count as a domain group. If
            // the UUID is still null, the comparison below yields false.
            return false;
        }
        // The assumption is that the only possibilities are native and foreign authentication
        // system. Therefore, reviewing the native system UUID will satisfy this requirement.
        return 
            subjectGroup.getAuthenticationSystem().getIdentifier().equals(nativeAuthenticationSystemUuid);

    }


    /**
     * Retrieves the domain group for the specified domain.
     *
     * @param domain Domain of the group to retrieve
     * @param advice Prefetch advice of information to return
     *
     * @return Group for the specified domain
     *
     * @exception BaseException If there is an error getting the group
     *
     * @see #getWorldGroup
     * @see #getGroup
     */
    public SubjectGroup
    getDomainGroup(Domain domain, PrefetchAdvice advice)
      throws BaseException
    {
        // Check the permissions
        checkPermissionEx(AuthenticationServiceConst.M_ACCESS_SUBJECT_GROUPS);

        // Validation
        validateNonNull(domain);
        try
        {
            // Call the remote service
            ISubjectGroupHolder holder = locator.getDomainGroup(
                CommonIdlUtility.convert(advice),
                CommonIdlUtility.convert(domain.getIdentifier()),
                getIRequestContext());

            // Convert to a regular group and return it
            return convert(getClient(), holder);
        }
        catch (Exception e)
        {
            CommonIdlUtility.convertCorbaException(e, getLogWriter());
        }
        return null;
    }


    /**
     * Returns the group whose authentication system and name match the
     * specified group name.
     *
     * @param name Authentication system and name of the group to retrieve
     * @param advice Prefetch advice of information to return
     *
     * @return Group whose authentication system and name match the specified values
     *
     * @exception BaseException If there is an error retrieving the group
     *
     * @see #getGroup(Uuid, PrefetchAdvice)
     * @see #getGroups(SearchCriteria, PrefetchAdvice)
     */
    public SubjectGroup
    getGroup(FederatedName name, PrefetchAdvice advice)
      throws BaseException
    {
        // Check the permissions
        checkPermissionEx(AuthenticationServiceConst.M_ACCESS_SUBJECT_GROUPS);

        // Validation
        validateNonNull(name);
        try
        {
            // Call the remote service
            ISubjectGroupHolder holder = locator.getSubjectGroupByFederatedName(
                CommonIdlUtility.convert(advice),
                CommonIdlUtility.convert(name),
                getIRequestContext());

            // Convert to a regular group and return it
            return convert(getClient(), holder);
        }
        catch (Exception e)
        {
            CommonIdlUtility.convertCorbaException(e, getLogWriter());
        }
        return null;
    }


    /**
     * Retrieves the specified subject group from the directory service.
     *
     * @param uuid UUID of the subject group to retrieve
     * @param advice Prefetch advice of information to return
     *
     * @return Subject group specified
     *
     * @exception BaseException If there is an error retrieving the group
     *
     * @see #getGroups(SearchCriteria, PrefetchAdvice)
     */
    public SubjectGroup
    getGroup(Uuid uuid, PrefetchAdvice advice)
      throws BaseException
    {
        // Check the permissions
        checkPermissionEx(AuthenticationServiceConst.M_ACCESS_SUBJECT_GROUPS);

        // UUID may be null; it is passed on to the remote service unchecked.

        try
        {
            // Call the remote service
            ISubjectGroupHolder holder = locator.getSubjectGroupByUuid(
                CommonIdlUtility.convert(advice),
                CommonIdlUtility.convert(uuid),
                getIRequestContext());

            // Convert to a regular group and return it
            return convert(getClient(), holder);
        }
        catch (Exception e)
        {
            CommonIdlUtility.convertCorbaException(e, getLogWriter());
        }
        return null;
    }


    /**
     * Retrieves subject groups from the authentication system that match
     * the specified conditions.
     *
     * @param searchCriteria Search conditions to match
     * @param advice Prefetch advice of information to return
     *
     * @return Groups matching the specified conditions
     *
     * @exception BaseException If there is an error retrieving the groups
     *
     * @see #getGroup(Uuid, PrefetchAdvice)
     * @see #getGroup(FederatedName, PrefetchAdvice)
     * @see #searchGroups
     */
    public SubjectGroup[]
    getGroups(SearchCriteria searchCriteria, PrefetchAdvice advice)
      throws BaseException
    {
        // Set the result type of the search
        if (searchCriteria != null)
            searchCriteria.setResultType((byte) 1);

        // Invoke the search to get the groups and return the result
        AuthenticationSearchResult result = searchGroups(searchCriteria, advice);
        // Only the group array is returned. The total count and start index from the search result
        // are dropped.
        return result.getSubjectGroups();
    }


    /**
     * Retrieves a range of subject groups from the authentication system that
     * match the specified search conditions.
     *
     * @param searchCriteria Search conditions to match
     * @param advice Prefetch advice of information to return
     *
     * @return Range of group objects matching the search conditions
     *
     * @exception BaseException If an error occurs retrieving the groups
     *
     * @see #getGroups(SearchCriteria, PrefetchAdvice)
     */
    public AuthenticationSearchResult
    searchGroups(SearchCriteria searchCriteria, PrefetchAdvice advice)
      throws BaseException
    {
        // Check the permissions
        checkPermissionEx(AuthenticationServiceConst.M_ACCESS_SUBJECT_GROUPS);
        // The search criteria get a permission check of their own after the general access right.
        checkSearchCriteriaPermissionEx(searchCriteria);

        try
        {
            // Call the remote service
            ISubjectGroupSearchResults results = locator.searchSubjectGroups(
                CommonIdlUtility.convert(advice),
                AuthenticationIdlUtility.convertToIAuthenticationSearchCriteria(searchCriteria),
                getIRequestContext());

            // Convert to real objects
            SubjectGroup[] groups = convert(getClient(), results.groupList);
            // groups holds only the returned range, while totalCount and startIndex describe where
            // that range sits among all matches.
            return new AuthenticationSearchResult(results.totalCount,
                results.startIndex, groups);
        }
        catch (Exception e)
        {
            CommonIdlUtility.convertCorbaException(e, getLogWriter());
        }

        return null;
    }

    /**
     * Returns zero or more groups whose identifiers are included in
     * the specified array.
     *
     * @param uuids UUIDs of the groups to return
     * @param advice Prefetch advice of information to return
     *
     * @return Groups whose UUIDs are in the specifed array.
     *
     * @exception BaseException If an error occurs
     *
     * @see #getGroups(SearchCriteria, PrefetchAdvice)
     */
    public SubjectGroup[]
    getGroups(Uuid[] uuids, PrefetchAdvice advice)
      throws BaseException
    {
        // Check the permissions
        if ((uuids != null) && (uuids.length > 0))
        {
            // A null or empty array skips both the permission check and the remote call and yields
            // SubjectGroup.EMPTYLIST. EMPTYLIST is also returned when the exception conversion
            // returns without throwing.
            checkPermissionEx(AuthenticationServiceConst.M_ACCESS_SUBJECT_GROUPS);

            try
            {
                // Perform a remote call
                ISubjectGroupListHolder holder = locator.getSubjectGroupsByUuids(
                    CommonIdlUtility.convert(advice),
                    CommonIdlUtility.convert(uuids),
                    getIRequestContext());

                // Convert to real objects and return them
                return convert(getClient(), holder);
            }
            catch (Exception e)
            {
                CommonIdlUtility.convertCorbaException(e, getLogWriter());
            }
        }
        // No search is being done, or an exception occurred. Return an empty array.
        return SubjectGroup.EMPTYLIST;
    }


    /**
     * Returns the number of groups that match the specified search criteria.
     *
     * @param searchCriteria Criteria for the group search
     * @param isRecursive True if a recursive search is required
     *
     * @return Number of groups that match the specified criteria
     *
     * @exception BaseException If there is an error determining the number of
     *    groups
     *
     * @see #searchGroups
     */
    public int
    getGroupCount(SearchCriteria searchCriteria, boolean isRecursive)
      throws BaseException
    {
        // Check the permission
        checkPermissionEx(AuthenticationServiceConst.M_ACCESS_SUBJECT_GROUPS);
        checkSearchCriteriaPermissionEx(searchCriteria);

        try
        {
            // Call the get, and return the result
            return locator.getGroupCount(
                AuthenticationIdlUtility.convertToIAuthenticationSearchCriteria(searchCriteria),
                isRecursive, getIRequestContext());
        }
        catch (Exception e)
        {
            CommonIdlUtility.convertCorbaException(e, getLogWriter());
        }
        return 0;
    }


    /**
     * Returns true if the specified group is a member of the specified
     * group or one of its subgroups. Returns false if the specified
     * group is not a member of the group or one of its subgroups.
     *
     * @param group Group to search
     * @param member Group or subject to find
     *
     * @return True if the specified group is in the group of one of the
     *    subgroups of the group
     *
     * @exception BaseException If there is an error determining membership
     *
     * @see #getGroupsMemberOf
     */
    boolean
    isMemberOf(SubjectGroup group, SubjectGroupMember member)
      throws BaseException
    {
        // Check the permissions
        group.checkPermissionEx(SubjectGroupMemberConst.M_ACCESS_SUBJECT_GROUPS);

        // The permission is checked on the group object, not on this locator. member must be a
        // BusinessObject or the cast throws ClassCastException. The boolean tells the server
        // whether the member identifier names a group or a subject.
        try
        {
            // Call the remote service, and return the result
            return locator.isMemberOf(
                CommonIdlUtility.convert(group.getIdentifier()),
                CommonIdlUtility.convert(((BusinessObject) member).getIdentifier()),
                member instanceof SubjectGroup,
                getIRequestContext());
        }
        catch (Exception e)
        {
            CommonIdlUtility.convertCorbaException(e, getLogWriter());
        }
        return false;
    }


    /**
     * Returns an array of zero or more groups to which the member
     * belongs.
     *
     * @param advice Prefetch advice of information to return
     * @param member Group or subject to use in the search
     * @param includeIndirect If true, indirect memberships are also returned
     * @return Groups to which the specified member belongs
     *
     * @exception BaseException If there is an error determining the groups
     *
     * @see #isMemberOf(SubjectGroup, SubjectGroupMember)
     */
    SubjectGroup[]
    getGroupsMemberOf(PrefetchAdvice advice,
        SubjectGroupMember member, boolean includeIndirect)
      throws BaseException
    {
        // Convenience
        BusinessObject memberObject = (BusinessObject) member;

        // Check the permissions
        memberObject.checkPermissionEx(SubjectGroupMemberConst.M_ACCESS_SUBJECT_GROUPS);

        // Here the permission was checked on the member. includeIndirect is passed on unchanged,
        // and the group flag again tells a group member from a subject.
        try
        {
            // Call the remote service
            ISubjectGroupListHolder holder = locator.getGroupsMemberOf(
                CommonIdlUtility.convert(advice),
                CommonIdlUtility.convert(memberObject.getIdentifier()),
                member instanceof SubjectGroup, includeIndirect,
                getIRequestContext());

            // Convert to proxies and return them
            return convert(getClient(), holder);
        }
        catch (Exception e)
        {
            CommonIdlUtility.convertCorbaException(e, getLogWriter());
        }

        return null;
    }


    /**
     * Returns an array of zero or more members found in the group.
     * Only the immediate members of the group are returned; members
     * of subgroups are not returned.
     *
     * @param advice Prefetch advice of information to return
     * @param group Group from which to retrieve the members
     * @param filter Type of group member information to return
     *   (1 all members, 2 groups only, 3 subjects only)
     *
     * @return Members of the group
     *
     * @exception BaseException If there is an error retrieving the members
     *
     * @see #getMemberCount
     */
    SubjectGroupMember[]
    getMembers(PrefetchAdvice advice, SubjectGroup group, int filter)
      throws BaseException
    {
        // Check the permissions
        group.checkPermissionEx(SubjectGroupConst.M_ACCESS_MEMBERS);

        // The IDL conversions run inside the try, so failures from them, and the invalid-filter
        // exception below, all go through convertCorbaException.
        try
        {
            // Convert the parameters to their IDL forms
            IRequestContext context = getIRequestContext();
            IPrefetchAdvice iAdvice = CommonIdlUtility.convert(advice);
            String uuidString = CommonIdlUtility.convert(group.getIdentifier());

            // Convenience
            Client client = getClient();
            getAuthenticationService();

            // Call the remote service
            if (filter == SubjectGroup.ALL_MEMBERS)
            {
                return convert(client, locator.getMembers(
                    iAdvice, uuidString, context));

            }
            else if (filter == SubjectGroup.SUBJECT_GROUPS_ONLY)
            {
                return convert(client, locator.getMembersOfTypeSubjectGroup(
                    iAdvice, uuidString, context));

            }
            else if (filter == SubjectGroup.SUBJECTS_ONLY)
            {
                // Subjects are converted by SubjectLocatorProxy; the resulting Subject array is
                // returned as the member array.
                return SubjectLocatorProxy.convert(client, locator.getMembersOfTypeSubject(
                    iAdvice, uuidString, context));

            }
            else
            {
                // This InternalException is thrown inside the try. It is therefore caught below
                // and passed to convertCorbaException rather than leaving the method directly.
                throw new InternalException(
                    "authentication", "AUTHEN_SubjectGroupMembersInvalidType",
                    new Object[] { Integer.toString(filter) });
            }
        }
        catch (Exception e)
        {
            CommonIdlUtility.convertCorbaException(e, getLogWriter());
        }

        return null;
    }


    /**
     * Returns the number of immediate members in the group that match
     * the member filter.
     *
     * @param group Group to examine
     * @param filter Type of group member information to return
     *
     * @return Number of immediate members of this group
     *
     * @exception BaseException If there is an error determining group membership
     *
     * @see #getMembers
     */
    int
    getMemberCount(SubjectGroup group, int filter)
      throws BaseException
    {
        // Check the permissions
        group.checkPermissionEx(SubjectGroupConst.M_ACCESS_MEMBERS);

        // Unlike getMembers, the filter is not checked here. It is mapped to its IDL form and
        // passed on.
        try
        {
            // Call the remote service, and return the result
            return locator.getMemberCount(
                CommonIdlUtility.convert(group.getIdentifier()),
                AuthenticationIdlUtility.convertToISubjectGroupMemberFilter(filter),
                getIRequestContext());
        }
        catch (Exception e)
        {
            CommonIdlUtility.convertCorbaException(e, getLogWriter());
        }
        return 0;
    }


// ==========================================================================
// P R O T E C T E D   W R A P P E R   M E T H O D S
// ==========================================================================

    protected ISubjectGroupLocator
    getLocator()
    {
        return locator;
    }  

// ==========================================================================
// I D L   C O N V E R S I O N   M E T H O D S
// ==========================================================================

    /**
     * Converts the specified IDL object to a group proxy.
     *
     * @param client Client in the context of which to convert the object
     *   proxy
     * @param group IDL representation of the group to be converted
     *
     * @return Group that the IDL representation represents
     *
     * @see #convert(Client, ISubjectGroupListHolder)
     * @see #convert(Client, ISubjectGroupHolder)
     */
    static SubjectGroup
    convert(Client client, ISubjectGroup group)
    {
        // Yields null when the IDL conversion gives no info, so callers can get null for a missing
        // group.
        SubjectGroupInfo info = AuthenticationIdlUtility.convert(group);
        if (info != null)
            return new SubjectGroupProxy(client, info);
        return null;
    }


    /**
     * Converts the specified IDL holder to a group proxy.
     *
     * @param client Client in the context of which to convert the object
     *   proxy
     * @param holder Holder containing the IDL representation of the group to
     *    be converted
     *
     * @return Group that the IDL representation represents
     *
     * @see #convert(Client, ISubjectGroupListHolder)
     * @see #convert(Client, ISubjectGroup)
     */
    static SubjectGroup
    convert(Client client, ISubjectGroupHolder holder)
    {
        // Same as the ISubjectGroup form, but the proxy is built from the mini info carried by the
        // holder.
        SubjectGroupInfoMini info = AuthenticationIdlUtility.convert(holder);
        if (info != null)
            return new SubjectGroupProxy(client, info);
        return null;
    }


    /**
     * Converts the specified IDL holder to group proxies, retrieving the
     * permissions of all groups at once.
     *
     * @param client Client in the context of which to convert the object
     *   proxy
     * @param holder Holder containing the IDL representation of the groups to
     *    be converted
     *
     * @return Groups that the IDL representation represents
     *
     * @exception BaseException If an error occurs converting the groups
     *
     * @see #convert(Client, ISubjectGroupHolder)
     * @see #convert(Client, ISubjectGroup)
     */
    static SubjectGroup[]
    convert(Client client, ISubjectGroupListHolder holder)
      throws BaseException
    {
        SubjectGroupInfoMini[] info = AuthenticationIdlUtility.convert(holder);
        // A null or empty list yields SubjectGroup.EMPTYLIST, never null.
        if ((info != null) && (info.length > 0))
        {
            // Retrieve the permissions one time
            ObjectPermission[] permissions =
                PermissionFactory.getChecker().getPermissions(client, info);

            // Create the properly typed object for the info
            SubjectGroup[] groups = new SubjectGroup[info.length];
            // permissions is read by the same index as info, so getPermissions must return one
            // entry per info element, in the same order. Fetching them in one call avoids a
            // permission lookup per group.
            for (int i = 0; i < info.length; i++)
            {
                groups[i] = new SubjectGroupProxy(client, info[i], permissions[i]);
            }
            return groups;
        }
        return SubjectGroup.EMPTYLIST;
    }


    /**
     * Converts the specified IDL member list to group members.
     *
     * @param client Client in the context of which to convert the object
     *   proxy
     * @param list IDL representation of the members list to be converted.
     *   The IMemberList contains an ISubjectGroupListHolder
     *   and an ISubjectListHolder. Each of these is converted and
     *   then added to a list in which the subjects are listed
     *   first, followed by the groups.
     *
     * @return List of members, or null if the list is null
     *
     * @exception BaseException If an error occurs converting the members
     *
     * @see #convert(Client, ISubjectGroupListHolder)
     */
    static SubjectGroupMember[]
    convert(Client client, IMemberList list)
      throws BaseException
    {
        // A null list gives null, not an empty array, unlike the group list conversion.
        if (list == null)
            return null;

        // Extract individual subjects and groups. One of them may be null.
        ISubjectListHolder subjectsHolder = list.subjects;
        ISubjectGroupListHolder groupsHolder = list.subjectGroups;

        // Convert the individual members
        Subject[] subjects = SubjectLocatorProxy.convert(client, subjectsHolder);
        SubjectGroup[] groups = convert(client, groupsHolder);

        // If either one of the sets is missing, return the other one
        if (subjects == null)
        {
            // The returned array then has the runtime type SubjectGroup[], or Subject[] in the
            // branch below. Storing a member of the other kind into it throws ArrayStoreException.
            return groups;
        }
        else if (groups == null)
        {
            return subjects;
        }
        else
        {
            // Combine the groups into a single array and preserve their order
            SubjectGroupMember[] combinedMembers =
                new SubjectGroupMember[subjects.length + groups.length];

            // All of the subjects go into the first slots of the array
            int count = 0;
            // Example: 2 subjects and 3 groups give a length of 5, with subjects at indexes 0 to 1
            // and groups at 2 to 4.
            for (int i = 0; i < subjects.length; i++)
                combinedMembers[count++] = subjects[i];

            // All of the groups go into the last slots of the array
            for (int i = 0; i < groups.length; i++)
                combinedMembers[count++] = groups[i];

            return combinedMembers;
        }
    }


// ==========================================================================
// P R O T E C T E D   V A L I D A T I O N   M E T H O D S
// ==========================================================================

    /**
     * Throws an exception if the object is null
     *
     * @param object Object to check
     *
     * @exception BaseException If the object is null
     */
    protected void
    validateNonNull(Object object)
      throws BaseException
    {
        // Only null is rejected, as an InvalidArgumentException; the object is not otherwise
        // inspected.
        if (object == null)
            throw new InvalidArgumentException("authentication", "AUTHEN_ArgumentNull");
    }
}
