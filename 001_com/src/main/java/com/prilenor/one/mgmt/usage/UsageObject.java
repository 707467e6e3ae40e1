package com.prilenor.one.mgmt.usage;

import com.prilenor.one.common.Uuid;

/**
 * This interface specifies the behavior of all usage objects that
 * can be acccessed via sessions.
 */
public interface UsageObject extends UsageAccess {
	/**
	 * Returns the object type associated with the object
	 */
	public Uuid getObjectType();

	/**
	 * Sets the object type.
	 */
	public void setObjectType(Uuid id);

	/**
	 * Get the object Id.
	 */
	public Uuid getObjectId();

	/**
	 * Set the object id.
	 */
	public void setObjectId(Uuid id);

}
