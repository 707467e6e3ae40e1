/*
 * Holds a key and a value, both Uuid and either possibly null, as a pair that can be compared for
 * equality, hashed and sorted; COMPARATOR orders pairs by the text that toString builds.
 */
package com.prilenor.one.utils;

import com.prilenor.one.common.Uuid;

import java.util.Comparator;

public class UuidKeyValue
{
  /**
   * One shared instance, which compares pairs by their toString text.
   */
  public static final Comparator COMPARATOR = new UuidKeyValueComparator();
  public static final UuidKeyValue[] EMPTYLIST = new UuidKeyValue[0];

  public UuidKeyValue() {}
  
  public UuidKeyValue(Uuid key, Uuid value) {
    m_key = key;
    m_value = value;
  }
      
  public Uuid getKey() { return m_key; }
  public Uuid getValue() { return m_value; }

  public void setKey(Uuid value) { m_key = value; }
  public void setValue(Uuid value) { m_value = value; }

  public String toString() {
    return "Key = " + m_key + "\n" +
           "Value = " + m_value;
  }
  
  /**
   * Pairs match when keys and values are each equal, with a null part matching only null.
   */
  public boolean equals(Object obj) {
    if (obj == this) return true;
    if (obj == null || !(obj instanceof UuidKeyValue)) return false;
    UuidKeyValue tkv = (UuidKeyValue)obj;
    
    if (m_key == null) {
      if (tkv.m_key != null) {
        return false;
      }
      if (m_value == null) {
        return (tkv.m_value == null);
      } else {
        return m_value.equals(tkv.m_value);
      }
    } else {
      if (m_value == null) {
        if (tkv.m_value != null) {
          return false;
        } else {
          return m_key.equals(tkv.m_key);
        }
      } else {
        return m_key.equals(tkv.m_key) &&
               m_value.equals(tkv.m_value);
      }
    }
  }
  
  /**
   * Sums the parts' hashes and counts a null part as zero, so a pair with key and value swapped
   * gets the same hash.
   */
  public int hashCode() {
    int hc = 0;
    if (m_key != null) {
      hc += m_key.hashCode();
    }
    if (m_value != null) {
      hc += m_value.hashCode();
    }
    return hc;
  }
  
  public Uuid m_key;
  public Uuid m_value;

}
