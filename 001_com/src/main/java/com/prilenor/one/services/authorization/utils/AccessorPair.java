package com.prilenor.one.services.authorization.utils;

import com.prilenor.one.services.BusinessObject;
import com.prilenor.one.services.authorization.Accessor;

/**
 * Utility class for grouping and sorting list of accessors.
 */
class AccessorPair
{
	/**
	 * Both fields stay null until set. The comparator needs accessor to be non-null, but obj may
	 * be null.
	 */
	public BusinessObject obj = null;
	public Accessor accessor = null;
}
