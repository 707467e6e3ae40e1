package com.prilenor.one.services.authentication.proxy;

import com.prilenor.one.client.Client;
import com.prilenor.one.common.BaseException;
import com.prilenor.one.common.FederatedName;
import com.prilenor.one.common.InvalidArgumentException;
import com.prilenor.one.common.PrefetchAdvice;
import com.prilenor.one.common.UnsupportedException;
import com.prilenor.one.common.Uuid;
import com.prilenor.one.component.property.PropertyManager;
import com.prilenor.one.services.authentication.AuthenticationSystem;
import com.prilenor.one.services.authentication.NamePrincipal;
import com.prilenor.one.services.authentication.StringCredential;
import com.prilenor.one.services.authentication.Subject;
import com.prilenor.one.services.authentication.SubjectGroup;
import com.prilenor.one.services.authentication.info.SubjectInfo;
import com.prilenor.one.services.authentication.info.SubjectInfoMini;
import com.prilenor.one.services.authentication.info.SubjectInfoPartial;
import com.prilenor.one.services.authorization.NamedRole;
import com.prilenor.one.services.authorization.ObjectPermission;
import com.prilenor.one.services.authorization.RoleMask;
import com.prilenor.one.services.authorization.info.UserOpInfo;
import com.prilenor.one.services.authorization.proxy.RoleMaskOwnerDelegate;
import com.prilenor.one.services.authorization.proxy.RolePlayerDelegate;
import com.prilenor.one.services.impl.BusinessServiceImpl;
import com.prilenor.one.services.resourcetype.IdentityConst;
import com.prilenor.one.services.resourcetype.SubjectConst;
import com.prilenor.one.services.resourcetype.SubjectGroupMemberConst;

import java.security.Principal;
import java.util.ArrayList;
import java.util.Date;

/**
 * Client-side representation of a subject.
 */
public class SubjectProxy extends PropertyOwnerProxy implements Subject 
{
	/**
	 * Subject groups to which this subject directly belongs.
	 */
	private SubjectGroup[] subjectGroups = null;

	/**
	 * Subject groups to which this subject belongs directly or transitively.
	 */
	private SubjectGroup[] allSubjectGroups = null;
	/**
	 * Delegate that implements role player functionality (see RolePlayer).
	 */
	private RolePlayerDelegate rolePlayerDelegate = null;

	/**
	 * Delegate that implements role mask owner functionality (see RoleMaskOwner).
	 */
	private RoleMaskOwnerDelegate roleMaskOwnerDelegate = null;

	/** User Op information */
	private UserOpInfo accessInfo = null;

	/**
	 * Initializes a new proxy object.
	 * 
	 * @param client
	 *            The client that this proxy will use to communicate with a server.
	 * @param info
	 *            The minimal resource info describing this object.
	 */
	public SubjectProxy(Client client, SubjectInfoMini info) 
	{
		super(client, info);
	}

	/**
	 * Initializes a new proxy object.
	 * 
	 * @param client
	 *            The client that this proxy will use to communicate with a server.
	 * @param info
	 *            The minimal resource info describing this object.
	 * @param permissions
	 *            Optional permissions.
	 */
	public SubjectProxy(Client client, SubjectInfoMini info, ObjectPermission permissions) 
	{
		super(client, info);

		// Permissions are applied after the base state has been set up from the info.
		setPermissions(permissions);
	}

	/**
	 * Performs basic cloning.
	 * 
	 * @return A clone of this object.
	 */
	public Object clone()
	{
		// The copy keeps the client and the current info level (minimal, partial or full). It does
		// not keep permissions, cached groups, delegates or access info, because the two-argument
		// constructor sets none of them.
		return new SubjectProxy(getClient(), (SubjectInfoMini) getSubject()
				.clone());
	}

	/**
	 * Sets the federated name.
	 * 
	 * @param fedName
	 *            The federated name of this object.
	 */
	@Override
	public void setFederatedName(FederatedName fedName) 
            throws BaseException 
        {
            // Enforce the restriction that the subject name cannot be programmatically
            // changed.
            if (!getName().equals(fedName.getResourceName())) 
            {
                // Only a federated name with exactly the same resource name is accepted
                // (String.equals, so case-sensitive). Other parts of the name may still change.
                throw new UnsupportedException("authentication",
                                "AUTHEN_SubjectNameChangeUnsupported");
            }

            // Load the full subject info first.
            getFull();

            // getFull runs first so that the base class applies the change to the full info, which
            // is the info update() sends.
            super.setFederatedName(fedName);
	}

	/**
	 * Sets the simple name.
	 * 
	 * @param name
	 *            The simple name of this object.
	 */
	@Override
	public void setName(String name) throws BaseException {
		throw new UnsupportedException("authentication",
				"AUTHEN_SubjectNameChangeUnsupported");
	}

	/**
	 * Retrieves the subject's full name.
	 * 
	 * @return The subject's full name.
	 */
	@Override
	public String getFullName() throws BaseException {
		return getPartial().getFullName();
	}

	/**
	 * Retrieves the subject's identity in the external (CSS) directory.
	 */
	public String getCSSIdentity() throws BaseException {
		return getPartial().getCSSIdentity();
	}

	/**
	 * Sets the subject's full name.
	 * 
	 * @param fullName
	 *            The subject's full name.
	 * 
	 * @exception BaseException
	 *                If the action fails.
	 */
	@Override
	public void setFullName(String fullName) throws BaseException {
			// Permission is checked before the full info is loaded, so a caller without the right
			// causes no fetch.
			checkPermissionEx(IdentityConst.M_CHANGE_IDENTITY);

		// Set the name on the full subject info.
		getFull().setFullName(fullName);

		// Without this flag update() would skip the call and the change would never be sent.
		setDirty(true);
	}

	/**
	 * Sets the subject's domain
	 * 
	 * @param domainId
	 *            The subject's domain.
	 * 
	 * @exception BaseException
	 *                If the action fails.
	 */
	@Override
	public void setDomainId(Uuid domainId) throws BaseException 
        {
		throw new UnsupportedException("authentication",
				"AUTHEN_DomainChangeNotSupported");
	}

	/**
	 * Retrieves the authentication system for this subject.
	 * 
	 * @return The subject's authentication system.
	 */
	@Override
	public AuthenticationSystem getAuthenticationSystem() throws BaseException 
        {
		Uuid authenticationSystemId = getAuthenticationSystemId();

		// The system is looked up on every call. Reading the identifier may fetch the full info if
		// only a minimal one is held.
		return getAuthenticationSystemManagerProxy().getAuthenticationSystem(
				authenticationSystemId);
	}

	/**
	 * Retrieves the id of the authentication system this subject is a member of.
	 * 
	 * @return authenticationSystemId.
	 */
	protected Uuid getAuthenticationSystemId() throws BaseException {
		return getPartial().getAuthenticationSystemId();
	}

	/**
	 * Sets the subject's authentication system. Not supported.
	 * 
	 * @param authenticationSystem
	 *            the subject's authentication system.
	 * @exception BaseException
	 *                always.
	 */
	@Override
	public void setAuthenticationSystem(
			AuthenticationSystem authenticationSystem) throws BaseException {
		throw new UnsupportedException("authentication",
				"AUTHEN_AuthenticationSystemChangeNotSupported");
	}

	/**
	 * Determines if the subject is active or not.
	 * 
	 * @return TRUE if the subject is active, FALSE otherwise.
	 */
	@Override
	public boolean isActive() throws BaseException {
		return getSubject().isActive();
	}

	/**
	 * Activates the subject.
	 * 
	 * @throws BaseException
	 *             if the action fails.
	 */
	@Override
	public void activate() throws BaseException {
		if (!isActive()) {
			// The server is changed first. The local flag is set only after changeActivation
			// returns, so a failed call leaves the local state unchanged. A subject already active
			// makes no call.
			getSubjectManagerProxy().changeActivation(this, true);

			getSubject().setActive(true);
		}
	}

	/**
	 * Deactivates the subject.
	 * 
	 * @throws BaseException
	 *             if the action fails.
	 */
	@Override
	public void deactivate() throws BaseException {
		if (isActive()) {
			// Same order as activate: server first, then the local flag. A subject already
			// inactive makes no call.
			getSubjectManagerProxy().changeActivation(this, false);

			getSubject().setActive(false);
		}
	}

	/**
	 * Retrieves the user's description for the subject.
	 * 
	 * @return The subject's description.
	 */
	public String getDescription() throws BaseException 
        {
		return getPartial().getDescription();
	}

	/**
	 * Sets the user's description for the subject.
	 * 
	 * @param description
	 *            The subject's description.
	 */
	public void setDescription(String description) 
            throws BaseException 
        {
		// Load the full subject info first.
		getFull();

		// The full info is loaded so that the description is set on the info that update() sends.
		super.setDescription(description);
	}

	/**
	 * This method retrieves all of the subject's principals from its
	 * identifier.
	 * 
	 * @return An array containing the subject's principals.
	 */
	@Override
	public Principal[] getPrincipals() 
        {
                NamePrincipal namePrincipal = new NamePrincipal(getName());

		return new Principal[] { namePrincipal };
	}

	/**
	 * Returns the subject groups to which this subject belongs.
	 * 
	 * @param prefetch
	 *            Pre-fetch limits.
	 * @return An array of subject groups to which this subject belongs.
	 * @exception UnsupportedException
	 *                The current user does not have permission to perform this
	 *                operation.
	 */
	public SubjectGroup[] getGroups(PrefetchAdvice prefetch) throws BaseException 
    {
		// Ensure the caller has permission to read subject group information.
		checkPermissionEx(SubjectGroupMemberConst.M_ACCESS_SUBJECT_GROUPS);

		// Ensure the list of subject groups has been retrieved.
		if (subjectGroups != null) 
        {
			// The permission check above runs even when the cached array is returned. The cache is
			// cleared only through invalidateFull.
			return subjectGroups;
		}

		// Convert an array of subject group info objects into an array of
		// subject group proxy objects.
		ArrayList groups = getFull().getGroups();
		subjectGroups = SubjectGroupProxy.convertSubjectGroupInfo(getClient(), groups);

		return subjectGroups;
	}

	/**
	 * Indicates whether or not this subject is a member of the specified subject
	 * group, either directly or transitively.
	 * 
	 * @param group
	 *            The subject group in question.
	 * @return TRUE if the subject is a member of the group, FALSE otherwise.
	 * @exception BaseException
	 *                An error occurred performing this operation.
	 */
	@Override
	public boolean isMemberOf(SubjectGroup group) throws BaseException 
        {
		// Ensure the caller has permission to read subject group information.
		checkPermissionEx(SubjectGroupMemberConst.M_ACCESS_SUBJECT_GROUPS);

		// A null group is rejected with AUTHEN_ArgumentNull only after the permission check has
		// passed.
		validateNonNull(group);

		// Membership counts transitive groups too. getAllGroups repeats the permission check and
		// may fetch the full info.
		return SubjectGroupProxy.contains(group, getAllGroups(null));
	}

	/**
	 * Joins this subject to a specified subject group.
	 * 
	 * @param group
	 *            The subject group to join.
	 * @exception BaseException
	 *                An error occurred performing this operation.
	 */
	@Override
	public void joinGroup(SubjectGroup group) throws BaseException {
		getSubjectGroupManagerProxy().joinGroup(this, group);
		// The cache is dropped only after the server call returns. If joinGroup throws, the cached
		// groups stay as they were.
		invalidateGroupMembershipCache();
	}

	/**
	 * Joins this subject to a set of subject groups.
	 * 
	 * @param groups
	 *            An array of subject groups to join.
	 * @exception BaseException
	 *                An error occurred performing this operation.
	 */
	@Override
	public void joinGroups(SubjectGroup[] groups) throws BaseException {
		getSubjectGroupManagerProxy().joinGroups(this, groups);
		invalidateGroupMembershipCache();
	}

	/**
	 * Removes this subject from a specified subject group.
	 * 
	 * @param group
	 *            The subject group to leave.
	 * @exception BaseException
	 *                An error occurred performing this operation.
	 */
	@Override
	public void unjoinGroup(SubjectGroup group) throws BaseException {
		getSubjectGroupManagerProxy().unjoinGroup(this, group);
		invalidateGroupMembershipCache();
	}

	/**
	 * Removes this subject from a set of subject groups.
	 * 
	 * @param groups
	 *            An array of subject groups to leave.
	 * @exception BaseException
	 *                An error occurred performing this operation.
	 */
	@Override
	public void unjoinGroups(SubjectGroup[] groups) throws BaseException {
		getSubjectGroupManagerProxy().unjoinGroups(this, groups);
		invalidateGroupMembershipCache();
	}

	/**
	 * Returns the subject groups to which this subject belongs, directly or
	 * transitively.
	 * 
	 * @param prefetch
	 *            Pre-fetch limits.
	 * @return An array of subject groups to which this subject belongs, directly
	 *         or transitively.
	 * @exception UnsupportedException
	 *                The current user does not have permission to perform this
	 *                operation.
	 * @exception BaseException
	 *                An error occurred performing this operation.
	 */
	public SubjectGroup[] getAllGroups(PrefetchAdvice prefetch)
			throws BaseException {
		// Ensure the caller has permission to read subject group information.
		checkPermissionEx(SubjectGroupMemberConst.M_ACCESS_SUBJECT_GROUPS);

		// Ensure the list of subject groups has been retrieved.
		if (allSubjectGroups != null) {
			return allSubjectGroups;
		}

		// Convert an array of subject group info objects into an array of
		// subject group proxy objects.
		ArrayList allGroups = getFull().getAllGroups();
		// Filled once from the full info, and cleared together with the direct-group cache by
		// invalidateFull.
		allSubjectGroups = SubjectGroupProxy.convertSubjectGroupInfo(getClient(), allGroups);

		return allSubjectGroups;
	}

	/**
	 * Sets the credential for the subject.
	 * 
	 * @param credential
	 *            The credential to set.
	 * 
	 * @exception InvalidArgumentException
	 *                An argument is null.
	 * @exception BaseException
	 *                Some other error occurred.
	 */
	@Override
	public void setCredential(Object credential) throws BaseException 
    {
		// Order: permission, then null, then type. A caller without the right gets the permission
		// error even for a null argument.
		checkPermissionEx(SubjectConst.M_CHANGE_CREDENTIAL);
		validateNonNull(credential);

		if (!(credential instanceof StringCredential)) {
			// The authentication system does not support this type of
			// credential.
			throw new BaseException("authentication",
					"AUTHEN_CredentialUnsupported");
		}

		// Give the actual work over to the subject manager proxy.
		SubjectManagerProxy subjectManager = 
                        (SubjectManagerProxy) getServiceForAuthenticationSystem().getSubjectManager();
		// The credential goes to the subject manager obtained from
		// getServiceForAuthenticationSystem(). Nothing about the credential is kept in this proxy.
		subjectManager.setCredential(this,
				((StringCredential) credential).getCredential());
	}

	/**
	 * Sets the credential for the subject by another user.
	 * 
	 * @param currentCredential
	 *            Current credential.
	 * @param proposedCredential
	 *            New credential.
	 * 
	 * @exception InvalidArgumentException
	 *                An argument is null.
	 * @exception BaseException
	 *                Some other error occurred.
	 */
	public void setCredential(Object currentCredential, Object proposedCredential)
			throws BaseException 
    {
		checkPermissionEx(SubjectConst.M_CHANGE_CREDENTIAL_BY_SUBJECT);
		validateNonNull(currentCredential);
		validateNonNull(proposedCredential);

		// Both the new and the old credential must be StringCredential; one of another type
		// rejects the call.
		if (!(currentCredential instanceof StringCredential) || !(proposedCredential instanceof StringCredential)) {
			// The authentication system does not support this type of
			// credential.
			throw new BaseException("authentication",
					"AUTHEN_CredentialUnsupported");
		}

		// Give the actual work over to the subject manager proxy.
		SubjectManagerProxy subjectManager = (SubjectManagerProxy) getServiceForAuthenticationSystem()
				.getSubjectManager();
		// Current credential first, new credential second.
		subjectManager.setCredential(this,
				((StringCredential) currentCredential).getCredential(),
				((StringCredential) proposedCredential).getCredential());
	}

	/**
	 * Retrieves the date the subject was created.
	 * 
	 * @return The date the subject was created.
	 */
	public Date getCreationDate() 
        throws BaseException 
    {
		return getPartial().getCreationDate();
	}

	// ***** Accessors ***** //

	/**
	 * Retrieves the name of the authentication provider in which this subject is
	 * defined.
	 * 
	 * @return The name of this subject's authentication provider.
	 */
	public String getProviderName() 
        throws BaseException 
    {
		return getPartial().getProviderName();
	}

	/**
	 * Retrieves the NTLM domain of the authentication provider in which this
	 * subject is defined.
	 * 
	 * @return The NTLM domain of this subject's authentication provider.
	 */
	public String getNTLMDomain() 
        throws BaseException 
    {
		return getPartial().getNTLMDomain();
	}

	// ***** RolePlayer interface ***** //

	/**
	 * Returns the roles played by this role player.
	 * 
	 * @param prefetch
	 *            Pre-fetch limits.
	 * @return Array containing roles played by this role player.
	 */
	public NamedRole[] getRoles(PrefetchAdvice prefetch) throws BaseException 
        {
		// All work is delegated to the role player delegate.
		return getRolePlayerDelegate().getRoles(prefetch);
	}

	/**
	 * Enrolls this role player in a specified role.
	 * 
	 * @param role
	 *            Role in which to enroll this role player.
	 */
	public void addRole(NamedRole role) throws BaseException 
        {
		// All work is delegated to the role player delegate.
		getRolePlayerDelegate().addRole(role);
	}

	/**
	 * Enrolls this role player in a set of roles.
	 * 
	 * @param roles
	 *            Array of roles to which to add this role player.
	 */
	public void addRoles(NamedRole[] roles) throws BaseException 
        {
		// All work is delegated to the role player delegate.
		getRolePlayerDelegate().addRoles(roles);
	}

	/**
	 * Unenrolls this role player from a specified role.
	 * 
	 * @param role
	 *            Role from which to unenroll this role player.
	 */
	public void removeRole(NamedRole role) throws BaseException 
        {
		// All work is delegated to the role player delegate.
		getRolePlayerDelegate().removeRole(role);
	}

	/**
	 * Unenrolls this role player from a set of roles.
	 * 
	 * @param roles
	 *            Array of roles from which to remove this role player.
	 */
	public void removeRoles(NamedRole[] roles) throws BaseException 
        {
		// All work is delegated to the role player delegate.
		getRolePlayerDelegate().removeRoles(roles);
	}

	/**
	 * Retrieves the role player delegate for this instance, creating it first if
	 * necessary.
	 * 
	 * @return RolePlayerDelegate instance.
	 */
	private RolePlayerDelegate getRolePlayerDelegate() {
		// Created on first use, one per proxy. invalidateFull does not replace it.
		if (rolePlayerDelegate == null) {
			rolePlayerDelegate = new RolePlayerDelegate(this);
		}

		return rolePlayerDelegate;
	}

	// ***** RoleMaskOwner interface ***** //

	/**
	 * Retrieves the role mask for this role mask owner.
	 * 
	 * @return RoleMask instance representing the role mask for this role mask
	 *         owner.
	 */
	public RoleMask getRoleMask() throws BaseException 
        {
		// All work is delegated to the role mask owner delegate.
		return getRoleMaskOwnerDelegate().getRoleMask();
	}

	/**
	 * Sets the role mask for this role mask owner.
	 * 
	 * @param roleMask
	 *            RoleMask instance representing the role mask to set for this
	 *            role mask owner.
	 */
	public void setRoleMask(RoleMask roleMask) throws BaseException 
        {
		// All work is delegated to the role mask owner delegate.
		getRoleMaskOwnerDelegate().setRoleMask(roleMask);
	}

	/**
	 * Retrieves the role mask owner delegate for this instance, creating it first
	 * if necessary.
	 * 
	 * @return RoleMaskOwnerDelegate instance.
	 */
	private RoleMaskOwnerDelegate getRoleMaskOwnerDelegate() 
    {
		if (roleMaskOwnerDelegate == null) 
                {
			roleMaskOwnerDelegate = new RoleMaskOwnerDelegate(this);
		}

		return roleMaskOwnerDelegate;
	}

	// ***** UPDATE ***** //

	/**
	 * Updates the object in the repository.
	 * 
	 * @exception BaseException
	 *                The update failed.
	 */
	public void update() throws BaseException 
        {
		// A clean object makes no server call. Only setters that call setDirty(true), such as
		// setFullName, make update send anything.
		if (getDirty()) 
        {
			try 
                        {
				// Give the actual work over to the subject manager proxy.
				getSubjectManagerProxy().updateSubject(this);

				// Update was successful, dirty is false.
				setDirty(false);

				// After a successful update, the cached full info and the group and access caches
				// are dropped. The next full read then shows server state rather than local edits.
				invalidateFull();
			} catch (BaseException exc) 
                        {
				// Update failed, restore the resource info from the server.
				reinitializeSubjectInfo();
				// The original exception is rethrown only if the reload succeeds. If
				// reinitializeSubjectInfo itself throws, its exception replaces the update
				// failure.
				throw exc;
			}
		}
	}

	/**
	 * Reinitializes the SubjectInfo object instance.
	 * 
	 * @return SubjectInfo object.
	 * @throws BaseException
	 */
	private SubjectInfo reinitializeSubjectInfo() throws BaseException 
        {
		// A separate proxy is fetched with FULL prefetch, and this proxy adopts its full info. Any
		// unsaved local edits are discarded.
		SubjectProxy subjectProxy = (SubjectProxy) getSubjectLocator().getSubject(
				getIdentifier(), PrefetchAdvice.FULL);

		SubjectInfo info = subjectProxy.getFull();
		initialize(info);
		return info;
	}

	/**
	 * Deletes the object from the repository by deactivating the subject.
	 * 
	 * @exception BaseException
	 *                The deactivation failed.
	 */
	public void delete() throws BaseException {
		// The subject record is kept and only deactivated, so activate() can bring it back. An
		// inactive subject makes no server call.
		deactivate();
	}

	// ***** Implementation ***** //

	/**
	 * Retrieves the minimal subject info for this instance.
	 * 
	 * @return SubjectInfoMini object.
	 */
	public SubjectInfoMini getSubject() {
		return (SubjectInfoMini) getInfo();
	}

	/**
	 * Indicates whether a full subject info is currently held.
	 */
	private boolean isFull() {
	        // Info levels, from least to most: SubjectInfoMini, SubjectInfoPartial, SubjectInfo.
	        // Only the last counts as full.
	        return getSubject() instanceof SubjectInfo;
	}

	/**
	 * Retrieves the current state of this object, as a subject info object.
	 * 
	 * @return SubjectInfo object for this instance.
	 * @throws BaseException
	 *             on error.
	 */
	public SubjectInfo getFull() throws BaseException
	{
		SubjectInfoMini current = getSubject();

		if (current instanceof SubjectInfo)
		{
			return (SubjectInfo) current;
		}

		// If only a minimal or partial info is held, a second proxy is fetched with FULL prefetch.
		// Its full info then replaces this proxy's info, so later calls return it without another
		// fetch.
		SubjectProxy subjectProxy = (SubjectProxy)
				getSubjectLocator().getSubject(getIdentifier(), PrefetchAdvice.FULL);

		SubjectInfo full = subjectProxy.getFull();

		initialize(full);

		return full;
	}

	/**
	 * Invalidates a fully retrieved SubjectInfo object in this instance.
	 */
	private void invalidateFull() 
        {
		if (isFull()) {
			SubjectInfo info = (SubjectInfo) getSubject();

			// The full info is cut back to a partial one. Partial fields such as the full name
			// stay readable without a fetch, while group lists must be fetched again through
			// getFull.
			initialize(new SubjectInfoPartial(info, false));

			subjectGroups = null;
			allSubjectGroups = null;
			// The access info is cleared together with the group caches, so role checks for other
			// users rebuild it from current state.
			accessInfo = null;
		}
	}

	/**
	 * Retrieves at least a partial subject info, fetching the full one if
	 * only a minimal info is held.
	 */
	private SubjectInfoPartial getPartial() throws BaseException 
        {
		SubjectInfoMini minimal = getSubject();
		// A SubjectInfo also passes this test. The cast below, and returning getFull() as a
		// partial, show that SubjectInfo is a SubjectInfoPartial.
		if ((minimal instanceof SubjectInfo)
				|| (minimal instanceof SubjectInfoPartial)) {
			return (SubjectInfoPartial) minimal;
		}

		// Assume we've got something simple like a SubjectInfoMini.
		// Promote the instance to something full.
		return getFull();
	}

	/**
	 * Validates that the specified object is non-null.
	 * 
	 * @param obj
	 *            Object to validate.
	 */
	private void validateNonNull(Object obj) 
        throws BaseException 
    {
		if (obj == null) 
        {
			throw new InvalidArgumentException("authentication",
					"AUTHEN_ArgumentNull");
		}
	}

	/**
	 * Invalidates the cache of subject groups to which this subject belongs,
	 * directly and transitively.
	 */
	void invalidateGroupMembershipCache() 
        {
		// Forces the group-related methods to use a freshly fetched subject info.
		invalidateFull();
	}

	/**
	 * Ensures that a full info object has been retrieved for this object.
	 */
	public void ensureFull() throws BaseException 
        {
		// Just retrieve the subject info.
		getFull();
	}

	/**
	 * Indicates whether this subject proxy represents the current authenticated
	 * identity.
	 * 
	 * @return TRUE if this is the current subject, FALSE otherwise.
	 */
	public boolean isCurrentUser() throws BaseException 
        {
		boolean result = false;
		Subject currentSubject = getClient().getSubject();
		if (getIdentifier().equals(currentSubject.getIdentifier()))
        {
			result = true;
		}

		return result;
	}

	/**
	 * Retrieves the Server Access Information for this subject.
	 * 
	 * @return Server Access Information for this subject
	 * @throws BaseException
	 *             if error occurs
	 */
	public UserOpInfo getAccessInfo() throws BaseException 
        {
		// Built on first use and kept until invalidateFull clears the field.
		UserOpInfo currentAccessInfo = accessInfo;
		if (currentAccessInfo == null) 
        {
			currentAccessInfo = new UserOpInfo(getClient(), this);
			accessInfo = currentAccessInfo;
		}

		return currentAccessInfo;
	}

	/**
	 * Tests whether the subject is an enrolled member of a specific role
	 * 
	 * @param role
	 *            the role to test
	 * @return TRUE if this consumer is enrolled, or false.
	 * @throws BaseException
	 *             if the test cannot complete
	 */
	public boolean checkRole(Uuid role) throws BaseException 
        {
		// If the subject is the current subject,
		// delegate to the client
		// otherwise, get the role info, and check that
		// (cached) set.
		if (isCurrentUser()) 
        {
			// The current user's roles are answered by the client. Other subjects are checked
			// through the cached access info.
			return getClient().checkRole(role);
		} else {
			return getAccessInfo().checkRole(role);
		}
	}

	@Override
	public PropertyManager getPropertyManager(BusinessServiceImpl serviceHint)
			throws BaseException 
        {
		return getPropertyManager(null, serviceHint);
	}
}
