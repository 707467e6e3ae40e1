package com.prilenor.one.services.utils.css;

import com.brinera.css.common.CSSGroupIF;
import com.brinera.css.common.CSSRoleIF;
import com.brinera.css.common.CSSUserIF;

import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * This class implements a comparator for the CSS objects - User, Group, etc.
 * 
 */
public class CSSObjectComparator implements Comparator {

    /**
     * IDENTITY and NAME are the only values the constructor accepts. Any other value throws
     * IllegalArgumentException.
     */
    public static int IDENTITY = 1; // compare by CSS identity, suggested as default

    public static int NAME = 2; // compare by user/group/role name

    /**
     * The shared instances have no string comparator, so they fall back to String.compareTo, which
     * is case-sensitive.
     */
    public final static CSSObjectComparator IDENTITY_COMPARATOR = new CSSObjectComparator(IDENTITY);

    public final static CSSObjectComparator NAME_COMPARATOR = new CSSObjectComparator(NAME);

    private Comparator stringComparator;

    private int attribute;

    /**
     * Constructor, used internally only
     * 
     * @param aattribute
     */
    private CSSObjectComparator(int aattribute) {
        attribute = aattribute;
        if (attribute != IDENTITY && attribute != NAME) {
            throw new IllegalArgumentException("Illegal attribute argument passed to "
                    + "CSSObjectComparator " + attribute);
        }
    }

    /**
     * Constructor
     * 
     * @param astringComparator
     *            an underlying comparator to compare with
     * @param aattribute
     *            IDENTITY or NAME
     */
    public CSSObjectComparator(Comparator astringComparator, int aattribute) {
        this(aattribute);
        stringComparator = astringComparator;
    }

    /**
     * This method overrides the interface method in <code>Comparator</code>
     * 
     * @param o1
     * @param o2
     */
    public int compare(Object o1, Object o2) {
        String s1 = getCompareString(o1);
        String s2 = getCompareString(o2);

        // Nulls sort first, and objects of unsupported types also yield null and sort with them.
        // Example: ["b", null, "a"] sorts to [null, "a", "b"].
        if (s1 == null) {
            // null pointer goes to the head of the array or list
            return (s2 == null) ? 0 : -1;
        } else {
            if (s2 == null) {
                return 1;
            }
        }

        if (stringComparator != null) {
            return stringComparator.compare(s1, s2);
        } else {
            return s1.compareTo(s2);
        }
    }

    /**
     * Get a string to be compared, depending on the CSS object type and the attribute to be compared, deduced from the
     * class method is called for
     * 
     * @param object
     *            object to compare
     * @return string to be compared
     */
    private String getCompareString(Object object) {
        String s = null;

        // Strings are compared as they are, whatever the attribute, so lists mixing strings and
        // CSS objects can be sorted together.
        if (object instanceof String) {
            s = (String) object;
        } else if (object instanceof CSSUserIF) {
            CSSUserIF u = (CSSUserIF) object;
            s = (attribute == IDENTITY) ? u.getIdentity() : u.getLoginName();
        } else if (object instanceof CSSGroupIF) {
            CSSGroupIF g = (CSSGroupIF) object;
            s = (attribute == IDENTITY) ? g.getIdentity() : g.getName();
        } else if (object instanceof CSSRoleIF) {
            CSSRoleIF r = (CSSRoleIF) object;
            s = (attribute == IDENTITY) ? r.getIdentity() : r.getName();
        } else if (object instanceof CSSObjectInfo) {
            //can't sort by name as corresponding identities (object) will not be ordered
            if (attribute == NAME)
                throw new IllegalStateException("Comparing CSSObjectInfo's based on NAME is "
                        + "not supported");

            // With NAME, the IllegalStateException above propagates out of compare and aborts any
            // sort in progress.
            CSSObjectInfo o = (CSSObjectInfo) object;
            s = o.getCSSIdentity();
        }

        return s;
    }

    /**
     * Equality is by reference, so two comparators built with the same arguments are not equal.
     */
    public boolean equals(Object obj) {
        return this == obj;
    }

    /**
     * Sorts passed in the array of CSS users
     * 
     * @param array
     *            users to sort
     */
    public void sort(CSSUserIF[] array) {
        // Arrays.sort with a comparator is stable, so elements with equal keys keep their original
        // relative order.
        Arrays.sort(array, this);
    }

    /**
     * Sorts passed in the array of CSS groups
     * 
     * @param array
     *            groups to sort
     */
    public void sort(CSSGroupIF array[]) {
        Arrays.sort(array, this);
    }

    /**
     * Sorts passed in the array of CSS roles
     * 
     * @param array
     *            roles to sort
     */
    public void sort(CSSRoleIF[] array) {
        Arrays.sort(array, this);
    }

    /**
     * Sorts passed in the array of strings
     * 
     * @param array
     *            array to sort
     */
    public void sort(String[] array) {
        Arrays.sort(array, this);
    }

    /**
     * Sort passed in the list of CSS objects - User, Group, etc. WARNING - it does do inplace sort, the initial order
     * of the list is lost
     * 
     * @param list
     *            list of CSS objects to sort
     */
    public void sort(List list) {
        // The list must be modifiable, otherwise Collections.sort throws
        // UnsupportedOperationException. This sort is stable too.
        Collections.sort(list, this); //produces a sorted list
    }
}
