package com.prilenor.one.common;

/**
 * Interface for items that have the ability to participate in a transaction.
 */
public interface Active {

    /*
     * An active object can join or be involved with a transaction.
     */
    public boolean isActive() throws com.prilenor.one.common.BaseException;

    /*
     * An active object should join a transaction.
     */
    public void activate() throws com.prilenor.one.common.BaseException;

    /*
     * An active object should no longer participate in a transaction.
     */
    public void deactivate() throws com.prilenor.one.common.BaseException;
}
