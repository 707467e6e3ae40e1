/*
 * Base type for monitors that report what a search index must act on for one Source. A subclass is
 * built with its Source, which stays fixed for the monitor's life. poll returns the actions for a
 * date window. getSliceBoundaryUuids and documentDescriptors let a caller walk the full document
 * set in slices, where each slice excludes its lower bound and includes its upper bound, and ""
 * marks an open end. close releases whatever the subclass holds.
 */
package com.brinera.wsearch.monitor.source;

import com.brinera.wsearch.keywords.xml.plugins.Source;
import com.brinera.wsearch.monitor.MonitorException;

import java.util.Collection;
import java.util.Date;

/**
 * Base class for monitor implementations.
 *
 */
public abstract class AbstractMonitor {
    /**
     * Set only by the constructor and exposed through the final getSource, so subclasses cannot
     * swap it.
     */
    private Source source;

    /**
     * The Source is stored as given, and a null value is not rejected here.
     */
    protected AbstractMonitor(Source source) {
        this.source = source;
    }

    /**
     * Get the <code>Source</code> associated with this <code>AbstractMonitor</code>.
     * @return a Source
     */
    public final Source getSource() {
        return source;
    }

    /**
      * @param startDate
      * @param endDate
      * @return a Collection of ActionInfo objects indicating what actions need to occur
      * @throws MonitorException if an error occurs during the poll
      */
    abstract public Collection poll(Date startDate, Date endDate)
        throws MonitorException;

     /**
     * Close the monitor and clean up all resources being used for monitoring.
     * @throws MonitorException if an error occurs while closing the monitor
     */
    abstract public void close()
        throws MonitorException;

    /**
    * Gets the UUDIs of the documents in the given slice boundaries.
    * Slice boundaries are split as ( > fromSeriesUuid and <= toSeriesUuid), so for the first slice,
    * fromSeriesUuid has to be "". For the last slice, toSeriesUuid has to be "". So, e.g. for slices
    * (a,b), (b,k), (k,m), and (m,""), documentUuids are returned for ids > a and <= b, for ids > b
    * and <=k, for ids > k and <= m, and for > m.
    * @param fromSeriesUuid exclusive from of the slice
    * @param toSeriesUuid inclusive to of the slice
    * @return the Set of UUIDs.
    * @throws MonitorException
    */
    abstract public Collection documentDescriptors(String fromSeriesUuid, String toSeriesUuid) throws MonitorException;

     /**
     * Retrieves the slice boundaries.
     * @return a Collection of slice boundaries
     * @throws MonitorException if an error occurs slicing
     */

     abstract public Collection getSliceBoundaryUuids()
                    throws MonitorException;
}
