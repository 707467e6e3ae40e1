/*
 * Client-side proxy that answers role lookups, containment queries and searches by forwarding them
 * to a remote IRoleLocator and converting the replies into client objects. Lookups by uuid or name
 * funnel into getCachedRolesInfo, which first asks the authorization service's cache manager and
 * sends one batched remote call for whatever the cache lacks. Every remote fetch through
 * getRolesInfo writes its results back to that cache, so later lookups can be served locally. The
 * parent service proxy supplies the request context, client and cache shared by all calls, and
 * remote IBaseException and CORBA SystemException failures are passed to
 * RoleTypeIdlUtility.convert.
 */
package com.prilenor.one.services.authorization.proxy;

import com.prilenor.one.common.BaseException;
import com.prilenor.one.common.EntityNotFoundException;
import com.prilenor.one.common.FederatedName;
import com.prilenor.one.common.InvalidArgumentException;
import com.prilenor.one.common.PrefetchAdvice;
import com.prilenor.one.common.UnauthorizedException;
import com.prilenor.one.common.Uuid;
import com.prilenor.one.common.idl.IBaseException;
import com.prilenor.one.common.utils.CommonHelper;
import com.prilenor.one.common.utils.CommonIdlUtility;
import com.prilenor.one.services.authorization.Role;
import com.prilenor.one.services.authorization.RoleLocator;
import com.prilenor.one.services.authorization.RoleSearchCriteria;
import com.prilenor.one.services.authorization.RoleSearchResult;
import com.prilenor.one.services.authorization.idl.IRoleLocator;
import com.prilenor.one.services.authorization.idl.IRoleSearchResults;
import com.prilenor.one.services.authorization.info.NamedRoleInfo;
import com.prilenor.one.services.authorization.info.RoleInfo;
import com.prilenor.one.services.authorization.info.UserRoleInfo;
import com.prilenor.one.services.authorization.utils.AuthorizationHelper;
import com.prilenor.one.services.authorization.utils.RoleTypeIdlUtility;
import com.prilenor.one.utils.SimpleUtility;

import java.util.HashMap;
import java.util.HashSet;

import org.omg.CORBA.SystemException;

/**
 * Implements the <code>services.authorization.RoleLocator</code> interface.
 * This is the proxy to the <code>IRoleLocator</code> object.
 *
 */
public class RoleLocatorProxy implements RoleLocator
{
    /** The authorization service. */
    protected AuthorizationServiceProxy parent;

    /** Interface that the proxy calls into. */
    protected IRoleLocator m_interface;
    
    /**
     * Creates the proxy for the given service and remote interface.
     */
    public RoleLocatorProxy(AuthorizationServiceProxy parent,
                            IRoleLocator m_interface)
    {
        // The parent is consulted on every call for the request context, the client used to build
        // proxies, and the shared cache manager.
        this.parent = parent;
        this.m_interface = m_interface;        
    }

    // !APIMETHOD!
    public Role getRoleById(Uuid uuid, PrefetchAdvice advice)
        throws UnauthorizedException, EntityNotFoundException, BaseException
    {
        Role role = null;
        if(uuid != null)
        {
            // Wraps the single uuid so the lookup goes through the batched, cache-aware getRoles
            // path; the result's first element is taken.
            Uuid[] uuids = { uuid };
            role = (Role) SimpleUtility.getElement(getRoles(uuids, advice), 0);
        }
        return role;
    }
    
    // !APIMETHOD!
    public Role[] getRoles(Uuid[] uuids, PrefetchAdvice advice)
        throws UnauthorizedException, EntityNotFoundException, BaseException
    {
        // Cached entries are reused and only misses cost a remote call; the infos are then wrapped
        // as client-side Role proxies for the parent's client.
        NamedRoleInfo[] infos = getCachedRolesInfo(uuids, advice);
        Role[] proxies = (Role[]) 
            AuthorizationHelper.upcast(RoleTypeIdlUtility.convertToProxy(parent.getClient(), infos), true);

        return proxies;
    }
    
    // !APIMETHOD!
    protected RoleInfo getRoleInfoById(Uuid uuid, PrefetchAdvice advice)
        throws UnauthorizedException, EntityNotFoundException, BaseException
    {
        RoleInfo info = null;
        if(uuid != null)
        {
            // Goes straight to getRolesInfo, skipping the cache read, so the info always comes
            // from the remote side. RoleProxy.updateToAdvice relies on this to raise a role's
            // detail level.
            Uuid[] uuids = { uuid };
            info = (RoleInfo) SimpleUtility.getElement(getRolesInfo(uuids, advice), 0);
        }
        return info;
    }
    
    // !APIMETHOD!
    protected UserRoleInfo getRoleUsers(Uuid uuid)
        throws UnauthorizedException, EntityNotFoundException, BaseException
    {
        UserRoleInfo info = null;
        try
        {
            // A null uuid makes no remote call and returns null. This lookup is neither read from
            // nor written to the cache.
            if(uuid != null)
                info = RoleTypeIdlUtility.convert(m_interface.
                                                    getRoleUsers(parent.getIRequestContext(),
                                                            RoleTypeIdlUtility.convert(uuid)));
        }
        catch (IBaseException e)
        {
            // If convert returns without throwing, info stays null and null is returned.
            RoleTypeIdlUtility.convert(e);
        }
        catch (SystemException se)
        {
            RoleTypeIdlUtility.convert(se);
        }
        return info;
    }

    // !APIMETHOD!
    protected RoleInfo[] getRolesInfo(Uuid[] uuids, PrefetchAdvice advice)
            throws UnauthorizedException, EntityNotFoundException, BaseException
    {
        RoleInfo[] infos = null;
        try
        {
            // A null or empty array returns null without contacting the remote side.
            if( (uuids != null) && (uuids.length > 0) )
            {
                infos = RoleTypeIdlUtility.convert(
                                    m_interface.getRoleById(
                                                parent.getIRequestContext(),
                                                RoleTypeIdlUtility.convert(uuids),
                                                CommonIdlUtility.convert(advice)));
                // Writing the fresh infos into the cache lets later getCachedRolesInfo calls for
                // the same uuids skip the remote call.
                AuthorizationServiceCache cacheMan = parent.getCacheManager();
                cacheMan.updateRole(infos);
            }
        }
        catch (IBaseException e)
        {
            // If convert returns without throwing, infos stays null and null is returned.
            RoleTypeIdlUtility.convert(e);
        }
        catch (SystemException se)
        {
            RoleTypeIdlUtility.convert(se);
        }
        return infos;
    }
    
    /**
     * Obtains the Role info from the cache for the given uuids and advice.
     * If any object is not found in cache a call is made through the remote implementation 
     * so that the object values can be updated and be used for further reference.
     * 
     * @param uuids       IDs of the Role objects to have their information
     *                      obtained.
     * @param advice      the level of detail to return, determined by
     *                      the <code>PrefetchAdvice</code> object.
     *
     * @return A Array of NamedRole Infos.
     *
     * @exception UnauthorizedException  no permission to retrieve the roles
     * @exception EntityNotFoundException  a role cannot be found
     * @exception BaseException  encountered a general client- or server-side error
     */
    protected NamedRoleInfo[] getCachedRolesInfo(Uuid[] uuids, PrefetchAdvice advice) 
            throws UnauthorizedException, EntityNotFoundException, BaseException
    {
        NamedRoleInfo[] roleInfos = null;
        if( (uuids != null) && (uuids.length > 0) )
        {
            // Created lazily, so a request fully served by the cache never allocates a set or
            // makes a remote call.
            HashSet missingSet = null;
            // The result keeps the caller's order and length: slot i always answers uuids[i].
            roleInfos = new NamedRoleInfo[uuids.length];
            AuthorizationServiceCache cacheMan = parent.getCacheManager();
            
            for(int i=0; i<uuids.length; i++)
            {
                roleInfos[i] = cacheMan.getRole(uuids[i], advice);
                
                if ( roleInfos[i] == null )
                {
                    // this will contain all missing elements from the cache
                    if (null == missingSet)
                    {
                        // A capacity of twice the input length holds every uuid under the default
                        // 0.75 load factor without rehashing.
                        missingSet = new HashSet(uuids.length * 2);
                    }
                    // Being a set, duplicate misses are fetched once. For uuids [A, B, A] with
                    // only B cached, the set is {A} and A is requested a single time.
                    missingSet.add(uuids[i]);
                }
            }
            
            // Anything missed from cache will be called from remote 
            if(missingSet != null)
            {
                Uuid[] missingArr = CommonHelper.getUuidList(missingSet);
                // One batched remote call covers all misses, and getRolesInfo also puts the
                // results into the cache.
                RoleInfo[] received = getRolesInfo( missingArr, advice);
                // The received infos are put in a map so each missing slot can be filled by uuid,
                // whatever order the remote side returns them in.
                HashMap recdInfoMap = 
                    (HashMap) CommonHelper.addToMap(new HashMap(uuids.length), received);

                // Adding missing elements to old main list
                for (int idx = 0; idx < uuids.length; idx++)
                {
                    if (null == roleInfos[idx])
                    {
                        // In the [A, B, A] example, slots 0 and 2 are both filled from the single
                        // entry for A. A uuid the remote side did not return leaves its slot null.
                        // Map values must be NamedRoleInfo or this cast fails.
                        roleInfos[idx] = (NamedRoleInfo) recdInfoMap.get(uuids[idx]);
                    }
                }
            }
        }
        return roleInfos;
    }
    
    // !APIMETHOD!
    public Role getRoleByName(FederatedName federatedName, PrefetchAdvice advice)
        throws UnauthorizedException, EntityNotFoundException, BaseException
    {
        Role role = null;
        if(federatedName != null)
        {
            // Wraps the single name so the lookup goes through the batched getRoles path; the
            // result's first element is taken.
            FederatedName[] federatedNames = { federatedName };
            role = (Role) SimpleUtility.getElement(getRoles(federatedNames, advice), 0);
        }
        return role;
    }

    // !APIMETHOD!
    public Role[] getRoles(FederatedName[] federatedNames, PrefetchAdvice advice)
        throws UnauthorizedException, EntityNotFoundException, BaseException
    {
        // Names are turned into uuids by CommonHelper.getUuidList, so name lookups share the same
        // cache and remote path as uuid lookups.
        return (getRoles( CommonHelper.getUuidList(federatedNames), advice) );
    }
    

    // !APIMETHOD!
    public Role[] getAllRoles(RoleSearchCriteria criteria, PrefetchAdvice advice)
        throws UnauthorizedException, BaseException
    {
        // Delegates to searchRoles, so a null criteria fails with InvalidArgumentException before
        // any remote call.
        RoleSearchResult result = searchRoles(criteria, advice); 
        return result.getSearchResults();
    }

    // !APIMETHOD!
    public Role[] getContainedRoles(Role roleObject)
        throws BaseException
    {
       Role[] containedRoles = null;
       
       if ( roleObject != null )
       {
           // Passing false for unbounded and, through getContainedRoleIds, false for forward.
           Uuid[] containedRoleUuids = getContainedRoleIds(new Uuid[]{roleObject.getIdentifier()}, false);
           // Roles are loaded at MINIMAL detail and can be raised later through each proxy's
           // updateToAdvice.
           containedRoles = getRoles(containedRoleUuids, PrefetchAdvice.MINIMAL); 
       }
       
       return containedRoles;
    }
    

    // !APIMETHOD!
    public Role[] getContainerRoles(Role roleObject)
        throws BaseException
    {
       Role[] containedRoles = null;
       
       if ( roleObject != null )
       {
           // Same as getContainedRoles except that getContainerRoleIds passes forward as true,
           // reversing the direction of the containment query.
           Uuid[] containedRoleUuids = getContainerRoleIds(new Uuid[]{roleObject.getIdentifier()}, false);
           containedRoles = getRoles(containedRoleUuids, PrefetchAdvice.MINIMAL); 
       }
       
       return containedRoles;
    }

    // !APIMETHOD!
    public Uuid[] getContainedRoleIds(Uuid[] roleIds, boolean unbounded)
        throws BaseException, UnauthorizedException
    {
        // forward is false for contained roles; getContainerRoleIds uses the same remote call with
        // forward true.
        return getContainedRoleIds(roleIds, unbounded, false);
    }

    // !APIMETHOD!
    public Uuid[] getContainerRoleIds(Uuid[] roleIds, boolean unbounded)
        throws BaseException, UnauthorizedException
    {
        return getContainedRoleIds(roleIds, unbounded, true);
    }

    // Containment information searching is performed here 
    protected Uuid[] getContainedRoleIds(Uuid[] roleIds, boolean unbounded, boolean forward)
        throws BaseException, UnauthorizedException
    {
        Uuid[] containerSchemeUuids = null;

        try
        {
            // Role ids, the unbounded flag and the forward direction go to the remote side in one
            // call, and the reply is converted to a Uuid array. No cache is involved.
            containerSchemeUuids = RoleTypeIdlUtility.convertToUuidList(
                                        m_interface.getContainedRoleIds(parent.getIRequestContext(), 
                                            RoleTypeIdlUtility.convert(roleIds), unbounded, forward));
        }
        catch (IBaseException ibe)
        {
            // If convert returns without throwing, the method returns null.
            RoleTypeIdlUtility.convert(ibe);
        }
        catch (SystemException se)
        {
            RoleTypeIdlUtility.convert(se);
        }

        return containerSchemeUuids;
    }

    /**
     * Runs a search on the remote side and converts the IRoleSearchResults into a client
     * RoleSearchResult bound to the parent's client. Results are not added to the role cache.
     */
    public RoleSearchResult searchRoles(RoleSearchCriteria searchCriteria, PrefetchAdvice advice)
        throws UnauthorizedException, BaseException
    {
        RoleSearchResult result = null;
        
        // Throw exception if criteria is null
        if(searchCriteria == null)
            throw new InvalidArgumentException("Invalid Search Criteria");

        try
        {
            IRoleSearchResults searchResult = m_interface.searchRoles
                            (parent.getIRequestContext(), 
                            RoleTypeIdlUtility.convert(searchCriteria),
                            RoleTypeIdlUtility.convert(advice));
                                    
            // Conversion needs the client so the returned result can build Role proxies from what
            // was found.
            result = RoleTypeIdlUtility.convert(parent.getClient(), searchResult);
        }
        catch (IBaseException ibe)
        {
            // If convert returns without throwing, result stays null and null is returned.
            RoleTypeIdlUtility.convert(ibe);
        }
        catch (SystemException se)
        {
            RoleTypeIdlUtility.convert(se);
        }
        
        return result;
    }
}
