package com.prilenor.one.services.authorization.proxy;

import com.prilenor.one.client.Client;
import com.prilenor.one.common.BaseException;
import com.prilenor.one.common.FederatedName;
import com.prilenor.one.common.InvalidArgumentException;
import com.prilenor.one.common.PrefetchAdvice;
import com.prilenor.one.common.UnauthorizedException;
import com.prilenor.one.common.Uuid;
import com.prilenor.one.common.utils.CommonHelper;
import com.prilenor.one.services.authorization.Role;
import com.prilenor.one.services.authorization.RoleClassification;
import com.prilenor.one.services.authorization.RolePlayer;
import com.prilenor.one.services.authorization.RoleType;
import com.prilenor.one.services.authorization.info.NamedRoleInfo;
import com.prilenor.one.services.authorization.info.RoleInfo;
import com.prilenor.one.services.authorization.utils.AuthorizationHelper;
import com.prilenor.one.services.proxy.BusinessObjectProxy;
import com.prilenor.one.services.utils.ServiceHelper;
import com.prilenor.one.utils.SimpleUtility;

import java.util.ArrayList;

/**
 * The base class for representatives of <code>Role</code> objects.
 *
 */
public class RoleProxy extends BusinessObjectProxy implements Role
{

    protected RoleInfo m_roleInfo;

    protected PrefetchAdvice m_advice;


    /**
     * Creates a proxy using the advice level of the given info.
     */

    public RoleProxy(Client client, RoleInfo info)
    {
        // Advice is read from info, so info must not be null here.
        this (client, info, info.getAdvice());
    }

    public RoleProxy( Client client,
                      RoleInfo info,
                      PrefetchAdvice advice )
    {
        super( client, info );

        this.m_advice = advice;
        // getType, isUpdateable, getUser, addUser and removeUser read m_roleInfo. getRoleInfo and
        // updateToAdvice read the inherited m_info instead.
        this.m_roleInfo = info;
    }
      
    
    /**
     * Set the name of the role.
     * 
     * @param name       The name of the role.
     * 
     * @exception  BaseException    General error.
     * 
     */
    // !APIMETHOD!
    public void setName(String name) throws BaseException
    {
        // Every setter checks updateability first and throws UnauthorizedException carrying the
        // role id before anything is changed.
        checkUpdateable();
        super.setName( name );
    }

    /**
     * Set the federated name of the object.
     * 
     * @param federatedName The federated name for this object.
     * 
     * @exception BaseException
     *          General error.
     */
    // !APIMETHOD!
    public void setFederatedName(FederatedName federatedName)
        throws BaseException
    {
        checkUpdateable(); 
        super.setFederatedName(federatedName);        
    }

    /**
     * Set the description for the object.
     * 
     * @param description    The object description.
     * 
     * @exception UnauthorizedException      No permission to update the role.
     * @exception BaseException              General error.
     * 
     */
    // !APIMETHOD!
    public void setDescription(String description) 
            throws UnauthorizedException, BaseException
    {
        checkUpdateable();
        super.setDescription(description);
    }
   
    
    /**
     * Throws an exception if the role is not updateable. 
     * 
     * @exception UnauthorizedException     The role is not updateable.
     */
    protected void checkUpdateable() throws UnauthorizedException
    {
        if(!isUpdateable())
            throw new UnauthorizedException(getIdentifier());            
    }
    
    /**
     * Get the role type.
     * 
     * @return    Get the role type.
     * 
     */
    // !APIMETHOD!
    public RoleType getType()
    {
        return m_roleInfo.getType();
    }
    
    /**
     * Get the role type classification.
     * 
     * @return     The role type classification.
     * 
     */
    // !APIMETHOD!
    public RoleClassification getTypeClassification()
    {
        return m_roleInfo.getTypeClassification();
    }
	
	/**
	 * Is the role updateable?
	 * 
	 * @return     True if the role is updateable.
	 *                 
	 * @see #getUpdateableFlag() 
	 *                 
	 */
    // !APIMETHOD!
	public boolean isUpdateable()
	{
	    return m_roleInfo.isUpdateable();
	}

	/**
	 * Get the flag that indicates if this is updateable.
	 * 
	 * @return     True, if this object is updateable.
	 * 
	 */
	// !APIMETHOD!
	public boolean getUpdateableFlag()
    {
        return m_roleInfo.getUpdateableFlag();
    }
    

    /**
     * Get the players stored in this container.
     * 
     * @param rolePlayerType     One of the player types: 1 for users,
     *                    2 for groups.
     * 
     * @return  An array of <code>RolePlayer</code> objects of the player type.
     * 
     * @exception UnauthorizedException     No permission to get the players.
     * @exception BaseException               General error.
     */
    // !APIMETHOD!
    public RolePlayer[] getUser(int rolePlayerType)
        throws UnauthorizedException, BaseException
    {
        // User lists need FULL detail. If the held info is below that, it is fetched from the
        // remote first.
        updateToAdvice(PrefetchAdvice.FULL);
        
        RolePlayer[] players = null;
        Uuid[] users = m_roleInfo.getUser(rolePlayerType);

        // Only 1 (users) and 2 (groups) are handled. Any other type returns null.
        switch (rolePlayerType)
        {
            case 1 : // users
                players = ServiceHelper.getSubjects(getClient(), users);
                break;
            case 2 : // groups
                players = ServiceHelper.getGroups(getClient(), users);
                break;
            default : // Do nothing
                break;
        }

        return players;

    }

	/**
	 * Add players to the role object, which is a container.
	 * 
	 * @param players    An array of <code>RolePlayer</code> objects to store.  
	 * 
	 * @return The result of adding the users to the role information.
	 * 
	 * @exception UnauthorizedException Not permission to add the players to the role.
	 * @exception BaseException General error or the role is not updateable.
	 * 
     * @see #isUpdateable()
	 * 
	 */
    // !APIMETHOD!
    public int addUser(RolePlayer[] players)
        throws UnauthorizedException, InvalidArgumentException, BaseException
    {
        // Updateability is checked before upgrading advice, so a non-updateable role triggers no
        // remote fetch.
        checkUpdateable();
        updateToAdvice(PrefetchAdvice.FULL);
		
		// The object is marked dirty before the change is applied, so update() will send it
		// whatever count addUser returns.
		setDirty( true);
	
		// The change is held locally until update() sends it.
		return m_roleInfo.addUser(CommonHelper.getFederatedNameList(players));
    }	 
    
    /**
     * Remove players from the role object.
     * 
     * @param players    An array of <code>RolePlayer</code> objects being removed.
     * 
     * @return The result of removing the users from the role information.
     * 
     * @exception UnauthorizedException Not permission to remove the players from the role.
     * @exception BaseException General error or the role is not updateable.
     * 
     * @see #isUpdateable()
     * 
     */
    // !APIMETHOD!
    public int removeUser(RolePlayer[] players)
        throws UnauthorizedException, BaseException
    {
        checkUpdateable();
        updateToAdvice(PrefetchAdvice.FULL);
        
		setDirty( true);
		
		return m_roleInfo.removeUser(CommonHelper.getFederatedNameList(players));
    }
	

    /**
     * Update the object information.
     * 
     * @exception UnauthorizedException      No permission to update the object.
     * @exception EntityNotFoundException     <code>Object</code> not found.
     * @exception BaseException              General error.
     */
    // !APIMETHOD!
    public void update() throws BaseException
    {
        // Save the object if it's dirty
        if (getDirty())
        {
            // Only dirty objects are sent, and updateability is checked again at send time.
            checkUpdateable();

            // RoleManagerProxy.updateRole sends only NamedRole instances, so other roles are not
            // saved.
            AuthorizationHelper.getService(getClient()).getRoleManager()
                .updateRole(this);
        }
    }
    
    /**
     * Check if the user role is active.
     * 
     * @return <code>true</code> if the user role is active.
     */
    // !APIMETHOD!
    public boolean isActive() throws BaseException
    {
        return getRoleInfo().isActive();
    }
    
    /**
     * Active a role.
     * 
     * @exception UnauthorizedException  No permission to activate the role.
     * @exception EntityNotFoundException <code>Role</code> object
     *                   cannot be found.
     * @exception BaseException          Encountered a general client- or server-side
     *                   error.
     */
    // !APIMETHOD!
    public void activate() throws BaseException
    {
        changeActivation(true);
    }
    
    /**
     * Deactivate a role.
     * 
     * @exception UnauthorizedException  No permission to deactive the role.
     * @exception EntityNotFoundException <code>Role</code> object
     *                   cannot be found.
     * @exception BaseException          Encountered a general client- or server-side
     *                   error.
     */
    // !APIMETHOD!
    public void deactivate() throws BaseException
    {
        changeActivation(false);
    }
    
    /**
     * Change the activation of a role.
     * 
     * @param active <code>true</code> to activate, <code>false</code> to 
     *               deactivate.
     * 
     * @exception UnauthorizedException  No permission to change the role.
     * @exception EntityNotFoundException <code>Role</code> object
     *                   cannot be found.
     * @exception BaseException          Encountered a general client- or server-side
     *                   error.
     */
    // !APIMETHOD!
    protected void changeActivation(boolean active) throws BaseException
    {
        // If the role is already in the requested state, nothing happens: no permission check and
        // no remote call.
        if(isActive() != active)
        {
            checkUpdateable();

            AuthorizationHelper.getRoleManager(getClient()).
                                        changeActivation(this, active);
            
            // The local flag changes only after the remote call succeeds.
            getRoleInfo().setActive(active);
        }
    }

    /**
     * Get all the users and groups of the container.
     * 
     * @return  An array of the players, or null if there are none.
     * 
     * @exception UnauthorizedException     No permission to get the players.
     * @exception BaseException             General error.
     * 
     */
    private FederatedName[] getAllUsers() throws BaseException
    {
        // make sure we have all the users  
        updateToAdvice(PrefetchAdvice.FULL);

        // Users are collected first, then groups.
        ArrayList allUsers = new ArrayList();
        RolePlayer[] sub =  getUser(1);
        SimpleUtility.appendList(allUsers, sub);
        sub = getUser(2);
        SimpleUtility.appendList(allUsers, sub);

        FederatedName[] fedNames = null;
        // The method returns null rather than an empty array when there are no players.
        if (allUsers.size() > 0)
        {
            fedNames = new FederatedName[allUsers.size()];
            allUsers.toArray(fedNames);
        }
        
        return fedNames;
    }
    
    // !APIMETHOD!
    public void delete() throws BaseException
    {
        checkUpdateable();

        AuthorizationHelper.getRoleManager(getClient()).deleteRole(this);        
    }

    
    protected RoleInfo getRoleInfo()
    {
        // m_info must be a RoleInfo, or this cast throws ClassCastException.
        return (RoleInfo)m_info;
    }

    /**
     * This brings up the advice level of the object to the level passed in advice. 
     * Calls the remote to get the data and copies it over to the internal list.
     * 
     * @param advice       the level of detail to update
     * @return The newly retrieved info, or null if advice is not higher than what the current object has.
     */
    protected RoleInfo updateToAdvice(PrefetchAdvice advice) throws BaseException
    {
        RoleInfo newInfo = null;

        // A null advice returns null and leaves the held info unchanged.
        if (advice != null)
        {
            RoleInfo oldInfo = (RoleInfo) m_info;
            // The remote is asked only when the requested level is strictly higher than the level
            // held.
            if (advice.isGreater(oldInfo.getAdvice()))
            {
                // Get the new data from the remote and copy it onto old data
                RoleLocatorProxy proxy = (RoleLocatorProxy) AuthorizationHelper
                        .getRoleLocator(getClient());
                // This goes straight to the remote through getRoleInfoById, which refreshes the
                // cache as well.
                newInfo = proxy.getRoleInfoById(oldInfo.getIdentifier(), advice);
            }

            if (newInfo != null)
            {
                // Copy the user data when moving up to full detail
                if (PrefetchAdvice.FULL.isGreater(oldInfo.getAdvice())
                        && !(PrefetchAdvice.FULL.isGreater(advice)))
                {
                    // Only the user info and advice are copied onto the held info. Other fields of
                    // newInfo are discarded.
                    oldInfo.setUserInfo(newInfo.getUserInfo());
                }
                // The held advice becomes the level the remote reported, which later calls compare
                // against.
                oldInfo.setAdvice(newInfo.getAdvice());
            }
        }
        
        return newInfo;
    }
}
