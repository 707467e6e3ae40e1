package com.prilenor.one.services.authorization.utils;

import com.prilenor.one.common.BaseException;

import java.util.Comparator;

/**
 * Utility class AccessorPairComparator is used to compare two instances of AccessorPair.
 */
class AccessorPairComparator implements Comparator
{
	/**
	 * The comparator keeps no state, so this one shared instance serves all sorts.
	 */
	public static AccessorPairComparator instance = new AccessorPairComparator();

	/**
	 * Compares accessor types first (accessor.getAccessorType().getType()), then the
	 * names of the objects.
	 */
	public int compare(Object o1, Object o2)
	{

		// Start with comparing accessor types based on access priority
		AccessorPair pair1 = (AccessorPair) o1;
		AccessorPair pair2 = (AccessorPair) o2;
		// Ascending by type code. For example, types 1 and 3 give -2, so pair1 sorts first.
		int diff = pair1.accessor.getAccessorType().getType() - pair2.accessor
			  .getAccessorType().getType();
		if(diff == 0)
		{
			// same type: pairs without an object sort last, others by name
			try
			{
				if((pair1.obj == null) && (pair2.obj == null))
				{
					return 0;
				}
				else if(pair1.obj == null)
				{
					return 1;
				}
				else if(pair2.obj == null)
				{
					return -1;
				}
				else
				{
					return pair1.obj.getName().compareTo(pair2.obj.getName());
				}
			}
			catch(BaseException e)
			{
				// If a name lookup fails, diff is still 0, so the pair is treated as equal.
				e.printStackTrace();
			}
		}

		return diff;
	}

	/**
	 * Two comparators are equal only if they are the same instance.
	 */
	public boolean equals(Object obj)
	{
		return this == obj;
	}
}
