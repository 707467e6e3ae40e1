/*
 * Maintains subject records: it creates subjects, adds external users as subjects, updates and
 * activates them, and stores or changes their credentials. Creation and external-user adding
 * switch the request's connection to manual commit, roll back on any Throwable and rethrow it as a
 * BaseException, then commit and restore the prior auto-commit mode in a finally block.
 * Credentials are either salted with Crypt and written through the subject DB manager, or passed
 * to a NativeAuthDriver when the authentication system supplies a driver. Permission checks use
 * the operation arrays below against the loaded subject, and successful updates and activation
 * changes notify the event manager.
 */
package com.prilenor.one.services.authentication.impl;

import com.prilenor.one.client.Client;
import com.prilenor.one.common.BaseException;
import com.prilenor.one.common.EntityNotFoundException;
import com.prilenor.one.common.InternalException;
import com.prilenor.one.common.PrefetchAdvice;
import com.prilenor.one.common.UnsupportedException;
import com.prilenor.one.common.Uuid;
import com.prilenor.one.services.authentication.AuthenticationSystem;
import com.prilenor.one.services.authentication.ExternalAuthenticationSystem;
import com.prilenor.one.services.authentication.StringCredential;
import com.prilenor.one.services.authentication.info.SubjectInfo;
import com.prilenor.one.services.authentication.info.SubjectInfoMini;
import com.prilenor.one.services.authentication.info.SubjectInfoPartial;
import com.prilenor.one.services.impl.Request;
import com.prilenor.one.services.resourcetype.ActiveConst;
import com.prilenor.one.services.resourcetype.AuthenticationServiceConst;
import com.prilenor.one.services.resourcetype.IdentityConst;
import com.prilenor.one.services.resourcetype.SubjectConst;
import com.prilenor.one.utils.SimpleUtility;
import com.garsaza.transformer.DBConnection;
import com.garsaza.transformer.drivers.authentication.AuthDriver;
import com.garsaza.transformer.drivers.authentication.AuthException;
import com.garsaza.transformer.drivers.authentication.AuthInternalException;
import com.garsaza.transformer.security.Crypt;

/**
 * This class implements the manager functionality for maintaining
 *  subjects.
 */
public class SubjectManagerImpl extends SubjectLocatorImpl {

    /**
     * One-element operation lists passed to request.checkPermissionEx for a specific subject; the
     * first guards credential changes by another party, the second a subject changing its own
     * credential with the old one.
     */
    private Uuid[] CHANGE_CREDENTIAL                = { SubjectConst.M_CHANGE_CREDENTIAL } ;
    private Uuid[] CHANGE_CREDENTIAL_BY_SUBJECT     = { SubjectConst.M_CHANGE_CREDENTIAL_BY_SUBJECT } ;
    /**
     * Identity permission is required only when the full name or the description actually differs
     * from the stored value; activation permission is checked in changeActivation.
     */
    private Uuid[] CHANGE_SUBJECT_IDENTITY          = { IdentityConst.M_CHANGE_IDENTITY } ;
    private Uuid[] CHANGE_SUBJECT_ACTIVATION        = { ActiveConst.M_CHANGE_ACTIVATION } ;

    /**
     * Prefix passed to new Uuid(true, UUID_PREFIX) whenever createSubjectInternal generates a
     * subject identifier.
     */
    public static final String  UUID_PREFIX             ="SU" ;

    public SubjectManagerImpl(AuthenticationServiceImpl service)
    {
        super(service) ;
    }

    /**
     * Create a subject.
     */
    public SubjectInfo createSubject(Request request, SubjectInfo info, String credential)
    throws BaseException
    {
        // Runs before choosing a path, so both paths see a defaulted, managed, non-system
        // authentication system id on info.
        ensureManagedAuthenticationSystem(info);
        // With external authentication, subjects can only be created for names the external system
        // resolves, and not at all when that system already turns its users into subjects
        // automatically.
        if (isUsingExternalAuthentication())
        {
            if (areExternalUsersAutomaticallySubjects()) {
                throw new UnsupportedException("authentication","AUTHEN_ExternalAuthenticationSystemSubjectCreationUnsupported") ;
            }
            return createSubjectForExternalUser(request, info);
        }

        // The internal path stores the given credential, so it must pass validatePassword or the
        // whole creation is rolled back.
        return createSubjectInternal(request, info, credential) ;
    }


    /**
     * ensure that the authentication system id specified is the id of the managed authentication
     * system. If no authentication system id is specified, this will default it to the id of the
     * managed authentication system.
     *
     * @param   subjectInfo the user info of subject being created.
     * @throw           BaseException if the authentication system specified is not the managed authentication system.
     */
    private void ensureManagedAuthenticationSystem(SubjectInfo subjectInfo)
    throws BaseException
    {
        // Mutates the caller's info: a null id is replaced by the managed system id. The
        // SYSTEM_UUID test below runs after this default, so a defaulted id is checked too.
        Uuid authenticationSystemId = subjectInfo.getAuthenticationSystemId();
        if(Uuid.isNullUuid(authenticationSystemId))
        {
            authenticationSystemId = getManagedAuthenticationSystemId();
            subjectInfo.setAuthenticationSystemId(authenticationSystemId);
        }
        else if(!isManagedAuthenticationSystem(authenticationSystemId))
            throw new UnsupportedException("authentication","AUTHEN_AuthenticationServiceSubjectCreationUnsupported");

        if(authenticationSystemId.equals(AuthenticationSystem.SYSTEM_UUID))
        {
            throw new UnsupportedException("authentication","AUTHEN_SystemAuthenticationSystemSubjectCreationUnsupported");
        }
    }

    protected SubjectInfo createSubjectForExternalUser(Request request, SubjectInfo tempSubjectInfo)
    throws BaseException
    {

        // The cast requires the concrete driver manager, which provides the external user and
        // group lookups used here.
        ExternalDriverManagerImpl em = (ExternalDriverManagerImpl) getExternalDriverManager() ;
        SubjectGroupManagerImpl sm = getSubjectGroupManager() ;

        // resolve the external user id, so the user id and name are consistent
        String extUserID = em.getExternalUserID(tempSubjectInfo.getName()) ;
        // A null result means the external system does not resolve the name; on success the
        // subject is stored under the resolved id, not under the name the caller supplied.
        if (extUserID == null) {
            throw new UnsupportedException("authentication","AUTHEN_ExternalAuthenticationSystemSubjectNameInvalid");
        }
        tempSubjectInfo.setName(extUserID);

        // if user belongs to external groups fetch these
        String[] groups = null ;
        // Group memberships are read from the external system before the transaction starts, so
        // that lookup is not part of the database work.
        boolean externalGroups = isUsingExternalGroups() ;
        if(externalGroups) {
            groups = em.getExternalGroupsUserMemberOf(extUserID);
        }

        // create subject and join its external groups
        DBConnection conn = request.getDBConnection() ;
        // The returned previous mode is restored in the finally block; creation and group joining
        // share this connection, so a failure in either reaches the rollback below.
        boolean originalAutoCommit=setAutoCommit(conn, false) ;
        SubjectInfo subjectInfo = null ;
        try {
            // A null credential is fine here: createSubjectInternal skips setCredential when
            // external authentication is on, which is the only case in which createSubject reaches
            // this method.
            subjectInfo = createSubjectInternal(request, tempSubjectInfo, null) ;
            if(externalGroups) {
                sm.joinGroupsInternal(request, subjectInfo, groups) ;
                // Re-read with full prefetch after joining so the returned object reflects the
                // memberships just added rather than the pre-join state.
                subjectInfo = (SubjectInfo) 
                    getSubject(request, PrefetchAdvice.FULL, subjectInfo.getIdentifier(), true) ;
            }
        }
        catch (Throwable ex) {
            rollback(conn) ;
            throwBaseException(conn, ex) ;
            // Reached only if throwBaseException returns without throwing; it lets the method
            // compile with a value on every path.
            return null ;
        }
        finally {
            commitAndResetIfNecessary(conn, originalAutoCommit) ;
        }

        return subjectInfo ;
    }

    protected SubjectInfo createSubjectInternal(Request request, SubjectInfo subjectInfo, String credential)
    throws BaseException
    {
        // Permission is checked before any validation or write, so an unauthorized caller gets a
        // permission failure even for invalid input.
        request.checkPermissionEx(AuthenticationServiceConst.M_CREATE_SUBJECT) ;

        // Name and full name are capped at 250 characters; validateFullName also trims the full
        // name and falls back to the name when it is blank.
        validateName(subjectInfo, 250) ;
        validateFullName(subjectInfo, 250) ;
        validateDescription(subjectInfo.getDescription()) ;
        ensureNonNullDomain(subjectInfo) ;
        // Repeated here for callers such as addSubjectInternal that bypass createSubject.
        ensureManagedAuthenticationSystem(subjectInfo) ;
        // Must follow ensureManagedAuthenticationSystem, because the folder id is copied from the
        // authentication system id that call may have just defaulted.
        setVirtualFolder(subjectInfo) ;

        // Any identifier already on the incoming info is overwritten by a newly generated one.
        Uuid identifier = new Uuid(true, UUID_PREFIX) ;
        subjectInfo.setIdentifier(identifier) ;

        DBConnection conn = request.getDBConnection() ;
        boolean originalAutoCommit = setAutoCommit(conn, false) ;
        try {
            // The subject row is inserted before the credential, since credential storage is keyed
            // by the new identifier.
            getSubjectDBManager().createSubject(subjectInfo, conn) ;

            // set credential
            if(!isUsingExternalAuthentication())
            {
                // adding=true makes setCredential skip its lookup and permission check and call
                // addCredential rather than setCredential; a null or out-of-range credential
                // throws and rolls back the insert.
                setCredential(request, identifier, credential, true);
            }

            // The caller's info is replaced by the stored record re-read with full prefetch, which
            // is what gets registered and returned.
            subjectInfo = (SubjectInfo) getSubject(request, PrefetchAdvice.FULL, identifier, false);

            // Registration happens inside the same transaction, so a failure here also discards
            // the subject row and credential.
            addResource(request, subjectInfo) ;
        }
        catch (Throwable ex) {
            rollback(conn) ;
            throwBaseException(conn, ex) ;
            return null ;
        }
        finally {
            commitAndResetIfNecessary(conn, originalAutoCommit) ;
        }

        return subjectInfo ;
    }

    protected void setVirtualFolder(SubjectInfoPartial subjectInfo)
    throws BaseException
    {
        // Each subject's virtual folder id equals its authentication system id.
        subjectInfo.setVirtualFolderId(subjectInfo.getAuthenticationSystemId());
    }

    /**
     * Adds an external user as a subject in the system, acting as the owner
     * for external subjects and groups. When external groups are used, the
     * subject also joins the given groups.
     */
    void addSubjectInternal(String subjectName, String[] groupNames)
	throws BaseException
    {
        // Work runs as the owner the external system names for its subjects and groups, through a
        // new server-side client and Request, not as any calling user.
        Uuid ownerId = getManagedAuthenticationSystemAsExternal().getOwnerForExternalSubjectsAndGroups() ;
        Client client = getServerClient().createSubjectClient(ownerId) ;
        Request request = new Request(client.getRequestContext(), getService(), getDBManager()) ;

        DBConnection conn = request.getDBConnection() ;
        // This method owns the Request it built: the finally block commits and restores
        // auto-commit, and only then finishes the request.
        boolean originalAutoCommit=setAutoCommit(conn, false) ;

        try
        {
            // Creates the subject with default name, domain and system and no credential; see the
            // overload below.
            SubjectInfo subjectInfo = addSubjectInternal(request, subjectName) ;
            if(isUsingExternalGroups())
            {
                SubjectGroupManagerImpl sm = getSubjectGroupManager();
                sm.joinGroupsInternal(request, subjectInfo, groupNames);
            }
        }
        catch (Throwable ex) {
            rollback(conn) ;
            // The method is void, so no return is needed after rethrowing; success and failure
            // both pass through the finally block.
            throwBaseException(conn, ex) ;
        }
        finally {
            commitAndResetIfNecessary(conn, originalAutoCommit) ;
            request.finish() ;
        }
    }

    /**
     * Add a subject to the system.
     */
    SubjectInfo addSubjectInternal(Request request, String subjectName)
    throws BaseException
    {
        // The external name doubles as the full name, and the subject is placed in the managed
        // authentication system and the external-user domain.
        SubjectInfo subjectInfo = new SubjectInfo() ;
        subjectInfo.setName(subjectName) ;
        subjectInfo.setFullName(subjectName) ;
        subjectInfo.setAuthenticationSystemId(getManagedAuthenticationSystemId()) ;
        subjectInfo.setDomainId(getDomainForExternalUsers()) ;
        ensureNonNullDomain(subjectInfo) ;

        // No credential is passed; createSubjectInternal calls setCredential only when external
        // authentication is off.
        return createSubjectInternal(request, subjectInfo, null) ;
    }

    /**
     * Get the domain identifier to use for new external subjects/groups.
     * Uses the root domain; subclasses may override.
     */
    protected Uuid getDomainForExternalUsers()
    throws BaseException
    {
        // Every external user lands in the root domain unless a subclass overrides this.
        return getService().getRootDomain().getIdentifier();
    }

    public void setCredential(Request request, Uuid subjectUuid, String newCredential, boolean adding)
    throws BaseException
    {

        // Set only when changing, not adding, a credential for a subject of the system
        // authentication system; such subjects skip the external check and any driver and are
        // stored as salted hashes.
        boolean systemSubject = false;
        // Checked before any lookup, so a bad password fails even if the subject does not exist.
        validatePassword(newCredential);

        // When adding, the subject was just inserted in the current transaction and no permission
        // is checked here; createSubjectInternal has already checked create permission.
        if(!adding)
        {
            SubjectInfoMini subjectInfo = getSubject(request, PrefetchAdvice.PARTIAL, subjectUuid, true);
            request.checkPermissionEx(subjectInfo, CHANGE_CREDENTIAL);

            // Three outcomes: a system subject is marked, a managed system continues, and any
            // other authentication system is rejected.
            if (!AuthenticationSystem.SYSTEM_UUID.equals(subjectInfo.getAuthenticationSystemId()))
                {
                        if (!isManagedAuthenticationSystem(subjectInfo.getAuthenticationSystemId()))
                    throw new BaseException("authentication","AUTHEN_AuthenticationServiceSubjectCredentialChangeUnsupported") ;
            }
            else
                {
                systemSubject = true;
            }
        }

        AuthDriver authDriver = null;
        if (!systemSubject)
        {
            // External authentication rejects credential changes for every non-system subject,
            // including the adding path.
            if(isUsingExternalAuthentication()) 
                throw new UnsupportedException("authentication","AUTHEN_ExternalAuthenticationSystemSubjectCredentialChangeUnsupported");
            authDriver = getAuthDriver();
        }
        // No driver means the credential is stored as Crypt.crypt with a fresh salt, through
        // addCredential when adding or setCredential otherwise.
        if (authDriver == null)
        {
            String credential = Crypt.crypt(newCredential, Crypt.salt()) ;
            if (adding)
                getSubjectDBManager().addCredential(subjectUuid, credential, request.getDBConnection()) ;
            else
                getSubjectDBManager().setCredential(subjectUuid, credential, request.getDBConnection()) ;
        }
        else
        {
            // Only a NativeAuthDriver can write credentials; any other driver type fails with
            // InternalException.
            if (!(authDriver instanceof NativeAuthDriver))
                throw new InternalException("authentication","AUTHEN_InvalidAuthDriver") ;

            try
            {
                NativeAuthDriver driver = (NativeAuthDriver)authDriver;
                if (adding)
                    driver.addCredential(subjectUuid, newCredential);
                else
                    driver.setCredential(subjectUuid, newCredential) ;
            }
            catch (AuthException ae)
            {
                // Driver failures are logged and rethrown as InternalException carrying only the
                // message, so callers cannot tell the two driver exception types apart.
                logMessage(ae);
                throw new InternalException(ae.getMessage());
            }
            catch (AuthInternalException ae)
            {
                logMessage(ae);
                throw new InternalException(ae.getMessage());
            }
        }
    }

    /**
     * Variant for a subject changing its own credential: it needs the old value and the by-subject
     * permission, and unlike the other variant never adds a credential.
     */
    public void setCredential(Request request, Uuid subjectUuid, String oldCredential,String newCredential)
    throws BaseException
    {
        validatePassword(newCredential);

        SubjectInfoMini subjectInfo = getSubject(request, PrefetchAdvice.PARTIAL, subjectUuid, true);
        request.checkPermissionEx(subjectInfo, CHANGE_CREDENTIAL_BY_SUBJECT);

        AuthDriver authDriver = null;
        // System subjects keep authDriver null and fall through to the database check against the
        // old credential.
        if (!AuthenticationSystem.SYSTEM_UUID.equals(subjectInfo.getAuthenticationSystemId()))
            {
            if (!isManagedAuthenticationSystem(subjectInfo.getAuthenticationSystemId()))
                throw new BaseException("authentication","AUTHEN_AuthenticationServiceSubjectCredentialChangeUnsupported") ;
            if(isUsingExternalAuthentication()) 
                throw new UnsupportedException("authentication","AUTHEN_ExternalAuthenticationSystemSubjectCredentialChangeUnsupported");
            authDriver = getAuthDriver();
        }

        if (authDriver != null)
        {
            if (!(authDriver instanceof NativeAuthDriver))
                throw new InternalException("authentication","AUTHEN_InvalidAuthDriver") ;

            try
            {
                NativeAuthDriver driver = (NativeAuthDriver)authDriver;
                // The driver receives the old credential alongside the new one, so this path does
                // no local comparison.
                driver.setCredential(subjectUuid, oldCredential, newCredential) ;
            }
            catch (AuthException ae)
            {
                logMessage(ae);
                throw new InternalException(ae.getMessage());
            }
            catch (AuthInternalException ae)
            {
                logMessage(ae);
                throw new InternalException(ae.getMessage());
            }
        }
        else
        {
            // Without a driver the old credential is checked locally first; a mismatch fails
            // before anything is written, and a match stores a newly salted hash.
            if (!validatePassword(request, subjectUuid, oldCredential))
                throw new BaseException("authentication","AUTHEN_PasswordMatchFails");
            String newEncrypted = Crypt.crypt(newCredential, Crypt.salt()) ;
            getSubjectDBManager().setCredential(subjectUuid, newEncrypted, request.getDBConnection()) ;
        }
    }

    /**
     *   Update Subject
     */
    public void updateSubject(Request request, SubjectInfoPartial subjectInfo)
    throws BaseException
    {
        // check and update
        SubjectInfoPartial currentSubjectInfo = (SubjectInfoPartial)getSubject(request, PrefetchAdvice.PARTIAL, subjectInfo.getIdentifier(), false);
        // Inactive subjects are reported as not found, so they cannot be updated until
        // reactivated.
        if (currentSubjectInfo == null || !currentSubjectInfo.isActive())
            throw new EntityNotFoundException("authentication","AUTHEN_ObjectWithNameNotFound",subjectInfo.getIdentifier(),subjectInfo.getName());
           
        // Each check may throw, so the database write and the change event happen only if every
        // check passes; the full-name check also normalizes info before it is written.
        checkDomainChanges(request, subjectInfo, currentSubjectInfo);

        checkAuthenticationSystemChanges(request, subjectInfo, currentSubjectInfo);

        checkFullNameChanges(request, subjectInfo, currentSubjectInfo);

        checkDescriptionChanges(request, subjectInfo, currentSubjectInfo);

        checkNameChanges(subjectInfo, currentSubjectInfo);

        checkCSSChanges(subjectInfo, currentSubjectInfo);

        checkVirtualFolderChanges(subjectInfo, currentSubjectInfo);

        // Writes the validated info as given; the checks above forbid name and authentication
        // system changes.
        getSubjectDBManager().updateSubject(subjectInfo, request.getDBConnection());

        // notify that the subject has changed
        getEventManager().notifySubjectChanged(subjectInfo.getIdentifier()) ;        
    }

    /**
     * Make sure no name change takes place for subject
     */
    private void checkNameChanges(SubjectInfoPartial info, SubjectInfoPartial currentInfo)
    throws BaseException
    {
        // Any difference, including setting or clearing a name, is rejected, because the name
        // cannot change after creation.
        boolean hasNameChanged = !SimpleUtility.equals(info.getName(), currentInfo.getName());

        if (hasNameChanged)
          throw new UnsupportedException("authentication","AUTHEN_SubjectNameChangeUnsupported");
    }

    /**
     * make sure any changes to authentication system are valid.
     */
    private AuthenticationSystem checkAuthenticationSystemChanges(Request request, SubjectInfoPartial info, SubjectInfoPartial currentInfo)
    throws BaseException
    {
        // The requested id must equal the stored one exactly; the looked-up system is returned to
        // the caller.
        Uuid asId = currentInfo.getAuthenticationSystemId();
        AuthenticationSystem oldAS = getAuthenticationSystem(asId);
        // not allowed to change authentication system
        if (!asId.equals(info.getAuthenticationSystemId()))
            throw new UnsupportedException("authentication", "AUTHEN_AuthenticationSystemChangeNotSupported");
                
        return oldAS;
    }

    /**
     * check any changes to full name
     */
    private void checkFullNameChanges(Request request, SubjectInfoPartial info, SubjectInfoPartial currentInfo)
    throws BaseException
    {
        // Normalization happens before comparing, so " Ann " against a stored "Ann" counts as
        // unchanged and needs no identity permission.
        validateFullName(info, 250) ;
        boolean hasFullNameChanged = !SimpleUtility.equals(info.getFullName(), currentInfo.getFullName());

        // check permission for identity changes
        if (hasFullNameChanged)
                request.checkPermissionEx(currentInfo, CHANGE_SUBJECT_IDENTITY);
    }

    /**
     * check any changes to description
     */
    private void checkDescriptionChanges(Request request, SubjectInfoPartial info, SubjectInfoPartial currentInfo)
    throws BaseException
    {
        String newDescription = info.getDescription() ;
        // Validated even when unchanged; permission is checked only for an actual difference.
        validateDescription(newDescription) ;
        boolean hasChanged = !SimpleUtility.equals(newDescription, currentInfo.getDescription());

        // check permission for identity changes
        if (hasChanged)
                request.checkPermissionEx(currentInfo, CHANGE_SUBJECT_IDENTITY);
    }


    /**
     * Change activation of subject.
     */
    public void changeActivation(Request request, Uuid subjectUuid, boolean active, boolean internalRequest)
    throws BaseException
    {
        // validate for allowed activation changes
        SubjectInfoPartial subjectInfo = (SubjectInfoPartial)getSubject(request, PrefetchAdvice.PARTIAL, subjectUuid, true);
        // Loaded before any rule is applied, so a missing subject fails before the permission or
        // administrator checks.
        if (subjectInfo == null)
            throw new EntityNotFoundException("authentication","AUTHEN_ObjectNotFound",subjectUuid);
        
        AuthenticationSystem oldAS = getAuthenticationSystem(subjectInfo.getAuthenticationSystemId()) ;
        // Internal requests bypass the ban on changing activation for subjects that an external
        // system creates automatically.
        if (!internalRequest && areExternalUsersAutomaticallySubjects(oldAS) )
            throw new UnsupportedException("authentication","AUTHEN_ExternalAuthenticationSystemSubjectActivationChangeUnsupported");

        // Administrators and global administrators can be neither deactivated nor activated
        // through this method.
        if (isAdministrator(subjectUuid) || isGlobalAdministrator(subjectUuid))
            throw new BaseException("authentication","AUTHEN_AdministratorActivationChangeUnsupported");

        request.checkPermissionEx(subjectInfo, CHANGE_SUBJECT_ACTIVATION);

        // change activation
        getSubjectDBManager().changeActivation(subjectUuid, active, request.getDBConnection());
        
        getEventManager().notifySubjectChanged(subjectUuid) ;
    }

    /**
     * Validate the full name.
     */
    public static void validateFullName(SubjectInfoPartial info, int maxLength)
    throws BaseException
    {
        String fullName = info.getFullName();
        // Example: full name "   " trims to empty and name "jdoe" becomes the full name; the
        // length check then applies to that value, and info is updated.
        if (fullName != null)
            fullName = fullName.trim();
        if (fullName == null || fullName.length() == 0)
            fullName = info.getName();
        if (fullName.length() > maxLength)
            throw new BaseException("authentication","AUTHEN_FullNameTooLong",
                new Object[] { Integer.toString(maxLength) });
        info.setFullName(fullName);
    }

    /**
     * Validate the password.
     */
    public static void validatePassword(String password)
    throws BaseException
    {
        if (password == null)
            throw new BaseException("authentication","AUTHEN_PasswordNull");

                int passwordLength = password.length();

                // Both bounds are inclusive: lengths equal to the minimum or maximum are accepted.
                if(passwordLength < StringCredential.MINIMUM_PASSWORD_LENGTH)
                        throw new BaseException("authentication","AUTHEN_PasswordTooShort", new Object[]{Integer.toString(StringCredential.MINIMUM_PASSWORD_LENGTH)});

                if(passwordLength > StringCredential.MAXIMUM_PASSWORD_LENGTH)
                        throw new BaseException("authentication","AUTHEN_PasswordTooLong", new Object[]{Integer.toString(StringCredential.MAXIMUM_PASSWORD_LENGTH)});
    }

    private boolean areExternalUsersAutomaticallySubjects(AuthenticationSystem as)
    {
        // True only for an ExternalAuthenticationSystem that reports automatic subjects; any other
        // type, or null, gives false.
        return (as instanceof ExternalAuthenticationSystem) &&
                ((ExternalAuthenticationSystem) as).areExternalUsersAutomaticallySubjects() ;
    }

}
