package com.prilenor.one.common.info;

import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class IdentityInfoComparator implements Comparator {

	// Attribute names to compare

	/** Compare on the Name attribute */
	public static final byte COMPARE_NAME = 0;

	/** Compare on the Description attribute */
	public static final byte COMPARE_DESCRIPTION = 1;

	// Sort type names

	/** Normal sort type */
	public static final byte NORMAL = 0;
	/** Reverse sort type */
	public static final byte REVERSE = 1;

	// Convenience instances for one-line use
	// Primary instances that allow only one attribute
	// to be compared

	/** Comparator that compares Name in normal order */
	public static final IdentityInfoComparator NAME_COMPARATOR =
		new IdentityInfoComparator(COMPARE_NAME, NORMAL);

	/** Comparator that compares Description in normal order */
	public static final IdentityInfoComparator DESCRIPTION_COMPARATOR =
		new IdentityInfoComparator(COMPARE_DESCRIPTION, NORMAL);

	/** Comparator that compares Name in reversed order */
	public static final IdentityInfoComparator REVERSE_NAME_COMPARATOR =
		new IdentityInfoComparator(COMPARE_NAME, REVERSE);

	/** Comparator that compares Description in reversed order */
	public static final IdentityInfoComparator REVERSE_DESCRIPTION_COMPARATOR =
		new IdentityInfoComparator(COMPARE_DESCRIPTION, REVERSE);

	private byte compareAttribute;
	private byte sortType;
	private Comparator stringComparator;

	/**
	 * Protected constructor taking the compare attribute and the sort type.
	 * The main constructor below is the one that should be used.
	 *
	 * @param compareAttribute one of
	 *               IdentityInfoComparator.COMPARE_NAME or
	 *      IdentityInfoComparator.COMPARE_DESCRIPTION
	 * @param sortType IdentityInfoComparator.NORMAL or IdentityInfoComparator.REVERSE
	 */
	protected IdentityInfoComparator(byte compareAttribute, byte sortType) {
		// stringComparator stays null here, so compare falls back to String.compareTo.
		this.compareAttribute = compareAttribute;
		this.sortType = sortType;
	}

	/**
	 * Constructor
	 *
	 * @param compareAttribute one of
	 *               IdentityInfoComparator.COMPARE_NAME or
	 *      IdentityInfoComparator.COMPARE_DESCRIPTION
	 * @param sortType IdentityInfoComparator.NORMAL or IdentityInfoComparator.REVERSE
	 * @param stringComparator The comparator to use for the String compare
	 */
	public IdentityInfoComparator(byte compareAttribute, byte sortType, Comparator stringComparator) {
		this(compareAttribute, sortType);
		this.stringComparator = stringComparator;
	}

	/**
	 * Determine whether one object precedes another for sorting
	 * @param o1 object to be compared
	 * @param o2 object that o1 is compared to
	 * @return Negative, 0, or positive accordiung to whether o1 is less than, equal
	 *  to, or greater than o2.
	 */
	public int compare(Object o1, Object o2) {
		// Swapping the operands before anything else also reverses the null ordering: nulls sort
		// first under NORMAL and last under REVERSE. Any sortType other than REVERSE sorts
		// normally.
		if (this.sortType == REVERSE) {
			Object hold = o1;
			o1 = o2;
			o2 = hold;
		}

		String s1 = getCompareString(o1);
		String s2 = getCompareString(o2);
		// Only the compared strings are null-safe here. A null element itself already fails in
		// getCompareString.
		if (s1 == null) {
			if (s2 == null) {
				return 0;
			}
			return -1;
		}
		if (s2 == null) {
			return 1;
		}
		// Without a supplied comparator, String.compareTo orders by UTF-16 code unit, so upper
		// case sorts before lower case.
		if (stringComparator != null) {
			return stringComparator.compare(s1, s2);
		}
		return s1.compareTo(s2);
	}

	/**
	 * Protected method to get a string for comapre based on either the object.
	 * The value for the compare string is the same regardless of the sort type.
	 * @param o The object
	 * @return The string for use as the compare string.
	 */
	protected String getCompareString(Object o) {
		// A String operand is used as-is whatever the attribute, so an IdentityInfo can be
		// compared with a bare key. Any other non-IdentityInfo type throws ClassCastException, and
		// a null object throws NullPointerException.
		if (o instanceof String) {
			return (String)o;
		}

		IdentityInfo i = (IdentityInfo)o;
		// Any attribute value other than COMPARE_NAME compares descriptions.
		return (compareAttribute == COMPARE_NAME ? i.getName() : i.getDescription());
	}

	/**
	 * Returns the value of the compareAttribute field
	 * @return byte The compare attribute field value
	 */
	protected byte getCompareAttribute() {
		return compareAttribute;
	}
	/**
	 * Check two comparators for equality.  Only identical instances
	 * are considered equal.
	 * @param o2 Comparator to compare for equality
	 * @return <a>true</a> if the objects are equal.
	 */
	public boolean equals(Object o2) {
		// hashCode is left to Object, which stays consistent with this identity-only equality.
		return (this == o2);
	}

	/**
	 * Convenience method to sort a large number of identities
	 * @param identities The array of identities to sort.
	 */
	public void sort(IdentityInfo[] identities) {
		Arrays.sort(identities, this);
	}


	/**
	 * Convenience method to sort a large number of identities
	 * @param identities The list of identities to sort.
	 */
	public void sort(List identities) {
		Collections.sort(identities, this);
	}

}
