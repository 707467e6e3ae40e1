/*
 * Holds client-side lookup tables for the authorization proxy: object and type permissions,
 * resource types, SYSTEM roles, role ids per permission type, license flags and a map of system
 * role parents. Callers fill the tables through the protected update and set methods and read them
 * back through the getters. No method removes an entry, so an entry stays until a later put under
 * the same key replaces it. The Hashtables reject null keys and values, which is why most getters
 * check their argument before the lookup.
 */
package com.prilenor.one.services.authorization.proxy;

import com.prilenor.one.common.BaseException;
import com.prilenor.one.common.FederatedName;
import com.prilenor.one.common.PrefetchAdvice;
import com.prilenor.one.common.Uuid;
import com.prilenor.one.services.ResourceType;
import com.prilenor.one.services.authorization.ObjectPermission;
import com.prilenor.one.services.authorization.PermissionType;
import com.prilenor.one.services.authorization.RoleClassification;
import com.prilenor.one.services.authorization.info.NamedRoleInfo;
import com.prilenor.one.services.authorization.info.RoleInfo;
import com.prilenor.one.utils.DebugLog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;

public class AuthorizationServiceCache {

	private Hashtable permissionTable;

	private Hashtable typePermissionTable;

	private Hashtable resourceTypeTable;

	private Hashtable roleTable;

	private Hashtable permissionTypeRolesTable;

	/**
	 * Stays null until setSystemRolesParentMap is called, and the getter returns the stored map
	 * itself.
	 */
	private HashMap systemRolesParentMap;

	// license flag per identifier
	private Hashtable licensesTable;

	public AuthorizationServiceCache() {
		resourceTypeTable = new Hashtable();
		permissionTable = new Hashtable();
		typePermissionTable = new Hashtable();
		roleTable = new Hashtable();
		permissionTypeRolesTable = new Hashtable();
		licensesTable = new Hashtable();
		systemRolesParentMap = null;
		if (DebugLog.CACHE_USAGE.isDebugEnabled()) {
			DebugLog.CACHE_USAGE.debug("AuthorizationServiceCache object created to support Authorization Service Proxy object");
		}
	}

	/**
	 * @return Returns the systemRolesParentMap.
	 */
	public HashMap getSystemRolesParentMap() {
		return systemRolesParentMap;
	}

	/**
	 * @param systemRolesParentMap
	 *            The systemRolesParentMap to set.
	 */
	public void setSystemRolesParentMap(HashMap systemRolesParentMap) {
		this.systemRolesParentMap = systemRolesParentMap;
	}

	public int getPermissionTypeRolesTableSize() {
		return permissionTypeRolesTable.size();
	}

	/**
	 * Keyed by PermissionType.getType(), which matches how setPermissionTypeRoles stores
	 * PermissionType keys. Returns null for a null or unknown permission.
	 */
	public Uuid[] getPermissionTypeRoles(PermissionType perm) {
		Uuid[] idList = null;
		if (perm != null) {
			idList = (Uuid[]) permissionTypeRolesTable.get(perm.getType());
		}
		return idList;
	}

	/**
	 * Each key may be a PermissionType, stored under its getType() Uuid, or a plain Uuid. Keys of
	 * any other type are skipped, as are null or empty role lists. Values must be ArrayLists of
	 * Uuid, which are copied into a fresh array. An existing entry for the same permission is
	 * replaced, not merged.
	 */
	protected void setPermissionTypeRoles(HashMap permToRolesMap) {
		if (permToRolesMap == null || permToRolesMap.size() <= 0)
			return;

		Object[] keys = permToRolesMap.keySet().toArray();

		if (keys == null || keys.length <= 0)
			return;

		for (int i = 0; i < keys.length; i++) {
			ArrayList values = (ArrayList) permToRolesMap.get(keys[i]);
			if (values != null && values.size() > 0) {
				Uuid[] uuidArray = new Uuid[values.size()];
				values.toArray(uuidArray);

				Uuid permId = null;

				if (keys[i] instanceof PermissionType) {
					permId = ((PermissionType) keys[i]).getType();
				} else if (keys[i] instanceof Uuid) {
					permId = (Uuid) keys[i];
				}

				if (permId != null) {
					permissionTypeRolesTable.put(permId, uuidArray);
				}
			}
		}
	}

	public ObjectPermission getPermission(Uuid uuid) {
		ObjectPermission objPerm = null;
		if (uuid != null) {
			objPerm = (ObjectPermission) permissionTable.get(uuid);
		}
		return objPerm;
	}

	public ObjectPermission getTypePermission(FederatedName name) {
		ObjectPermission objPerm = null;
		if (name != null) {
			// Looks up by the name's resource instance, while the update methods store by the
			// permission's identifier, so a hit needs those two Uuids to be equal.
			objPerm = (ObjectPermission) typePermissionTable.get(name.getResourceInstance());
		}
		return objPerm;
	}

	public int getResourceTypeTableSize() {
		return resourceTypeTable.size();
	}

	public ResourceType getResourceType(Uuid identifier) {
		ResourceType resourceType = null;

		// Identifiers that Uuid.isNullUuid reports as null skip the lookup and give null.
		if (!Uuid.isNullUuid(identifier)) {
			resourceType = (ResourceType) resourceTypeTable.get(identifier);
		}

		return resourceType;
	}

	/**
	 * Returns the cached role if it exists, its query advice is not lower than
	 * the given advice and it is a SYSTEM role; otherwise null.
	 * 
	 * @param identifier
	 *            Identifier of the role
	 * @param advice
	 *            query advice for role
	 * @return the cached role or null
	 */
	public NamedRoleInfo getRole(Uuid identifier, PrefetchAdvice advice) {
		NamedRoleInfo cachedRole = null;
		if (identifier != null) {
			cachedRole = (NamedRoleInfo) roleTable.get(identifier);
			if (cachedRole != null) {
				// advice is dereferenced only once a role is found, so a null advice throws only
				// on a cache hit. A requested advice greater than the cached one returns null.
				if ((advice.isGreater(cachedRole.getAdvice()))) {
					cachedRole = null;
				} else if (!RoleClassification.SYSTEM_ROLE.equals(cachedRole.getTypeClassification())) {
					// Only SYSTEM roles are served from the cache
					cachedRole = null;
				}
			}
		}
		return cachedRole;
	}

	protected void updatePermission(ObjectPermission objectPermission) {
		permissionTable.put(objectPermission.getIdentifier(), objectPermission);
	}

	protected void updateTypePermission(ObjectPermission objectPermission) {
		// Writing to both tables makes every type permission reachable through getPermission as
		// well.
		permissionTable.put(objectPermission.getIdentifier(), objectPermission);
		typePermissionTable.put(objectPermission.getIdentifier(), objectPermission);
	}

	protected void updateTypePermission(ObjectPermission[] typePermissions) {
		if (typePermissions == null || typePermissions.length <= 0)
			return;

		for (int i = 0; i < typePermissions.length; i++) {
			Uuid objIdentifier = typePermissions[i].getIdentifier();
			permissionTable.put(objIdentifier, typePermissions[i]);
			typePermissionTable.put(objIdentifier, typePermissions[i]);
		}
	}

	public int getTypePermissionTableSize() {
		return typePermissionTable.size();
	}

	protected void updateResourceType(ResourceType resourceType) throws BaseException {
		// Stored under the type's own identifier, replacing any earlier entry for it.
		Uuid resourceTypeUuid = resourceType.getIdentifier();
		resourceTypeTable.put(resourceTypeUuid, resourceType);
	}

	protected void updateResourceType(ResourceType[] resourceType) throws BaseException {
		if (resourceType == null || resourceType.length <= 0)
			return;

		for (int i = 0; i < resourceType.length; i++) {
			Uuid resourceTypeUuid = resourceType[i].getIdentifier();
			resourceTypeTable.put(resourceTypeUuid, resourceType[i]);
		}
	}

	/**
	 * Each element is cast to NamedRoleInfo, so any other RoleInfo subtype throws
	 * ClassCastException. Non-SYSTEM roles are then dropped by the single-role overload.
	 */
	protected void updateRole(RoleInfo[] roleInfo) {
		if (roleInfo == null || roleInfo.length <= 0)
			return;

		for (int i = 0; i < roleInfo.length; i++) {
			updateRole((NamedRoleInfo) roleInfo[i]);
		}
	}

	protected void updateRole(NamedRoleInfo namedRoleInfo) {
		if (namedRoleInfo != null) {
			// Only SYSTEM role infos are put in the cache
			if (RoleClassification.SYSTEM_ROLE.equals(namedRoleInfo.getTypeClassification())) {
				roleTable.put(namedRoleInfo.getIdentifier(), namedRoleInfo);
			}
		}
	}

	/**
	 * Returns null, not FALSE, for a service that was never recorded, so an unknown license can be
	 * told apart from a denied one.
	 */
	public Boolean isLicensed(Uuid serviceName) {
		return (Boolean) licensesTable.get(serviceName);
	}

	/**
	 * Hashtable refuses null, so a null serviceName or allowed flag throws NullPointerException.
	 */
	public void addLicense(Uuid serviceName, Boolean allowed) {
		licensesTable.put(serviceName, allowed);
	}
}
