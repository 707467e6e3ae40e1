package com.prilenor.one.services.authorization;

import com.prilenor.one.client.Client;
import com.prilenor.one.common.BaseException;
import com.prilenor.one.common.PrefetchAdvice;
import com.prilenor.one.common.UnauthorizedException;
import com.prilenor.one.common.Uuid;
import com.prilenor.one.services.BusinessObject;
import com.prilenor.one.services.authentication.Subject;

/**
 * This interface describes the methods that must be supported by permission objects.
 *
 */
public interface ObjectPermission {
	/**
	 * An empty array of <code>ObjectPermission</code>
	 */
	public static final ObjectPermission[] EMPTYLIST = new ObjectPermission[]{};

	/**
	 * Determine whether the given subject has permission to access a given role.
	 *
	 *
	 * @return Returns <code>true</code> if <code>subject</code> has permission to use <code>role_ </code>. Otherwise
	 * <code>false</code>.
	 */
	public boolean checkSystemRole(Client roleClient, Subject subject, Uuid role_)
		throws com.prilenor.one.common.BaseException,
		com.prilenor.one.common.UnauthorizedException;

	/**
	 * Same check as above but with no explicit subject argument; the role is given by id.
	 */
	public boolean checkSystemRole(Client roleClient, Uuid role_)
		throws com.prilenor.one.common.BaseException,
		com.prilenor.one.common.UnauthorizedException;

	/**
	 * Same check with the role passed as a Role object rather than its id.
	 */
	public boolean checkSystemRole(Client roleClient, Role role)
		throws com.prilenor.one.common.BaseException,
		com.prilenor.one.common.UnauthorizedException;

	/**
	 * Returns an array of the system roles.
	 *
	 */
	public Role[] getSystemRoles(Client client)
		throws com.prilenor.one.common.BaseException,
		com.prilenor.one.common.UnauthorizedException;

	/**
	 * Returns an array of all roles configured for this object
	 *
	 */
	public Role[] getAllObjectRoles(Client client) throws BaseException;

	/**
	 * Gets the owner role for the resource.
	 *
	 */
	public Uuid getOwnerRoleId();

	/**
	 * Returns the id of the owner of the resource.
	 *
	 */
	public Uuid getOwnerId();

	/**
	 * Gets an indicator of what data to retrieve on load.
	 *
	 */
	public PrefetchAdvice getAdvice();

	public Uuid[] getMethodList();

	/**
	 * Is an access check only? No CRUD options available?
	 */
	public boolean hasAccessCheckOnly();

	/**
	 * Returns the id of this permission object.
	 *
	 */
	public Uuid getIdentifier();

	/**
	 * Returns the accessor type id
	 *
	 */
	public Uuid getResourceType();

	public com.prilenor.one.common.InstanceIdentifier getInstanceIdentifier();

	public Right[] getMethodRights();

	/**
	 * Single-method form of the array check below.
	 */
	public boolean checkPermission(Client roleClient, Uuid method)
		throws BaseException,
		UnauthorizedException;

	public boolean checkPermission(Client roleClient, Uuid methods[])
		throws BaseException,
		UnauthorizedException;

	/**
	 * Takes no candidate list, unlike the overload below, so which methods are examined is left to
	 * the implementation.
	 */
	public Uuid[] getAccessibleMethods(Client roleClient)
		throws BaseException,
		UnauthorizedException;

	/**
	 * Returns a list of methods the caller is allowed to access.
	 */
	public Uuid[] getAccessibleMethods(Client roleClient, Uuid[] testList)
		throws BaseException,
		UnauthorizedException;

	/**
	 * Returns an array of accessors
	 *
	 */
	public Accessor[] getAccessorList();

	/**
	 * Sets the accessor list - used to update the accessor list.
	 *
	 */
	public void setAccessorList(Client roleClient, Accessor accessors[])
		throws com.prilenor.one.common.BaseException,
		com.prilenor.one.common.UnauthorizedException;

	/**
	 * Takes a role client like setAccessorList, so the caller's client accompanies the change;
	 * UnauthorizedException may be thrown.
	 */
	public void update(Client roleClient)
		throws com.prilenor.one.common.BaseException,
		com.prilenor.one.common.UnauthorizedException;

	/**
	 * Like update, takes the caller's role client and may throw UnauthorizedException.
	 */
	public void delete(Client roleClient)
		throws com.prilenor.one.common.BaseException,
		com.prilenor.one.common.UnauthorizedException;

	/**
	 * Unlike the changing methods above, takes no client; ResourceMask declares the same
	 * signature.
	 */
	public Accessor createAccessor(BusinessObject target)
		throws com.prilenor.one.common.UnauthorizedException,
		com.prilenor.one.common.BaseException;
}
