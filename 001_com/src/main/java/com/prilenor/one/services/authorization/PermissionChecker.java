package com.prilenor.one.services.authorization;

import com.prilenor.one.client.Client;
import com.prilenor.one.common.BaseException;
import com.prilenor.one.common.Identity;
import com.prilenor.one.common.UnauthorizedException;
import com.prilenor.one.common.Uuid;
import com.prilenor.one.services.Resource;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;

/**
 * This interface describes the Permission services.
 *
 */
public interface PermissionChecker {
	/**
	 * Returns a raw HashMap with no declared key or value types, so callers must cast what they
	 * read.
	 */
	public HashMap getSystemRolesParentMap(Client roleClient)
		throws BaseException;

	public boolean checkLicense(Client roleClient, Uuid feature) throws BaseException;

	/**
	 * Gets the single permission object for a specified identity.
	 *
	 */
	public ObjectPermission getPermission(Client roleClient, Uuid resource)
		throws BaseException;

	/**
	 * Gets an array of permission objects for the specified identities.
	 *
	 */
	public ObjectPermission[] getPermissions(Client client, Uuid resources[])
		throws BaseException;


	/**
	 * Gets the single permission object for a specified identity.
	 *
	 */
	public ObjectPermission getPermission(Client roleClient, Identity resource)
		throws BaseException;

	/**
	 * Gets an array of permission objects for the specified identities.
	 *
	 */
	public ObjectPermission[] getPermissions(Client roleClient, Identity resources[])
		throws BaseException;

	/**
	 * Gets an array of permission objects for the specified resources
	 *
	 * @param resources an array of IdentityInfo objects
	 *
	 */
	public ObjectPermission[] getPermissions(Client client, com.prilenor.one.common.info.IdentityInfo[] resources)
		throws BaseException;

	/**
	 * Single-resource form of the IdentityInfo array overload above.
	 */
	public ObjectPermission getPermission(Client client, com.prilenor.one.common.info.IdentityInfo resource)
		throws BaseException;

	/**
	 * Returns a raw ArrayList with no declared element type. A null literal for identities is
	 * ambiguous with the Collection overload below and needs a cast.
	 */
	public ArrayList checkPermission(Client client, com.prilenor.one.common.info.IdentityInfo[] identities, Uuid actions[])
		throws BaseException;

	/**
	 * The Collection is untyped, so the compiler does not check what its elements are.
	 */
	public ArrayList checkPermission(Client client, Collection identities, Uuid actions[])
		throws BaseException;

	/**
	 * Checks permission for a specified class of objects.
	 *
	 */
	public boolean checkPermission(Client roleClient, com.prilenor.one.common.info.IdentityInfo resource, Uuid methods[])
		throws BaseException;

	/**
	 * A null literal for objectPermissionId is ambiguous with the Uuid[] overloads below, which
	 * take the same number of arguments; cast it to pick one.
	 */
	public boolean checkPermission(Client roleClient, Uuid objectPermissionId, Uuid method)
		throws BaseException;

	/**
	 * The Ex variants return nothing, so a denied check can only surface as a thrown
	 * UnauthorizedException, never as a return value.
	 */
	public void checkPermissionEx(Client roleClient, Uuid objectPermissionId, Uuid method)
		throws BaseException,
		UnauthorizedException;

	/**
	 * Gets an array of resources that can be accessed based on the arguments.
	 *
	 */
	public Uuid[] checkPermission(Client roleClient, Uuid rights[], Uuid resourceType)
		throws BaseException;

	/**
	 * Gets an array of resources that can be accessed based on the arguments.
	 *
	 */
	public Uuid[] checkPermission(Client roleClient, Uuid rights[], Uuid requested[])
		throws BaseException;

	/**
	 * Gets an array of resources that can be accessed based on the arguments.
	 *
	 * @param inversion determines if intersection or difference operation is to be performed on the retrieved results.
	 */
	public Uuid[] checkPermission(Client roleClient, Uuid right[], Uuid requested[], int inversion)
		throws BaseException;

	/**
	 * Checks that the given methods may be used on the given objects.
	 *
	 */
	public void checkPermissionEx(Client roleClient, Uuid objectList[], Uuid methods[])
		throws BaseException,
		UnauthorizedException;


	/**
	 * Takes no client, unlike the other methods here, so no caller identity is passed in.
	 */
	public void initializePermissions(Resource[] objects) throws BaseException, UnauthorizedException;

	/**
	 * Updates cache with objectPermissions
	 *
	 */
	public void updateCache(ObjectPermission[] objectPermissions);

	/**
	 * Empties the permission cache: the form that the invalidation commands call, as
	 * ContainerCache.clear(boolean), on the agent that receives them (propagate false).
	 */
	public void invalidateAll(com.garsaza.transformer.CommonServices services, boolean propagate);

	/**
	 * Drops the cached permissions of the given objects.
	 */
	public void invalidateCache(Uuid[] objects);

	/**
	 * Gets an array of resources that can be accessed based on the arguments.
	 *
	 * @param allIfSysRole If set <code>client</code> has <code>SYSADMIN</code> role, this returns an array of all
	 * objects of type <code>resourceTypeId</code>.
	 */
	public Uuid[]checkPermission(Client roleClient, Uuid requestedObjects[], Uuid resourceTypeId, boolean allIfSysRole)
		throws BaseException;

	/**
	 * Gets an array of resources that can be accessed based on the arguments.
	 *
	 * @param allIfSysRole If set <code>client</code> has <code>SYSADMIN</code> role, this returns an array of all
	 * objects of type <code>resourceTypeId</code>.
	 *
	 */
	public Uuid[]checkPermission(Client roleClient, Uuid accessors[], Uuid requested[], boolean allIfSysRole)
		throws BaseException;

	/**
	 * Gets an array of resources that can be accessed based on the arguments.
	 *
	 * @param allIfSysRole If set <code>client</code> has <code>SYSADMIN</code> role, this returns an array of all
	 * objects of type <code>resourceTypeId</code>.
	 * @param inversion determines if intersection or difference operation is to be performed on the retrieved results.
	 *
	 */
	public Uuid[]checkPermission(Client roleClient, Uuid accessors[], Uuid requested[], int inversion, boolean allIfSysRole)
		throws BaseException;
}
