/*
 * Orders UuidKeyValue pairs by comparing their toString text; any other argument type fails the
 * cast.
 */
package com.prilenor.one.utils;

import java.util.Comparator;

class UuidKeyValueComparator implements Comparator {
  
  public int compare(Object obj1, Object obj2) {
    UuidKeyValue u1 = (UuidKeyValue)obj1;
    UuidKeyValue u2 = (UuidKeyValue)obj2;
    // use String.compareTo
    return u1.toString().compareTo(u2.toString());
  }
  
}
