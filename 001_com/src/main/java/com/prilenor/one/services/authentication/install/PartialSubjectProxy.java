package com.prilenor.one.services.authentication.install;

import com.prilenor.one.common.BaseException;
import com.prilenor.one.common.PrefetchAdvice;
import com.prilenor.one.common.UnsupportedException;
import com.prilenor.one.common.Uuid;
import com.prilenor.one.component.property.PropertyManager;
import com.prilenor.one.services.authentication.AuthenticationSystem;
import com.prilenor.one.services.authentication.NamePrincipal;
import com.prilenor.one.services.authentication.Subject;
import com.prilenor.one.services.authentication.SubjectGroup;
import com.prilenor.one.services.authentication.info.SubjectInfoPartial;
import com.prilenor.one.services.authorization.NamedRole;
import com.prilenor.one.services.authorization.RoleMask;
import com.prilenor.one.services.impl.BusinessServiceImpl;
import com.prilenor.one.services.proxy.BusinessObjectProxy;

import java.security.Principal;
import java.util.Date;

/**
    This is a proxy class for the <code>Subject</code> class.
 */
public class PartialSubjectProxy extends BusinessObjectProxy
    implements Subject
{
    /**
     * The manager performs all writes (activation and credential); the proxy itself holds only the
     * SubjectInfoPartial.
     */
    private AuthenticationConfigurationManager manager = null;

    public PartialSubjectProxy (
        SubjectInfoPartial subject, AuthenticationConfigurationManager manager)
    {
        // The subject info becomes the base proxy's info object, which getSubject reads back. The
        // first base argument is null.
        super(null, subject);
        this.manager = manager;
    }

    public Object clone()
    {
        // The clone gets a copy of the info and shares the same manager.
        return new PartialSubjectProxy(
            (SubjectInfoPartial)getSubject().clone(), this.manager);
    }

    public SubjectInfoPartial getSubject()
    {
        // The cast holds because the constructor accepts only a SubjectInfoPartial.
        return (SubjectInfoPartial)getInfo();
    }


    /**
     * Gets the full name for this Subject.
     *
     * @return String full name for this Subject.
     */
    public String getFullName()
    {
        return getSubject().getFullName();
    }

    public String getCSSIdentity()
    {
        return getSubject().getCSSIdentity();
    }

    /**
     * Returns a single name principal for this Subject.
     */
    public Principal [] getPrincipals()
    {
        // Always a single NamePrincipal built from getName.
        NamePrincipal p = new NamePrincipal(getName());
        Principal[] principals = new Principal[1];
        principals[0] = p;
        return principals;
    }


    /**
     * Gets the date this Subject was created.
     *
     * @return Date date this Subject was created.
     */
    public Date getCreationDate()
        throws BaseException
    {
        return getSubject().getCreationDate();
    }

    /**
     * Whether this Subject is active or not.
     *
     * @return boolean true if this Subject is active, false otherwise.
     */
    public boolean isActive()
        throws BaseException
    {
        return getSubject().isActive();
    }

    /**
     * Activates this Subject.
     */
    public void activate()
        throws BaseException
    {
        // The database is updated first. The local flag changes only if the manager call returns
        // normally, so a rejected change leaves the cached state as it was.
        manager.changeActivation(getSubject(), true);
        getSubject().setActive(true);
    }

    /**
     * Deactivates this Subject.
     */
    public void deactivate()
        throws BaseException
    {
        manager.changeActivation(getSubject(), false);
        getSubject().setActive(false);
    }

    /**
     * Deletes this Subject.
     */
    public void delete()
        throws BaseException
    {
        // Delete does not remove the record. It only deactivates, with the same checks and
        // rejections as deactivate.
        deactivate();
    }

     /**
      * Gets the name of the authentication provider that this Subject belongs
      * too.
      *
      * @return String authentication provider name.
      */
     public String getProviderName()
         throws BaseException
     {
         // No provider name or NTLM domain is tracked; both always return null.
         return null;
     }

    /**
     * Gets the NTLM domain the user exists in.
     *
     * @return String NTLM domain or null if NTLM is not supported.
     */
    public String getNTLMDomain()
        throws BaseException
    {
        return null;
    }

    /**
     * Property managers are unsupported in all three overloads.
     */
    public PropertyManager getPropertyManager()
        throws BaseException
    {
        throw new UnsupportedException();
    }

    public PropertyManager getPropertyManager(BusinessServiceImpl service)
        throws BaseException
    {
        throw new UnsupportedException();
    }

    public PropertyManager getPropertyManager(Uuid  folderId)
        throws BaseException
    {
        throw new UnsupportedException();
    }

    /**
     * Sets the name for this object (that is, the unique name of this
     * object within its domain).
     *
     * @param  name The name for this Subject
     */
    public void setName(String name)
        throws BaseException
    {
        // Only name changes throw with a message key; the other unsupported setters throw a bare
        // UnsupportedException.
        throw new UnsupportedException(
            "authentication", "AUTHEN_SubjectNameChangeUnsupported");
    }

    /**
     * Sets the full name for this Subject.
     *
     * @param fullname String full name for this Subject.
     */
    public void setFullName(String fullname)
        throws BaseException
    {
        throw new UnsupportedException();
    }

    /**
     * Sets the domain identifier that owns this business object.
     *
     * @param domainId unique identifier of the domain that owns this business
     *  object.
     */
    public void setDomainId (Uuid domainId)
        throws BaseException
    {
        throw new UnsupportedException();
    }

    /**
     * Gets the authentication system that this Subject belongs
     * too.
     *
     * @return AuthenticationSystem authentication system.
     */
    public AuthenticationSystem getAuthenticationSystem()
        throws BaseException
    {
        throw new UnsupportedException();
    }

    /**
     * Sets the authentication system for this Subject.
     *
     * @param authenticationSystem the new authentication system this
     * Subject belongs too.
     */
    public void setAuthenticationSystem(AuthenticationSystem authenticationSystem)
        throws BaseException
    {
        throw new UnsupportedException();
    }

    /**
     * Sets the description for this Subject.
     *
     * @param description String description for this Subject.
     */
    public void setDescription(String description)
        throws BaseException
    {
        throw new UnsupportedException();
    }

    /**
     * Gets all of the groups this Subject is a member of with the specified
     * prefetch.
     *
     * @return SubjectGroup[] all of the groups this Subject is a member of.
     */
    public SubjectGroup[] getGroups(com.prilenor.one.common.PrefetchAdvice advice)
        throws BaseException
    {
        // Group membership can be neither read nor changed through this proxy.
        throw new UnsupportedException();
    }

    /**
     * Returns whether this Subject is a member of the passed in SubjectGroup.
     *
     * @param group the group in question.
     * @return boolean true if this Subject is a member of group, false
     * otherwise.
     */
    public boolean isMemberOf(SubjectGroup group)
        throws BaseException
    {
        throw new UnsupportedException();
    }

    /**
     * Causes this Subject to join (become a member of) the given SubjectGroup.
     *
     * @param group the SubjectGroup to join.
     */
    public void joinGroup(SubjectGroup group)
        throws BaseException
    {
        throw new UnsupportedException();
    }

    /**
     * Causes this Subject to join (become a member of) the given array of
     * SubjectGroups.
     *
     * @param groups the array of SubjectGroups to join.
     */
    public void joinGroups(SubjectGroup[] groups)
        throws BaseException
    {
        throw new UnsupportedException();
    }

    /**
     * Causes this Subject to unjoin (become unattached from) the given
     * SubjectGroup.
     *
     * @param group the SubjectGroup to unjoin.
     */
    public void unjoinGroup(SubjectGroup group)
        throws BaseException
    {
        throw new UnsupportedException();
    }

    /**
     * Causes this Subject to unjoin (become unattached from) the given array
     * of SubjectGroups.
     *
     * @param groups the SubjectGroup to unjoin.
     */
    public void unjoinGroups(SubjectGroup[] groups)
        throws BaseException
    {
        throw new UnsupportedException();
    }

    /**
     * Gets all of the groups this Subject is a member of with the specified
     * prefetch.
     *
     * @return SubjectGroup[] all of the groups this Subject is a member of
     *        both implicitly and explicitly.
     */
    public SubjectGroup[] getAllGroups(com.prilenor.one.common.PrefetchAdvice advice)
        throws BaseException
    {
        throw new UnsupportedException();
    }

    /**
     * Sets the credential for this Subject.  The credential passed in must
     * be accepted by the system that this Subject is part of.
     *
     * @param credential Object accepted by the authentication system.
     */
    public void setCredential(Object credential)
        throws BaseException
    {
        // Routed through the manager, which rejects subjects outside the system authentication
        // system, administrators, and non-StringCredential values. The cached info is not changed.
        manager.setCredential(this.getSubject(), credential);
    }

    /**
     * Sets the credential for this Subject.  The credential passed in must
     * be accepted by the system that this Subject is part of.
     *
     * @param currentCredential Current credential, accepted by the
     * authentication system.
     * @param proposedCredential New credential.
     */
    public void setCredential(Object currentCredential, Object proposedCredential)
        throws BaseException
    {
        // Only the single-argument form is supported.
        throw new UnsupportedException();
    }


    /**
     * Gets all of the Roles this Subject belongs to.
     *
     * @return NamedRole[] all of the roles this Subject belongs to.
     */
    public NamedRole[] getRoles(PrefetchAdvice advice)
        throws BaseException
    {
        // The role is fixed when createSubject runs; roles cannot be read or changed through this
        // proxy.
        throw new UnsupportedException();
    }


    /**
     * Adds this Subject to a new Role.
     *
     * @param newRole Role to add this Subject to.
     */
    public void addRole(NamedRole newRole)
        throws BaseException
    {
        throw new UnsupportedException();
    }

    /**
     * Adds this Subject to new Roles.
     *
     * @param newRoles Roles to add this Subject to.
     */
    public void addRoles(NamedRole[] newRoles)
        throws BaseException
    {
        throw new UnsupportedException();
    }


    /**
     * Remove this Subject from a Role.
     *
     * @param removeRole Role to remove this Subject from.
     */
    public void removeRole(NamedRole removeRole)
        throws BaseException
    {
        throw new UnsupportedException();
    }

    /**
     * Remove this Subject from Roles.
     *
     * @param removeRoles Roles to remove this Subject from.
     */
    public void removeRoles(NamedRole[] removeRoles)
        throws BaseException
    {
        throw new UnsupportedException();
    }

    /**
     * Gets the role mask for this Subject.
     * <p>
     * The role mask is used to denote which permissions this Subject has on
     * various objects and functions.
     *
     * @return RoleMask role mask for this Subject.
     */
    public RoleMask getRoleMask()
        throws BaseException
    {
        // The role mask is unavailable, both to read and to set.
        throw new UnsupportedException();
    }

    /**
     * Sets the role mask for this Subject.
     * <p>
     * The role mask is used to denote which permissions this Subject has on
     * various objects and functions.
     *
     * @param roleMask new role mask for this Subject.
     */
    public void setRoleMask(RoleMask roleMask)
        throws BaseException
    {
        throw new UnsupportedException();
    }

    public void update()
        throws BaseException
    {
        // Unsupported. Activation and credential changes are written immediately through the
        // manager instead.
        throw new UnsupportedException();
    }

     public boolean checkRole(Uuid systemRole)
        throws BaseException
    {
        throw new UnsupportedException();
    }

    public boolean isCurrentUser()
        throws BaseException
    {
        // Unsupported, as is checkRole; this proxy carries no login context.
        throw new UnsupportedException();
    }
}
