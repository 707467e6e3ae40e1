/*
 * Holds a key, a prefixed value and a caller-chosen hash code, all printed by toString.
 */
package com.prilenor.one.utils;

class TestValue {    

  /**
   * Returns the number given to setData, or 0 before setData is called.
   */
  public int hashCode() {
    return m_hashCode;
  }

  public void setData(String k, String v, int h) {

    m_key = k;
    m_value = "value = " + v;
    m_hashCode = h;
  }


  public String toString() {

    return "Key = " + m_key + "   " +
           "Value = " + m_value + "   " +
           "HashCode = " + m_hashCode;
  }

  public String m_key;
  public String m_value;
  public int m_hashCode = 0;

}
