/*
 * Holds one lock record in public mutable fields set by its only constructor; the two Timestamp
 * values are stored as passed, so a null stays null. There is no toString or equals override, so
 * two views of the same row compare by identity.
 */
package com.brinera.wsearch.keywords.view;

import java.io.Serializable;
import java.sql.Timestamp;

/**
 * One keyword provider lock row: lock id and name, its owner, when it was taken and when the queue
 * was last polled.
 */
public class KeywordProviderLockView implements Serializable {

    public String lockId;

    public String lockName;

    public String lockOwner;

    public Timestamp lockTime;

    public Timestamp lastQueuePoll;

    public KeywordProviderLockView(String lockId, String lockName, String lockOwner,
            Timestamp lockTime, Timestamp lastQueuePoll) {
        this.lockId = lockId;
        this.lockName = lockName;
        this.lockOwner = lockOwner;
        this.lockTime = lockTime;
        this.lastQueuePoll = lastQueuePoll;
    }
}
