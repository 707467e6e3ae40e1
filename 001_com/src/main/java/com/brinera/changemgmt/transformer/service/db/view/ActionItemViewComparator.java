package com.brinera.changemgmt.transformer.service.db.view;

import java.util.Comparator;

/**
 * The ActionItemViewComparator compares two ActionItemView objects
 * 
 */
public class ActionItemViewComparator implements Comparator
{
    /** descending sort */
    public final static int SORT_DESCENDING = 1;
    /** ascending sort */
    public final static int SORT_ASCENDING = 2;

    /** sign */
    private int sign = -1;

    /**
     * Constructor
     * 
     * @param order SORT_ASCENDING or SORT_DESCENDING
     */
    public ActionItemViewComparator(int order)
    {
        // Only SORT_ASCENDING sets sign to 1; any other value sorts descending.
        if (order == SORT_ASCENDING)
            sign = 1;
    }

    /**
     * Constructor
     */
    public ActionItemViewComparator()
    {
        this(SORT_ASCENDING);
    }

    /**
     * Orders by submit time, then request type, then action id.
     *
     * @see Comparator#compare(Object, Object)
     */
    public int compare(Object o1, Object o2)
    {
        ActionItemView v1 = (ActionItemView) o1;
        ActionItemView v2 = (ActionItemView) o2;

        // Sorts on submit time first, then request type, then action id. Ties on all three return
        // 0.
        if (v1.timeSubmitted != v2.timeSubmitted)
            return sign * convertToInt(v1.timeSubmitted - v2.timeSubmitted);
        else if (v1.requestType != v2.requestType)
            return sign * (v1.requestType - v2.requestType);
        else
            return sign * convertToInt(v1.actionId - v2.actionId);
    }

    /**
     * convenience method to convert a long to an int (0, 1, or -1)
     * 
     * @param lng value to convert
     * @return sign of the value
     */
    private static int convertToInt(long lng)
    {
        // Casting the long difference to int could lose the sign: a gap of 4294967296 casts to 0.
        // Taking the sign of the difference avoids that.
        int diff = 0;
        if (lng > 0)
            diff = 1;
        if (lng < 0)
            diff = -1;
        return diff;
    }

}
