/*
 * Orders TrRequestView objects for sorting; the raw Comparator casts both arguments, so any other
 * type throws ClassCastException.
 */
package com.brinera.changemgmt.transformer.service.db.view;

import java.util.Comparator;

/**
 * Sorts by timeSubmitted, then requestId, both ascending. It compares the longs directly rather
 * than subtracting them, and returns 0 only when both match.
 */
public class TrRequestViewComparator implements Comparator 
{
	public int compare(Object lhs, Object rhs) 
	{
		TrRequestView lhsView=(TrRequestView)lhs;
		TrRequestView rhsView=(TrRequestView)rhs;
		// Example: equal times of 5 with requestIds 2 and 9 fall through to the id test and give
		// -1.
		if(lhsView.timeSubmitted<rhsView.timeSubmitted)
		{
			return -1;
		}
		else
		{
			if(lhsView.timeSubmitted==rhsView.timeSubmitted)
			{
				if(lhsView.requestId<rhsView.requestId)
				{
					return -1;
				}
				else
				{
					if(lhsView.requestId==rhsView.requestId)
					{
						return 0;
					}
					else
					{
						return 1;
					}
				}
			}
			else
			{
				return 1;
			}
		}
	}
}
