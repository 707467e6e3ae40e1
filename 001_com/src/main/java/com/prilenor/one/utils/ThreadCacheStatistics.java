/*
 * Plain counters that ThreadCache bumps as it lends objects from its pools and takes them back.
 * Each ThreadCache owns one instance, and the fields change without any locking.
 */
package com.prilenor.one.utils;

/**
 * Maintains statistics about cache usage.
 */
class ThreadCacheStatistics {
  /**
   * Hit counts a pop from a non-empty pool, miss a newly built object, return a push back, and
   * discard a release dropped because the pool was full.
   */
  public long hashMapHit = 0;
  public long hashMapMiss = 0;
  public long hashMapReturn = 0;
  public long hashMapDiscard = 0;

  /**
   * The teHashMap counters track the CachedEntryHashMap pool, and the teHashSet counters track the
   * CachedEntryHashSet pool.
   */
  public long teHashMapHit = 0;
  public long teHashMapMiss = 0;
  public long teHashMapReturn = 0;
  public long teHashMapDiscard = 0;

  public long teHashSetHit = 0;
  public long teHashSetMiss = 0;
  public long teHashSetReturn = 0;
  public long teHashSetDiscard = 0;

  public long hashSetHit = 0;
  public long hashSetMiss = 0;
  public long hashSetReturn = 0;
  public long hashSetDiscard = 0;

  public long stackHit = 0;
  public long stackMiss = 0;
  public long stackReturn = 0;
  public long stackDiscard = 0;

  public long arrayListHit = 0;
  public long arrayListMiss = 0;
  public long arrayListReturn = 0;
  public long arrayListDiscard = 0;

  /**
   * Here a miss means acquireCachedEntry returned null, since no entry is ever created.
   */
  public long cachedEntryHit = 0;
  public long cachedEntryMiss = 0;
  public long cachedEntryReturn = 0;
  public long cachedEntryDiscard = 0;
}
