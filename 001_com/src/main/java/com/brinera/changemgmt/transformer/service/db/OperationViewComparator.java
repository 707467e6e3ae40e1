/*
 * Sorts ActionOperationView objects by operationId alone, in the direction chosen at construction;
 * objects of any other type cause a ClassCastException.
 */
package com.brinera.changemgmt.transformer.service.db;

import com.brinera.changemgmt.transformer.service.db.view.ActionOperationView;

import java.util.Comparator;

/**
 * The OperationViewComparator compares the operation ID of two ActionOperationView objects
 *
 */
public class OperationViewComparator implements Comparator {
    public static final int SORT_ASCENDING = 1;
    public static final int SORT_DESCENDING = 2;
    /**
     * The sign starts at -1, so every order except SORT_ASCENDING, including unknown values, sorts
     * descending.
     */
    private int sign = -1;

    public OperationViewComparator(int order) {
        if (order == SORT_ASCENDING) {
            sign = 1;
        }
    }

    public OperationViewComparator() {
        this(SORT_ASCENDING);
    }

    /**
     * @param o1 ActionOperationView object
     * @param o2 ActionOperationView object
     */
    public int compare(Object o1, Object o2) {
        ActionOperationView v1 = (ActionOperationView) o1;
        ActionOperationView v2 = (ActionOperationView) o2;

        // Comparing directly avoids the overflow of subtracting two longs. With ascending order,
        // ids 3 and 7 give -1.
        if (v1.operationId < v2.operationId) {
            return -sign;
        } else if (v1.operationId == v2.operationId) {
            return 0;
        }

        return sign;
    }
}
