package com.prilenor.one.services.authentication.impl;

import com.prilenor.one.common.BaseException;
import com.prilenor.one.common.EntityNotFoundException;
import com.prilenor.one.common.PrefetchAdvice;
import com.prilenor.one.common.UnsupportedException;
import com.prilenor.one.common.Uuid;
import com.prilenor.one.services.authentication.AuthenticationSearchCriteria;
import com.prilenor.one.services.authentication.AuthenticationSystem;
import com.prilenor.one.services.authentication.ExternalAuthenticationSystem;
import com.prilenor.one.services.authentication.SubjectGroup;
import com.prilenor.one.services.authentication.info.SubjectGroupInfo;
import com.prilenor.one.services.authentication.info.SubjectGroupInfoMini;
import com.prilenor.one.services.authentication.info.SubjectGroupInfoPartial;
import com.prilenor.one.services.authentication.info.SubjectInfo;
import com.prilenor.one.services.impl.Request;
import com.prilenor.one.services.resourcetype.ActiveConst;
import com.prilenor.one.services.resourcetype.AuthenticationServiceConst;
import com.prilenor.one.services.resourcetype.IdentityConst;
import com.prilenor.one.services.resourcetype.SubjectGroupConst;
import com.prilenor.one.utils.SimpleUtility;
import com.garsaza.transformer.DBConnection;

import java.util.ArrayList;

/**
 * Manages creation, update, activation and membership of subject groups.
 *
 * @see SubjectGroupLocatorImpl
 */
public class SubjectGroupManagerImpl extends SubjectGroupLocatorImpl
{ 	
	/**
	 * Instantiates a new SubjectGroupManagerImpl.
	 * 
	 * @param service to which this manager belongs.
	 */
	public SubjectGroupManagerImpl(AuthenticationServiceImpl service)
	{
		super(service);
	}
	
	/**
	 * Creates a subject group.
	 * 
	 * @param request the request that contains the information for the subject group identifier.
	 * @param info the subjectgroupinfo that will be created.
	 *  
	 * @return the newly created subject group. The group can have the same information of the SubjectGroupInfo
	 * received as a parameter, but it also has its newly assigned identifier.
	 * 
	 * @throws BaseException if an error occurs during the subject group insertion.
	 */
	public SubjectGroupInfo createGroup(Request request, SubjectGroupInfo info) throws BaseException
	{
		Uuid asId = info.getAuthenticationSystemId();

		if (Uuid.isNullUuid(asId)) {
			// A null system id falls back to the managed system and is written back into info, so
			// the stored group always records a system.
			asId = getManagedAuthenticationSystemId();
			info.setAuthenticationSystemId(asId);
		}

		// Groups of the system authentication system are never created here, whatever the caller
		// sends.
		if (asId.equals(AuthenticationSystem.SYSTEM_UUID)) {
			throw new UnsupportedException(
				"authentication",
				"AUTHEN_SystemAuthenticationSystemGroupCreationUnsupported");
		}

		AuthenticationSystem as = getAuthenticationSystem(asId);

		// Systems that take their groups from an external source cannot get locally created
		// groups; addSubjectGroupInternal is the path that skips this check.
		if (isUsingExternalGroups(as)) {
			throw new UnsupportedException(
				"authentication",
				"AUTHEN_ExternalAuthenticationSystemGroupCreationUnsupported");
		}

		return createGroupInternal(request, info);
	}

	/**
	 * This method is responsible for setting the group's virtual folder,
	 * since it is determined differently by the parent SIS or its sublclasses.
	 * @param group the group whose virtual folder is set.
	 * @throws BaseException
	 */
	protected void setVirtualFolder(SubjectGroupInfoPartial group)
		throws BaseException
	{
		// The virtual folder is the group's own authentication system id; subclasses override this
		// to choose a different folder.
		group.setVirtualFolderId(group.getAuthenticationSystemId());
	}

	protected SubjectGroupInfo createGroupInternal(Request request, SubjectGroupInfo info) throws BaseException
	{
		// The permission check comes before validation and id assignment, so a refused request
		// leaves info untouched.
		request.checkPermissionEx(AuthenticationServiceConst.M_CREATE_SUBJECT_GROUP);

		BaseManagerImpl.validateName(info, 250);
		BaseManagerImpl.validateDescription(info.getDescription());
		ensureNonNullDomain(info);
		setVirtualFolder(info);
		// New group ids are built with the "SG" prefix from UUID_PREFIX.
		Uuid newId = new Uuid(true, UUID_PREFIX);
		// The identifier is assigned before the insert because the group is read back by this id
		// right after it is stored.
		info.setIdentifier(newId);

		DBConnection conn = request.getDBConnection();
		// Auto-commit is switched off so the group row and the registered resource form one unit:
		// either both persist or neither does.
		boolean originalAutoValue = setAutoCommit(conn, false);
		try {
			getSubjectGroupDBManager().createGroup(info, conn);
			SubjectGroupInfo group = (SubjectGroupInfo)getSubjectGroup(request, PrefetchAdvice.FULL, newId, true, false);
			addResource(request, group);
			return group;
		}
		catch (Throwable t) {
			rollback(conn);
			// Rollback runs before throwBaseException so the insert and addResource are undone
			// together; the finally block then restores the caller's auto-commit setting.
			throwBaseException(conn, t);
		}
		finally {
			commitAndResetIfNecessary(conn,originalAutoValue);
		}
		//Nothing to return since this statement should never be reached. In the case that an exception is not thrown,
		//then all of the group information should have been added successfully so that the above try returns.
		return null;
	}

	SubjectGroupInfo addSubjectGroupInternal(Request request, String name)
	throws BaseException
	{
		// Builds a group under the managed system in the root domain; unlike createGroup there is
		// no check for the system or for external groups.
		SubjectGroupInfo info = new SubjectGroupInfo();
		info.setName(name);
		info.setAuthenticationSystemId(getManagedAuthenticationSystemId());
		info.setDomainId(getDomainForExternalGroups());
		ensureNonNullDomain(info);
		return createGroupInternal(request, info);
	}

	protected Uuid getDomainForExternalGroups()
		throws BaseException
	{
		return getService().getRootDomain().getIdentifier();
	}
	
 	
	/**
	 * Updates the subject group information.
	 * 	 
	 * @param request the request that contains the information for the subject group that will be updated.
	 * @param info the subjectgroupinfo that will be updated. The data supplied in the SubjectGroupInfo needs to have
	 * an identifier for the subject group to be updated and the new description and name that will be set for that
	 * subject group.   
	 * 
	 * @throws BaseException if an error occurs during the subject group update.
	 */
	public void updateGroup(Request request, SubjectGroupInfo info) throws BaseException
	{
		// Every rule below compares against this stored copy, and all of them run before anything
		// is written.
		SubjectGroupInfoPartial currentGroup = (SubjectGroupInfoPartial)getSubjectGroup(request, PrefetchAdvice.PARTIAL, info.getIdentifier(), true, true); 
		if (currentGroup == null)
		{
			throw new EntityNotFoundException("authentication","AUTHEN_ObjectWithNameNotFound", info.getIdentifier(), info.getName());
		}
		checkDomainChanges(request, info, currentGroup);
		AuthenticationSystem as = checkAuthenticationSystemChanges(info, currentGroup);
		boolean modifiedName = checkNameChanges(request, info, currentGroup, as);
		checkDescriptionChanges(request, info, currentGroup);
		checkCSSChanges(info, currentGroup);
		checkVirtualFolderChanges(info, currentGroup);

		DBConnection conn = request.getDBConnection();
		// modifiedName tells the database layer whether the name itself changed.
		getSubjectGroupDBManager().updateGroup(info, modifiedName, conn);

		/**
		 * Notify listeners of the group change and of the affected memberships.
		 */
		notifyGroupChanged(request, info.getIdentifier());
	}   	

	private AuthenticationSystem checkAuthenticationSystemChanges(
		SubjectGroupInfo info, SubjectGroupInfoPartial currentGroup)
		throws BaseException
	{
		Uuid asId = currentGroup.getAuthenticationSystemId();
		AuthenticationSystem as = getAuthenticationSystem(asId);

		// The authentication system is fixed at creation; any different id in info is refused.
		if (!asId.equals(info.getAuthenticationSystemId()))
		{
			throw new BaseException("authentication","AUTHEN_AuthenticationSystemChangeNotSupported");
		}

		return as;
	}
	
	private boolean checkNameChanges(Request request, SubjectGroupInfo info,
		SubjectGroupInfoPartial currentGroup, AuthenticationSystem as)
		throws BaseException
	{
		// The name is validated with the same limit of 250 as at creation, even when it is
		// unchanged.
		BaseManagerImpl.validateName(info, 250);
		boolean modifiedName = !SimpleUtility.equals(info.getName(), currentGroup.getName());
		if(modifiedName)
		{
			// Groups of a system using external groups cannot be renamed.
			if (isUsingExternalGroups(as))
			{
				throw new UnsupportedException("authentication","AUTHEN_AuthenticationSystemChangeNotSupported");
			}
			
			// The identity-change permission is only needed when the name actually differs.
			request.checkPermissionEx(currentGroup, CHANGE_GROUP_IDENTITY);
		}
		return modifiedName;
	}

	
	private void checkDescriptionChanges(Request request, SubjectGroupInfo info, SubjectGroupInfoPartial currentGroup)
		throws BaseException
	{

		String description = info.getDescription();
		BaseManagerImpl.validateDescription(description);
		// The identity-change permission is only needed when the description actually differs.
		if (!SimpleUtility.equals(description, currentGroup.getDescription()))
		{
			request.checkPermissionEx(currentGroup,CHANGE_GROUP_IDENTITY);
		}
	}
	
	/**
	 * Activates or deactivates a subject group.
	 * 		 
	 * @param request the request that contains the information for the subject group to activate/deactivate.
	 * @param groupId the Uuid associated with the group to activate/deactivate.
	 * @param state a boolean parameter that determines if a group needs to be activated or deactivated.	 
	 * @param force a boolean parameter that determines if a group's activation status change should be forced,
	 * for external group systems.
	 * 
	 * @throws BaseException if an error occurs during the subject group activation/deactivation.	 
	 */ 
	public void changeActivation(Request request, Uuid groupId, boolean state, boolean force) throws BaseException
	{
		SubjectGroupInfoPartial currentGroup = (SubjectGroupInfoPartial)getSubjectGroup(request, PrefetchAdvice.PARTIAL, groupId, false, false);
		if (currentGroup == null)
		{
			throw new EntityNotFoundException("authentication","AUTHEN_ObjectNotFound", groupId);
		}

		AuthenticationSystem as =
			getAuthenticationSystem(currentGroup.getAuthenticationSystemId());

		// force only bypasses the external-groups rule; permission and the world and domain group
		// rule still apply.
		if (!force && isUsingExternalGroups(as)) {
			throw new UnsupportedException("authentication", "AUTHEN_ExternalAuthenticationSystemGroupActivationChangeUnsupported");
		}

		// World and domain groups can never be activated or deactivated, even with force.
		if (!isWorldGroup(groupId) && !isDomainGroup(request, groupId)) {
			request.checkPermissionEx(currentGroup,CHANGE_GROUP_ACTIVATION);
			getSubjectGroupDBManager().changeActivation(groupId, state, request.getDBConnection());

			/**
			 * Notify listeners of the group change and of the affected memberships.
			 */
			notifyGroupChanged(request, groupId);
		}
		else {
			throw new BaseException("authentication", "AUTHEN_WorldDomainGroupActivationChangeUnsupported");
		}
	}	

	protected void notifyGroupChanged(Request request, Uuid groupId) throws BaseException
	{
		AuthenticationEventManagerImpl eventManager = getEventManager();
		eventManager.notifySubjectGroupChanged(groupId);

		/**
		 * Info requested from parent is the minimum information because no additional information is needed
		 */
		ArrayList[] parents = getMembers(request.getServerClientRequest(), PrefetchAdvice.MINIMAL, groupId, SubjectGroup.ALL_MEMBERS);

		if (parents != null) {
			eventManager.notifyGroupsMemberOfChanged(parents[SUBJECT_MEMBERS], false);
			eventManager.notifyGroupsMemberOfChanged(parents[GROUP_MEMBERS], true);
		}
	}

	private static final Uuid[] CHANGE_GROUP_IDENTITY = {IdentityConst.M_CHANGE_IDENTITY};
	private static final Uuid[] CHANGE_GROUP_ACTIVATION = {ActiveConst.M_CHANGE_ACTIVATION};
	private static final Uuid[] CHANGE_MEMBERSHIP = {SubjectGroupConst.M_CHANGE_MEMBERSHIP};
	private static final String UUID_PREFIX = "SG";
	
	/**
	 * Joins a subject group with a member or parent group
	 * 		 
	 * @param request the request that contains the information for the subject group to add with a parent group.
	 * @param parentId the Uuid associated with the parent group.
	 * @param childId the Uuid associated with the group to add to the parent group. This child must not equal the parent.
	 * @param asMemberOf a boolean parameter that determines if the group should be added as a parent member or child member.	 
	 * @param checkConstraints a boolean parameter that determines if the membership constraints of the parent group are checked.
	 * @param force a boolean parameter that determines if the join action should be forced,
	 * for external group systems.
	 * 
	 * @throws BaseException if an error occurs during the subject group join operation.	 
	 */ 
	public void joinGroup(Request request, Uuid parentId, Uuid childId, boolean asMemberOf, boolean checkConstraints, boolean force) throws BaseException
	{
		if (asMemberOf) {
			// With asMemberOf set, the world group may not be the child.
			if (isWorldGroup(childId)) {
				throw new BaseException("authentication", "AUTHEN_WorldGroupAsMemberUnsupported");
			}
		}
		
		// Self-membership is refused before any connection state is touched.
		if (parentId.equals(childId)) {
			throw new BaseException("authentication", "AUTHEN_GroupCannotJoinItself");
		}
		
		DBConnection conn = request.getDBConnection();
		boolean originalAutoValue = setAutoCommit(conn, false);
		
		try {
			if(checkConstraints) {
				checkGroupMembershipConstraints(request, parentId, force);
			}
			getSubjectGroupDBManager().joinGroup(parentId, childId, asMemberOf, conn);
		}
		catch (Throwable t) {
			rollback(conn);
			throwBaseException(conn, t);
		}
		finally {
			commitAndResetIfNecessary(conn,originalAutoValue);
		}
		
		/**
		 * Notify of change after change has been committed.
		 */		
		getEventManager().notifyGroupsMemberOfChanged(childId, asMemberOf);
	}

	public void joinGroups(Request request, Uuid[] parentIds, Uuid child, boolean asMemberOf, boolean force) throws BaseException
	{
		DBConnection conn = request.getDBConnection();
		boolean originalAutoValue = setAutoCommit(conn, false);
		
		try {
			// Every parent is joined with constraints checked; the first failure stops the loop
			// and is rolled back and rethrown here. A null array fails inside the try and takes
			// the same path.
			for(int i = 0; i< parentIds.length; i++) {
				joinGroup(request, parentIds[i], child, asMemberOf, true, force);
			}
		}
		catch (Throwable t) {
			rollback(conn);
			throwBaseException(conn, t);
		}
		finally {
			commitAndResetIfNecessary(conn,originalAutoValue);
		}
	}

	public void addMembers(Request request, Uuid parentId, Uuid[] newMembers, Uuid[] newParents) throws BaseException
	{
		DBConnection conn = request.getDBConnection();
		boolean originalAutoValue = setAutoCommit(conn, false);
		
		try {
			// Constraints are checked once for the parent, so the per-member joins below pass
			// checkConstraints false and force false.
			checkGroupMembershipConstraints(request, parentId, false);
		
			// Members are added first, then parents; a null array is skipped.
			addMembers(request, parentId, newMembers, false);
			addMembers(request, parentId, newParents, true);
		}
		catch (Throwable t) {
			rollback(conn);
			throwBaseException(conn, t);
		}
		finally {
			commitAndResetIfNecessary(conn,originalAutoValue);
		}
	}

	private void addMembers(Request request, Uuid parentId, Uuid[] members, boolean asMemberOf) throws BaseException
	{
		if(members != null)
		{
			for(int i = 0; i < members.length; i++)
			{
				joinGroup(request, parentId, members[i], asMemberOf, false, false);				
			}
		}
	}

	/**
	 * Unjoins a subject group with a member or child group
	 * 		 
	 * @param request the request that contains the information for the subject group to remove with a parent group.
	 * @param parentId the Uuid associated with the parent group.
	 * @param childId the Uuid associated with the group to remove from the parent group. this child must not equal the parent
	 * but this check is not performed by the authentication component.
	 * @param asMemberOf a boolean parameter that determines if the group id should be removed as a parent member or child member.	 
	 * @param checkConstraints a boolean parameter that determines if the membership constraints of the parent group are checked.
	 * @param force a boolean parameter that determines if the unjoin action should be forced,
	 * for external group systems.
	 * 
	 * @throws BaseException if an error occurs during the subject group unjoin operation.	 
	 */ 
	public void unjoinGroup(Request request, Uuid parentId, Uuid childId, boolean asMemberOf, boolean checkConstraints, boolean force) throws BaseException
	{
		DBConnection conn = request.getDBConnection();
		boolean originalAutoValue = setAutoCommit(conn, false);

		try {
			if(checkConstraints) {
				checkGroupMembershipConstraints(request, parentId, force);
			}

			// Unlike joinGroup, parentId equal to childId is not rejected here.
			getSubjectGroupDBManager().unjoinGroup(parentId, childId, asMemberOf, conn);
		}
		catch (Throwable t) {
			rollback(conn);
			throwBaseException(conn, t);
		}
		finally {
			commitAndResetIfNecessary(conn,originalAutoValue);
		}
		
		/**
		 * Notify of change after change has been committed.
		 */
		getEventManager().notifyGroupsMemberOfChanged(childId, asMemberOf);
	}

	public void unjoinGroups(Request request, Uuid[] parentIds, Uuid child, boolean asMemberOf, boolean force) throws BaseException
	{
		DBConnection conn = request.getDBConnection();
		boolean originalAutoValue = setAutoCommit(conn, false);
		
		try {
			for(int i = 0; i< parentIds.length; i++) {
				unjoinGroup(request, parentIds[i], child, asMemberOf, true, force);
			}
		}
		catch (Throwable t) {
			rollback(conn);
			throwBaseException(conn, t);
		}
		finally {
			commitAndResetIfNecessary(conn,originalAutoValue);
		}
	}

	public void removeMembers(Request request, Uuid groupId, Uuid[] memberInfos, Uuid[] memberOfInfos) throws BaseException
	{
		DBConnection conn = request.getDBConnection();
		boolean originalAutoValue = setAutoCommit(conn, false);
		
		try {
			// Checked once for the group, so the per-member unjoins skip the check.
			checkGroupMembershipConstraints(request, groupId, false);
			removeMembers(request, groupId, memberInfos, false);
			removeMembers(request, groupId, memberOfInfos, true);				
		}
		catch (Throwable t) {
			rollback(conn);
			throwBaseException(conn, t);
		}
		finally {
			commitAndResetIfNecessary(conn,originalAutoValue);
		}
	}
	
	private void removeMembers(Request request, Uuid groupId, Uuid[] members, boolean asMemberOf) throws BaseException
	{
		if(members != null)
		{
			for(int i = 0; i < members.length; i++)
			{
				unjoinGroup(request, groupId, members[i], asMemberOf, false, false);				
			}
		}
	}

	private void checkGroupMembershipConstraints(Request request, Uuid groupId, boolean externalAllowed) throws BaseException
	{
		SubjectGroupInfoPartial currentGroup = (SubjectGroupInfoPartial)getSubjectGroup(request, PrefetchAdvice.PARTIAL, groupId, true, false);
		if (currentGroup == null)
		{
			throw new EntityNotFoundException("authentication","AUTHEN_ObjectNotFound", groupId);
		}
		// The membership-change permission is checked before the external and world or domain
		// rules.
		request.checkPermissionEx(currentGroup, CHANGE_MEMBERSHIP);
		
		Uuid asId = currentGroup.getAuthenticationSystemId();
		AuthenticationSystem as = getAuthenticationSystem(asId);
		// externalAllowed is the caller's force flag; world and domain groups are refused even
		// with it.
		if (!externalAllowed && isUsingExternalGroups(as)) {
			throw new UnsupportedException("authentication", "AUTHEN_ExternalAuthenticationSystemGroupMembershipChangeUnsupported");
		}

		if (isWorldGroup(groupId) || isDomainGroup(request, groupId)) {
			throw new BaseException("authentication","AUTHEN_WorldDomainGroupMembershipChangeUnsupported");
		}
	}
	
	private boolean isUsingExternalGroups(AuthenticationSystem as) {
		// Only ExternalAuthenticationSystem instances can use external groups; every other system
		// returns false.
		return as instanceof ExternalAuthenticationSystem &&
			((ExternalAuthenticationSystem)as).isUsingExternalGroups();
	}

	public void joinGroupsInternal(Request request, SubjectInfo subject, String[] groups) throws BaseException {
		// Null or empty group lists do nothing.
		if (groups == null || groups.length <= 0) {
			return;
		}

		AuthenticationSearchCriteria criteria = new AuthenticationSearchCriteria();
		// The search is limited to the managed authentication system; one criteria object is
		// reused and only the search string changes per name.
		criteria.setAuthenticationSystemId(getManagedAuthenticationSystemId());
		criteria.setStringSearchType((byte) 0);

		Uuid userId = subject.getIdentifier();
		Request scRequest = request.getServerClientRequest();

		for (int i = 0; i < groups.length; i++) {
			String groupName = groups[i];
			criteria.setSearchString(groupName);
			ArrayList result = getSubjectGroups(scRequest, PrefetchAdvice.MINIMAL, criteria);

			SubjectGroupInfoMini group = null;
			// A missing group is logged and skipped without failing, since the next
			// synchronization is expected to add it.
			if (result == null || result.size() == 0) {
				logMessage(subject.getName() + " belongs to group " + groupName + " which has not yet been added to the ASR. Ignoring for now, since this should occur at the next synchronization");
			}
			else {
				// Only a single match is joined; several matches are logged and the name is
				// skipped.
				if (result.size() == 1) {
					group = (SubjectGroupInfoMini) result.get(0);
				} else {
					logMessage("Retrieved " + result.size() + "subject groups for external group " + groupName);
				}
			}

			if (group != null) {
				// The subject joins as a member with constraints checked and force on, so external
				// groups are allowed but world and domain groups still fail.
				joinGroup(scRequest, group.getIdentifier(), userId, false, true, true);
			}
		}
	}

}
