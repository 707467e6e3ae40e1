package com.prilenor.one.services.authorization.info;

import com.prilenor.one.services.authorization.Accessor;

import java.util.Comparator;

/* package */
class AccessorInfoByTypeComparator implements Comparator {
	public static AccessorInfoByTypeComparator SUBJECT_FIRST_INSTANCE = new AccessorInfoByTypeComparator(true);

	public static AccessorInfoByTypeComparator SUBJECT_LAST_INSTANCE = new AccessorInfoByTypeComparator(false);

	boolean m_subjectFirst;

	/**
    * AccessorInfoByTypeComparator constructor. 
    */
	public AccessorInfoByTypeComparator(boolean subjectFirst) {
		m_subjectFirst = subjectFirst;
	}

	/**
    * A method for comparing two Objects.
    *
    * @param lhs The left hand side.
    * @param rhs The right hand side.
    * 
    */
	public int compare(Object lhs, Object rhs) {
		// Subject-first sorts by descending type code and subject-last by ascending, so the result
		// depends on the numeric codes of AccessorType.
		int type1 = ((Accessor)lhs).getAccessorType().getType();
		int type2 = ((Accessor)rhs).getAccessorType().getType();

		int comparison = type1 - type2;
		return (m_subjectFirst ? -comparison : comparison);
	}

	/**
	 * Equality is by identity, so two instances with the same flag are not equal.
	 */
	public boolean equals(Object obj) {
		return (this == obj);
	}
}
