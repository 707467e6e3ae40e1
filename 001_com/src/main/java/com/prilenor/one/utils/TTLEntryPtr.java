/*
 * Links an entry to the next and previous entries of a TTL chain.
 */
package com.prilenor.one.utils;

interface TTLEntryPtr {

  public TTLEntryPtr getNextTTL();
  public void setNextTTL(TTLEntryPtr nextTTL);
  public TTLEntryPtr getPrevTTL();
  public void setPrevTTL(TTLEntryPtr prevTTL);

}
