package com.prilenor.one.services.authentication.proxy;

import com.prilenor.one.client.Client;
import com.prilenor.one.common.BaseException;
import com.prilenor.one.common.FederatedName;
import com.prilenor.one.common.InvalidArgumentException;
import com.prilenor.one.common.PrefetchAdvice;
import com.prilenor.one.common.UnauthorizedException;
import com.prilenor.one.common.UnsupportedException;
import com.prilenor.one.common.Uuid;
import com.prilenor.one.services.authentication.AuthenticationSystem;
import com.prilenor.one.services.authentication.SubjectGroup;
import com.prilenor.one.services.authentication.SubjectGroupMember;
import com.prilenor.one.services.authentication.info.SubjectGroupInfo;
import com.prilenor.one.services.authentication.info.SubjectGroupInfoMini;
import com.prilenor.one.services.authentication.info.SubjectGroupInfoPartial;
import com.prilenor.one.services.authorization.NamedRole;
import com.prilenor.one.services.authorization.ObjectPermission;
import com.prilenor.one.services.authorization.proxy.RolePlayerDelegate;

import java.util.ArrayList;

/**
 * SubjectGroupProxy provides implementations for methods in {@link 
 * com.prilenor.one.services.authentication.SubjectGroup}.
 */
public class SubjectGroupProxy extends AuthenticationObjectProxy
    implements SubjectGroup
{
    /** The role player delegate */
    private RolePlayerDelegate rolePlayerDelegate = null;
        
    /**
     * Create a subject group.
     *
     * @param client the client
     * @param sgm basic group datum
     */
    public SubjectGroupProxy( Client client, SubjectGroupInfoMini sgm )
    {
        // No permissions are set here, unlike the three-argument constructor.
        super( client, sgm );
    }
    
    /**
     * Create a subject group.
     *
     * @param client the client
     * @param sgm basic group datum
     * @param perms object permission
     */
    public SubjectGroupProxy( Client client, SubjectGroupInfoMini sgm,
        ObjectPermission perms )
    {
        super( client, sgm );

        // Permissions supplied by the caller are attached at construction.
        setPermissions( perms );
    }
    
    /**
     * {@inheritDoc}
     */
    public Object clone()
    {
        // The copy goes through the two-argument constructor, so permissions are not passed on,
        // and its role delegate is built afresh on first use.
        return new SubjectGroupProxy( getClient(),
            (SubjectGroupInfoMini)getSubjectGroup().clone() );
    }

    /**
     * {@inheritDoc}
     */
    public void setFederatedName( FederatedName federatedname )
        throws BaseException
    {
        // get full if not already
        getFull();
        
        // getFull must come first: if it reloads, initialize replaces the info, and a name set
        // before that would be lost.
        super.setFederatedName( federatedname );
    }

    /**
     * {@inheritDoc}
     */
    public void setName( String s )
        throws BaseException
    {
        // get full if not already
        getFull();
        
        // Same order as setFederatedName: load full data first, then apply the change to it.
        super.setName( s );
    }
    
    /**
     * {@inheritDoc}
     */
    public void setDomainId( Uuid domainId )
        throws BaseException
    {
        // Always throws; a group's domain cannot be changed through this proxy.
        throw new UnsupportedException( "authentication",
            "AUTHEN_DomainChangeNotSupported" );
    }
    
    /**
     * Retrieve the associated authentication system.
     *
     * @return the authentication system
     * @exception BaseException
     */
    public AuthenticationSystem getAuthenticationSystem()
        throws BaseException
    {
        // Reading the identifier may fetch data from the server when only the mini info is held.
        Uuid authenticationSystemId = getAuthenticationSystemId();
        AuthenticationSystemManagerProxy asmp = getAuthenticationSystemManagerProxy();
        return asmp.getAuthenticationSystem( authenticationSystemId );
    }
    
    /**
     * Retrieve the associated authentication system's ID. This method 
     * may retrieve the full object to ensure it has the necessary data.
     *
     * @return the associated authentication system's ID
     * @exception BaseException
     */
    protected Uuid getAuthenticationSystemId()
        throws BaseException
    {
        // getPartial loads the full info when only the mini form is held.
        return getPartial().getAuthenticationSystemId();
    }
    
    /**
     * {@inheritDoc}
     * <p>Changing the authentication system is not supported.</p>
     */
    public void setAuthenticationSystem( AuthenticationSystem authenticationsystem )
        throws BaseException
    {
        // Always throws, whatever system is passed.
        throw new UnsupportedException( "authentication",
            "AUTHEN_AuthenticationSystemChangeNotSupported" );
    }

    /**
     * {@inheritDoc}
     */
    public boolean isActive()
        throws BaseException
    {
        // Reads the flag cached in the info; no server call is made.
        return getSubjectGroup().isActive();
    }

    /**
     * {@inheritDoc}
     */
    public void activate()
        throws BaseException
    {
        // The server is changed first, so if changeActivation throws, the local flag keeps its old
        // value.
        getSubjectGroupManagerProxy().changeActivation( this, true );
        getSubjectGroup().setActive( true );
    }

    /**
     * {@inheritDoc}
     */
    public void deactivate()
        throws BaseException
    {
        getSubjectGroupManagerProxy().changeActivation( this, false );
        getSubjectGroup().setActive( false );
    }

    /**
     * {@inheritDoc}
     */
    public String getDescription()
        throws BaseException
    {
        // get partial if not already
        getPartial();
        
        // The description lives in the partial form, so at least that level is loaded before the
        // base getter reads it.
        return super.getDescription();
    }
    
    /**
     * {@inheritDoc}
     */
    public void setDescription( String description )
        throws BaseException
    {
        // get full if not already
        getFull();
        
        // Loaded before the change for the same reason as setName.
        super.setDescription( description );
    }
    
    /**
     * {@inheritDoc}
     */
    public String getProviderName()
        throws BaseException
    {
        return getPartial().getProviderName();
    }

    /**
     * {@inheritDoc}
     */
    public String getNTLMDomain()
        throws BaseException
    {
        return getPartial().getNTLMDomain();
    }
    
    /**
     * {@inheritDoc}
     */
    public SubjectGroup[] getGroups( PrefetchAdvice prefetchAdvice )
        throws BaseException
    {
        SubjectGroupLocatorProxy sglp = getSubjectGroupLocatorProxy();
        // With recursion off, only groups this group belongs to directly are returned;
        // getAllGroups passes true.
        return sglp.getGroupsMemberOf( prefetchAdvice, this, false /* not recursive */ );
    }
    
    /**
     * {@inheritDoc}
     */
    public SubjectGroup[] getAllGroups( PrefetchAdvice prefetchAdvice )
        throws BaseException
    {
        SubjectGroupLocatorProxy sglp = getSubjectGroupLocatorProxy();
        return sglp.getGroupsMemberOf( prefetchAdvice, this, true /* recursive */ );
    }
    
    /**
     * {@inheritDoc}
     */
    public boolean isMemberOf( SubjectGroup group )
        throws BaseException
    {
        // Only this method rejects null here; the join and unjoin methods pass their arguments
        // straight to the manager.
        if ( group == null )
        { 
            throw new InvalidArgumentException( "authentication", "AUTHEN_ArgumentNull" );
        }
            
        SubjectGroupLocatorProxy sglp = getSubjectGroupLocatorProxy();
        return sglp.isMemberOf( group, this );
    }
    
    /**
     * {@inheritDoc}
     */
    public void joinGroup( SubjectGroup subjectgroup )
        throws BaseException
    {
        SubjectGroupManagerProxy sgmp = getSubjectGroupManagerProxy();
        sgmp.joinGroup( this, subjectgroup );
    }
    
    /**
     * {@inheritDoc}
     */
    public void joinGroups( SubjectGroup[] subjectGroups )
        throws BaseException
    {
        SubjectGroupManagerProxy sgmp = getSubjectGroupManagerProxy();
        sgmp.joinGroups( this, subjectGroups );
    }

    /**
     * {@inheritDoc}
     */
    public void unjoinGroup( SubjectGroup subjectgroup )
        throws BaseException
    {
        SubjectGroupManagerProxy sgmp = getSubjectGroupManagerProxy();
        sgmp.unjoinGroup( this, subjectgroup );
    }
    
    /**
     * {@inheritDoc}
     */
    public void unjoinGroups( SubjectGroup[] subjectGroups )
        throws BaseException
    {
        SubjectGroupManagerProxy sgmp = getSubjectGroupManagerProxy();
        sgmp.unjoinGroups( this, subjectGroups );
    }

    /**
     * {@inheritDoc}
     */
    public SubjectGroupMember[] getMembers( int memberType, PrefetchAdvice prefetchAdvice )
        throws BaseException
    {
        SubjectGroupLocatorProxy sglp = getSubjectGroupLocatorProxy();
        return sglp.getMembers( prefetchAdvice, this, memberType );
    }
    
    /**
     * {@inheritDoc}
     */
    public void addMembers( SubjectGroupMember[] members )
        throws BaseException
    {
        SubjectGroupManagerProxy sgmp = getSubjectGroupManagerProxy();
        sgmp.addMembers( this, members );
        // Member caches are cleared only after the server call returns; if it throws, they are
        // left as they were.
        invalidateGroupMembershipCache( members );
    }
    
    /**
     * {@inheritDoc}
     */
    public void removeMembers( SubjectGroupMember[] members )
        throws BaseException
    {
        SubjectGroupManagerProxy sgmp = getSubjectGroupManagerProxy();
        sgmp.removeMembers( this, members );
        invalidateGroupMembershipCache( members );
    }

    /**
     * Invalidate the group membership cache in any of the members that are
     * {@link com.prilenor.one.services.authentication.Subject}s. This will
     * mark the member's cached list of groups as out of date.
     *
     * @param members the subject group members
     */
    private void invalidateGroupMembershipCache( SubjectGroupMember[] members )
    {
        // Only SubjectProxy members hold a group cache; other members, and null entries, fail
        // instanceof and are skipped.
        for ( int i = 0; i < members.length; i++ )
        {
            SubjectGroupMember member = members[i];
            if ( member instanceof SubjectProxy )
            {
                SubjectProxy p = (SubjectProxy)member;
                p.invalidateGroupMembershipCache();
            }
        }
    }

    /**
     * {@inheritDoc}
     */
    public int getMemberCount( int memberType )
        throws BaseException
    {
        SubjectGroupLocatorProxy sglp = getSubjectGroupLocatorProxy();
        return sglp.getMemberCount( this, memberType );
    }
    
    /**
     * {@inheritDoc}
     */
    public boolean isWorldGroup()
        throws BaseException
    {
        SubjectGroupLocatorProxy sglp = getSubjectGroupLocatorProxy();
        return sglp.isWorldGroup( this );
    }
    
    /**
     * {@inheritDoc}
     */
    public boolean isDomainGroup()
        throws BaseException
    {
        SubjectGroupLocatorProxy sglp = getSubjectGroupLocatorProxy();
        return sglp.isDomainGroup( this );
    }

    /**
     * {@inheritDoc}
     */
    public NamedRole[] getRoles( PrefetchAdvice prefetchAdvice )
        throws BaseException
    {
        return getRolePlayerDelegate().getRoles( prefetchAdvice );
    }
    
    /**
     * {@inheritDoc}
     */
    public void addRole( NamedRole role )
        throws BaseException
    {
        getRolePlayerDelegate().addRole( role );
    }
    
    /**
     * {@inheritDoc}
     */
    public void addRoles( NamedRole[] roles )
        throws BaseException
    {
        getRolePlayerDelegate().addRoles( roles );
    }
    
    /**
     * {@inheritDoc}
     */
    public void removeRole( NamedRole role )
        throws BaseException
    {
        getRolePlayerDelegate().removeRole( role );
    }

    /**
     * {@inheritDoc}
     */
    public void removeRoles( NamedRole[] roles )
        throws BaseException
    {
        getRolePlayerDelegate().removeRoles( roles );
    }
    
    /**
     * Get the RolePlayerDelegate for this object.
     *
     * @return the role player delegate
     */
    private RolePlayerDelegate getRolePlayerDelegate()
    {
        // Built on first role call and reused afterwards, one delegate per proxy.
        if ( rolePlayerDelegate == null )
        {
            rolePlayerDelegate = new RolePlayerDelegate( this );
        }

        return rolePlayerDelegate;
    }
    
    /**
     * {@inheritDoc}
     */
    public void update()
        throws BaseException
    {
        // A clean proxy makes no server call.
        if ( getDirty() )
        {
            try
            {
                SubjectGroupManagerProxy sgmp = getSubjectGroupManagerProxy();
                sgmp.updateSubjectGroup( this );
                // The dirty flag is cleared only after the server accepts the update.
                setDirty( false );
            }
            catch ( BaseException e )
            {
                // reload the values stored on the server
                reinitializeSubjectGroupInfo();
                // After the reload, local edits are gone and the proxy holds server values; if the
                // reload itself throws, that exception replaces e.
                throw e;
            }
        }
    }

    /**
     * {@inheritDoc}
     */
    public void delete()
        throws BaseException
    {
        // Deleting only deactivates the group; no other server call is made here.
        deactivate();
    }
    
    /**
     * Get the SubjectGroupInfoMini.
     *
     * @return the SubjectGroupInfoMini
     */
    public SubjectGroupInfoMini getSubjectGroup()
    {
        // The info may be mini, partial or full, so only the mini type is assumed.
        return (SubjectGroupInfoMini)getInfo();
    }
    
    /**
     * Get a SubjectGroupInfoPartial.
     *
     * @return the SubjectGroupInfoPartial
     * @exception BaseException 
     */
    private SubjectGroupInfoPartial getPartial()
        throws BaseException
    {
        SubjectGroupInfoMini sgm = getSubjectGroup();
        
        // SubjectGroupInfo passes as partial too: the getFull() result is returned as a
        // SubjectGroupInfoPartial below.
        if ( !( sgm instanceof SubjectGroupInfo 
            || sgm instanceof SubjectGroupInfoPartial ) )
        {
            // A mini info is upgraded straight to full; there is no partial-only fetch.
            return getFull();
        }

        return (SubjectGroupInfoPartial)sgm;
    }
    
    /**
     * isFull
     *
     * @return boolean
     */
    public boolean isFull()
    {
        return ( getSubjectGroup() instanceof SubjectGroupInfo );
    }
    
    /**
     * getFull
     *
     * @return SubjectGroupInfo
     * @exception BaseException 
     */
    public SubjectGroupInfo getFull()
        throws BaseException
    {
        SubjectGroupInfoMini sg = getSubjectGroup();
        if ( sg instanceof SubjectGroupInfo )
        {
            return (SubjectGroupInfo)sg;
        }

        // Only the first call goes to the server; later calls return the cached full info.
        return reinitializeSubjectGroupInfo();
    }

    /**
     * Refresh this object to have all the most recent server values.
     *
     * @return the full object
     * @exception BaseException 
     */
    private SubjectGroupInfo reinitializeSubjectGroupInfo()
        throws BaseException
    {
        // Fetches a separate proxy by identifier with FULL prefetch and keeps only its info; the
        // cast requires the locator to return a SubjectGroupProxy.
        SubjectGroupProxy sgp = (SubjectGroupProxy)getSubjectGroupLocator().getGroup( getIdentifier(), 
            PrefetchAdvice.FULL );

        SubjectGroupInfo sg = sgp.getFull();
        // initialize replaces this proxy's info, so any unsaved local changes are dropped.
        initialize( sg );
                
        return sg;
    }

    /**
     * Convert a list of subject group infos to a Proxy array.
     *
     * @param client the client
     * @param subjectGroups the list of subject group infos
     * @return an array of proxys
     */
    public static SubjectGroupProxy[] convertSubjectGroupInfo( Client client, 
        ArrayList subjectGroups )
    {
        // A null list gives null; an empty list gives an empty array.
        if ( subjectGroups == null )
        {
            return null;
        }
            
        int size = subjectGroups.size();
        SubjectGroupProxy[] groups = new SubjectGroupProxy[size];
        
        for ( int i = 0; i < size; ++i )
        {
            // Every element must be a SubjectGroupInfoMini or a subtype, or a ClassCastException
            // is thrown.
            SubjectGroupInfoMini sgm = (SubjectGroupInfoMini)subjectGroups.get( i );
            // Built without permissions, unlike SubjectLocatorProxy's list conversion.
            groups[i] = new SubjectGroupProxy( client, sgm );
        }
        
        return groups;
    }
    
    /**
     * Determine if the specified <code>SubjectGroup</code> is contained within
     * the given <code>SubjectGroup</code> array.
     *
     * @param subjectGroup the target subject group
     * @param subjectGroups the array of subject groups to search
     * @return true if the target subject group is contained within the array of subject groups
     * @exception UnauthorizedException
     */
    public static boolean contains( SubjectGroup subjectGroup,
        SubjectGroup[] subjectGroups )
            throws UnauthorizedException
    {
        // Groups are matched by identifier, not by reference; an empty array gives false, and so
        // does a null one (a subject of no group gets null groups); a null subjectGroup throws
        // NullPointerException.
        Uuid uuid = subjectGroup.getIdentifier();
        for ( int i = 0; subjectGroups != null && i < subjectGroups.length; i++ )
        {
            if ( uuid.equals( subjectGroups[i].getIdentifier() ) )
            {
                return true;
            }
        }
        
        return false;
    }
}
