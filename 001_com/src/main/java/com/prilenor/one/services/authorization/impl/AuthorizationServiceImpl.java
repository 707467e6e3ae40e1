package com.prilenor.one.services.authorization.impl;

import com.prilenor.one.client.Client;
import com.prilenor.one.common.BaseException;
import com.prilenor.one.common.DatabaseException;
import com.prilenor.one.common.EntityNotFoundException;
import com.prilenor.one.common.FederatedName;
import com.prilenor.one.common.InstanceIdentifier;
import com.prilenor.one.common.InvalidArgumentException;
import com.prilenor.one.common.PrefetchAdvice;
import com.prilenor.one.common.UnauthorizedException;
import com.prilenor.one.common.Uuid;
import com.prilenor.one.common.utils.CommonHelper;
import com.prilenor.one.mgmt.logging.Log;
import com.prilenor.one.mgmt.logging.OriginatorType;
import com.prilenor.one.services.ResourceType;
import com.prilenor.one.services.authorization.Accessor;
import com.prilenor.one.services.authorization.AuthorizationConst;
import com.prilenor.one.services.authorization.ObjectPermission;
import com.prilenor.one.services.authorization.PermissionChecker;
import com.prilenor.one.services.authorization.PermissionFactory;
import com.prilenor.one.services.authorization.PermissionType;
import com.prilenor.one.services.authorization.ResourceMask;
import com.prilenor.one.services.authorization.config.RoleDef;
import com.prilenor.one.services.authorization.impl.database.AuthorizationDBUtility;
import com.prilenor.one.services.authorization.impl.database.RoleDBUtility;
import com.prilenor.one.services.authorization.info.AccessorInfo;
import com.prilenor.one.services.authorization.info.AuthorizationServiceInfo;
import com.prilenor.one.services.authorization.info.NamedRoleInfo;
import com.prilenor.one.services.authorization.info.ObjectPermissionInfo;
import com.prilenor.one.services.authorization.info.ResourcePermInfo;
import com.prilenor.one.services.authorization.info.RoleMaskInfo;
import com.prilenor.one.services.authorization.utils.AuthorizationHelper;
import com.prilenor.one.services.impl.BusinessServiceExImpl;
import com.prilenor.one.services.impl.ResourceImpl;
import com.prilenor.one.services.mgmt.logging.ServiceLoggingContext;
import com.prilenor.one.services.resourcetype.AuthorizationServiceConst;
import com.prilenor.one.services.resourcetype.BusinessObjectConst;
import com.prilenor.one.services.resourcetype.IdentityConst;
import com.prilenor.one.services.resourcetype.ResourceConst;
import com.prilenor.one.services.resourcetype.ResourceTypeUuidListDef;
import com.prilenor.one.services.sessionmanager.RequestContext;
import com.prilenor.one.utils.SimpleUtility;
import com.garsaza.transformer.DBConnection;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

/**
 * This class is responsible to perform privilege checks of the properties and operations of the other
 * services, which are mostly business services.
 * It associates each resource with a mask.
 * A mask is associated with zero or more accessors. Each accessor is associated with
 * a list of permission opcodes.
 */
public class AuthorizationServiceImpl extends BusinessServiceExImpl implements AuthorizationConst {
    protected final Uuid CHECK_ACCESS[] = {IdentityConst.M_ACCESS};
    protected final Uuid CHECK_CHANGE_PERMISSION[] = {ResourceConst.M_CHANGE_ACCESS_CONTROL};
    /**
     * Static initializers run in source order, so this one runs while cachedClass still holds its
     * default null. It loads the class and stores it there, and the later declaration of
     * cachedClass has no initializer that would reset it.
     */
    private static Log log = Log.getLog(AuthorizationServiceImpl.cachedClass != null ? AuthorizationServiceImpl.cachedClass : (AuthorizationServiceImpl.cachedClass = loadClass("com.prilenor.one.services.authorization.impl.AuthorizationServiceImpl")));

    // Instance Data
    protected AuthorizationDBUtility mAuthDBUtility = null;
    protected RoleDBUtility mRoleDBUtility = null;
    protected RoleManagerImpl mRoleManager = null;
    protected ResourceTypeManagerImpl mResourceTypeManager = null;
    protected ObjectPermission mTypePermissionList[] = null;
    protected HashMap mTypePermissionTable = null;
    ASImplCache cache = ASImplCache.getInstance();
    AuthorizationEventManagerImpl eventManager = null;
    protected HashMap serviceValuesMap = null;
    /**
     * Key for the default owner role entry in serviceValuesMap. The other keys of that map are
     * resource type ids.
     */
    protected Uuid DEFAULT_OWNER_ROLE_ID = new Uuid("DEFAULT OWNER ROLE ID");

    /**
     * Creates a new instance of Authorization Service
     *
     * @param info Resource Info
     */
    public AuthorizationServiceImpl(AuthorizationServiceInfo info) throws BaseException {
        super(info);
        int scope = 0;
        try {
            // The matching endServiceConstruction is in the finally block, so the scope is closed
            // even when a later step throws.
            scope = ServiceLoggingContext.startServiceConstruction(this, OriginatorType.AUTHORIZATION_SERVICE);

            // The database utilities come first because the resource type manager and role manager
            // are built on them.
            mRoleDBUtility = new RoleDBUtility(this);
            mAuthDBUtility = new AuthorizationDBUtility(this);
            mResourceTypeManager = new ResourceTypeManagerImpl(this, mAuthDBUtility);
            eventManager = new AuthorizationEventManagerImpl(this);
            mRoleManager = new RoleManagerImpl(this, mRoleDBUtility);

            //internal caching of service properties
            serviceValuesMap = getServiceProps();

            // This is the first call that loads the type permission table and places it in the
            // shared cache.
            m_permission = getPermissions(getAccessID());

            PermissionCheckerImpl.service = this;
            // Called to fill the role manager's system role cache; the returned map is not kept.
            mRoleManager.getSystemRolesParentMap();  // Cache the system roles
        } finally {
            ServiceLoggingContext.endServiceConstruction(scope);
        }
    }

    /**
     * Reads the NAME/VALUE rows stored for the authorization service type. When nothing usable
     * comes back a default map is built instead; the defaults are not merged into a non-empty
     * result.
     */
    protected HashMap getServiceProps() throws BaseException {

        RoleDBUtility dbUtility = getRoleDBUtility();
        DBConnection conn = dbUtility.getDBConnection();

        HashMap obj = null;
        try {
            Object retVal = dbUtility.performKeyValueQuery(conn,
                    "SELECT NAME, VALUE FROM V8_SERVICE_PROPS WHERE SERVICE_TYPE_ID",
                    null,
                    new Uuid[]{ResourceTypeUuidListDef.AUTHORIZATION_SERVICE}, false);

            // Any result that is not a HashMap is treated as no properties at all.
            if (retVal instanceof HashMap)
                obj = (HashMap) retVal;
        } finally {
            // Same utility that dbUtility refers to, so the connection goes back where it came
            // from, also when the query throws.
            mRoleDBUtility.putDBConnection(conn);
        }

        // Defaults: the default owner role is full control, and the query document type gets the
        // full control data model role as its owner role.
        if (obj == null || obj.size() == 0) {
            obj = new HashMap(); //only return back a default map we have not other ways to get properties yet
            obj.put(DEFAULT_OWNER_ROLE_ID, RoleDef.FULL_CONTROL);

            //when corresponding querydocument's type object does not have a valid owner role id added then
            //set owner roleid to full control datamodel to avoid permission problems.
            obj.put(ResourceTypeUuidListDef.BRIO_QUERY_DOCUMENT, RoleDef.FULL_CONTROL_DATAMODEL);

        }
        return obj;

    }

    /**
     * Accepts a Uuid directly, or a list of which only the first element is used, with nested
     * lists unwrapped the same way. Null and any other type yield null.
     */
    private Uuid getUuidFromObject(Object obj) {
        if (obj != null) {
            if (obj instanceof Uuid)
                return (Uuid) obj;
            else if (obj instanceof java.util.ArrayList)
                return getUuidFromObject(((ArrayList) obj).get(0));
        }
        return null;
    }

    /**
     * Sets the owner role on every type permission in the map, in place. Precedence: an entry in
     * serviceValuesMap keyed by the type's own identifier, then the entry under
     * DEFAULT_OWNER_ROLE_ID, then FULL_CONTROL.
     */
    protected void updateTypePermissionOwnerRole(Map map) {
        ObjectPermissionInfo typePermissions[] = (ObjectPermissionInfo[]) map.values().toArray(ObjectPermissionInfo.EMPTY_LIST);
        Uuid ownerRoleId = null;

        ownerRoleId = getUuidFromObject(serviceValuesMap.get(DEFAULT_OWNER_ROLE_ID));
        //fall back to full control when no default owner role is configured
        if (null == ownerRoleId) {
            ownerRoleId = RoleDef.FULL_CONTROL;
        }
        for (int i = 0; i < typePermissions.length; i++) {
            //use the owner role configured for this type in the service props, if any
            Uuid rtTypeId = getUuidFromObject(serviceValuesMap.get(typePermissions[i].getIdentifier()));
            if (rtTypeId == null) {
                typePermissions[i].setOwnerRoleId(ownerRoleId);
            } else {
                typePermissions[i].setOwnerRoleId(rtTypeId);
            }
        }
    }

    /**
     * Returns map of Roles and there Parent
     *
     * @return map of system roles to their parent
     */
    public HashMap getSystemRolesParentMap() throws BaseException {
        return mRoleManager.getSystemRolesParentMap();
    }


    public HashMap getSystemRolesParentMap(RequestContext requestContext) throws BaseException {
        // Validates the caller only; no permission is checked.
        ResourceImpl.validateRequestContextEx(requestContext);
        return getSystemRolesParentMap();
    }


    // Sub-component factories
    protected AuthorizationEventManagerImpl getEventManager() {
        return eventManager;
    }

    /**
     * Gets a caching database utility
     *
     * @return AuthorizationDBUtility
     */
    public AuthorizationDBUtility getDBUtility() {
        return mAuthDBUtility;
    }

    /**
     * Gets a RoleDBUtility object
     *
     * @return RoleDBUtility
     */
    public RoleDBUtility getRoleDBUtility() {
        return mRoleDBUtility;
    }

    /**
     * Gets a RoleLocator object
     *
     * @param requestContext Request Context
     * @return RoleLocator
     * @throws UnauthorizedException
     * @throws BaseException
     */
    public RoleLocatorImpl getRoleLocator(RequestContext requestContext) throws UnauthorizedException, BaseException {
        // Protect itself in case the requestContext is null
        // so as to avoid NullPointerException
        if (requestContext != null) {
            ResourceImpl.validateRequestContextEx(requestContext);
        }
        // A null context skips validation entirely. The same RoleManagerImpl instance is also
        // returned by getRoleFactory and getRoleManager.
        return mRoleManager;
    }

    /**
     * Gets a RoleFactory object
     *
     * @param requestContext Request Context
     * @return RoleFactory
     * @throws UnauthorizedException
     * @throws BaseException
     */
    public RoleFactoryImpl getRoleFactory(RequestContext requestContext) throws UnauthorizedException, BaseException {
        // Protect itself in case the requestContext is null
        // so as to avoid NullPointerException
        if (requestContext != null) {
            // Handing out the factory requires the create roles permission on this service.
            checkPermissionEx(requestContext, AuthorizationServiceConst.M_CREATE_ROLES);
        }
        return mRoleManager;
    }

    /**
     * Gets a RoleManager object
     *
     * @param requestContext Request Context
     * @return RoleManager
     * @throws UnauthorizedException
     * @throws BaseException
     */
    public RoleManagerImpl getRoleManager(RequestContext requestContext) throws UnauthorizedException, BaseException {
        // Protect itself in case the requestContext is null
        // so as to avoid NullPointerException
        if (requestContext != null) {
            // Handing out the manager requires the remove roles permission on this service.
            checkPermissionEx(requestContext, AuthorizationServiceConst.M_REMOVE_ROLES);
        }
        // In case, the roleManager has not been created
        // go ahead and create it.
        if (null == mRoleManager) {
            mRoleManager = new RoleManagerImpl(this, getRoleDBUtility());
        }
        return mRoleManager;
    }

    /**
     * Gets a ResourceTypeManager object
     *
     * @param requestContext Request Context
     * @return ResourceTypeManagerImpl
     * @throws UnauthorizedException
     * @throws BaseException
     */
    public ResourceTypeManagerImpl getResourceTypeManager(RequestContext requestContext) throws UnauthorizedException, BaseException {
        // Protect itself in case the requestContext is null
        // so as to avoid NullPointerException
        if (requestContext != null) {
            ResourceImpl.validateRequestContextEx(requestContext);
        }
        if (mResourceTypeManager == null) {
            mResourceTypeManager = new ResourceTypeManagerImpl(this, getDBUtility());
        }
        return mResourceTypeManager;
    }

    /**
     * Get access control permission for the group of entities
     *
     * @param entityId Entity ID
     * @return an ObjectPermission object
     *
     */
    public ObjectPermission getPermissions(Uuid entityId) throws EntityNotFoundException, BaseException {
        // invoke the internal method with the array of one
        return getPermissions(new Uuid[]{entityId})[0];
    }

    /**
     * Get access control permission for the group of entities
     *
     * @param entityIds Entity IDs
     * @return an array of ObjectPermissions objects
     *
     */
    public ObjectPermission[] getPermissions(Uuid[] entityIds) throws EntityNotFoundException, BaseException {

        // null is returned for null or empty input
        ObjectPermissionInfo[] result = null;
        // Returns null for a null or empty array. Otherwise the result is parallel to entityIds:
        // result[i] answers entityIds[i], and an entry stays null when the id is found nowhere.
        if (entityIds != null && entityIds.length > 0) {

            // internal variables used by the algorithm
            DBConnection dbc = null;
            // Ids that need a database read. A set, so a duplicate id is fetched once. Twice the
            // input length as capacity keeps it from resizing at the default load factor 0.75;
            // e.g. 4 ids give capacity 8 and threshold 6.
            HashSet cacheMiss = null;

            // create the result object
            result = new ObjectPermissionInfo[entityIds.length];
            try {

                // retrieve the table of type permissions
                Map tmpTypePermissionTable = getTypePermissionTable();

                // attempt to populate the result array using the cache
                for (int i = 0; i < entityIds.length; i++) {

                    // Lookup order: per-object permission cache, then the type permission table
                    // (the id may name a resource type itself), then the database.
                    result[i] = (ObjectPermissionInfo) cache.getPermission(entityIds[i]);

                    if (result[i] == null)
                        result[i] = (ObjectPermissionInfo) tmpTypePermissionTable.get(entityIds[i]);

                    if (result[i] == null) {
                        if (cacheMiss == null)
                            cacheMiss = new HashSet(entityIds.length * 2);
                        cacheMiss.add(entityIds[i]);
                    }
                }

                // if there are cache misses then get the objects from the database
                if (cacheMiss != null && cacheMiss.size() > 0) {

                    // get a database connection
                    dbc = mRoleDBUtility.getDBConnection();

                    // convert the cache miss set into an array of uuids
                    Uuid cacheMissArray[] = CommonHelper.getUuidList(cacheMiss);

                    // references to table objects obtained from the database
                    HashMap tmpResourcePermTable = null,
                            tmpObjectPermTable = null;

                    // without callable access control support the owner information and the
                    // permissions are read in separate steps
                    if (!dbc.getConnectionInfo().getAccessCtrlCallable()) {

                        // retrieve the resource type information from the database
                        tmpResourcePermTable = mRoleDBUtility.getResourceOwnerInfo(dbc, cacheMissArray);
                        // retrieve the permissions for the given objects
                        tmpObjectPermTable = mRoleDBUtility.getObjectPermission(dbc,
                                ResourcePermInfo.parseIdentifier(tmpResourcePermTable));
                    } else {

                        // retrieve the resource type information (and permissions in one database call)
                        tmpResourcePermTable = mRoleDBUtility.getObjectPermissionCallable(dbc, cacheMissArray);
                    }

                    // for all of the individual values that were needed from the database
                    for (int i = 0; i < cacheMissArray.length; i++) {
                        // Ids the database did not return are skipped here and reported in the
                        // loop below.
                        ResourcePermInfo info = (ResourcePermInfo) tmpResourcePermTable.get(cacheMissArray[i]);

                        // validate that the information was relly there
                        if (info != null) {
                            // in the case of the non-callable implementation the permissions will not 
                            // be attached and must be extracted as a separate step
                            if (info.perm == null) {
                                // Only the non-callable path leaves perm unset. Its permissions
                                // come from the second table, and the owner read in the first step
                                // is copied onto them.
                                info.perm = (ObjectPermissionInfo) tmpObjectPermTable.get(cacheMissArray[i]);
                                info.perm.setInitOwnerId(info.ownerId);
                            }

                            // attach the type permission to the object permission
                            InstanceIdentifier resourceIdentifier = info.identifier;
                            // Only entries with an identifier are linked to a type permission and
                            // cached; the others still reach the result below, uncached.
                            if (resourceIdentifier != null) {
                                // An ordinary instance takes the type permission of its resource
                                // type and inherits that type's owner role. A resource type entry
                                // links to its own type permission, found under its instance id.
                                if (!resourceIdentifier.isResourceType()) {

                                    // get the type permission for the resource type id 
                                    ObjectPermissionInfo typePermission = (ObjectPermissionInfo) tmpTypePermissionTable.get(resourceIdentifier.getResourceTypeId());

                                    // set the type permission
                                    info.perm.setTypePermission(typePermission);
                                    // set the owner role id on the object permission itself
                                    info.perm.setOwnerRoleId(typePermission.getOwnerRoleId());
                                } else {
                                    info.perm.setTypePermission(
                                            (ObjectPermission) tmpTypePermissionTable.get(resourceIdentifier.getResourceInstance()));
                                }
                                // store the permission in the cache for later reuse
                                cache.updatePermission(info.perm);
                            }
                        }
                    }

                    // populate the result array from the database results, ignoring any cache hits
                    for (int i = 0; i < result.length; i++) {
                        // Cache hits are already filled. Duplicates in entityIds are each filled
                        // from the same table entry.
                        if (result[i] == null) {
                            // get the resource information for this object
                            ResourcePermInfo info = (ResourcePermInfo) tmpResourcePermTable.get(entityIds[i]);

                            // if the permission information was read then add it to the result array
                            if (info != null) {
                                result[i] = info.perm;
                                // The database can not find information on the entity that was asked for
                                // This can happen if the wrong id is passed in but should not happen 
                            } else {
                                // A missing entity is only logged; the caller gets null at that
                                // position, not an EntityNotFoundException.
                                log.warn("AuthorizationServiceImpl.getPermissions(Uuid[])",
                                        "Entity Not Found " + entityIds[i].toString());
                            }
                        }
                    }
                }
                // release the database connection back to the pool
            } finally {
                // Reached with dbc still null when every id was answered from memory.
                mRoleDBUtility.putDBConnection(dbc);
            }

        }

        // return the result
        return result;
    }

    /**
     * Lists the accessors granted on resourceId, trimmed to those on which the caller holds the
     * change access control permission. A null resource id returns an empty list without
     * validating the context.
     */
    public Accessor[] getAdminResourcesAccess(RequestContext requestContext, Uuid resourceId) throws BaseException {
        AccessorInfo accessorList[] = AccessorInfo.EMPTY_LIST;
        if (!Uuid.isNullUuid(resourceId)) {
            Client client = ResourceImpl.validateRequestContextEx(requestContext);
            RoleDBUtility dbUtility = getRoleDBUtility();
            DBConnection dbc = dbUtility.getDBConnection();
            try {
                accessorList = dbUtility.getReversePermissionInfo(dbc, resourceId);
                AccessorInfo accessListCPAdmin[] = null;
                // A null array from the database is returned as is.
                if (accessorList != null && accessorList.length > 0) {
                    // Keep only the accessors the client may change access control for
                    PermissionChecker permChecker = PermissionFactory.getChecker();
                    ArrayList accessListAdminList = new ArrayList(accessorList.length);
                    for (int j = 0; j < accessorList.length; j++) {
                        // The permission is checked against each accessor id, not against
                        // resourceId.
                        if (permChecker.checkPermission(client, accessorList[j].getAccessorId(), CHECK_CHANGE_PERMISSION[0]))
                            accessListAdminList.add(accessorList[j]);
                    }
                    // A new array is built only when at least one accessor was dropped; otherwise
                    // the array from the database is returned unchanged.
                    if (accessListAdminList.size() < accessorList.length) {
                        accessListCPAdmin = new AccessorInfo[accessListAdminList.size()];
                        accessListAdminList.toArray(accessListCPAdmin);
                        accessorList = accessListCPAdmin;
                    }
                }
            } finally {
                dbUtility.putDBConnection(dbc);
            }
        }
        return accessorList;
    }

    public FederatedName[] getFederatedNames(RequestContext requestContext,
                                             Uuid uuid[])
            throws BaseException {
        // Every requested id needs the access permission before any name is read, and the check
        // runs before a connection is taken.
        Client client = ResourceImpl.validateRequestContextEx(requestContext);
        PermissionChecker permissionChecker = PermissionFactory.getChecker();
        permissionChecker.checkPermissionEx(client, uuid, CHECK_ACCESS);
        RoleDBUtility dbUtility = getRoleDBUtility();
        DBConnection dbc = dbUtility.getDBConnection();

        FederatedName fedNames[] = null;

        try {
            fedNames = dbUtility.getFederatedNameById(dbc, uuid);
        } finally {
            dbUtility.putDBConnection(dbc);
        }
        return fedNames;
    }

    /**
     * Returns RoleMaskInfo object for a specified resource ID.
     *
     * @param requestContext Request context
     * @param resourceId     Resource Id
     * @return RoleMaskInfo object
     * @throws BaseException
     * @throws UnauthorizedException
     * @throws DatabaseException
     */
    public RoleMaskInfo getRoleMask(RequestContext requestContext, Uuid resourceId)
            throws BaseException, UnauthorizedException, DatabaseException {
        Client client = ResourceImpl.validateRequestContextEx(requestContext);
        // Viewing a mask requires the view publishing mask permission on the resource.
        PermissionFactory.getChecker().
                checkPermissionEx(client, resourceId, BusinessObjectConst.M_VIEW_PUBLISHING_MASK);
        return getRoleMask(resourceId);
    }

    /**
     * Returns RoleMaskInfo object for a specified resource ID without permission checking.
     *
     * @param resourceId Resource Id
     * @return RoleMaskInfo object
     * @throws BaseException
     * @throws DatabaseException
     */
    protected RoleMaskInfo getRoleMask(Uuid resourceId)
            throws BaseException, DatabaseException {
        // First check the cache

        RoleMaskInfo roleMask = cache.getRoleMask(resourceId);
        // A mask read from the database is also put in the cache.
        if (roleMask == null) {
            // Not in cache. Read from DB and update cache
            RoleDBUtility dbUtility = getRoleDBUtility();
            DBConnection dbc = dbUtility.getDBConnection();
            try {
                roleMask = dbUtility.getRoleMask(dbc, resourceId);
                cache.updateRoleMask(roleMask);
            } finally {
                dbUtility.putDBConnection(dbc);
            }
        }
        return roleMask;
    }

    public void deleteRoleMask(RequestContext requestContext,
                               Uuid resourceId)
            throws BaseException, UnauthorizedException, DatabaseException {
        Client client = ResourceImpl.validateRequestContextEx(requestContext);
        // Deleting a mask requires the change publishing mask permission on the resource.
        PermissionFactory.getChecker().
                checkPermissionEx(client, resourceId, BusinessObjectConst.M_CHANGE_PUBLISHING_MASK);

        if (log.isDebugEnabled()) {
            String msg = "Deleting Publishing Mask for Resource with Id = " + resourceId;
            log.debug(msg);
        }

        DBConnection dbc = null;
        RoleDBUtility dbUtility = getRoleDBUtility();
        dbc = dbUtility.getDBConnection();
        try {
            // Database first, then cache. The deleted event goes out only after the connection is
            // back and only when nothing threw.
            dbUtility.deleteRoleMask(dbc, resourceId);
            cache.clearRoleMask(resourceId);
        } finally {
            dbUtility.putDBConnection(dbc);
        }
        eventManager.notifyRoleMaskDeleted(resourceId);
    }

    /**
     * Set the Role mask on a resource.
     *
     * @param requestContext Request context
     * @param mask           Role Mask
     * @throws BaseException
     * @throws UnauthorizedException
     * @throws DatabaseException
     */
    public void setRoleMask(RequestContext requestContext,
                            RoleMaskInfo mask)
            throws BaseException, UnauthorizedException, DatabaseException {
        Client client = ResourceImpl.validateRequestContextEx(requestContext);
        // The mask is checked and stored by its owner id; mask must not be null.
        PermissionFactory.getChecker().
                checkPermissionEx(client, mask.getMaskOwnerId(), BusinessObjectConst.M_CHANGE_PUBLISHING_MASK);

        DBConnection dbc = null;
        RoleDBUtility dbUtility = getRoleDBUtility();
        dbc = dbUtility.getDBConnection();
        boolean isCommitted = false;
        if (log.isDebugEnabled()) {
            String msg = "Updating Publishing Mask for Resource with Id = " + mask.getMaskOwnerId();
            log.debug(msg);
        }
        try {
            // Auto-commit is off so the mask write is committed or rolled back as a whole below.
            dbUtility.setAutoCommit(dbc, false);
            dbUtility.setRoleMask(dbc, mask);// in one transaction
            // Reached only if setRoleMask returned normally; any exception leaves this false and
            // leads to rollback.
            isCommitted = true;
        } finally {
            // if this object was successfully committed to the database
            // then update the cache
            if (isCommitted == true) {
                dbUtility.commit(dbc);
                // The cache is changed only after a successful commit.
                cache.updateRoleMask(mask);
                // and abort the transaction if something went wrong
            } else {
                dbUtility.rollback(dbc);
            }
            // always release the database connection
            dbUtility.putDBConnection(dbc);
        }
        eventManager.notifyRoleMaskChanged(mask.getMaskOwnerId());
    }

    public void addResource(RequestContext requestContext,
                            RequestContext subjectRCtx,
                            InstanceIdentifier ownerIdentifier)
            throws UnauthorizedException, BaseException {
        // Each public addResource requires the add resource permission on this service and then
        // delegates. This one takes the mask whose owner is the subject's own resource instance.
        checkPermissionEx(requestContext, AuthorizationServiceConst.M_ADD_RESOURCE);

        // We just need the instance identifier of the subject.
        InstanceIdentifier resourceIdentifier = ResourceImpl.validateRequestContextEx(subjectRCtx).getSubject().getInstanceIdentifier();
        addResource(resourceIdentifier, ownerIdentifier, getRoleMask(resourceIdentifier.getResourceInstance()));
    }

    public void addResource(RequestContext requestContext,
                            RequestContext subjectRCtx,
                            InstanceIdentifier ownerIdentifier,
                            RoleMaskInfo maskInfo)
            throws UnauthorizedException, BaseException {
        checkPermissionEx(requestContext, AuthorizationServiceConst.M_ADD_RESOURCE);

        // We just need the instance identifier of the subject.
        InstanceIdentifier resourceIdentifier = ResourceImpl.validateRequestContextEx(subjectRCtx).getSubject().getInstanceIdentifier();
        addResource(resourceIdentifier, ownerIdentifier, maskInfo);
    }

    public void addResource(RequestContext requestContext,
                            InstanceIdentifier ownerIdentifier,
                            InstanceIdentifier resourceIdentifier,
                            RoleMaskInfo maskInfo)
            throws UnauthorizedException, BaseException {
        checkPermissionEx(requestContext, AuthorizationServiceConst.M_ADD_RESOURCE);

        addResource(ownerIdentifier, resourceIdentifier, maskInfo);
    }

    public void addResource(RequestContext requestContext,
                            InstanceIdentifier ownerIdentifier,
                            InstanceIdentifier resourceIdentifier,
                            Uuid maskOwnerId)
            throws UnauthorizedException, BaseException {
        checkPermissionEx(requestContext, AuthorizationServiceConst.M_ADD_RESOURCE);
        addResource(ownerIdentifier, resourceIdentifier, maskOwnerId);
    }

    protected void addResource(InstanceIdentifier ownerIdentifier,
                               InstanceIdentifier resourceIdentifier,
                               Uuid maskOwnerId)
            throws UnauthorizedException, BaseException {
        // The mask is looked up by its owner id through the cache-first getRoleMask.
        addResource(ownerIdentifier, resourceIdentifier, getRoleMask(maskOwnerId));
    }

    /**
     * Adds a new resource.
     *
     * @param resourceIdentifier Instance identifier for the resource being added.
     * @param maskOwnerId        Resource Id for permission mask owner.
     * @param conn               Database connection
     * @throws UnauthorizedException
     * @throws BaseException
     */
    protected void addResource(InstanceIdentifier ownerIdentifier,
                               InstanceIdentifier resourceIdentifier,
                               Uuid maskOwnerId,
                               DBConnection conn)
            throws UnauthorizedException, BaseException {
        addResource(ownerIdentifier, resourceIdentifier, getRoleMask(maskOwnerId), conn);
    }

    protected void addResource(InstanceIdentifier ownerIdentifier,
                               InstanceIdentifier resourceIdentifier,
                               RoleMaskInfo roleMask) throws DatabaseException, BaseException {
        addResource(ownerIdentifier, resourceIdentifier, roleMask, null);
    }

    protected void addResource(InstanceIdentifier ownerIdentifier,
                               InstanceIdentifier resourceIdentifier,
                               RoleMaskInfo roleMask,
                               DBConnection conn)
            throws DatabaseException, BaseException {
        // Resource identifier, instance id and type id are all required. A null roleMask adds the
        // resource with a null accessor list. When conn is supplied the caller owns the
        // transaction: this method then neither commits, rolls back, releases nor fires the added
        // event.
        if (resourceIdentifier == null)
            throw new InvalidArgumentException("Missing Resource Identifier");
        Uuid resourceTypeId = resourceIdentifier.getResourceTypeId();
        Uuid resourceId = resourceIdentifier.getResourceInstance();
        if (Uuid.isNullUuid(resourceIdentifier.getResourceInstance()))
            throw new InvalidArgumentException("Missing Instance Id");
        if (Uuid.isNullUuid(resourceTypeId))
            throw new InvalidArgumentException("Missing Resource Type Id");
        boolean createConnection = false;
        Accessor accessorList[] = null;
        if (roleMask != null) {
            // Types unknown to the resource type manager fall back to FILE permissions.
            PermissionType permType = PermissionType.FILE;
            ResourceType resourceType = mResourceTypeManager.getResourceTypeById(resourceTypeId);
            if (resourceType != null) {
                permType = resourceType.getPermissionType();
            }

            // The mask holds one resource mask per permission type; only the one matching the
            // resource's type supplies accessors.
            ResourceMask maskInfo = roleMask.getRealResourceMask(permType);
            if (maskInfo != null) {
                accessorList = maskInfo.getAccessorList();
            }
            if (log.isDebugEnabled()) {
                StringBuffer msg = new StringBuffer(1024);
                msg.append("Adding Resource with Id = ");
                msg.append(resourceIdentifier.getResourceInstance().toString());
                msg.append(", Mask Owner Id = ");
                if (roleMask == null) {
                    msg.append("No Mask");
                } else {
                    msg.append(roleMask.getMaskOwnerId().toString());
                }
                msg.append(", Owner Id = ");
                if (ownerIdentifier == null) {
                    msg.append("Owner is Null");
                } else {
                    msg.append(ownerIdentifier.getResourceInstance().toString());
                }
                msg.append(", Permission Type = ");
                msg.append(permType.getInternalName()).append(", Resource Type = ");
                msg.append(resourceType == null ? "null" : resourceType.getInternalName()).append(",Mask Info = ");
                if (maskInfo == null) {
                    msg.append("No MaskInfo");
                } else {
                    if (maskInfo.getAccessorList() == null) {
                        msg.append("Accessor List is Null");
                    } else {
                        msg.append("Accessor List contains ");
                        msg.append(maskInfo.getAccessorList().length);
                        msg.append("entries.");
                    }
                }
                log.debug(msg.toString());
            }
        }
        RoleDBUtility dbUtility = getRoleDBUtility();
        // Use the provided connection, otherwise get a database connection from the pool and update the database
        if (conn == null) {
            conn = dbUtility.getUpdateableConnection();
            createConnection = true;  // Flag connection created in method. (It needs to be released)
        }
        boolean isCommitted = false;
        try {

            // use an empty owner when none is given
            if (ownerIdentifier == null) {
                // The stored owner is the empty instance id when none is given.
                ownerIdentifier = InstanceIdentifier.EMPTY_VALUE;
            }

            // The resource row goes in before its access control rows.
            dbUtility.insertResourceInfo(conn, resourceIdentifier, ownerIdentifier.getResourceInstance());

            dbUtility.addAccessControl(conn, resourceId, accessorList);
            // Set only after both writes returned.
            isCommitted = true;

            // remove the permission from the cache because there 
            // is an updated version in the database somewhere
            cache.clearPermission(resourceId);
        } finally {
            // if this object was successfully committed to the database
            // then update the cache
            if (createConnection == true) {
                // Commit, rollback and the added event happen only for a connection opened here.
                if (isCommitted == true) {
                    dbUtility.commit(conn);
                    eventManager.notifyResourceAdded(resourceId);
                } else {
                    dbUtility.rollback(conn);
                }
                // always release any connection that was created by this method
                dbUtility.putDBConnection(conn);
            }
        }
    }

    public void removeResource(RequestContext requestContext,
                               RequestContext subjectRCtx,
                               Uuid resourceId[])
            throws UnauthorizedException, EntityNotFoundException, BaseException {

        // Pass the required permissions for Delete data resource
        if (resourceId != null && resourceId.length > 0) {
            // Reached only for a non-empty array; a null or empty one returns without a permission
            // check. A null connection makes the removal commit on its own.
            checkPermissionEx(requestContext, AuthorizationServiceConst.M_REMOVE_RESOURCE);

            removeResource(resourceId, null);
        }
    }

    /**
     * Same connection rules as addResource: a caller-supplied connection is neither committed,
     * rolled back nor released here, and no deleted event is fired.
     */
    protected void removeResource(Uuid[] resourceId, DBConnection conn)
            throws UnauthorizedException, EntityNotFoundException, BaseException {
        if (resourceId != null && resourceId.length > 0) {
            boolean createConnection = false;
            RoleDBUtility dbUtility = getRoleDBUtility();
            // Get a database connection from the pool and update the database
            boolean isCommitted = false;
            if (conn == null) {
                conn = dbUtility.getUpdateableConnection();
                createConnection = true;  // Flag connection created in method. (It need to be released)
            }
            try {

                dbUtility.deleteResource(conn, resourceId);
                isCommitted = true;
                // remove the permission from the cache because there 
                // is an updated version in the database somewhere
                cache.clearPermission(resourceId);
            } finally {
                // if this object was successfully committed to the database
                // then update the cache
                if (createConnection == true) {
                    if (isCommitted == true) {
                        dbUtility.commit(conn);
                        eventManager.notifyResourceDeleted(resourceId);
                    } else {
                        dbUtility.rollback(conn);
                    }
                    // always release any connection that was created by this method
                    dbUtility.putDBConnection(conn);
                }
            }
        }
    }

    public void changeOwner(RequestContext requestContext,
                            RequestContext subjectContext,
                            Uuid[] resourceIds,
                            InstanceIdentifier newOwner)
            throws UnauthorizedException, EntityNotFoundException, BaseException {

        // Without the add resource permission the caller must own every resource
        boolean needsOwner = checkPermission(requestContext, AuthorizationServiceConst.M_ADD_RESOURCE) ? false : true;
        // The add resource permission is checked before the arguments. Without it the caller must
        // be the current owner of every listed resource.
        if (newOwner != null && resourceIds != null && resourceIds.length > 0) {

            if (needsOwner == true) {
                ObjectPermission perms[] = getPermissions(resourceIds);

                Client client = ResourceImpl.validateRequestContextEx(requestContext);
                Uuid uuid = client.getSubject().getIdentifier();
                for (int i = 0; i < resourceIds.length; i++) {
                    // One resource owned by someone else refuses the whole call before anything is
                    // written.
                    if (!SimpleUtility.equals(uuid, perms[i].getOwnerId())) {
                        throw new UnauthorizedException("AccessDenied");
                    }
                }
            }

            RoleDBUtility utility = getRoleDBUtility();
            // Get a database connection from the pool and update the database
            DBConnection conn = utility.getUpdateableConnection();
            boolean isCommitted = false;
            try {
                // All resources move to the new owner's instance id in one call. The cache is
                // cleared and the changed event fired only after commit.
                utility.updateResourceOwnerId(conn, resourceIds, newOwner.getResourceInstance());
                isCommitted = true;
            } finally {
                // if this object was successfully committed to the database
                // then update the cache
                if (isCommitted == true) {
                    utility.commit(conn);
                    // remove the permissions from the cache because there is
                    // an updated version on the server now
                    cache.clearPermission(resourceIds);
                    eventManager.notifyResourceChanged(resourceIds);
                } else {
                    utility.rollback(conn);
                }
                // always release the database connection
                utility.putDBConnection(conn);
            }
        }
    }

    public RequestContext getServiceContext() {
        return getClient().getRequestContext();
    }

    public ObjectPermission[] getAllTypePermissions(RequestContext requestContext) throws BaseException {
        // requestContext is not used; the call goes straight to the lazily loaded type
        // permissions.
        return validateTypePermissions();
    }

    public ObjectPermission[] validateTypePermissions()
            throws BaseException {
        // Loaded once per instance. A null or empty result leaves mTypePermissionTable null, and
        // because an empty array is kept in mTypePermissionList it is not read again.
        if (mTypePermissionList == null) {
            mTypePermissionList = getAllTypePermissions();
            if (mTypePermissionList != null && mTypePermissionList.length > 0) {
                // With load factor 0.3 the table grows once it holds more than 0.3 of its
                // capacity; e.g. 10 types start at capacity 16 (threshold 4.8) and end at 64
                // (threshold 19.2).
                HashMap table = new HashMap(mTypePermissionList.length, (float) 0.3);
                for (int i = 0; i < mTypePermissionList.length; i++) {
                    table.put(mTypePermissionList[i].getIdentifier(), mTypePermissionList[i]);
                }

                // Owner roles are set before the table is published to the field and the shared
                // cache.
                updateTypePermissionOwnerRole(table);

                mTypePermissionTable = table;
                cache.setTypePermissions(table);
            }
        }
        return mTypePermissionList;
    }

    protected Map getTypePermissionTable() throws BaseException {
        validateTypePermissions();
        return mTypePermissionTable;
    }

    private ObjectPermission[] getAllTypePermissions() throws BaseException {
        RoleDBUtility dbUtility = getRoleDBUtility();
        DBConnection conn = dbUtility.getDBConnection();
        ObjectPermission result[] = null;
        try {
            result = dbUtility.getAllTypePermission(conn);
        } finally {
            dbUtility.putDBConnection(conn);
        }
        return result;
    }

    public NamedRoleInfo[] getUserRoles(RequestContext requestContext,
                                        Uuid userId)
            throws UnauthorizedException, BaseException {
        NamedRoleInfo result[] = null;
        Uuid id[] = null;
        Client client = ResourceImpl.validateRequestContextEx(requestContext);
        // The access permission on the user is needed to list its roles.
        PermissionFactory.getChecker().checkPermissionEx(client, userId, IdentityConst.M_ACCESS);

        // Get the role ids associated with the user first
        RoleDBUtility utility = getRoleDBUtility();
        DBConnection conn = utility.getDBConnection();
        try {
            // A null id array is passed on to getRoleById as is.
            id = mRoleDBUtility.getUserRoleIds(conn, new Uuid[]{userId});
            // NOTE: It's OK if id is null, we do not need to return an exception.
        } finally {
            utility.putDBConnection(conn);
        }
        // Look up the roles for the role ids
        result = mRoleManager.getRoleById(requestContext, id, PrefetchAdvice.MINIMAL);
        return result;
    }

    public boolean setUserRoles(RequestContext requestContext,
                                Uuid userId,
                                Uuid[] roleId,
                                int roleType)
            throws BaseException {
        boolean result = false;
        // A null user id returns false without touching anything.
        if (!Uuid.isNullUuid(userId)) {
            // Get the role ids associated with the user first
            Uuid existingRoleIds[] = getUserRoleIds(requestContext, new Uuid[]{userId}, false); // exclude container
            Client client = ResourceImpl.validateRequestContextEx(requestContext);
            PermissionFactory.getChecker().checkPermissionEx(client, userId, IdentityConst.M_ACCESS);

            // Update user to roles assoications. Only the changed roles need to be checked.
            Uuid[] newRoles = (Uuid[]) SimpleUtility.getDelta(existingRoleIds, roleId);
            if (newRoles != null && newRoles.length > 0) {
                PermissionFactory.getChecker().checkPermissionEx(client, newRoles, RoleManagerImpl.ROLE_MEMBERSHIP_CHECK);
                mRoleManager.checkUpdateable(newRoles); // check data integrity
            }
            RoleDBUtility dbUtility = getRoleDBUtility();
            DBConnection conn = dbUtility.getDBConnection();
            try {
                // Delete and insert share one transaction, so a failure in either undoes both.
                dbUtility.setAutoCommit(conn, false);
                // Need to delete and set role in one transaction;
                dbUtility.deleteUserRoles(conn, userId);
                // Set after the delete so that a null or empty roleId clears all roles and still
                // commits.
                result = true;

                // Need to set role only when roleId is not null or empty.
                if (roleId != null && roleId.length > 0) {
                    // A false return rolls back the delete as well, leaving the old roles in
                    // place.
                    result = false;
                    result = dbUtility.setUserRoles(conn, userId, roleId, (short) roleType);
                }
            } finally {
                // if this object was successfully committed to the database
                // then update the cache
                if (result == true) {
                    dbUtility.commit(conn);
                    // The cache reset and the event use the new role ids, not the removed ones.
                    cache.resetRoleAdvice(roleId, PrefetchAdvice.PARTIAL);
                    eventManager.notifyRoleChanged(roleId, (short) 15);
                } else {
                    dbUtility.rollback(conn);
                }
                // always release the database connection
                dbUtility.putDBConnection(conn);
            }
        }
        return result;
    }

    public Uuid[] getUserRoleIds(RequestContext requestContext,
                                 Uuid[] userId,
                                 boolean includeContainedRoles)
            throws UnauthorizedException, BaseException {
        ResourceImpl.validateRequestContextEx(requestContext);
        Uuid result[] = null;
        RoleDBUtility utility = getRoleDBUtility();
        DBConnection conn = utility.getDBConnection();

        try {
            result = utility.getUserRoleIds(conn, userId);
            //Include roles contained by directly mapped roles
            if (includeContainedRoles) {
                // Roles contained in the direct roles are merged in. The set drops duplicates and
                // keeps no order; e.g. direct {A, B} and contained {B, C} give A, B and C once
                // each.
                Uuid[] nestedRoles = mRoleManager.getContainedRoleIds(result, true, false);
                if (nestedRoles != null && nestedRoles.length > 0) {
                    HashSet allRoles = new HashSet(Arrays.asList(nestedRoles));
                    allRoles.addAll(Arrays.asList(result));
                    result = CommonHelper.getUuidList(allRoles);
                }
            }
            // NOTE: It's OK if result is null, we do not need to return an exception.
        } finally {
            utility.putDBConnection(conn);
        }
        return result;
    }

    public void changePermissions(RequestContext requestContext,
                                  ObjectPermission[] permissionList)
            throws UnauthorizedException, EntityNotFoundException, BaseException {
        // A null or empty list does nothing and checks nothing.
        if (permissionList != null && permissionList.length != 0) {
            Client client = ResourceImpl.validateRequestContextEx(requestContext);
            // The change access control permission is required on every listed resource before the
            // first write.
            PermissionFactory.getChecker().
                    checkPermissionEx(client, AuthorizationHelper.getIdentifier(permissionList),
                            CHECK_CHANGE_PERMISSION);
            RoleDBUtility utility = getRoleDBUtility();
            DBConnection conn = utility.getUpdateableConnection();
            boolean isCommitted = false;
            try {
                for (int i = 0; i < permissionList.length; i++) {
                    // Entries must be ObjectPermissionInfo instances; anything else fails with
                    // ClassCastException.
                    ObjectPermissionInfo oper = (ObjectPermissionInfo) permissionList[i];
                    Uuid resourceId = oper.getIdentifier();
                    Uuid ownerId = oper.getOwnerId();

                    // perform the database updates to transfer information
                    utility.setAccessControl(conn, resourceId, oper.getAccessorList());
                    // Both the accessor list and the owner are written for each entry, so the
                    // owner is replaced by whatever owner id the entry carries.
                    utility.updateResourceOwnerId(conn, resourceId, ownerId);
                }
                isCommitted = true;
            } finally {
                // if this object was successfully committed to the database
                // then update the cache
                if (isCommitted == true) {
                    utility.commit(conn);
                    // Cache entries for all listed resources are dropped only after commit.
                    cache.clearPermission(permissionList);
                    eventManager.notifyResourceChanged(AuthorizationHelper.getIdentifier(permissionList));
                } else {
                    utility.rollback(conn);
                }
                // always release the database connection
                utility.putDBConnection(conn);
            }
        }
    }

    /**
     * Gets the view role ids and manage role ids associated with specified authorization mask
     * identifiers.
     *
     * @param requestContext Request context
     * @param maskId         array of authorization mask ids
     * @return view role ids and manage role ids for the specified authorization mask ids.
     * @throws UnauthorizedException
     * @throws BaseException
     */
    public HashMap getPermissionMaskRoles(RequestContext requestContext,
                                          Uuid[] maskId)
            throws UnauthorizedException, BaseException {
        // Validates the caller only; no permission is checked on the masks.
        ResourceImpl.validateRequestContextEx(requestContext);
        HashMap result = null;
        RoleDBUtility utility = getRoleDBUtility();
        DBConnection conn = utility.getDBConnection();

        try {
            result = utility.getPermissionMaskRoles(conn, maskId);
        } finally {
            utility.putDBConnection(conn);
        }
        return result;
    }


    protected void resetRoleAssociations(Uuid uuid) {
        mRoleManager.resetRoleAssociations(uuid);
    }

    static Class cachedClass;

    /**
     * ClassNotFoundException becomes NoClassDefFoundError, an unchecked Error, so the static log
     * initializer can call this without declaring an exception.
     */
    static Class loadClass(String name) {
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException ex) {
            throw new NoClassDefFoundError(ex.getMessage());
        }
    }
}
