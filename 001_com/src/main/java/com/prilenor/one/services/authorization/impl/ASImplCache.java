package com.prilenor.one.services.authorization.impl;

import com.prilenor.one.common.PrefetchAdvice;
import com.prilenor.one.common.Uuid;
import com.prilenor.one.common.utils.CommonHelper;
import com.prilenor.one.services.authorization.ObjectPermission;
import com.prilenor.one.services.authorization.info.NamedRoleInfo;
import com.prilenor.one.services.authorization.info.RoleInfo;
import com.prilenor.one.services.authorization.info.RoleMaskInfo;
import com.prilenor.one.services.cache.CacheCleaner;
import com.prilenor.one.services.cache.Cleanable;
import com.prilenor.one.utils.DebugLog;
import com.prilenor.one.utils.SynchronizedTimedLRUHashtable;
import com.prilenor.one.utils.TimedHashtable;

import java.util.HashMap;

/**
 * This class provides the caching mechanism for the Authorization Service 
 * implementation. Making instance of this class is limited to the Authorization 
 * Service implementation package. The Cleanable interface is implemented for
 * the cleanup purposes.
 *
 */
class ASImplCache implements Cleanable
{

    /** class instance */
    private static ASImplCache instance = new ASImplCache();

    /*
     * These are the cache table sizes.
     */
    /** permission table cache size */
    protected static final int PERMISSION_CACHE_TABLE_SIZE = 5000;
    /** role table cache size */
    protected static final int ROLE_CACHE_TABLE_SIZE = 500;

    /** role mask table cache size */
    protected static final int ROLE_MASK_TABLE_SIZE = 300;

    protected static int CLEANUP_COUNT = 2;

    /*
     * These are the cache time intervals. They are in millisec. 
     */
    /** role mask cache time */
    protected long ROLE_MASK_CACHE_TIME_INTERVAL = 30*60*1000;
    /** role cache time */
    protected long ROLE_CACHE_TIME_INTERVAL = 30*60*1000;
    /** permission cache time */
    protected long PERM_CACHE_TIME_INTERVAL = 30*60*1000;  // 30 minutes
    protected long CACHE_TIME_INTERVAL = 5*60*1000;  // 5 minutes 

    private TimedHashtable permissionTable;
    private SynchronizedTimedLRUHashtable roleTable;
    private HashMap permissionTypeRolesTable;
    private HashMap typePermissionTable=null;

    private SynchronizedTimedLRUHashtable roleMaskTable;
    
    /**
     * Gets singleton instance of cache.
     *
     * @return cache object instance
     */
    protected static ASImplCache getInstance()
    {
	return instance;
    }

    protected void setTypePermissions(HashMap ht) {
	typePermissionTable = ht;
	// Type permissions are stored with NEVER_EXPIRE, unlike ordinary entries, which are built with
	// PERM_CACHE_TIME_INTERVAL. The map is kept so clearPermissions can put them back after a
	// clear.
	permissionTable.putAll(typePermissionTable, TimedHashtable.NEVER_EXPIRE);
    }


    /**
     * Protected constructor. The class is used as a singleton.
     */
    protected ASImplCache()
    {
	// Instance field initializers run before this body, so the intervals are already set here:
	// 30*60*1000 = 1,800,000 ms.
	permissionTable = new TimedHashtable(PERMISSION_CACHE_TABLE_SIZE, 
					     (float)0.5,
					     PERM_CACHE_TIME_INTERVAL);
	// Each LRU table gets the same value as its initial size and as its last argument: 500 for
	// roles and 300 for masks.
	roleTable = new SynchronizedTimedLRUHashtable(ROLE_CACHE_TABLE_SIZE, 
						      0.5F,
						      false,
						      true,
						      ROLE_CACHE_TIME_INTERVAL,
						      ROLE_CACHE_TABLE_SIZE
						      );

	roleMaskTable = new SynchronizedTimedLRUHashtable(ROLE_MASK_TABLE_SIZE, 
							  0.5F,
							  false,
							  true,
							  ROLE_MASK_CACHE_TIME_INTERVAL,
							  ROLE_MASK_TABLE_SIZE
							  );

	permissionTypeRolesTable = null;


	// The static singleton registers itself once, when this class is initialized. Nothing in this
	// class unregisters it.
	CacheCleaner.getDefaultInstance().register(this);
    } 


    /**
     * This method gets implemented to perform the cache cleanup operations.
     * It drops the timed out entries from the permission, role and role
     * mask cache tables.
     *
     * @return always false
     */
    public boolean execute(long cacheInterval, long cleanupCount)
    {
	boolean flag = false;

	if ((cleanupCount % CLEANUP_COUNT == 0)) 
	    flag = true;

	if (DebugLog.CACHE_STATUS.isDebugEnabled()) {
	    DebugLog.CACHE_STATUS.debug("Authorization Service Cache Cleanup " + 
			 "Count = " + cleanupCount);
	    DebugLog.CACHE_STATUS.debug("Permission Table Cache Size : " +
					permissionTable.size());
	    DebugLog.CACHE_STATUS.debug("Role Table Cache Size       : " +
					roleTable.size());
						
	}

	permissionTable.validateTimedEntries();

	roleTable.performGC();

	roleMaskTable.performGC();


	if (DebugLog.CACHE_STATUS.isDebugEnabled()) {
	    DebugLog.CACHE_STATUS.debug("New Permission Table Cache Size : " +
					permissionTable.size());
	    DebugLog.CACHE_STATUS.debug("New Role Table Cache Size       : " +
					roleTable.size());	
	    DebugLog.CACHE_STATUS.debug("New Role Mask Table Cache Size       : " +
					roleMaskTable.size());	

						
	}
				
	return false;
    }

    /**
     * Re-sets the caches.
     */
    protected void resetCache() 
    {
	// Role masks are left in place. Only clearRoleMask or clearRoleMaskTable drop them.
	clearPermissions();
	roleTable.clear();
    }
	
    protected RoleMaskInfo getRoleMask(Uuid id){
	return (RoleMaskInfo)roleMaskTable.get(id);
    }

    protected void updateRoleMask(RoleMaskInfo roleMask){
	// Masks are keyed by their owner's id, so lookups and removals take the owner id. A second
	// mask for the same owner replaces the first.
	roleMaskTable.put(roleMask.getMaskOwnerId(),roleMask);
    }

    protected void clearRoleMask(Uuid id){
	if(id!=null)
	    roleMaskTable.remove(id);
    }
	
    protected void clearRoleMaskTable(){
	roleMaskTable.clear();
    }

    protected void clearRoleMask(Uuid[] ids){
	if(ids==null || ids.length <= 0) return;
		
	for(int i=0;i<ids.length;i++)
	    roleMaskTable.remove(ids[i]);
    }

    protected HashMap getPermissionTypeRolesTable() 
    {
	// This returns null until setPermissionTypeRolesTable is called, because the constructor sets
	// the field to null.
	return permissionTypeRolesTable;
    }
	
    protected void setPermissionTypeRolesTable(HashMap ptrt) 
    {
	permissionTypeRolesTable = ptrt;
    }

    /**
     * Gets the permission from the permission table defined in this class.
     *
     * @param uuid resource UUID
     * @return permission
     */
    protected ObjectPermission getPermission(Uuid uuid) 
    {
	ObjectPermission perm = null;

	if (uuid != null) {
	    perm = (ObjectPermission) permissionTable.get(uuid);
	}

	return perm;
    }

    /**
     * Gets named role from the role table.
     *
     * @param uuid role UUID.
     * @return role
     */
    protected NamedRoleInfo getNamedRole(Uuid uuid) 
    {
	NamedRoleInfo namedRole = null;

	if (uuid != null) {
	    namedRole = (NamedRoleInfo) roleTable.get(uuid);
	}

	return namedRole;
    }

    /*
     *------------------------------------------------------------
     *  Methods to update/populate caches
     *------------------------------------------------------------
     */

    /**
     * Clears permission table.
     */
    protected void clearPermissions() 
    {
	permissionTable.clear();
	// Type permissions given to setTypePermissions are reloaded after the clear, so a reset never
	// leaves them absent.
	if(typePermissionTable!=null)
	    permissionTable.putAll(typePermissionTable, TimedHashtable.NEVER_EXPIRE);
    }

    /**
     * Clear a cached permission table entry.
     *
     * @param uuid resource uuid
     */
    protected void clearPermission(Uuid uuid) 
    {
	if (uuid != null) {
	    permissionTable.remove(uuid);
	}
    }

    /**
     * Clear a cached permission table entries.
     *
     * @param uuids array of resource uuids
     */
    protected void clearPermission(Uuid[] uuids) 
    {
	if (uuids == null || uuids.length <= 0)
	    return;

	for (int i = 0; i < uuids.length; i++) {
	    permissionTable.remove(uuids[i]);
	}
    } 

    /**
     * Clear a cached permission table entries.
     *
     * @param perms array of permissions to be removed
     */
    protected void clearPermission(ObjectPermission[] perms) 
    {
	if (perms == null || perms.length <= 0)
	    return;
		
	for (int i = 0; i < perms.length; i++) {
	    if (perms[i] != null) {
		Uuid tUuid = perms[i].getIdentifier();
				
		if (tUuid != null) {
		    permissionTable.remove(tUuid);
		}
	    }
	}
    }

    /**
     * Updates the permission table by putting the given permission object
     * in it.
     *
     * @param perm permission object to be cached
     */
    protected void updatePermission(ObjectPermission perm) 
    {
	// perm must be non-null. A later put with the same identifier replaces the cached entry.
	permissionTable.put(perm.getIdentifier(), perm);
    }

    protected void updateEmptyPermission(ObjectPermission perm) 
    {
	// An existing entry is kept; the put happens only when nothing is cached under this
	// identifier.
	if(permissionTable.get(perm.getIdentifier())==null)
	    permissionTable.put(perm.getIdentifier(), perm);
    }

    /**
     * Updates the role table by putting the given role info object
     * in it.
     *
     * @param role role info object.
     */
    protected void updateRole(RoleInfo role) 
    {
	CommonHelper.addToMap(roleTable, role);
    }

    /**
     * Updates role info in the cache.
     *
     * @param roles role objects.
     */
    protected void updateRole(RoleInfo[] roles) 
    {
	CommonHelper.addToMap(roleTable, roles);
    }
    
    /**
     * Add a cached role table entry.
     *
     * @param namedRoleInfo role to be cached
     */
    protected void addRole(NamedRoleInfo namedRoleInfo) 
    {
	if (namedRoleInfo != null) {
		
	    CommonHelper.addToMap(roleTable, namedRoleInfo);
	    
	    // Any role that is contained in this role and that 
	    // has PrefetchAdvice greater than MINIMAL is 
	    // removed from the cache.
	    resetRoleAdvice(namedRoleInfo.getContainedRoles(),
			    PrefetchAdvice.MINIMAL);
	    
	    // Any role that contains this role and that
	    // has PrefetchAdvice greater than PARTIAL is
	    // removed from the cache.
	    resetRoleAdvice(namedRoleInfo.getContainerRoles(),
			    PrefetchAdvice.PARTIAL);
	}
    }
	
    /**
     * Remove a cached role table entry.
     *
     * @param uuid role uuid
     */
    protected void clearRole(Uuid uuid) 
    {
	if (uuid != null) {
	    roleTable.remove(uuid);
	}
    }

    /**
     * Remove cached role table entries.
     *
     * @param uuids array of role uuids
     */
    protected void clearRole(Uuid[] uuids) 
    {
	if (uuids == null || uuids.length <= 0)
	    return;

	for (int i = 0; i < uuids.length; i++) {
	    roleTable.remove(uuids[i]);
	}
    } 

    /**
     * Remove cached roles which have a higher PrefetchAdvice level
     * than the given one.
     *
     * @param uuids role uuids to be checked
     * @param validLevel highest valid level
     */
    protected void resetRoleAdvice(Uuid[] uuids, PrefetchAdvice validLevel) {
	if (uuids == null || uuids.length <= 0) return;
	for (int roleIndex = 0; roleIndex < uuids.length; roleIndex++) {
	    NamedRoleInfo namedRoleInfo =
		(NamedRoleInfo) roleTable.get(uuids[roleIndex]);

	    // Roles that are not cached are skipped. A cached role whose advice is not greater than
	    // validLevel stays.
	    if (namedRoleInfo != null && 
		namedRoleInfo.getAdvice().isGreater(validLevel)) {

		roleTable.remove(uuids[roleIndex]);
	    }
	}
    }

    /**
     * Reset role activation; clears the permission and role caches.
     *
     * @param uuid role uuid
     */
    protected void resetRoleActivation(Uuid uuid) 
    {
	// A null uuid is accepted and is wrapped in a one-element array.
	resetRoleActivation(new Uuid[] {uuid});
    }

    /**
     * Reset role activation; clears the permission and role caches.
     *
     * @param uuids array of role uuids
     */
    protected void resetRoleActivation(Uuid[] uuids) 
    {
	// The ids are not consulted. Any call empties the role table and the permission table, except
	// for the reloaded type permissions.
	clearPermissions();
	roleTable.clear();
    } 

}
