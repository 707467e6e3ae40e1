/*
 * Orders OperationStatistics by total time, largest first, so sorting puts the costliest
 * operations at the front.
 */
package com.prilenor.one.utils.corba.interceptors;

import java.util.Comparator;

class OperationStatisticsTimeComparator implements Comparator
{

	public OperationStatisticsTimeComparator()
	{
	}


	public int compare(Object obj1, Object obj2)
	{
		OperationStatistics s1 = (OperationStatistics) obj1;
		OperationStatistics s2 = (OperationStatistics) obj2;
		long l1 = s1.getTotalTime();
		long l2 = s2.getTotalTime();

		// Sort high-time operations first

		int result;
		// Comparing explicitly avoids overflow from subtracting longs; totals 50 and 200 give 1,
		// placing the 200 entry first.
		if (l1 < l2)
			result = 1;
		else if (l1 == l2)
			result = 0;
		else
			result = -1;

		return result;
	} // end of method compare

}
