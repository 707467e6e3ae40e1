/*
 * Client-side proxy for the authorization service. Each method checks its arguments, converts them
 * to IDL form with AuthIdlUtility or RoleTypeIdlUtility, calls the remote interface in m_interface
 * with the current request context, and converts the reply back. Remote SystemException and
 * IBaseException failures are always passed to AuthIdlUtility.convert. An
 * AuthorizationServiceCache, fetched from the client's ProxyCache under cacheId, holds type
 * permissions, resource types, instance permissions, the system roles parent map and
 * permission-type roles; the constructor fills whichever of these is empty. Sub-proxies for role
 * location, role creation, role management and resource types are built on first request and then
 * reused.
 */
package com.prilenor.one.services.authorization.proxy;

import com.prilenor.one.client.Client;
import com.prilenor.one.common.BaseException;
import com.prilenor.one.common.EntityNotFoundException;
import com.prilenor.one.common.FederatedName;
import com.prilenor.one.common.InstanceIdentifier;
import com.prilenor.one.common.InternalException;
import com.prilenor.one.common.PrefetchAdvice;
import com.prilenor.one.common.UnauthorizedException;
import com.prilenor.one.common.Uuid;
import com.prilenor.one.common.idl.IBaseException;
import com.prilenor.one.common.utils.CommonHelper;
import com.prilenor.one.common.utils.CommonIdlUtility;
import com.prilenor.one.services.Resource;
import com.prilenor.one.services.ResourceType;
import com.prilenor.one.services.authorization.Accessor;
import com.prilenor.one.services.authorization.AuthorizationService;
import com.prilenor.one.services.authorization.NamedRole;
import com.prilenor.one.services.authorization.ObjectPermission;
import com.prilenor.one.services.authorization.PermissionFactory;
import com.prilenor.one.services.authorization.PermissionType;
import com.prilenor.one.services.authorization.ResourceCreator;
import com.prilenor.one.services.authorization.ResourceTypeManager;
import com.prilenor.one.services.authorization.RoleFactory;
import com.prilenor.one.services.authorization.RoleLocator;
import com.prilenor.one.services.authorization.RoleManager;
import com.prilenor.one.services.authorization.RoleMask;
import com.prilenor.one.services.authorization.RolePlayer;
import com.prilenor.one.services.authorization.RolePlayerManager;
import com.prilenor.one.services.authorization.idl.IAuthorizationService;
import com.prilenor.one.services.authorization.idl.IFullAuthorizationService;
import com.prilenor.one.services.authorization.idl.IFullAuthorizationServiceHelper;
import com.prilenor.one.services.authorization.idl.IObjectPermission;
import com.prilenor.one.services.authorization.idl.IResourceTypeManager;
import com.prilenor.one.services.authorization.idl.IRoleFactory;
import com.prilenor.one.services.authorization.idl.IRoleLocator;
import com.prilenor.one.services.authorization.idl.IRoleManager;
import com.prilenor.one.services.authorization.info.AccessorInfo;
import com.prilenor.one.services.authorization.info.ObjectPermissionInfo;
import com.prilenor.one.services.authorization.info.RoleMaskInfo;
import com.prilenor.one.services.authorization.utils.AuthIdlUtility;
import com.prilenor.one.services.authorization.utils.AuthorizationHelper;
import com.prilenor.one.services.authorization.utils.RoleTypeIdlUtility;
import com.prilenor.one.services.idl.IBusinessService;
import com.prilenor.one.services.proxy.BusinessServiceProxy;
import com.prilenor.one.services.proxy.ProxyCache;
import com.prilenor.one.services.resourcetype.AuthorizationServiceConst;
import com.prilenor.one.services.resourcetype.IdentityConst;
import com.prilenor.one.services.sessionmanager.RequestContext;
import com.prilenor.one.utils.DebugLog;
import com.prilenor.one.utils.ObjectSerializer;
import com.prilenor.one.utils.ReflectiveUuidCache;

import java.util.HashMap;

import org.omg.CORBA.BAD_PARAM;
import org.omg.CORBA.SystemException;

/**
 * The implementation of the AuthorizationService proxy.
 * 
 */
public class AuthorizationServiceProxy extends BusinessServiceProxy implements AuthorizationService, ResourceCreator {
    /**
     * Key for the AuthorizationServiceCache entry in a client's ProxyCache. Because it is static,
     * every instance of this proxy looks up the same entry, so proxies that get the same
     * ProxyCache share one cache and its tables.
     */
    public static final Uuid cacheId = new Uuid(true);

    /**
     * The RoleLocator proxy.
     * 
     */
    protected RoleLocatorProxy mRoleLocator = null;

    /**
     * The RoleManager proxy.
     * 
     */
    protected RoleManagerProxy mRoleManager = null;

    /**
     * The RoleFactory proxy.
     * 
     */
    protected RoleFactoryProxy mRoleFactory = null;

    /**
     * The ResourceTypeManager proxy.
     * 
     */
    protected ResourceTypeManagerProxy mResourceTypeManager = null;

    /**
     * Shared authorization data cache. It stays null when the proxy was built without a client,
     * and then every cache step below is skipped, so lookups go straight to the remote service.
     */
    private AuthorizationServiceCache cacheManager = null;

    /**
     * Construct a <i>AuthorizationServiceProxy</i> object.
     * 
     * 
     * @param client
     *            the provider of the connection manager
     * @param service
     *            the CORBA interface for the AuthorizationService
     * @exception BaseException
     *                if initialization fails
     */
    public AuthorizationServiceProxy(Client client, IAuthorizationService service) throws BaseException {
        // m_interface, used throughout, is cast per call to IAuthorizationService or
        // IFullAuthorizationService; addResource, removeResource and changeOwner need the full
        // interface or the cast fails with ClassCastException.
        super(client, service);

        // The cache is looked up before initTypePermissionCache runs because that method does
        // nothing while cacheManager is null.
        if (client != null) {
            cacheManager = (AuthorizationServiceCache) ProxyCache.getCache(client).getCache(cacheId,
                                                                                            AuthorizationServiceCache.class,
                                                                                            null);
        }
        // Priming must follow both super and the cache lookup: it uses the remote interface, the
        // request context and cacheManager.
        initTypePermissionCache();
        setModelFactory(new AuthorizationModelFactoryProxy(client));
    }

    /**
     * Looks the cache up again when the field is still null, for example after construction with a
     * null client if getClient now returns one. It returns null while there is still no client,
     * and it stores the result in the field that other methods read directly.
     */
    protected AuthorizationServiceCache getCacheManager() {
        if (cacheManager == null) {
            Client client = getClient();

            if (client != null) {
                cacheManager = (AuthorizationServiceCache) ProxyCache.getCache(client).getCache(cacheId,
                                                                                                AuthorizationServiceCache.class,
                                                                                                null);
            }
        }

        return cacheManager;
    }

    /**
     * Each of the three tables is loaded only if it is empty. A second proxy using the same cache
     * therefore reuses what the first one loaded instead of repeating the remote fetches.
     */
    private void initTypePermissionCache() throws BaseException {
        if (cacheManager != null) {
            try {
                if (cacheManager.getTypePermissionTableSize() == 0) {
                    if (DebugLog.CACHE_USAGE.isDebugEnabled()) {
                        DebugLog.CACHE_USAGE.debug("AuthorizationServiceProxy: Initialize Type Permissions");
                    }

                    // All type permissions come back in one remote call and are converted to
                    // ObjectPermission objects before they are stored.
                    IObjectPermission[] typePermissions = ((IAuthorizationService) m_interface).getAllTypePermissions(getIRequestContext());

                    cacheManager.updateTypePermission(RoleTypeIdlUtility.convert(typePermissions));
                }

                // Passing false skips the IdentityConst.M_ACCESS check, so priming does not depend
                // on the caller's permissions. The argument 31 is passed unchanged. Nothing is
                // stored here directly.
                if (cacheManager.getResourceTypeTableSize() == 0) {
                    if (DebugLog.CACHE_USAGE.isDebugEnabled()) {
                        DebugLog.CACHE_USAGE.debug("AuthorizationServiceProxy: Initialize Resource Types");
                    }

                    // This call should trigger caching of all resource types
                    getResourceTypeManager(false).getResourceTypeList(31);
                }

                // This path runs only when no map is cached, so getSystemRolesParentMap goes to
                // the remote service. That method already stores the map, and the setter stores
                // the same map again.
                if (cacheManager.getSystemRolesParentMap() == null) {
                    if (DebugLog.CACHE_USAGE.isDebugEnabled()) {
                        DebugLog.CACHE_USAGE.debug("AuthorizationServiceProxy: Initialize System Roles Parent Map");
                    }

                    cacheManager.setSystemRolesParentMap(getSystemRolesParentMap());
                }

            } catch (IBaseException be) {
                // A failure in one step means the later steps in the try block are not attempted.
                // Their tables stay empty, so the next constructor that shares this cache tries
                // them again.
                AuthIdlUtility.convert(be);
            } catch (SystemException se) {
                AuthIdlUtility.convert(se);
            }
        }
    }

    /**
     * Returns the cached map when there is one. Otherwise it fetches the map as serialized bytes,
     * deserializes it and caches it. The getCacheManager call only fills cacheManager lazily; its
     * return value is ignored and the field is read directly, so a client must be available.
     */
    public HashMap getSystemRolesParentMap() throws UnauthorizedException, BaseException {
        HashMap map = null;
        getCacheManager();
        map = cacheManager.getSystemRolesParentMap();
        if (map == null) {
            try {
                // The reply is a byte array. ObjectSerializer turns it back into an object, which
                // is cast to HashMap; the key and value types are not visible here.
                map = (HashMap) ObjectSerializer.fromBytes(((IAuthorizationService) m_interface).getSystemRolesParents(getIRequestContext()));
                cacheManager.setSystemRolesParentMap(map);
            } catch (SystemException se) {
                AuthIdlUtility.convert(se);
            } catch (IBaseException be) {
                AuthIdlUtility.convert(be);
            }

        }
        return map;
    }

    /**
     * Permission of this service's own access ID. It is fetched through getPermissions on the
     * first call, then kept in m_permission and returned on later calls without another lookup.
     */
    public ObjectPermission getPermission() throws BaseException {
        if (m_permission == null) {
            m_permission = getPermissions(getAccessID());
        }

        return m_permission;
    }

    /**
     * This proxy carries the role player methods itself (getUserRoleIdList, getUserRoles,
     * setUserRoles), so it returns itself.
     */
    public RolePlayerManager getRolePlayerManager() throws UnauthorizedException, BaseException {
        return this;
    }

    /**
     * The addResource, removeResource and changeOwner overloads below make up the ResourceCreator
     * part of this proxy.
     */
    public ResourceCreator getResourceCreator() throws UnauthorizedException, BaseException {
        return this;
    }

    /**
     * Built once from the remote locator and reused after that. Unlike the factory and manager
     * getters it has no permission check. getUserRoles and getPermissionMaskRoles load their roles
     * through it.
     */
    public RoleLocator getRoleLocator() throws UnauthorizedException, BaseException {
        if (mRoleLocator == null) {
            try {
                IRoleLocator roleLocatorIdl = ((IAuthorizationService) m_interface).getRoleLocator(getIRequestContext());
                mRoleLocator = new RoleLocatorProxy(this, roleLocatorIdl);
            } catch (IBaseException be) {
                AuthIdlUtility.convert(be);
            } catch (SystemException se) {
                AuthIdlUtility.convert(se);
            }
        }

        return mRoleLocator;
    }

    public RoleFactory getRoleFactory() throws UnauthorizedException, BaseException {
        // The M_CREATE_ROLES check comes before the cached return and runs on every call, not only
        // when the factory proxy is first created.
        checkPermissionEx(AuthorizationServiceConst.M_CREATE_ROLES);

        if (mRoleFactory == null) {
            try {
                IRoleFactory roleFactoryIdl = ((IAuthorizationService) m_interface).getRoleFactory(getIRequestContext());
                mRoleFactory = new RoleFactoryProxy(this, roleFactoryIdl);
            } catch (IBaseException be) {
                AuthIdlUtility.convert(be);
            } catch (SystemException se) {
                AuthIdlUtility.convert(se);
            }
        }

        return mRoleFactory;
    }

    public RoleManager getRoleManager() throws UnauthorizedException, BaseException {
        // Same pattern as getRoleFactory, but guarded by AuthorizationServiceConst.M_REMOVE_ROLES
        // on every call.
        checkPermissionEx(AuthorizationServiceConst.M_REMOVE_ROLES);

        if (mRoleManager == null) {
            try {
                IRoleManager roleManagerIdl = ((IAuthorizationService) m_interface).getRoleManager(getIRequestContext());
                mRoleManager = new RoleManagerProxy(this, roleManagerIdl);
            } catch (IBaseException be) {
                AuthIdlUtility.convert(be);
            } catch (SystemException se) {
                AuthIdlUtility.convert(se);
            }
        }

        return mRoleManager;
    }

    /**
     * The public accessor passes false, so it never checks IdentityConst.M_ACCESS.
     */
    public ResourceTypeManager getResourceTypeManager() throws UnauthorizedException, BaseException {
        return getResourceTypeManager(false);
    }

    /**
     * When checkPermission is true, the check runs before the lazy creation on every call. The
     * single proxy it creates is shared by checked and unchecked callers.
     */
    private ResourceTypeManager getResourceTypeManager(boolean checkPermission) throws UnauthorizedException, BaseException {
        if (checkPermission) {
            checkPermissionEx(IdentityConst.M_ACCESS);
        }

        if (mResourceTypeManager == null) {
            try {
                IResourceTypeManager resourceTypeManagerIdl = ((IAuthorizationService) m_interface).getResourceTypeManager(getIRequestContext());
                mResourceTypeManager = new ResourceTypeManagerProxy(this, resourceTypeManagerIdl);
            } catch (IBaseException be) {
                AuthIdlUtility.convert(be);
            } catch (SystemException se) {
                AuthIdlUtility.convert(se);
            }
        }

        return mResourceTypeManager;
    }

    /**
     * A null name gives null without any lookup. Otherwise the name is reduced to its resource
     * instance Uuid and resolved by that overload.
     */
    public ObjectPermission getPermissions(FederatedName identifier) throws EntityNotFoundException, BaseException {
        ObjectPermission op = null;

        if (identifier != null) {
            op = getPermissions(identifier.getResourceInstance());
        }

        return op;
    }

    /**
     * Checks the cache first. On a miss it makes a one-element batch call to
     * getPermissions(Uuid[]), which also caches the result when its resource type's kind is not 1.
     * A null identifier returns null without any lookup.
     */
    public ObjectPermission getPermissions(Uuid identifier) throws EntityNotFoundException, BaseException {
        ObjectPermission op = null;

        if (identifier != null) {
            if (cacheManager != null) {
                op = cacheManager.getPermission(identifier);
            }

            if (op == null) {
                ObjectPermission[] ops = getPermissions(new Uuid[] { identifier });

                // A null or empty reply means the service knows no permission for this id. It is
                // reported as EntityNotFoundException carrying the identifier, never as null.
                if (ops == null || ops.length == 0) {
                    throw new EntityNotFoundException("authorization", "PermissionNotFound", identifier);
                }

                op = ops[0];
            }
        }

        return op;
    }

    /**
     * A null array gives null. An empty array gives the shared FederatedName.EMPTYLIST without a
     * remote call. Otherwise the whole array is resolved in one remote call, and the results are
     * not cached.
     */
    public com.prilenor.one.common.FederatedName[] getFederatedNames(Uuid[] identifiedResources)
                                                         throws BaseException {
        if (identifiedResources == null) {
            return null;
        }

        if (identifiedResources.length == 0) {
            return FederatedName.EMPTYLIST;
        }

        FederatedName[] resFederatedNames = null;

        try {
            resFederatedNames = AuthIdlUtility.convert(((IAuthorizationService) m_interface).getFederatedNames(getIRequestContext(),
                                                                                                                AuthIdlUtility.convert(identifiedResources)));
        } catch (SystemException se) {
            AuthIdlUtility.convert(se);
        } catch (IBaseException be) {
            AuthIdlUtility.convert(be);
        }

        return resFederatedNames;
    }

    /**
     * Wraps the single Uuid in a one-element array and returns the first result, or null when the
     * reply is null or empty.
     */
    public FederatedName getFederatedName(Uuid identifiedResource) throws BaseException {
        FederatedName resFederatedName = null;

        if (identifiedResource == null) {
            return null;
        }

        FederatedName[] resArray = getFederatedNames(new Uuid[] { identifiedResource });

        if (resArray != null && resArray.length > 0) {
            resFederatedName = resArray[0];
        }

        return resFederatedName;
    }

    /**
     * A null resource gives null. Otherwise the call delegates to the Uuid overload with the
     * resource's identifier.
     */
    public RoleMask getRoleMask(Resource identifier)
                         throws EntityNotFoundException, UnauthorizedException, BaseException {
        if (identifier == null) {
            return null;
        }

        return getRoleMask(identifier.getIdentifier());
    }

    /**
     * There is no caching: every call with a non-null Uuid goes to the remote service.
     */
    public RoleMask getRoleMask(Uuid maskOwnerresInstUuid)
                         throws EntityNotFoundException, UnauthorizedException, BaseException {
        if (maskOwnerresInstUuid == null) {
            return null;
        }

        RoleMask roleMask = null;

        try {
            roleMask = AuthIdlUtility.convert(((IAuthorizationService) m_interface).getRoleMask(getIRequestContext(),
                                                                                                AuthIdlUtility.convert(maskOwnerresInstUuid)));
        } catch (SystemException se) {
            AuthIdlUtility.convert(se);
        } catch (IBaseException be) {
            AuthIdlUtility.convert(be);
        }

        return roleMask;
    }

    /**
     * A null resource is ignored. Otherwise the call delegates to the Uuid overload.
     */
    public void deleteRoleMask(Resource identifier)
                        throws EntityNotFoundException, UnauthorizedException, BaseException {
        if (identifier != null) {
            deleteRoleMask(identifier.getIdentifier());
        }
    }

    /**
     * A null Uuid returns without a remote call. Nothing cached locally is changed.
     */
    public void deleteRoleMask(Uuid maskOwnerresInstUuid)
                        throws EntityNotFoundException, UnauthorizedException, BaseException {
        if (maskOwnerresInstUuid == null) {
            return;
        }

        try {
            ((IAuthorizationService) m_interface).deleteRoleMask(getIRequestContext(),
                                                                 AuthIdlUtility.convert(maskOwnerresInstUuid));
        } catch (SystemException se) {
            AuthIdlUtility.convert(se);
        } catch (IBaseException be) {
            AuthIdlUtility.convert(be);
        }
    }

    /**
     * The cast to RoleMaskInfo means any other RoleMask implementation fails with
     * ClassCastException before the remote call. A null mask is ignored.
     */
    public void setRoleMask(RoleMask roleMask) throws UnauthorizedException, BaseException {
        if (roleMask == null) {
            return;
        }

        try {
            ((IAuthorizationService) m_interface).setRoleMask(getIRequestContext(),
                                                              AuthIdlUtility.convert((RoleMaskInfo) roleMask));
        } catch (SystemException se) {
            AuthIdlUtility.convert(se);
        } catch (IBaseException be) {
            AuthIdlUtility.convert(be);
        }
    }

    /**
     * Returns silently when either argument is null. The given RequestContext is converted and
     * sent in addition to the proxy's own request context from getIRequestContext.
     */
    public void addResource(RequestContext context, InstanceIdentifier resourceIdentifier)
                     throws UnauthorizedException, BaseException {
        if (context == null || resourceIdentifier == null) {
            return;
        }

        try {
            ((IFullAuthorizationService) m_interface).addResourceById(getIRequestContext(),
                                                                      AuthIdlUtility.convert(context),
                                                                      AuthIdlUtility.convert(resourceIdentifier));
        } catch (SystemException se) {
            AuthIdlUtility.convert(se);
        } catch (IBaseException be) {
            AuthIdlUtility.convert(be);
        }
    }

    /**
     * All three arguments are required; if any is null the call does nothing. The mask must be a
     * RoleMaskInfo for the cast below.
     */
    public void addResource(RequestContext context, InstanceIdentifier resourceIdentifier,
                            RoleMask roleMask) throws UnauthorizedException, BaseException {
        if ((context == null) || (resourceIdentifier == null) || (roleMask == null)) {
            return;
        }

        try {
            ((IFullAuthorizationService) m_interface).addResourceByContext(getIRequestContext(),
                                                                           AuthIdlUtility.convert(context),
                                                                           AuthIdlUtility.convert(resourceIdentifier),
                                                                           AuthIdlUtility.convert((RoleMaskInfo) roleMask));
        } catch (SystemException se) {
            AuthIdlUtility.convert(se);
        } catch (IBaseException be) {
            AuthIdlUtility.convert(be);
        }
    }

    /**
     * Registers resourceIdentifier together with idOfTotalInfo and a full RoleMaskInfo. If any
     * argument is null the call does nothing.
     */
    public void addResource(InstanceIdentifier resourceIdentifier,
                            InstanceIdentifier idOfTotalInfo, RoleMask roleMask)
                     throws UnauthorizedException, BaseException {
        if ((resourceIdentifier == null) || (idOfTotalInfo == null) || (roleMask == null)) {
            return;
        }

        try {
            ((IFullAuthorizationService) m_interface).addResourceByOwner(getIRequestContext(),
                                                                         AuthIdlUtility.convert(resourceIdentifier),
                                                                         AuthIdlUtility.convert(idOfTotalInfo),
                                                                         AuthIdlUtility.convert((RoleMaskInfo) roleMask));
        } catch (SystemException se) {
            AuthIdlUtility.convert(se);
        } catch (IBaseException be) {
            AuthIdlUtility.convert(be);
        }
    }

    /**
     * Like the overload above, but it refers to an existing mask by its Uuid instead of sending
     * the mask itself.
     */
    public void addResource(InstanceIdentifier resourceIdentifier,
                            InstanceIdentifier idOfTotalInfo, Uuid roleMaskId)
                     throws UnauthorizedException, BaseException {
        if ((resourceIdentifier == null) || (idOfTotalInfo == null) || (roleMaskId == null)) {
            return;
        }

        try {
            ((IFullAuthorizationService) m_interface).addResourceByMaskOwnerId(getIRequestContext(),
                                                                               AuthIdlUtility.convert(resourceIdentifier),
                                                                               AuthIdlUtility.convert(idOfTotalInfo),
                                                                               AuthIdlUtility.convert(roleMaskId));
        } catch (SystemException se) {
            AuthIdlUtility.convert(se);
        } catch (IBaseException be) {
            AuthIdlUtility.convert(be);
        }
    }

    /**
     * Uses Uuid.isNullUuid rather than a plain null check, so any Uuid it reports as null is also
     * skipped. Otherwise the call delegates as a one-element array.
     */
    public void removeResource(RequestContext context, Uuid resourceId)
                        throws UnauthorizedException, EntityNotFoundException, BaseException {
        if (!Uuid.isNullUuid(resourceId)) {
            removeResource(context, new Uuid[] { resourceId });
        }
    }

    /**
     * Does nothing for a null context or a null or empty array. Otherwise one remote call removes
     * every id. Cached permissions for the removed resources are not touched here.
     */
    public void removeResource(RequestContext context, Uuid[] resourceIdArray)
                        throws UnauthorizedException, EntityNotFoundException, BaseException {
        if (context == null || resourceIdArray == null || resourceIdArray.length == 0) {
            return;
        }

        try {
            ((IFullAuthorizationService) m_interface).removeResource(getIRequestContext(),
                                                                     AuthIdlUtility.convert(context),
                                                                     AuthIdlUtility.convert(resourceIdArray));
        } catch (SystemException se) {
            AuthIdlUtility.convert(se);
        } catch (IBaseException be) {
            AuthIdlUtility.convert(be);
        }
    }

    /**
     * Same single-to-array pattern as removeResource: ids that Uuid.isNullUuid rejects are
     * skipped.
     */
    public void changeOwner(RequestContext context, Uuid resourceInstanceUuid,
                            InstanceIdentifier ownerIdentifier)
                     throws UnauthorizedException, EntityNotFoundException, BaseException {
        if (!Uuid.isNullUuid(resourceInstanceUuid)) {
            changeOwner(context, new Uuid[] { resourceInstanceUuid }, ownerIdentifier);
        }
    }

    /**
     * All arguments are required, and the array must be non-empty. One remote call moves every
     * listed resource to the new owner; cached permissions are left as they are.
     */
    public void changeOwner(RequestContext context, Uuid[] resourceInstanceUuid,
                            InstanceIdentifier ownerIdentifier)
                     throws UnauthorizedException, EntityNotFoundException, BaseException {
        if (context == null || resourceInstanceUuid == null || resourceInstanceUuid.length == 0 ||
              ownerIdentifier == null) {
            return;
        }

        try {
            ((IFullAuthorizationService) m_interface).changeOwner(getIRequestContext(),
                                                                  AuthIdlUtility.convert(context),
                                                                  AuthIdlUtility.convert(resourceInstanceUuid),
                                                                  AuthIdlUtility.convert(ownerIdentifier));
        } catch (SystemException se) {
            AuthIdlUtility.convert(se);
        } catch (IBaseException be) {
            AuthIdlUtility.convert(be);
        }
    }

    /**
     * Narrows the generic reference to the full interface. BAD_PARAM from narrow becomes
     * InternalException, whose message is "BAD_PARAM" followed directly by the CORBA message with
     * no separator; a message "x" gives "BAD_PARAMx".
     */
    public static AuthorizationServiceProxy getInstance(Client client, IBusinessService asRef)
                                                 throws InternalException, BaseException {
        try {
            IFullAuthorizationService asInterface = IFullAuthorizationServiceHelper.narrow(asRef);

            return new AuthorizationServiceProxy(client, asInterface);
        } catch (BAD_PARAM e) {
            throw new InternalException("BAD_PARAM" + e.getMessage());
        }
    }

    /**
     * A null user gives the shared Uuid.EMPTYLIST. Otherwise the call delegates with
     * includeNotRemovable set to false.
     */
    public Uuid[] getUserRoleIdList(Uuid userId)
                             throws UnauthorizedException, BaseException {
        if (userId == null) {
            return Uuid.EMPTYLIST;
        }

        return getUserRoleIdList(new Uuid[] { userId }, false);
    }

    /**
     * The service returns role ids as strings, and CommonIdlUtility.convertToUuidList turns them
     * into Uuid objects. A null or empty input gives EMPTYLIST without a remote call.
     */
    public Uuid[] getUserRoleIdList(Uuid[] userId, boolean includeNotRemovable)
                             throws UnauthorizedException, BaseException {
        if (userId == null || userId.length == 0) {
            return Uuid.EMPTYLIST;
        }

        String[] uuidRoleList = null;

        try {
            uuidRoleList = ((IAuthorizationService) m_interface).getUserRoleIds(getIRequestContext(),
                                                                                AuthIdlUtility.convert(userId),
                                                                                includeNotRemovable);
        } catch (SystemException se) {
            AuthIdlUtility.convert(se);
        } catch (IBaseException be) {
            AuthIdlUtility.convert(be);
        }

        return CommonIdlUtility.convertToUuidList(uuidRoleList);
    }

    /**
     * A null role player gives null. Otherwise the call delegates with the player's identifier.
     */
    public NamedRole[] getUserRoles(RolePlayer rolePlayer)
                             throws UnauthorizedException, BaseException {
        if (rolePlayer == null) {
            return null;
        }

        NamedRole[] roles = null;

        if (rolePlayer != null) {
            roles = getUserRoles(rolePlayer.getIdentifier());
        }

        return roles;
    }

    /**
     * Takes at least two remote steps: the role ids first, then the roles themselves through the
     * role locator with PrefetchAdvice.MINIMAL. AuthorizationHelper.upcast then turns the result
     * into NamedRole objects. Nothing is cached.
     */
    protected NamedRole[] getUserRoles(Uuid userId)
                                throws UnauthorizedException, BaseException {
        if (userId == null) {
            return null;
        }

        NamedRole[] roles = null;

        if (userId != null) {
            roles = AuthorizationHelper.upcast(getRoleLocator().getRoles(getUserRoleIdList(userId),
                                                                                       PrefetchAdvice.MINIMAL),
                                                             true);
        }

        return roles;
    }

    /**
     * The type is worked out by AuthorizationHelper.getRolePlayerType. An unknown type returns
     * false without a remote call, and so does a null player.
     */
    public boolean setUserRoles(RolePlayer rolePlayer, NamedRole[] roles)
                         throws UnauthorizedException, BaseException {
        if (rolePlayer == null) {
            return false;
        }

        boolean result = false;
        int type = AuthorizationHelper.getRolePlayerType(rolePlayer);

        // -1 marks an unknown role player type
        if (type != -1) {
            result = setUserRoles(rolePlayer.getIdentifier(), type, roles);
        }

        return result;
    }

    /**
     * result starts as true and is replaced by the remote boolean. roleType is narrowed to short,
     * so it must fit that range; for example 65537 would be sent as 1. The roles are sent as a
     * list of Uuid strings.
     */
    public boolean setUserRoles(Uuid userId, int roleType, NamedRole[] roles)
                         throws UnauthorizedException, BaseException {
        boolean result = true;

        try {
            result = ((IAuthorizationService) m_interface).setUserRoles(getIRequestContext(),
                                                                        RoleTypeIdlUtility.convert(userId),
                                                                        CommonIdlUtility.convertToUuidStringList(roles),
                                                                        (short) roleType);
        } catch (SystemException se) {
            AuthIdlUtility.convert(se);
        } catch (IBaseException be) {
            AuthIdlUtility.convert(be);
        }

        return result;
    }

    /**
     * A null or empty array gives null, not an empty array. Otherwise the names are turned into
     * Uuid objects by CommonHelper.getUuidList.
     */
    public ObjectPermission[] getPermissions(FederatedName[] resourcesNames)
                                      throws EntityNotFoundException, BaseException {
        if (resourcesNames == null || resourcesNames.length == 0) {
            return null;
        }

        return getPermissions(CommonHelper.getUuidList(resourcesNames));
    }

    /**
     * The core batch lookup. It always calls the remote service and never reads the instance
     * cache. Each returned instance permission gets its type's permission attached and may be
     * stored in the cache. A null or empty input gives null.
     */
    public ObjectPermission[] getPermissions(Uuid[] resourcesId)
                                      throws EntityNotFoundException, BaseException {
        if (resourcesId == null || resourcesId.length == 0) {
            return null;
        }

        ObjectPermission[] permissions = null;

        try {
            // The debug message is built only when ACCESS_CONTROL debugging is on. It lists each
            // id in brackets, using names produced by ReflectiveUuidCache.
            if (DebugLog.ACCESS_CONTROL.isDebugEnabled()) {
                StringBuffer buff = new StringBuffer(512);
                buff.append("AuthorizationServiceProxy::getPermissions : ");

                for (int i = 0; i < resourcesId.length; i++) {
                    buff.append('[');
                    buff.append(ReflectiveUuidCache.getSafeVariableName(resourcesId[i]));
                    buff.append(']');
                }

                buff.append("\n");
                DebugLog.ACCESS_CONTROL.debug(buff);
            }

            IObjectPermission[] idlPermissions = ((IAuthorizationService) m_interface).getPermissions(getIRequestContext(),
                                                                                                      AuthIdlUtility.convert(resourcesId));

            permissions = RoleTypeIdlUtility.convert(idlPermissions);

            // Null entries, and entries without an instance identifier, are returned unchanged.
            if (permissions.length > 0) {
                for (int i = 0; i < permissions.length; i++) {
                    ObjectPermission perm = permissions[i];

                    if (perm != null) {
                        InstanceIdentifier identifier = perm.getInstanceIdentifier();

                        // Permissions of resource types themselves are returned as they are; only
                        // instance permissions are enriched and cached.
                        if (identifier != null && !identifier.isResourceType()) {
                            // The cast relies on RoleTypeIdlUtility producing ObjectPermissionInfo
                            // objects.
                            ObjectPermissionInfo permInfo = (ObjectPermissionInfo) perm;

                            ResourceType resourceType = null;

                            Uuid typeUuid = identifier.getResourceTypeId();

                            // The resource type comes from the cache when it is there. Otherwise
                            // it is fetched remotely through the unchecked resource type manager.
                            if (cacheManager != null) {
                                resourceType = cacheManager.getResourceType(typeUuid);
                            }

                            if (resourceType == null) {
                                ResourceTypeManager resourceTypeManager = getResourceTypeManager(false);
                                resourceType = resourceTypeManager.getResourceTypeById(identifier.getResourceTypeId());
                            }

                            // Each instance permission then carries its resource type's permission
                            // along with its own.
                            permInfo.setTypePermission(resourceType.getPermission());

                            // Permissions of instances whose type kind is 1 are returned but never
                            // cached, so getPermissions(Uuid) goes to the remote service for them
                            // on every call.
                            if (resourceType.getKind() != 1) {
                                // store permission for instances into cache
                                if (cacheManager != null) {
                                    cacheManager.updatePermission(permInfo);
                                }
                            }
                        }
                    }
                }
            }
        } catch (SystemException se) {
            AuthIdlUtility.convert(se);
        } catch (IBaseException be) {
            AuthIdlUtility.convert(be);
        }

        return permissions;
    }

    /**
     * A null permission is ignored. Otherwise it is sent as a one-element batch.
     */
    public void changePermissions(ObjectPermission newPermissions)
                           throws UnauthorizedException, EntityNotFoundException, BaseException {
        if (newPermissions == null) {
            return;
        }

        changePermissions(new ObjectPermission[] { newPermissions });
    }

    /**
     * The remote update comes first, then PermissionFactory.getChecker().updateCache gets the same
     * objects. A failed remote call therefore leaves the checker's cache as it was. The
     * AuthorizationServiceCache instance permissions are not updated here.
     */
    public void changePermissions(ObjectPermission[] newPermissions)
                           throws UnauthorizedException, EntityNotFoundException, BaseException {
        if (newPermissions == null || newPermissions.length == 0) {
            return;
        }

        try {
            // Built only when debugging is on, and it calls getIdentifier on every element, so the
            // elements must be non-null for logging.
            if (DebugLog.ACCESS_CONTROL.isDebugEnabled()) {
                StringBuffer buff = new StringBuffer(512);
                buff.append("AuthorizationServiceProxy::changePermissions : ");

                for (int i = 0; i < newPermissions.length; i++) {
                    buff.append('[');
                    buff.append(ReflectiveUuidCache.getSafeVariableName(newPermissions[i].getIdentifier()));
                    buff.append(']');
                }

                buff.append("\n");
                DebugLog.ACCESS_CONTROL.debug(buff);
            }

            ((IAuthorizationService) m_interface).changePermissions(getIRequestContext(),
                                                                    RoleTypeIdlUtility.convert(newPermissions));
            PermissionFactory.getChecker().updateCache(newPermissions);
        } catch (SystemException se) {
            AuthIdlUtility.convert(se);
        } catch (IBaseException be) {
            AuthIdlUtility.convert(be);
        }
    }

    /**
     * Returns null when there is no cache. On first use it loads the roles for every permission
     * type in PermissionType.idList in one call. After that it reads the role Uuids for permType
     * from the cache and loads those roles through the role locator.
     */
    public NamedRole[] getPermissionMaskRoles(PermissionType permType)
                                       throws UnauthorizedException, BaseException {
        NamedRole[] roles = null;

        if (cacheManager != null) {
            if (cacheManager.getPermissionTypeRolesTableSize() == 0) {
                // getPermissionMaskRoles already stores the map, and the setter below stores the
                // same map again.
                HashMap permRoles = getPermissionMaskRoles(PermissionType.idList);

                cacheManager.setPermissionTypeRoles(permRoles);
            }

            Uuid[] rolesUuids = cacheManager.getPermissionTypeRoles(permType);
            roles = AuthorizationHelper.upcast(getRoleLocator().getRoles(rolesUuids,
                                                                                       PrefetchAdvice.MINIMAL),
                                                             true);
        }

        return roles;
    }

    /**
     * Fetches a serialized map for the given permission-type ids, deserializes it to a HashMap and
     * puts it in the cache. It needs a non-null cacheManager, which
     * getPermissionMaskRoles(PermissionType) ensures before calling.
     */
    protected HashMap getPermissionMaskRoles(Uuid[] permMaskIds)
                                      throws UnauthorizedException, BaseException {
        HashMap map = null;

        try {
            map = (HashMap) ObjectSerializer.fromBytes(((IAuthorizationService) m_interface).getPermMaskRoles(getIRequestContext(),
                                                                                                               RoleTypeIdlUtility.convert(permMaskIds)));
            cacheManager.setPermissionTypeRoles(map);
        } catch (SystemException se) {
            AuthIdlUtility.convert(se);
        } catch (IBaseException be) {
            AuthIdlUtility.convert(be);
        }

        return map;
    }

    /**
     * A null rpId, or one that Uuid.isNullUuid rejects, returns the shared AccessorInfo.EMPTY_LIST
     * without a remote call. Otherwise the remote reply is converted by RoleTypeIdlUtility.
     */
    public Accessor[] getAdminResourcesAccess(Uuid rpId)
                                       throws UnauthorizedException, BaseException {
        AccessorInfo[] result = AccessorInfo.EMPTY_LIST;

        if (!Uuid.isNullUuid(rpId)) {
            try {
                result = RoleTypeIdlUtility.convert(((IAuthorizationService) m_interface).getAdminResourcesAccess(getIRequestContext(),
                                                                                                                  RoleTypeIdlUtility.convert(rpId)));
            } catch (SystemException se) {
                AuthIdlUtility.convert(se);
            } catch (IBaseException be) {
                AuthIdlUtility.convert(be);
            }
        }

        return result;
    }
}
