package com.prilenor.one.services.authentication.proxy;

import com.prilenor.one.common.BaseException;
import com.prilenor.one.common.FederatedName;
import com.prilenor.one.common.NotImplementedException;
import com.prilenor.one.common.PrefetchAdvice;
import com.prilenor.one.common.UnsupportedException;
import com.prilenor.one.common.Uuid;
import com.prilenor.one.component.property.PropertyManager;
import com.prilenor.one.services.authentication.AuthenticationSystem;
import com.prilenor.one.services.authentication.NamePrincipal;
import com.prilenor.one.services.authentication.StringCredential;
import com.prilenor.one.services.authentication.Subject;
import com.prilenor.one.services.authentication.SubjectGroup;
import com.prilenor.one.services.authentication.SubjectModel;
import com.prilenor.one.services.authentication.info.SubjectInfo;
import com.prilenor.one.services.authorization.NamedRole;
import com.prilenor.one.services.authorization.RoleMask;
import com.prilenor.one.services.impl.BusinessServiceImpl;

import java.security.Principal;
import java.util.Date;

/**
 * In-memory subject model built without a client. The credential and the authentication system
 * object are held in fields of this proxy. The subject info holds only the authentication system's
 * identifier.
 */
public class SubjectModelProxy extends BaseModelProxy implements SubjectModel {

	private String password = null;
        private AuthenticationSystem authSystem = null;
        
        
        /*create new model proxy */
        public SubjectModelProxy(){
            initialize(); //new Info
        }
        
        
        /*already have an info object to work with */
        private SubjectModelProxy(SubjectInfo info){
            initialize(info);
        }
        
        /*
         * Clone
         */
        @Override
        public Object clone()
        {
            // The copy carries only the cloned subject info. The password and authSystem fields
            // start as null in the new proxy, because the private constructor sets neither.
            return new SubjectModelProxy((SubjectInfo) getSubject().clone());
            
        }
        
        /**
	 * Initializes a new object proxy, using a newly instantiated minimal
	 * resource info.
	 */
	private void initialize()
	{
		// Construct a minimal resource info that will represent the new object.
		SubjectInfo info = new SubjectInfo();
		// Type and version are written onto the federated name taken from the fresh info, before
		// the shared initialization receives that info.
		FederatedName fedName = info.getFederatedName();

		// Populate the federated name.
		fedName.setResourceTypeId(Subject.type);
		fedName.setResourceVersionId(Subject.version);

		// Give the resource info a new identifier.
		info.setIdentifier(BaseModelProxy.NEW_UUID);

		// Now, invoke the shared initialization.
		initialize(info);
	}
       
        /**
         * The cast holds because both constructors pass a SubjectInfo to initialize.
         */
        public SubjectInfo getSubject()
	{
		return (SubjectInfo) getInfo();
	}

	/**
	 * Retrieves the authentication system for this subject.
	 * 
	 * @return The subject's authentication system.
	 */
	public AuthenticationSystem getAuthenticationSystem() 
        {
		return authSystem;
	}

	/**
	 * Sets the subject's authentication system.
	 * 
	 * @param authSystem
	 *            the subject's authentication system.
	 */
	public void setAuthenticationSystem(AuthenticationSystem authSystem)
			throws BaseException {
		// The field is assigned before the identifier is read. A null argument therefore leaves
		// authSystem null and then throws NullPointerException on the next line.
		this.authSystem = authSystem;
		// Only the identifier goes into the subject info; the AuthenticationSystem object itself
		// stays in this proxy.
		this.getSubject().setAuthenticationSystemId(authSystem.getIdentifier());
                
	}

	/**
	 * Determines if the subject is active or not.
	 * 
	 * @return TRUE if the subject is active, FALSE otherwise.
	 */
	@Override
	public boolean isActive() throws BaseException {
		return false;
	}

	/**
	 * Activates the subject.
	 * 
	 * @throws BaseException
	 *             if the action fails.
	 */
	@Override
	public void activate() throws BaseException {
		throw new NotImplementedException();
	}

	/**
	 * Deactivates the subject.
	 * 
	 * @throws BaseException
	 *             if the action fails.
	 */
	@Override
	public void deactivate() throws BaseException {
		throw new NotImplementedException();
	}

	/**
	 * Retrieves the user's full name.
	 * 
	 * @return The subject's full name.
	 */
	public String getFullName() throws BaseException 
        {
            return getSubject().getFullName();
	}

	public String getCSSIdentity() throws BaseException 
        {
            return getSubject().getCSSIdentity();
	}

	/**
	 * Sets the user's full name.
	 * 
	 * @param fullName
	 *            The subject's full name.
	 */
	public void setFullName(String fullName) throws BaseException 
        {
            getSubject().setFullName(fullName);
	}

	/**
	 * Retrieves the subject's principals.
	 * 
	 * @return An array containing the subject's principals.
	 */
	public Principal[] getPrincipals() 
        {
            // A new single-element array is built on every call, with one principal named by
            // getName().
            NamePrincipal namePrincipal = new NamePrincipal(getName());

            return new Principal[] { namePrincipal };
	}

	/**
	 * Retrieves all subject groups to which the subject belongs.
	 * 
	 * @param prefetch
	 *            Pre-fetch limits.
	 * @return An array of subject groups to which the subject belongs.
	 */
	public SubjectGroup[] getGroups(PrefetchAdvice prefetch) 
        {
		return null;
	}

	/**
	 * Retrieves all subject groups to which the subject belongs either directly
	 * or transitively.
	 * 
	 * @param prefetch
	 *            Pre-fetch limits.
	 * @return An array of all subject groups to which the subject belongs
	 *         either directly or transitively.
	 */
	public SubjectGroup[] getAllGroups(PrefetchAdvice prefetch){
            return null;
	}

	/**
	 * Indicates whether the subject is a member of the specified subject group.
	 * 
	 * @param group
	 *            The subject group in question.
	 * @return TRUE if the subject is a member of the specified subject group,
	 *         FALSE otherwise.
	 */
	public boolean isMemberOf(SubjectGroup group) 
        {
		return false;
	}

	/**
	 * Joins this subject to a specified subject group.
	 * 
	 * @param group
	 *            The subject group to join.
	 */
	public void joinGroup(SubjectGroup group) throws BaseException 
        {
            throw new NotImplementedException();
	}

	/**
	 * Joins a subject to a specified array of subject groups.
	 * 
	 * @param groups
	 *            An array of subject groups for the subject to join.
	 */
	public void joinGroups(SubjectGroup[] groups) throws BaseException 
        {
            throw new NotImplementedException();
	}

	/**
	 * Removes this subject from a specified subject group.
	 * 
	 * @param group
	 *            The subject group from which to remove the subject.
	 */
	public void unjoinGroup(SubjectGroup group) throws BaseException {
		throw new NotImplementedException();
	}

	/**
	 * Removes a subject from a specified array of subject groups.
	 * 
	 * @param groups
	 *            An array of subject groups from which to remove the subject.
	 */
	public void unjoinGroups(SubjectGroup[] groups)
			throws BaseException 
        {
		throw new NotImplementedException();
	}

	/**
	 * Sets the credential for the subject.
	 * 
	 * @param credential
	 *            The credential to set.
	 */
	public void setCredential(Object credential) throws BaseException 
        {
            // instanceof is false for null, so a null credential gets the same
            // AUTHEN_CredentialUnsupported error as a credential of the wrong type.
            if (!(credential instanceof StringCredential)) {
                    // The authentication system does not support this type of
                    // credential.
                    throw new BaseException("authentication",
                                    "AUTHEN_CredentialUnsupported");
            }

            // The model only keeps the credential locally.
            password = ((StringCredential) credential).getCredential();
	}
        
       /**
        * Returns the string from the last accepted setCredential call, or null if none has been
        * accepted yet.
        */
       public String getCredential(){return password;}

	/**
	 * Sets the credential for the subject by another user.
	 * 
	 * @param currentCredential
	 *            Current credential.
	 * @param proposedCredential
	 *            New credential.
	 * 
	 * @exception BaseException
	 *                Always; not implemented.
	 */
	public void setCredential(Object currentCredential, Object proposedCredential) throws BaseException {
            throw new NotImplementedException();
        }

	/**
	 * Retrieves the date the subject was created.
	 * 
	 * @return The date the subject was created.
	 */
	public Date getCreationDate() 
        {
            return null;
	}
        
        
        
        

	public PropertyManager getPropertyManager() throws BaseException {
		throw new NotImplementedException();
	}

	public PropertyManager getPropertyManager(BusinessServiceImpl service)
			throws BaseException {
		throw new NotImplementedException();
	}

	public PropertyManager getPropertyManager(Uuid entityTypeId)
			throws BaseException {
		throw new NotImplementedException();
	}

	public void addRole(NamedRole role) throws BaseException {
		throw new NotImplementedException();
	}

	public void addRoles(NamedRole[] roles) throws BaseException {
		throw new NotImplementedException();
	}

	public void removeRole(NamedRole role) throws BaseException {
		throw new NotImplementedException();
	}

	public void removeRoles(NamedRole[] roles) throws BaseException {
		throw new NotImplementedException();
	}

	public NamedRole[] getRoles(PrefetchAdvice prefetch) throws BaseException {
		throw new NotImplementedException();
	}

	public RoleMask getRoleMask() throws BaseException {
		throw new NotImplementedException();
	}

	public void setRoleMask(RoleMask roleMask) throws BaseException {
		throw new NotImplementedException();
	}

	public String getProviderName() throws BaseException {
		return null;
	}

	public String getNTLMDomain() throws BaseException {
		return null;
	}

	public void update() throws BaseException {
		throw new NotImplementedException();
	}

	public void delete() throws BaseException {
		throw new NotImplementedException();
	}

	public boolean checkRole(Uuid roleId) throws BaseException {
		throw new UnsupportedException();
	}

	public boolean isCurrentUser() throws BaseException {
		throw new UnsupportedException();
	}

}
