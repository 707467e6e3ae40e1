package com.prilenor.one.services.authorization.proxy;

import com.prilenor.one.common.BaseException;
import com.prilenor.one.common.PrefetchAdvice;
import com.prilenor.one.services.authorization.AuthorizationService;
import com.prilenor.one.services.authorization.NamedRole;
import com.prilenor.one.services.authorization.RolePlayer;
import com.prilenor.one.services.proxy.BusinessObjectProxy;
import com.prilenor.one.services.resourcetype.RolePlayerConst;

import java.util.HashMap;

/**
 * This is the delegate of the <code>services.authorization.RolePlayer</code> class 
 * that manipulates the roles associated with a <code>RolePlayer</code> object.
 */
public class RolePlayerDelegate
{
    /** The <code>BusinessObject</code> that uses this delegate. */
    private BusinessObjectProxy proxy = null;
   

    /**
     * The flag is separate from the array so that a null result from the service still counts as
     * loaded.
     */
    private NamedRole[] mRoles = null;
    private boolean hasRetrievedRoles = false;

    /**
     * Create a delegate.  
     * 
     * @param rolePlayerProxy    The <code>BusinessObject</code> that uses the
     *                              delegate.
     *
     */
    public RolePlayerDelegate(BusinessObjectProxy rolePlayerProxy)
    {
        this.proxy = rolePlayerProxy;
    }
    
    /**
     * Get the roles for the player.
     * 
     * @param advice    The level of detail to obtain.
     * 
     * @exception UnauthorizedException   No permission to get the roles.
     * @exception BaseException           General error.
     *
     * @return An array of <code>Role</code> objects for the player.
     */
    public NamedRole[] getRoles(PrefetchAdvice advice)
        throws BaseException
    {
        // Permission is checked on every call, even when the roles are already cached.
        proxy.checkPermissionEx(RolePlayerConst.M_ACCESS_ROLES);
        // Roles are loaded once and reused until setUserRoles clears the flag.
        if(!hasRetrievedRoles)
        {
            mRoles = getAuthorizationService().getUserRoles((RolePlayer)proxy);
            hasRetrievedRoles = true;
        }
            
        return mRoles;
    }

    /**
     * Add a role for this player.
     * 
     * @exception UnauthorizedException      No permission to get the roles.
     * @exception EntityNotFoundException     <code>Role</code> object not found.
     * @exception BaseException              General error.
     */
    public void addRole(NamedRole role) throws BaseException
    {
        if(role != null)
        {
            NamedRole[] roles = {role} ;
            addRoles(roles);
        }
    }
    
    /**
     * Add the array of roles to this player.
     * 
     * @param roles   An array of <code>Role</code> objects to add to the player.
     * 
     * @exception UnauthorizedException      No permission to get the roles.
     * @exception EntityNotFoundException     <code>Role</code> object not found.
     * @exception BaseException              General error.
     *
     */
    public void addRoles(NamedRole[] roles)
            throws BaseException
    {
        NamedRole newRoles[] = null;
        // The service takes the full list, so current roles are read first and the combined list
        // is sent. Duplicates are not removed, and roles must not be null here.
        NamedRole oldRoles[] = getRoles(PrefetchAdvice.MINIMAL);

        int start = 0;
        if (oldRoles != null)
        {
            // For example, 2 current roles and 3 new ones give an array of 5, and the new roles
            // start at index 2.
            newRoles = new NamedRole[oldRoles.length + roles.length];
            for (int i = 0; i < oldRoles.length; i++)
            {
                newRoles[i] = oldRoles[i];
            }
            start = oldRoles.length;
        }
        else
        {
            newRoles = new NamedRole[roles.length];
        }

        int j = 0;
        // This fills from start to the end, copying roles in order after any existing ones.
        for (int i = start; i < newRoles.length; i++)
        {
            newRoles[i] = roles[j];
            j++;
        }
        
		setUserRoles(newRoles);
    }
    
    /**
     * Set the new roles for the <code>RolePlayer</code>.
     * 
     * @param roles   The new array of roles.
     * 
     * @exception UnauthorizedException    No permission to set the roles.
     * @exception EntityNotFoundException  <code>Role</code> object not found.
     * @exception BaseException            General error.
     * 
     */
    private void setUserRoles(NamedRole roles[])
            throws BaseException
	{
		// The remote call replaces the player's whole role list. The flag is cleared only after it
		// succeeds, so a failure keeps the old cached roles.
		getAuthorizationService().setUserRoles((RolePlayer)proxy, roles);
		// Reload the roles on the next call to getRoles.
		hasRetrievedRoles = false;
	}

    /**
     * Remove a role from the array of roles.
     * 
     * @exception UnauthorizedException      No permission to get the roles.
     * @exception EntityNotFoundException     <code>Role</code> object not found.
     * @exception BaseException              General error.
     */
    public void removeRole(NamedRole role) throws BaseException
    {
        if(role != null)
        {
            removeRoles(new NamedRole[] {role});
        }
    }
    
    /**
     * Remove the array of roles from this player.
     * 
     * @param roles   An array of <code>Role</code> objects to remove from the player.
     * 
     * @exception UnauthorizedException      No permission to get the roles.
     * @exception EntityNotFoundException     <code>Role</code> object not found.
     * @exception BaseException              General error.
     *
     */
    public void removeRoles(NamedRole[] roles)
            throws BaseException
    {
        if(roles != null)
        {
            // If the player has no current roles, nothing is sent.
            NamedRole[] curRoles = getRoles(PrefetchAdvice.MINIMAL);
            if(curRoles != null && curRoles.length > 0)
            {
                // Roles are keyed by identifier, so removal matches by id rather than by object.
                HashMap curRoleMap = new HashMap(curRoles.length);
                for(int i=0;i<curRoles.length;i++)
                {
                    NamedRole role = curRoles[i];
                    curRoleMap.put(role.getIdentifier(), role);
                }
                
                for(int i=0;i<roles.length;i++)
                {
                    NamedRole role = roles[i];
                    // Ids that are not currently assigned are simply ignored.
                    curRoleMap.remove(role.getIdentifier());
                }
        
                // This will call the remote implementation
                NamedRole newRoles[] = new NamedRole[curRoleMap.size()];
                // The remaining roles come out in HashMap order, not their original order. The
                // list is sent even when nothing was removed.
                setUserRoles((NamedRole[])curRoleMap.values().toArray(newRoles));
            }
    
            // Do nothing if they are not assigned there now
        }
    }

    /**
     * Get the <code>AuthorizationService</code>.
     * 
     * @return The authorization service of the player's client.
     * @throws BaseException
     */
    private AuthorizationService getAuthorizationService() throws BaseException
    {
        return (AuthorizationService) proxy.getClient().acquireService(AuthorizationService.type);
    }
}
