/*
 * Orders authentication info objects and adds CSS identity as a sort key on top of the
 * superclass's identity comparisons.
 */
package com.prilenor.one.services.authentication.info;

import com.prilenor.one.common.info.IdentityInfoComparator;

import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * This class is used to create a custom comparator of Authentication objects based on CSS name.
 * <p>
 */

public class BaseAuthenticationInfoComparator extends IdentityInfoComparator
{

	public static final byte COMPARE_CSS_IDENTITY = (byte)10;
	/**
	 * Shared, ready-made comparator keyed on CSS identity. The private two-argument constructor is
	 * used only here.
	 */
	public static final BaseAuthenticationInfoComparator CSS_IDENTITY_COMPARATOR =
			new BaseAuthenticationInfoComparator(COMPARE_CSS_IDENTITY, (byte)0);

	private BaseAuthenticationInfoComparator(byte compareAttribute, byte sortOrder)
	{
		super(compareAttribute, sortOrder);
	}

	public BaseAuthenticationInfoComparator(byte compareAttribute, byte sortOrder, Comparator comparator)
	{
		super(compareAttribute, sortOrder, comparator);
	}

	protected String getCompareString(Object obj)
	{
		// Both checks must hold. Any other attribute, or an object that is not a
		// BaseAuthenticationInfo, falls back to the superclass key.
		if (getCompareAttribute() == COMPARE_CSS_IDENTITY && obj instanceof BaseAuthenticationInfo) {
			return ((BaseAuthenticationInfo)obj).getCSSIdentity();
		}

		return (super.getCompareString(obj));
	}

	public void sort(BaseAuthenticationInfo[] values)
	{
		Arrays.sort(values, this);
	}

	public void sort(List list)
	{
		// Sorts in place, so the list must be modifiable.
		Collections.sort(list, this);
	}

}
