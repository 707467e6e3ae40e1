/*
 * Prints a fixed build identifier to standard error when run.
 */
package com.brinera.changemgmt;

public class BuildVersion
{
  public static void main(String[] args)
  {
    System.err.println("Impact Management Build ID: SYNC_2009_12_09");
  }
}
