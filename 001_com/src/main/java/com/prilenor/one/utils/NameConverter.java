package com.prilenor.one.utils;

/**
 * Interface to convert one name to other name.
 */
public interface NameConverter {
  /**
   * Convert one name to other.
   * @param srcName source name
   * @return destination name. Return null in case of unable to convert name.
   */
  public String convert(String srcName);
}
