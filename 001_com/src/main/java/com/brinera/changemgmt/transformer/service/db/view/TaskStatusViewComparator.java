/*
 * Orders TaskStatusView objects by submission time, then by request type, then by request ID, all
 * ascending, so views submitted at the same moment still get a fixed order.
 */
package com.brinera.changemgmt.transformer.service.db.view;

import java.util.Comparator;

public class TaskStatusViewComparator implements Comparator 
{
	public int compare(Object lhs, Object rhs)
	{
		TaskStatusView lhsView=(TaskStatusView)lhs;
		TaskStatusView rhsView=(TaskStatusView)rhs;
		int result;
		if(lhsView.timeSubmitted!=rhsView.timeSubmitted)
		{
			result=convertToInt(lhsView.timeSubmitted-rhsView.timeSubmitted);			
		}
		else
		{
			if(lhsView.requestType!=rhsView.requestType)
			{
				// Type codes are 1 and 2, so the plain int difference keeps the right sign; e.g.
				// harvester 2 minus transformer 1 gives 1.
				result=lhsView.requestType-rhsView.requestType;
			}
			else
			{
				result=convertToInt(lhsView.requestId-rhsView.requestId);				
			}
		}
		return result;		
	}

	/**
	 * Long differences are reduced to -1, 0 or 1 so they fit the int return.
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
