/*
 * Orders OperationStatistics by operation name with the default-locale Collator, so names sort by
 * locale rules rather than raw character codes.
 */
package com.prilenor.one.utils.corba.interceptors;

import java.text.Collator;
import java.util.Comparator;

class OperationStatisticsNameComparator implements Comparator
	{
	/**
	 * One Collator instance serves every comparator instance.
	 */
	private static Comparator stringComparator = Collator.getInstance();


	public OperationStatisticsNameComparator()
		{
		} // end of constructor


	/**
	 * Both arguments must be OperationStatistics, or the casts throw ClassCastException.
	 */
	public int compare(Object obj1, Object obj2)
		{
		OperationStatistics s1 = (OperationStatistics) obj1;
		OperationStatistics s2 = (OperationStatistics) obj2;
		String op1 = s1.getOperation();
		String op2 = s2.getOperation();
		return stringComparator.compare(op1, op2);
		} // end of method compare

	} // end of class OperationStatisticsNameComparator
