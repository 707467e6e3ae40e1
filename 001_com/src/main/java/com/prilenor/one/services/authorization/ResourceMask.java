package com.prilenor.one.services.authorization;

import com.prilenor.one.common.BaseException;
import com.prilenor.one.common.UnauthorizedException;
import com.prilenor.one.common.Uuid;
import com.prilenor.one.services.BusinessObject;

/**
 * This interface describes the methods that must be supported by role mask objects.
 *
 */
public interface ResourceMask extends Cloneable {
	/**
	 * Initializes the permissions.
	 *
	 */
	public void init();

	/**
	 * Returns a PermissionType, not a bare id, despite the name.
	 */
	public PermissionType getResourceTypeId();

	public Accessor[] getAccessorList();

	public Accessor createAccessor(BusinessObject target)
		throws UnauthorizedException,
		BaseException;

	/**
	 * Declared to throw, whereas the Uuid overload below returns null when no accessor exists.
	 */
	public Accessor getAccessor(BusinessObject target)
		throws UnauthorizedException,
		BaseException;

	/**
	 * Retrieves an accessor object for the given target ID.
	 *
	 *
	 * @return Returns an Accessor object for the input target id if it exists. Otherwise <code>null</code>.
	 */
	public Accessor getAccessor(Uuid target);

	/**
	 * Replaces the current accessor list with a given list.
	 *
	 *
	 * @param newList the given replacement accessor list.
	 */
	public void setAccessorList(Accessor[] newList);
}
