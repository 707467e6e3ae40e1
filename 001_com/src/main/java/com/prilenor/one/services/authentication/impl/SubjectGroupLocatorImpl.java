package com.prilenor.one.services.authentication.impl;

import com.prilenor.one.common.BaseException;
import com.prilenor.one.common.DatabaseException;
import com.prilenor.one.common.EntityNotFoundException;
import com.prilenor.one.common.FederatedName;
import com.prilenor.one.common.NotImplementedException;
import com.prilenor.one.common.PrefetchAdvice;
import com.prilenor.one.common.Uuid;
import com.prilenor.one.services.Domain;
import com.prilenor.one.services.authentication.AuthenticationSearchCriteria;
import com.prilenor.one.services.authentication.AuthenticationSearchResult;
import com.prilenor.one.services.authentication.SubjectGroup;
import com.prilenor.one.services.authentication.impl.database.SubjectGroupDBManager;
import com.prilenor.one.services.authentication.info.SubjectGroupInfoMini;
import com.prilenor.one.services.authentication.info.SubjectInfoMini;
import com.prilenor.one.services.impl.Request;
import com.prilenor.one.services.resourcetype.AuthenticationServiceConst;
import com.prilenor.one.services.resourcetype.BusinessServiceConst;
import com.prilenor.one.services.resourcetype.IdentityConst;
import com.prilenor.one.services.resourcetype.SubjectGroupConst;
import com.prilenor.one.services.resourcetype.SubjectGroupMemberConst;
import com.prilenor.one.utils.IntegerHolder;
import com.prilenor.one.utils.Performance;
import com.prilenor.one.utils.SimpleUtility;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;

/**
 * Looks up subject groups and their membership, using the local cache before the database. World
 * and domain groups get special handling, because their parents and members come from
 * configuration and the domain tree rather than from membership rows.
 */
public class SubjectGroupLocatorImpl extends BaseManagerImpl {
    /**
     * Index of the subject list in the array returned by getMembers.
     */
    protected static final int SUBJECT_MEMBERS = 0;
    /**
     * Index of the group list in the array returned by getMembers.
     */
    protected static final int GROUP_MEMBERS = 1;
    private static final Uuid[] ACCESS_GROUP = {IdentityConst.M_ACCESS};
    private static final Uuid[] ACCESS_GROUPS_OF_SUBJECT = {SubjectGroupMemberConst.M_ACCESS_SUBJECT_GROUPS};
    private static final Uuid[] ACCESS_GROUPS_OF_GROUP = {SubjectGroupMemberConst.M_ACCESS_SUBJECT_GROUPS};
    private static final Uuid[] ACCESS_MEMBERS = {SubjectGroupConst.M_ACCESS_MEMBERS};

    public SubjectGroupLocatorImpl(AuthenticationServiceImpl service) {
        super(service);
    }

    /**
     * Get a subject group given its federated name
     * 
     * @param request
     * @param prefetch
     * @param name FederatedName for group being retrieved
     * @return
     */
    public SubjectGroupInfoMini getSubjectGroup(Request request, PrefetchAdvice prefetch, FederatedName name)
            throws BaseException {
        // The instance part of the federated name is used as the group id. Inactive groups are
        // excluded and permissions are checked.
        return getSubjectGroup(request, prefetch, name.getResourceInstance(), true, true);
    }

    /**
     * Get a subject group given its uuid
     * 
     * @param request
     * @param prefetch
     * @param uuid
     * @param excludeDeleted if true, an inactive group is never returned
     * @param checkAccessPerm
     * @return
     */
    public SubjectGroupInfoMini getSubjectGroup(Request request, PrefetchAdvice prefetch, Uuid uuid,
            boolean excludeDeleted, boolean checkAccessPerm) throws BaseException {
        // Both checks are made before the lookup: the service-wide right to access subject groups
        // and Identity access on this particular group.
        if (checkAccessPerm) {
            request.checkPermissionEx(AuthenticationServiceConst.M_ACCESS_SUBJECT_GROUPS);
            request.checkPermissionEx(uuid, IdentityConst.M_ACCESS);
        }

        // check the local cache
        SubjectGroupInfoMini group = getCache().getGroup(prefetch, uuid);
        if (group == null) {
            group = getSubjectGroupDBManager().getSubjectGroup(prefetch, uuid, request.getDBConnection());
            if (group != null) {
                getCache().cache(group);
            }
        }

        // check if deleted and deleted is disallowed
        if ((group != null) && !group.isActive()) {
            if (excludeDeleted) {
                group = null;
            } else {
                // deleted ones allowed, check permission
                if (!request.checkPermission(BusinessServiceConst.M_ACCESS_INACTIVE_OBJECTS)) {
                    // no get permission to deleted, don't return the group
                    group = null;
                }
            }
        }
        return group;
    }

    /**
     * Get a subject group given its CSS identity
     * 
     * @param request
     * @param prefetch
     * @param cssIdentity
     * @return
     */
    public SubjectGroupInfoMini getSubjectGroupByCSSIdentity(Request request, PrefetchAdvice prefetch, String cssIdentity)
            throws BaseException {
        // check the local cache
        SubjectGroupInfoMini group = getCache().getGroup(prefetch, cssIdentity);
        if (group == null) {
            group = getSubjectGroupDBManager().getSubjectGroupByCSSIdentity(prefetch, cssIdentity, request.getDBConnection());
            if (group != null) {
                getCache().cache(group);
            }
        }
        // if not found or deleted then check for permission to see deleted ones
        if ((group != null) && !group.isActive()
                && !request.checkPermission(BusinessServiceConst.M_ACCESS_INACTIVE_OBJECTS)) {
            group = null;
        }

        // check READ access
        if (group != null) {
            request.checkPermissionEx(group.getIdentifier(), IdentityConst.M_ACCESS);
        }

        return group;
    }

    /**
     * Get the world group
     * 
     * @param request
     * @return
     */
    public SubjectGroupInfoMini getWorldGroup(Request request, PrefetchAdvice prefetch, boolean checkPerms)
            throws BaseException {
        // excludeDeleted is false here, so an inactive world group is still returned to a caller
        // who may see inactive objects.
        return getSubjectGroup(request, prefetch, getGlobalConfiguration().getWorldGroupId(), false, checkPerms);
    }

    /**
     * Determine if the uuid is the world group
     * 
     * @param uuid subject group id
     * @return true if the group is the world group
     */
    public boolean isWorldGroup(Uuid uuid) {
        return getGlobalConfiguration().getWorldGroupId().equals(uuid);
    }

    /**
     * Determine if the uuid is a domain group
     * 
     * @param request
     * @param uuid subject group id
     * @return true if the group is a domain group
     */
    public boolean isDomainGroup(Request request, Uuid uuid) throws BaseException {
        return getDomainForDomainGroup(request, uuid) != null;
    }

    /**
     * Determine if the uuid is the root domain group
     * 
     * @param request
     * @param uuid subject group id
     * @return true if the group is the root domain group
     */
    public boolean isRootDomainGroup(Request request, Uuid uuid) throws BaseException {
        // The root domain may have no group, so the null check keeps this false instead of
        // failing.
        Uuid rootDomainGroup = getDomainGroupForDomain(request, getService().getRootDomain().getIdentifier());
        return ((rootDomainGroup != null) && rootDomainGroup.equals(uuid));
    }

    /**
     * Return the domain group of the domain. Null if the domain does not exist or if the domain group does not exist.
     * 
     * @param request
     * @param prefetch
     * @param domainId
     * @param checkPerms
     * @return the domain group for the domain
     */
    public SubjectGroupInfoMini getDomainGroup(Request request, PrefetchAdvice prefetch, Uuid domainId, boolean checkPerms)
            throws BaseException {
        Uuid groupUuid = getDomainGroupForDomain(request, domainId);
        if (groupUuid != null) {
            return getSubjectGroup(request, prefetch, groupUuid, true, checkPerms);
        }
        return null;
    }

    /**
     * The parent of the domain group for the subject group.
     * 
     * @param request
     * @param prefetch
     * @param subjectGroupId
     * @param checkPerms
     * @return the parent domain group
     */
    private SubjectGroupInfoMini getParentDomainGroup(Request request, PrefetchAdvice prefetch, Uuid subjectGroupId,
            boolean checkPerms) throws BaseException {
        Uuid domainUuid = getDomainForDomainGroup(request, subjectGroupId);
        if (domainUuid != null) {
            Domain parentDomain = getService().getParentDomain(domainUuid);
            if (parentDomain != null) {
                return getDomainGroup(request, prefetch, parentDomain.getIdentifier(), checkPerms);
            }
        }
        return null;
    }

    /**
     * Get the uuid of the domain group for the domain
     * 
     * @param request
     * @param domainUuid
     */
    private Uuid getDomainGroupForDomain(Request request, Uuid domainUuid) throws BaseException {
        // Both domain and group mappings are loaded lazily together on first use. One database
        // call fills both, whichever lookup comes first.
        Hashtable domainToGroup = getCache().getDomainToGroupMapping();
        if (domainToGroup == null) {
            initializeDomainGroups(request);
            domainToGroup = getCache().getDomainToGroupMapping();
        }

        return (Uuid) domainToGroup.get(domainUuid);
    }

    /**
     * Get the uuid of the domain for the domain group
     * 
     * @param request
     * @param groupUuid
     */
    private Uuid getDomainForDomainGroup(Request request, Uuid groupUuid) throws BaseException {
        Hashtable groupToDomain = getCache().getGroupToDomainMapping();
        if (groupToDomain == null) {
            initializeDomainGroups(request);
            groupToDomain = getCache().getGroupToDomainMapping();
        }
        return (Uuid) groupToDomain.get(groupUuid);
    }

    /**
     * Load the domain-to-group and group-to-domain mappings of all domain groups into the cache
     * 
     * @param request
     */
    private void initializeDomainGroups(Request request) throws BaseException {
        Hashtable[] domainGroups = getSubjectGroupDBManager().getDomainGroups(request.getDBConnection());
        // Index 0 holds the domain-to-group mapping and index 1 holds the group-to-domain mapping.
        getCache().cacheDomainToGroupMapping(domainGroups[0]);
        getCache().cacheGroupToDomainMapping(domainGroups[1]);
    }

    /**
     * Get all groups that match the search criteria
     * 
     * @param request
     * @param prefetch
     * @param criteria The inputs used to perform the search.
     * @return
     */
    public ArrayList getSubjectGroups(Request request, PrefetchAdvice prefetch, AuthenticationSearchCriteria criteria)
            throws BaseException {
        // check permission for read all groups
        request.checkPermissionEx(AuthenticationServiceConst.M_ACCESS_SUBJECT_GROUPS);
        checkSearchCriteriaPermissionEx(request, criteria);

        // retrieve the groups from the database
        ArrayList groups = getSubjectGroupDBManager().getSubjectGroups(prefetch, criteria, request.getDBConnection());
        // The cache receives every row returned by the database, including groups this caller then
        // loses to the permission filter.
        if (groups != null) {
            // update the cache
            getCache().cacheGroups(groups);

            // check for permission on each of the groups retrieved from the db
            IntegerHolder totalFound = new IntegerHolder();
            // trimListToSize filters by Identity access and trims to the criteria. The total found
            // is discarded in this variant.
            groups = trimListToSize(request, groups, criteria, ACCESS_GROUP, totalFound);
        }

        return groups;
    }

    /**
     * Get all groups that match the search criteria.
     * 
     * @param request
     * @param prefetch
     * @param criteria The inputs used to perform the search.
     * @return
     */
    public AuthenticationSearchResult searchSubjectGroups(Request request, PrefetchAdvice prefetch,
            AuthenticationSearchCriteria criteria) throws BaseException {
        // check permission for read all groups
        request.checkPermissionEx(AuthenticationServiceConst.M_ACCESS_SUBJECT_GROUPS);
        checkSearchCriteriaPermissionEx(request, criteria);

        // retrieve the groups from the database
        ArrayList groups = getSubjectGroupDBManager().getSubjectGroups(prefetch, criteria, request.getDBConnection());
        int totalItems = 0;
        if (groups != null) {
            // update the cache
            getCache().cacheGroups(groups);

            // check for permission on each of the groups retrieved from the db
            IntegerHolder totalFound = new IntegerHolder();
            groups = trimListToSize(request, groups, criteria, ACCESS_GROUP, totalFound);
            // totalItems comes from trimListToSize, not from the size of the returned list.
            totalItems = totalFound.value;
        }
        int startIndex = (criteria != null) ? criteria.getStartIndex() : 0;
        AuthenticationSearchResult result = new AuthenticationSearchResult(totalItems, startIndex, groups);
        result.setTotalCount(criteria.getResultType(), totalItems, startIndex);

        return result;
    }

    /**
     * Get a list of subject groups given a list of subject group uuids.
     * 
     * @param request
     * @param prefetch
     * @param identifiers
     * @return
     * @throws BaseException
     */
    public ArrayList getSubjectGroups(Request request, PrefetchAdvice prefetch, Uuid[] identifiers) throws BaseException {
        // the user still needs Identity.Access to each of the groups
        request.checkPermissionEx(AuthenticationServiceConst.M_ACCESS_SUBJECT_GROUPS);

        // An empty or null input gives null, not an empty list. Callers must handle null.
        if ((identifiers == null) || (identifiers.length == 0)) {
            // nothing to do, return null
            return null;
        }

        // check for permission on each of the groups
        Uuid[] okIdentifiers = request.getAuthorizedObjects(identifiers, SubjectGroup.type, ACCESS_GROUP);
        if ((okIdentifiers != null) && (okIdentifiers.length != 0)) {
            // Inactive groups are still dropped for callers who may not see inactive objects.
            return retrieveGroups(request, prefetch, okIdentifiers, false, false);
        } else {
            // if no groups had permission then return null
            return null;
        }

    }

    /**
     * Returns a list of subject groups for the given list of subject group uuids Checking for read existence of the subject group (active or deleted) based
     * on a flag.
     * 
     * @param request
     * @param prefetch
     * @param identifiers
     * @param checkIfActive checks for existence of active subject group
     * @param checkAccessPerm check for M_ACCESS_SUBJECT_GROUPS
     * @return
     * @throws BaseException
     */
    public ArrayList getSubjectGroupsForUUIDs(Request request, PrefetchAdvice prefetch, ArrayList identifiers,
            boolean checkIfActive, boolean checkAccessPerm) throws BaseException {
        Uuid[] uuids;
        if (identifiers != null) {
            uuids = (Uuid[]) identifiers.toArray(new Uuid[identifiers.size()]);
        } else {
            return null;

        }

        ArrayList groups = null;
        if (checkAccessPerm) {
            request.checkPermissionEx(AuthenticationServiceConst.M_ACCESS_SUBJECT_GROUPS);
        }
        // The per-group Identity access filter always runs. checkAccessPerm only controls the
        // service-wide check above.
        uuids = request.getAuthorizedObjects(uuids, SubjectGroup.type, ACCESS_GROUP);
        groups = retrieveGroups(request, prefetch, uuids, checkIfActive, checkAccessPerm);
        return groups;
    }

    /**
     * Retrieve the groups from the database or the cache. For every group that's not in the cache, its retrieved from the database, added to the cache and
     * returned in the result set.
     * 
     * @param request
     * @param prefetch
     * @return
     */
    private ArrayList retrieveGroups(Request request, PrefetchAdvice prefetch, Uuid[] uuidArray, boolean checkIfActive,
            boolean checkAccessPerm) throws BaseException {
        ArrayList resultList = new ArrayList(uuidArray.length);
        if (uuidArray.length == 0) {
            return resultList;
        }

        // This is evaluated once per call. Inactive cached groups are dropped when checkIfActive
        // is set or when the caller may not see inactive objects.
        boolean silentlyIgnoreInactiveObjects = !request
                .checkPermission(BusinessServiceConst.M_ACCESS_INACTIVE_OBJECTS);
        ArrayList uncachedList = new ArrayList();
        // check the cache, if the group is not in the cache then add it to the truly new list.
        for (int i = 0; i < uuidArray.length; i++) {
            SubjectGroupInfoMini group = getCache().getGroup(prefetch, uuidArray[i]);
            if (group == null) {
                uncachedList.add(uuidArray[i]);
            } else {
                // check if the group is active
                if (!group.isActive()) {
                    if (checkIfActive || silentlyIgnoreInactiveObjects) {
                        group = null;
                    }
                }
                if (group != null) {
                    resultList.add(group);
                }
            }
        }
        // The result order is cached groups first, then database groups in block order. It does
        // not follow the order of uuidArray.
        if (uncachedList.size() > 0) {
            // now grab them from the database, in blocks
            boolean done = false;
            // Uncached ids are fetched in blocks of GET_GROUP_BLOCK_SIZE. With a block size of 100
            // and 250 uncached ids, the first pass copies indexes 0 to 99, leaving remaining at
            // 150 and upper at 200. The second pass copies 100 to 199, leaving 50 and 300. The
            // third pass sees remaining at or below the block size, copies 200 to 249 and sets
            // done.
            int n = Performance.GET_GROUP_BLOCK_SIZE;
            ArrayList currentUuids = new ArrayList(n);
            int remaining = uncachedList.size();
            int max = remaining;
            int idx = 0, upper = n;
            while (!done) {
                // The final, possibly short, block always copies up to max rather than upper, so
                // the last pass takes whatever is left.
                if (remaining <= n) {
                    int k = 0;
                    // reinitialize the list
                    currentUuids = new ArrayList(n);
                    while (idx < max) {
                        currentUuids.add(k, uncachedList.get(idx));
                        idx++;
                        k++;
                    }
                    done = true;
                } else {
                    int k = 0;
                    currentUuids.clear();
                    while (idx < upper) {
                        currentUuids.add(k, uncachedList.get(idx));
                        idx++;
                        k++;
                    }
                    remaining -= n;
                    upper += n;

                }

                // retrieve from the database
                ArrayList currentGroups = getSubjectGroupDBManager().getSubjectGroups(prefetch, currentUuids,
                        request.getDBConnection());
                // update the cache with the newly retrieved groups
                getCache().cacheGroups(currentGroups);
                for (int j = 0; (currentGroups != null) && (j < currentGroups.size()); j++) {
                    SubjectGroupInfoMini dbGroup = (SubjectGroupInfoMini) currentGroups.get(j);
                    if (dbGroup.isActive() || !(checkIfActive || silentlyIgnoreInactiveObjects)) {
                        resultList.add(dbGroup);
                    }
                }
            }
        }

        return resultList;
    }

    /**
     * Returns the count of groups that match the search criteria
     * 
     * @param request
     * @param viaSearch if true, count the groups returned by a search, otherwise count in the database
     * @param searchCriteria the inputs used to perform the search
     * @return count of groups that match the search criteria
     */
    public int getGroupCount(Request request, boolean viaSearch, AuthenticationSearchCriteria searchCriteria)
            throws BaseException, DatabaseException {
        // check permission for read all groups
        request.checkPermissionEx(AuthenticationServiceConst.M_ACCESS_SUBJECT_GROUPS);
        checkSearchCriteriaPermissionEx(request, searchCriteria);

        int count = 0;
        // A database count is not filtered by per-group access. A count via search reflects only
        // the groups this caller can see after trimming.
        if (!viaSearch) {
            // retrieve the count from the database
            count = getSubjectGroupDBManager().getSubjectGroupCount(searchCriteria, request.getDBConnection());
        } else {
            ArrayList list = getSubjectGroups(request, PrefetchAdvice.MINIMAL, searchCriteria);
            count = (list == null) ? 0 : list.size();
        }
        return count;
    }

    /**
     * Determine if the subjectgroup is a member of the subjectgroup (direct or transitively) Recursive caching strategy - try to calculate recursive
     * information from locally cached information
     * 
     * @param request
     * @param parentGroupId subjectgroup id
     * @param childGroupId subjectgroup
     * @param isGroup must be true; otherwise not implemented
     * @return true if a member, false otherwise
     */
    public boolean isMemberOf(Request request, Uuid parentGroupId, Uuid childGroupId, boolean isGroup) throws BaseException {
        if (isGroup) {
            // includeParents is true, so membership is checked transitively, including the
            // implicit domain and world parents.
            ArrayList groups = getGroupsMemberOf(request, PrefetchAdvice.MINIMAL, childGroupId, isGroup, true);
            // search for a group with identifier parentGroupId
            if (groups != null) {
                int size = groups.size();
                for (int i = 0; i < size; i++) {
                    if (((SubjectGroupInfoMini) groups.get(i)).getIdentifier().equals(parentGroupId)) {
                        return true;
                    }
                }
                return false;
            }
            return false;
        } else {
            throw new NotImplementedException();
        }
    }

    /**
     * Returns the groups that have the group as a member (direct or transitively) Recursive caching strategy - try to calculate recursive information from
     * locally cached information
     * 
     * @param request
     * @param subjectGroupId subjectgroup
     * @param isGroup must be true; otherwise not implemented
     * @param includeParents true - include all ancestor groups in the list false - only the direct parent groups
     * @return the groups that have the group as a member (direct or transitively)
     */
    public ArrayList getGroupsMemberOf(Request request, PrefetchAdvice prefetch, Uuid subjectGroupId, boolean isGroup,
            boolean includeParents) throws BaseException {
        if (isGroup) {
            return getGroupsGroupMemberOf(request, prefetch, subjectGroupId, includeParents);
        } else {
            throw new NotImplementedException();
        }
    }

    /**
     * <b>getGroupsGroupMemberOf</b> return that groups that have this group as a member.
     * 
     * @param request
     * @param prefetch
     * @param subjectGroupId
     * @param includeParents true - include all ancestor groups in the list false - only the direct parent groups
     * @return ArrayList of <i>SubjectGroupInfoMini</i> list of the groups this group is a member of.
     */
    public ArrayList getGroupsGroupMemberOf(Request request, PrefetchAdvice prefetch, Uuid subjectGroupId,
            boolean includeParents) throws BaseException {
        // A missing or inactive group, or one the caller may not access, yields null instead of an
        // empty list.
        SubjectGroupInfoMini group = getSubjectGroup(request, PrefetchAdvice.MINIMAL, subjectGroupId, true, true);
        if (group == null) {
            return null;
        }

        // check permission to access the group membership of this group
        request.checkPermissionEx(group, ACCESS_GROUPS_OF_GROUP);
        ArrayList directParents = getGroupsGroupIsDirectMemberOf(request, prefetch, subjectGroupId);
        if (includeParents) {
            // The result holds the direct parents as well as all of their ancestors.
            ArrayList parents = getAllParentGroups(request, prefetch, directParents);
            if (parents != null) {
                // remove the group itself from the list if its there
                int len = parents.size();
                // getAllParentGroups includes the start groups and every ancestor, so the group
                // itself can appear only through a membership cycle. idSet guarantees at most one
                // occurrence, which is why stopping at the first match is enough.
                for (int i = 0; i < len; i++) {
                    Uuid parentId = ((SubjectGroupInfoMini) parents.get(i)).getIdentifier();
                    if (parentId.equals(subjectGroupId)) {
                        parents.remove(i);
                        break;
                    }
                }
            }
            return parents;
        } else {
            return directParents;
        }
    }

    /**
     * <b>getGroupsGroupIsDirectMemberOf</b> return list of groups this group is a direct member of.
     * 
     * @param request
     * @param prefetch
     * @param subjectGroupId
     * @return ArrayList of <i>SubjectGroupInfoMini</i> list of the groups this group is a direct member of.
     */
    private ArrayList getGroupsGroupIsDirectMemberOf(Request request, PrefetchAdvice prefetch, Uuid subjectGroupId)
            throws BaseException {
        // exclude the world group (not members of anything)
        if (isWorldGroup(subjectGroupId)) {
            return null;
        }

        // checked the cache for the existence of the group-member-group's list
        ArrayList groups = getCache().getGroupsMemberOf(subjectGroupId);
        // The parent id list is cached per group, so only the first lookup for a group reaches the
        // database.
        if (groups == null) {
            // get the group-member-group's from the database
            groups = getSubjectGroupDBManager().getUuids(SubjectGroupDBManager.GROUPS_GROUP_IS_MEMBER_OF, subjectGroupId, request.getDBConnection());
            getCache().cacheGroupsMemberOf(subjectGroupId, groups);
        }

        // get the group ids for the member group's
        groups = getSubjectGroupsForUUIDs(request, prefetch, groups, true, false);

        // Domain groups have parents that come from the domain tree, not from membership rows. The
        // root domain group's parent is the world group, and any other domain group's parent is
        // the domain group of its parent domain.
        if (isDomainGroup(request, subjectGroupId)) {
            // if the group is the domain group for the root domain then add the world group as a parent.
            // if the group is the domain group for the other domains then the parent of that domain group should be added.
            if (isRootDomainGroup(request, subjectGroupId)) {
                // Permission checks are turned off for these implicit parents. The read filter
                // below applies to them together with the stored parents.
                SubjectGroupInfoMini worldGroup = getWorldGroup(request, prefetch, false);
                // the world group may be null
                if (worldGroup != null) {
                    groups.add(worldGroup);
                }
            } else {
                SubjectGroupInfoMini parentDomainGroup = getParentDomainGroup(request, prefetch, subjectGroupId, false);
                if (parentDomainGroup != null) {
                    groups.add(parentDomainGroup);
                }
            }
        }

        // check if we have read access on each group
        groups = request.getAuthorizedObjects(groups, ACCESS_GROUP);
        return groups;
    }

    /**
     * <b>getGroupsSubjectMemberOf</b>
     * 
     * @param request
     * @param prefetch
     * @param subject <i>SubjectInfoMini</i> the subject that we are checking membership for.
     * @param checkSubjectPerms <i>boolean</i> if true check ACCESS_SUBJECT_GROUPS
     * @return ArrayList of <i>SubjectGroupInfoMini</i> list of the groups that this subject is a member of.
     */
    ArrayList getGroupsSubjectMemberOf(Request request, PrefetchAdvice prefetch, SubjectInfoMini subject,
            boolean checkSubjectPerms) throws BaseException {
        // This returns null instead of failing when the caller lacks access to the subject's
        // groups. It differs from the checkPermissionEx calls elsewhere.
        if (checkSubjectPerms && !request.checkPermission(subject, ACCESS_GROUPS_OF_SUBJECT)) {
            return null;
        }

        // get the groups that this subject is a direct member of
        Uuid subjectId = subject.getIdentifier();
        ArrayList subjectGroupIds = getSubjectGroupDBManager().getUuids(SubjectGroupDBManager.GROUPS_SUBJECT_IS_MEMBER_OF, subjectId,
                request.getDBConnection());
        ArrayList groups = getSubjectGroupsForUUIDs(request, prefetch, subjectGroupIds, true, false);

        // add the domain group of the subject's domain; subjects are also members of their domain group
        SubjectGroupInfoMini domainGroup = getDomainGroup(request, prefetch, subject.getDomainId(), false);
        if (domainGroup != null) {
            groups.add(domainGroup);
        }
        // check READ access
        return request.getAuthorizedObjects(groups, ACCESS_GROUP);

    }

    /**
     * Get the SubjectGroupInfoMini and SubjectInfoMini that comprise the members of the subjectgroup
     * 
     * @param subjectId subject group id
     * @param memberType 2 - group members only, 3 - subject members only, otherwise both
     * @return array of Subject Collections 0.. Subject Collection 1 .. Group collection
     */
    public ArrayList[] getMembers(Request request, PrefetchAdvice prefetch, Uuid subjectId, int memberType)
            throws BaseException {
        // Inactive groups are allowed here, subject to access to inactive objects. getMemberCount
        // excludes them.
        SubjectGroupInfoMini group = getSubjectGroup(request, PrefetchAdvice.MINIMAL, subjectId, false, true);
        if (group == null) {
            throw new EntityNotFoundException("authentication", "AUTHEN_ObjectNotFound", subjectId);
        }

        // check that I have access to the members of the object
        request.checkPermissionEx(group, ACCESS_MEMBERS);

        // The world group is tested first, then domain groups. Only ordinary groups have stored
        // member rows.
        ArrayList[] lists;
        if (isWorldGroup(subjectId)) {
            lists = getWorldGroupMembers(request, prefetch, subjectId, memberType);
        } else if (isDomainGroup(request, subjectId)) {
            lists = getDomainGroupMembers(request, prefetch, subjectId, memberType);
        } else {
            lists = getGroupMembers(request, prefetch, subjectId, memberType);
        }
        return lists;
    }

    /**
     * @param request
     * @param prefetch
     * @param subjectId
     * @param memberType
     * @return
     */
    private ArrayList[] getWorldGroupMembers(Request request, PrefetchAdvice prefetch, Uuid subjectId, int memberType)
            throws BaseException {
        // Lists are indexed by SUBJECT_MEMBERS and GROUP_MEMBERS. An entry stays null when that
        // member type was not requested or nothing was found.
        ArrayList[] lists = { null, null };
        // get the members of the world group: only the root domain group
        if (memberType != SubjectGroup.SUBJECTS_ONLY) {
            // retrieve the domain group for the root domain
            SubjectGroupInfoMini rootDomainGroup = getDomainGroup(request, prefetch, getService().getRootDomain()
                    .getIdentifier(), false);

            // The world group has no subject members, and its only group member is the root domain
            // group. A memberType of 3 therefore leaves both lists null.
            if ((rootDomainGroup == null) || !request.checkPermission(rootDomainGroup, ACCESS_GROUP)) {
                logMessage("root domain group is null or user doesn't have permission to access");
            } else {
                lists[GROUP_MEMBERS] = new ArrayList();
                lists[GROUP_MEMBERS].add(rootDomainGroup);
            }
        }

        return lists;
    }

    /**
     * @param request
     * @param prefetch
     * @param subjectId
     * @param memberType
     * @return
     */
    private ArrayList[] getDomainGroupMembers(Request request, PrefetchAdvice prefetch, Uuid subjectId, int memberType)
            throws BaseException {
        ArrayList[] lists = { null, null };
        // get the members of the domain group: domain group for each subdomain and the subjects that belong to this domain
        Uuid domainId = getDomainForDomainGroup(request, subjectId);
        // Subject members of a domain group are found by searching the subjects of its domain, not
        // from membership rows.
        if (memberType != SubjectGroup.SUBJECT_GROUPS_ONLY) {
            // get the subjects that belong to this group's domain
            AuthenticationSearchCriteria criteria = getSearchCriteriaForDomain(domainId);

            // retrieve all subjects that match the criteria.
            lists[SUBJECT_MEMBERS] = getSubjectLocator().getSubjects(request, prefetch, criteria, false);
        }
        if (memberType != SubjectGroup.SUBJECTS_ONLY) {
            // get the domain groups of the sub domains
            Domain domain = getService().getDomain(domainId);
            Domain[] subDomains = domain.getSubDomains();
            // Sub-domains without a domain group are skipped. With no sub-domains the group list
            // stays null.
            if (subDomains != null) {
                ArrayList tempList = new ArrayList();
                for (int i = 0; i < subDomains.length; i++) {
                    SubjectGroupInfoMini subDomainGroup = getDomainGroup(request, prefetch, subDomains[i]
                            .getIdentifier(), false);
                    if (subDomainGroup != null) {
                        tempList.add(subDomainGroup);
                    }
                }
                // check if we have READ permission to each of the domain groups
                lists[GROUP_MEMBERS] = request.getAuthorizedObjects(tempList, ACCESS_GROUP);
            }
        }
        return lists;
    }

    /**
     * @param request
     * @param prefetch
     * @param subjectId
     * @param memberType
     * @return
     */
    private ArrayList[] getGroupMembers(Request request, PrefetchAdvice prefetch, Uuid subjectId, int memberType)
            throws BaseException {
        ArrayList[] lists = { null, null };
        // get the members
        if (memberType != SubjectGroup.SUBJECT_GROUPS_ONLY) {
            // Only direct members are returned. Nested group members are not expanded.
            ArrayList subjects = getSubjectDBManager().getSubjectMembers(prefetch, subjectId, request.getDBConnection());
            if (subjects != null) {
                // update the cache
                getCache().cacheSubjects(subjects);
                // check if we have READ permission to each of the subjects
                lists[SUBJECT_MEMBERS] = request.getAuthorizedObjects(subjects, SubjectLocatorImpl.ACCESS_SUBJECT);
            }
        }

        if (memberType != SubjectGroup.SUBJECTS_ONLY) {
            ArrayList subjectGroups = getSubjectGroupDBManager().getSubjectGroupMembers(prefetch, subjectId,
                    request.getDBConnection());
            if (subjectGroups != null) {
                // update the cache
                getCache().cacheGroups(subjectGroups);
                // check if we have READ permission to each of the groups
                lists[GROUP_MEMBERS] = request.getAuthorizedObjects(subjectGroups, ACCESS_GROUP);
            }
        }
        return lists;
    }

    /**
     * Returns the count of members for the input subject group
     * 
     * @param request
     * @param subjectId subject group id
     * @param memberType if 2, return the group member count. if 3, return the subject member count. otherwise return the total member count (subject + group).
     * @return the count of members for the input subject group
     */
    public int getMemberCount(Request request, Uuid subjectId, int memberType) throws BaseException {

        int memberCount = 0;
        SubjectGroupInfoMini group = getSubjectGroup(request, PrefetchAdvice.MINIMAL, subjectId, true, true);
        if (group == null) {
            throw new EntityNotFoundException("authentication", "AUTHEN_ObjectNotFound", subjectId);
        }

        // check that I have access to the members of the object
        request.checkPermissionEx(group, ACCESS_MEMBERS);

        if (isWorldGroup(subjectId)) {
            // This counts only the root domain group, matching getWorldGroupMembers. It is 0 when
            // only subjects are asked for.
            memberCount = (memberType == SubjectGroup.SUBJECTS_ONLY) ? 0 : 1;
        } else if (isDomainGroup(request, subjectId)) {
            memberCount = getMemberCountForDomainGroup(request, subjectId, memberType);
        } else {
            // get the total direct members of this subject group
            if (memberType != SubjectGroup.SUBJECTS_ONLY) {
                memberCount = getSubjectGroupDBManager().getSubjectGroupMemberCount(subjectId, request.getDBConnection());
            }
            if (memberType != SubjectGroup.SUBJECT_GROUPS_ONLY) {
                memberCount += getSubjectDBManager().getSubjectMemberCount(subjectId, request.getDBConnection());
            }
        }

        return memberCount;
    }

    /**
     * Return AuthenticationSearchCriteria with the domainId set
     * 
     * @param domainId uuid of a domain
     * @return
     */
    private AuthenticationSearchCriteria getSearchCriteriaForDomain(Uuid domainId) {
        AuthenticationSearchCriteria criteria = new AuthenticationSearchCriteria();
        criteria.setDomainId(domainId);
        criteria.setDomainSearchType(AuthenticationSearchCriteria.SEARCH_CURRENT_DOMAIN);
        return criteria;
    }

    /**
     * Get the member count for a domain group. Domain count is calculated as total number of subjects + total number of sub-domains
     * 
     * @param request
     * @param subjectId subject group id
     * @param memberType if 2, return the sub-domain count. if 3, return the subject count. otherwise return the total member count (subject + sub-domain).
     * @return member count
     */
    private int getMemberCountForDomainGroup(Request request, Uuid subjectId, int memberType) throws BaseException {
        int count = 0;

        Uuid domainId = getDomainForDomainGroup(request, subjectId);
        // get count of the subjects that belong to this group's domain
        if (memberType != SubjectGroup.SUBJECT_GROUPS_ONLY) {
            AuthenticationSearchCriteria criteria = getSearchCriteriaForDomain(domainId);
            boolean getTotal = false;
            boolean includeDeleted = false;
            count += getSubjectLocator().getSubjectCount(request, getTotal, includeDeleted, criteria);
        }

        if (memberType != SubjectGroup.SUBJECTS_ONLY) {
            // get count of the subdomains
            Domain domain = getService().getDomain(domainId);
            Domain[] subDomains = domain.getSubDomains();
            if (subDomains != null) {
                // Every sub-domain is counted, even one that has no domain group, so this can
                // differ from the size of the list getDomainGroupMembers returns.
                count += subDomains.length;
            }
        }

        return count;
    }

    /**
     * Returns the given groups together with all their parents and ancestors.
     * 
     * @param pa pre-fetch advice
     * @param groups the groups whose ancestors are being retrieved
     * @return
     */
    ArrayList getAllParentGroups(Request request, PrefetchAdvice pa, ArrayList groups) throws BaseException {
        // An empty or null input gives null rather than an empty list.
        if ((groups == null) || (groups.size() == 0)) {
            return null;
        }

        ArrayList result = new ArrayList();
        HashMap idSet = new HashMap();
        int size = groups.size();
        for (int i = 0; i < size; i++) {
            getAllParentGroupsRecursive(request, pa, (SubjectGroupInfoMini) groups.get(i), result, idSet);
        }

        return result;
    }

    /**
     * Recursively retrieve the parents of the group
     * 
     * @param request
     * @param prefetch
     * @param group the startpoint of an upward traversal of parents and ancestors
     * @param result
     * @param idSet
     */
    void getAllParentGroupsRecursive(Request request, PrefetchAdvice prefetch, SubjectGroupInfoMini group,
            ArrayList result, HashMap idSet) throws BaseException {
        Uuid identifier = group.getIdentifier();
        // idSet is keyed by group id. It stops the walk when a group is reached twice, whether
        // through a membership cycle or through two paths to the same ancestor, so each group
        // appears in result only once.
        Object found = idSet.get(identifier);
        if (found != null) {
            return;
        }
        // The group is recorded before its parents are visited. Without this, a cycle in
        // membership would recurse without end.
        result.add(group);
        idSet.put(identifier, group);

        ArrayList groups = getGroupsGroupIsDirectMemberOf(request, prefetch, identifier);
        if (groups != null) {
            for (int i = 0; i < groups.size(); i++) {
                getAllParentGroupsRecursive(request, prefetch, (SubjectGroupInfoMini) groups.get(i), result, idSet);
            }
        }
    }

    /**
     * Get the membership table of the subject group
     * 
     * @param uuid subject group id
     * @return membership table
     */
    public Hashtable getSubjectGroupMembership(Request request, Uuid uuid) throws BaseException {
        return getSubjectGroupDBManager().getSubjectGroupMembership(uuid, request.getDBConnection());
    }
}
