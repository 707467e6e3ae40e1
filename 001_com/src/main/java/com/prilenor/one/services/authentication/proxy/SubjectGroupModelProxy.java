package com.prilenor.one.services.authentication.proxy;

import com.prilenor.one.common.BaseException;
import com.prilenor.one.common.FederatedName;
import com.prilenor.one.common.NotImplementedException;
import com.prilenor.one.common.PrefetchAdvice;
import com.prilenor.one.common.Uuid;
import com.prilenor.one.services.authentication.AuthenticationSystem;
import com.prilenor.one.services.authentication.SubjectGroup;
import com.prilenor.one.services.authentication.SubjectGroupMember;
import com.prilenor.one.services.authentication.SubjectGroupModel;
import com.prilenor.one.services.authentication.info.SubjectGroupInfo;
import com.prilenor.one.services.authorization.NamedRole;

/**
 * Implementation of {@link SubjectGroupModel} to use in creating subject groups.
 * 
 * <p>Note that many methods in this class are unimplemented - when we create a
 * SubjectGroupModel, it's not populated, or partially populated. Once the
 * subject group is created, we need to populate a SubjectGroup with the 
 * proper prefetch level.</p>
 */
public class SubjectGroupModelProxy extends BaseModelProxy
    implements SubjectGroupModel
{
    /** The AuthenticationSystem associated with this group */
    private AuthenticationSystem authSystem;

    /**
     * Create a new pure model.
     */
    public SubjectGroupModelProxy()
    {
        // A new model gets a fresh info stamped with the subject group resource type and version,
        // and NEW_UUID as its identifier, before initialize stores it.
        SubjectGroupInfo sgi = new SubjectGroupInfo();
        FederatedName fedName = sgi.getFederatedName();
        // The type and version are written through the federated name taken from sgi; no setter on
        // sgi follows, so this only takes effect if that is sgi's own instance.
        fedName.setResourceTypeId(SubjectGroup.type);
        fedName.setResourceVersionId(SubjectGroup.version);
        sgi.setIdentifier(NEW_UUID);

        initialize(sgi);
    }

    /**
     * Private constructor.
     * @param sgi SubjectGroupInfo
     */
    private SubjectGroupModelProxy(SubjectGroupInfo sgi)
    {
        // Only clone() uses this, so a copy wraps the info handed to it rather than building a new
        // one.
        initialize(sgi);
    }

    /**
     * {@inheritDoc}
     */
    public Object clone()
    {
        // The copy wraps the object returned by the info's clone(), not this proxy's info, so
        // edits to the copy do not go through this instance.
        return new SubjectGroupModelProxy((SubjectGroupInfo)getSubjectGroup().clone());
    }
    
    /**
     * Get the SubjectGroupInfo.
     *
     * @return the SubjectGroupInfo
     */
    public SubjectGroupInfo getSubjectGroup()
    {
        // The cast holds because both constructors initialize with a SubjectGroupInfo.
        return (SubjectGroupInfo)getInfo();
    }
    
    /**
     * {@inheritDoc}
     */
    public AuthenticationSystem getAuthenticationSystem()
    {
        return authSystem;
    }
    
    /**
     * {@inheritDoc}
     */
    public void setAuthenticationSystem( AuthenticationSystem authSystem )
        throws BaseException
    {
        // The field is assigned first, so a null authSystem leaves the field null and then fails
        // with NullPointerException on the next line.
        this.authSystem = authSystem;
        getSubjectGroup().setAuthenticationSystemId( authSystem.getIdentifier() );
    }
    
    /**
     * Determine whether the subject group is active.
     *
     * @return whether the subject group is active
     * @exception BaseException
     */
    public boolean isActive()
        throws BaseException
    {
        // A model always reports itself inactive.
        return false;
    }
    
    /**
     * Activate a subject group.
     *
     * @exception BaseException
     */
    public void activate()
        throws BaseException
    {
        throw new NotImplementedException();
    }
    
    /**
     * Deactivate a subject group.
     *
     * @exception BaseException
     */
    public void deactivate()
        throws BaseException
    {
        throw new NotImplementedException();
    }

    /**
     * This method is not implemented in Model.
     */
    public SubjectGroup[] getGroups(PrefetchAdvice prefetchAdvice)
    {
        // Unlike getAllGroups, this returns null instead of throwing, so callers must check the
        // result for null.
        return null;
    }

    /**
     * Not implemented in Model.
     */
    public SubjectGroup[] getAllGroups(PrefetchAdvice prefetchadvice)
        throws BaseException
    {
        throw new NotImplementedException();
    }

    /**
     * Not implemented in Model.
     */
    public boolean isMemberOf( SubjectGroup subjectgroup )
    {
        // Always false whatever group is passed, including null.
        return false;
    }

    /**
     * Not implemented in Model.
     */
    public void joinGroup( SubjectGroup subjectgroup )
        throws BaseException
    {
        throw new NotImplementedException();
    }

    /**
     * Not implemented in Model.
     */
    public void joinGroups( SubjectGroup[] subjectGroups )
        throws BaseException
    {
        throw new NotImplementedException();
    }

    /**
     * Not implemented in Model.
     */
    public void unjoinGroup( SubjectGroup subjectgroup )
        throws BaseException
    {
        throw new NotImplementedException();
    }

    /**
     * Not implemented in Model.
     */
    public void unjoinGroups( SubjectGroup[] subjectGroups )
        throws BaseException
    {
        throw new NotImplementedException();
    }

    /**
     * Not implemented in Model.
     */
    public SubjectGroupMember[] getMembers( int memberType, PrefetchAdvice prefetchAdvice )
    {
        // Returns null for every memberType, with no exception.
        return null;
    }

    /**
     * Not implemented in Model.
     */
    public void addMembers( SubjectGroupMember[] members )
        throws BaseException
    {
        throw new NotImplementedException();
    }

    /**
     * Not implemented in Model.
     */
    public void removeMembers( SubjectGroupMember[] members )
        throws BaseException
    {
        throw new NotImplementedException();
    }

    /**
     * Not implemented in Model.
     */
    public int getMemberCount( int memberType )
    {
        // Always 0, whatever memberType is given.
        return 0;
    }

    /**
     * Not implemented in Model.
     */
    public boolean isWorldGroup()
    {
        return false;
    }

    /**
     * Not implemented in Model.
     */
    public boolean isDomainGroup()
    {
        return false;
    }

    /**
     * Not implemented in Model.
     */
    public void addRole( NamedRole r )
        throws BaseException
    {
        throw new NotImplementedException();
    }

    /**
     * Not implemented in Model.
     */
    public void addRoles( NamedRole[] r )
        throws BaseException
    {
        throw new NotImplementedException();
    }

    /**
     * Not implemented in Model.
     */
    public void removeRole( NamedRole r )
        throws BaseException
    {
        throw new NotImplementedException();
    }

    /**
     * Not implemented in Model.
     */
    public void removeRoles( NamedRole[] r )
        throws BaseException
    {
        throw new NotImplementedException();
    }

    /**
     * Not implemented in Model.
     */
    public NamedRole[] getRoles( PrefetchAdvice p )
        throws BaseException
    {
        // Returns null, while the overload taking a domain identifier throws
        // NotImplementedException.
        return null;
    }

    /**
     * Not implemented in Model.
     */
    public String getProviderName()
        throws BaseException
    {
        // Returns null, as does getNTLMDomain below.
        return null;
    }

    /**
     * Not implemented in Model.
     */
    public String getNTLMDomain()
        throws BaseException
    {
        return null;
    }
    
    /**
     * Not implemented in Model.
     */
    public NamedRole[] getRoles( Uuid domainId, PrefetchAdvice p )
        throws BaseException
    {
        throw new NotImplementedException();
    }

    /**
     * Not implemented in Model.
     */
    public void update()
        throws BaseException
    {
        throw new NotImplementedException();
    }
    
    /**
     * Not implemented in Model.
     */
    public void delete()
        throws BaseException
    {
        throw new NotImplementedException();
    }
}
