package com.prilenor.one.component.event;

import com.prilenor.one.common.BaseException;

/**
 * Set-like contract. merge and subtract report whether anything changed, and isBroader and
 * isNarrower test superset and subset. Implementations return false from the tests for a foreign
 * type; merge and subtract throw for one.
 */
public interface Mergeable {
    /**
     * Merge the given delta into this object.
     * @param delta the object to merge into this object
     * @return true if anything merged from the given delta
     */
    public boolean merge(Object delta)
            throws BaseException;

    /**
     * Subtracts the given delta from this object.
     * @param delta the object to subtract from this object
     * @return true if anything subtracted from the given delta
     */
    public boolean subtract(Object delta)
            throws BaseException;

    /**
     * Determines whether this object is a superset of the given delta
     * @param delta the object to compare with
     * @return true if this object is a superset of the given delta
     */
    public boolean isBroader(Object delta);

    /**
     * Determines whether this object is a subset of the given delta
     * @param delta the object to compare with
     * @return true if this object is a subset of the given delta
     */
    public boolean isNarrower(Object delta);
}
