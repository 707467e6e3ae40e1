/*
 * Orders TaskStatusItemView objects by ascending actionId; any other argument type fails with
 * ClassCastException at the casts.
 */
package com.brinera.changemgmt.transformer.service.db.view;

import java.util.Comparator;

public class TaskStatusItemViewComparator implements Comparator 
{
	public int compare(Object lhs, Object rhs)
	{
		TaskStatusItemView lhsItem=(TaskStatusItemView)lhs;
		TaskStatusItemView rhsItem=(TaskStatusItemView)rhs;
		return convertToInt(lhsItem.actionId-rhsItem.actionId);
	}

	/**
	 * Reduces the long difference to a sign so it fits the int result; e.g. 341 minus 17 gives
	 * 324, which becomes 1.
	 */
	private static int convertToInt(long diff) 
	{
		int result=0;	// 0 = equal
		if(diff>0)
		{
			result=1;	// 1 = lhs > rhs
		}
		if(diff<0)
		{
			result=-1;	// -1 = lhs < rhs
		}
		return result;
	}
}
