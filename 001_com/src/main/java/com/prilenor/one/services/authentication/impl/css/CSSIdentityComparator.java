package com.prilenor.one.services.authentication.impl.css;

import com.brinera.css.common.CSSGroupIF;
import com.brinera.css.common.CSSUserIF;

import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Comparator for CSS identities, which compares identities of CSSUserIF or
 * CSSGroupIF objects. 
 */
public class CSSIdentityComparator
implements Comparator
{

    /**
     * The singular comparator
     */
    public static final CSSIdentityComparator COMPARATOR =
        new CSSIdentityComparator();


    /**
     * A comparator for comparing Strings, or null if String.compareTo
     * should be used.
     */
    private Comparator stringComparator;

    /**
     * C'tor
     */
    private CSSIdentityComparator()
    {}

    /**
     * C'tor
     * @param stringComparator the comparator for comparing strings
     */
    public CSSIdentityComparator(Comparator stringComparator)
    {
        // A null comparator falls back to String.compareTo, the same as COMPARATOR.
        this.stringComparator = stringComparator;
    }

    /**
     * compares identities of CSSUserIF or CSSGroupIF objects.
     * @param o1 a CSSUserIF or CSSGroupIF
     * @param o2 a CSSUserIF or CSSGroupIF
     * @return a negative number, zero or a positive number as the first identity
     *         is less than, equal to or greater than the second; null identities sort first
     */
    public int compare(Object o1, Object o2)
    {
        String id1 = getCompareString(o1);
        String id2 = getCompareString(o2);
        // Anything that is not a String, CSSUserIF or CSSGroupIF compares like a null identity,
        // and nulls sort first. Example: null against "a" gives -1, and null against null gives 0.
        if (id1 == null) {
            return id2 == null ? 0 : -1;
        }
        if (id2 == null) {
            return 1;
        }
        if (stringComparator != null) {
            return stringComparator.compare(id1, id2);
        } else {
            return id1.compareTo(id2);
        }
    }

    private String getCompareString(Object o)
    {
        // A bare identity String is accepted, so it can be compared against users or groups, for
        // example as a search key.
        if (o instanceof String) {
            return (String) o;
        } else if (o instanceof CSSUserIF) {
            return ((CSSUserIF) o).getIdentity();
        } else if (o instanceof CSSGroupIF) {
            return ((CSSGroupIF) o).getIdentity();
        } else {
            return null;
        }
    }

    /**
     * returns true if and only if this equals obj.
     * The Comparator only equals itself
     * @param obj a Object
     * @return true if and only if this equals obj
     */
	public boolean equals(Object obj)
	{
		// Equality is by reference only.
		return this == obj;
	}

	/**
	 * Sorts array of user using {@link Arrays#sort(Object[], Comparator)}
	 * @param users array of users
	 */
	public void sort(CSSUserIF[] users)
	{
        // Arrays.sort on objects is stable, so entries with equal identities keep their relative
        // order.
        Arrays.sort(users, this);
    }

	/**
	 * Sorts array of groups using {@link Arrays#sort(Object[], Comparator)}
	 * @param groups array of groups
	 */
	public void sort(CSSGroupIF[] groups)
	{
        Arrays.sort(groups, this);
    }

    /**
     * Sorts list of groups or users using {@link Collections#sort(List, Comparator)}
     * @param list list of groups or users
     */
	public void sort(List list)
	{
		// Collections.sort is stable and sorts the given list in place.
		Collections.sort(list, this);
    }
}
