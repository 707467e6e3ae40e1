package com.brinera.changemgmt.transformer.service.db.view;

import java.util.Collection;

/**
 * The ResultPage class includes the conditions that determine
 * the returned information pertinent to the page of results.
 *
 */
public class ResultPage {
    /** Indicates to get records before current range */
    public static final int PREVIOUS_PAGE = 1;

    /** Indicates to get records after current range */
    public static final int NEXT_PAGE = 2;

    /** The starting record id to get the first page */
    public static final long FIRST_PAGE_RECORD_ID = 0;

    /** The starting record id to get the last page */
    public static final long LAST_PAGE_RECORD_ID = Long.MAX_VALUE;

    /** Boolean to indicate if the returned records has previous page */
    private boolean hasPreviousPage;

    /** Boolean to indicate if the returned records has next page */
    private boolean hasNextPage;

    /** Minimum record id from the returned records */
    private long minRecordId;

    /** Maximum record id from the returned records */
    private long maxRecordId;

    /** The returned records */
    private Collection records;

    /**
     * Constructor
     *
     * @param hasPreviousPage has previous page
     * @param hasNextPage has next page
     * @param minRecordId minimum record id
     * @param maxRecordId maximum record id
     * @param records returned records
     */
    public ResultPage(boolean hasPreviousPage,
        boolean hasNextPage, long minRecordId,
        long maxRecordId, Collection records) {
        // Except for records, nothing changes after construction. records is kept by reference, so
        // later caller changes show through getRecords. FIRST_PAGE_RECORD_ID 0 and
        // LAST_PAGE_RECORD_ID Long.MAX_VALUE are the two ends of the id range.
        this.hasPreviousPage = hasPreviousPage;
        this.hasNextPage = hasNextPage;
        this.minRecordId = minRecordId;
        this.maxRecordId = maxRecordId;
        this.records = records;
    }

    /**
     * Check if the result page has previous page
     *
     * @return true if there is a previous page
     */
    public boolean hasPreviousPage() {
        return hasPreviousPage;
    }

    /**
     * Check if the result page has next page
     * @return true if there is a next page
     */
    public boolean hasNextPage() {
        return hasNextPage;
    }

    /**
     * This method returns the minimum record id of the current page in consideration.
     *
     * @return minRecordId
     */
    public long getMinRecordId() {
        return minRecordId;
    }

    /**
     * This method returns the maximum record id of the current page in consideration.
     *
     * @return maxRecordId
     */
    public long getMaxRecordId() {
        return maxRecordId;
    }


    /**
     * This method returns the collection of records for the current page.
     *
     * @return records
     */
    public Collection getRecords() {
        // Returns the stored collection itself, which may be null.
        return records;
    }

    /**
     * for debugging
     */
    public String toString()
    {
        // Prints the record count rather than the records; a null collection prints as "null".
        return "PageResult(" + hasPreviousPage + "|" +
            hasNextPage + "|" + minRecordId + "|" + maxRecordId + "|" +
            ((records == null)? "null" : String.valueOf(records.size())) + ")";
    }
}
