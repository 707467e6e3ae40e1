package com.prilenor.one.utils;

/**
 * This is a typed variable holder.
 * This is generally used to return several typed values where
 * the holder is provided and the holder is filled in.
 * 
 *
 */

public class IntegerHolder
{
  /**
   * Out parameter: the caller supplies the holder and reads value afterwards.
   */
  public int value;
}
