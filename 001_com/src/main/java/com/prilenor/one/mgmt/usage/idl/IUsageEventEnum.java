/*
 * Defines the fourteen usage event cases as a closed set of shared instances, each pairing an int
 * code from 0 to 13 with a constant object, plus an IT_ENUM_MAX sentinel. The constructor is
 * private, so these static instances are the only ones. from_int maps a wire code back to its
 * instance. IUsageEvent switches on value(), and the helper writes and reads value() as an
 * unsigned long.
 */
package com.prilenor.one.mgmt.usage.idl;

/**
 * an enumeration of use cases
 */
public class IUsageEventEnum implements org.omg.CORBA.portable.IDLEntity
{
  /**
   * Int code of this instance, set once in the constructor and read through value().
   */
  private        int __value;

  public static final int _CLOSE_BQY = 0;
  public static final IUsageEventEnum CLOSE_BQY = new IUsageEventEnum(_CLOSE_BQY);
  public static final int _DATABASE_LOGIN = 1;
  public static final IUsageEventEnum DATABASE_LOGIN = new IUsageEventEnum(_DATABASE_LOGIN);
  public static final int _FOUNDATION_LOGIN = 2;
  public static final IUsageEventEnum FOUNDATION_LOGIN = new IUsageEventEnum(_FOUNDATION_LOGIN);
  public static final int _OPEN_BQY_DOC = 3;
  public static final IUsageEventEnum OPEN_BQY_DOC = new IUsageEventEnum(_OPEN_BQY_DOC);
  public static final int _OPEN_STANDARD_DOC = 4;
  public static final IUsageEventEnum OPEN_STANDARD_DOC = new IUsageEventEnum(_OPEN_STANDARD_DOC);
  public static final int _PROCESS_BQY_DOC = 5;
  public static final IUsageEventEnum PROCESS_BQY_DOC = new IUsageEventEnum(_PROCESS_BQY_DOC);
  public static final int _PROCESS_QUERY = 6;
  public static final IUsageEventEnum PROCESS_QUERY = new IUsageEventEnum(_PROCESS_QUERY);
  public static final int _RUN_BQY_JOB = 7;
  public static final IUsageEventEnum RUN_BQY_JOB = new IUsageEventEnum(_RUN_BQY_JOB);
  public static final int _RUN_GENERIC_JOB = 8;
  public static final IUsageEventEnum RUN_GENERIC_JOB = new IUsageEventEnum(_RUN_GENERIC_JOB);
  public static final int _RUN_SQR_JOB = 9;
  public static final IUsageEventEnum RUN_SQR_JOB = new IUsageEventEnum(_RUN_SQR_JOB);
  public static final int _TIMED_QUERY = 10;
  public static final IUsageEventEnum TIMED_QUERY = new IUsageEventEnum(_TIMED_QUERY);
  public static final int _VIEW_BQY_OUTPUT = 11;
  public static final IUsageEventEnum VIEW_BQY_OUTPUT = new IUsageEventEnum(_VIEW_BQY_OUTPUT);
  public static final int _VIEW_GENERIC_OUTPUT = 12;
  public static final IUsageEventEnum VIEW_GENERIC_OUTPUT = new IUsageEventEnum(_VIEW_GENERIC_OUTPUT);
  public static final int _VIEW_SQR_OUTPUT = 13;
  public static final IUsageEventEnum VIEW_SQR_OUTPUT = new IUsageEventEnum(_VIEW_SQR_OUTPUT);
  /**
   * Sentinel holding the largest int, outside 0 to 13, so no case label in this class or in
   * IUsageEvent matches it.
   */
  public static final IUsageEventEnum IT_ENUM_MAX = new IUsageEventEnum (0x7fffffff);

  /**
   * Returns the shared instance for a code; any value outside 0 to 13, for example 14 or -1, maps
   * to IT_ENUM_MAX instead of failing.
   */
  public static IUsageEventEnum from_int (int value)
  {
    switch (value) {
      case _CLOSE_BQY: return CLOSE_BQY;
      case _DATABASE_LOGIN: return DATABASE_LOGIN;
      case _FOUNDATION_LOGIN: return FOUNDATION_LOGIN;
      case _OPEN_BQY_DOC: return OPEN_BQY_DOC;
      case _OPEN_STANDARD_DOC: return OPEN_STANDARD_DOC;
      case _PROCESS_BQY_DOC: return PROCESS_BQY_DOC;
      case _PROCESS_QUERY: return PROCESS_QUERY;
      case _RUN_BQY_JOB: return RUN_BQY_JOB;
      case _RUN_GENERIC_JOB: return RUN_GENERIC_JOB;
      case _RUN_SQR_JOB: return RUN_SQR_JOB;
      case _TIMED_QUERY: return TIMED_QUERY;
      case _VIEW_BQY_OUTPUT: return VIEW_BQY_OUTPUT;
      case _VIEW_GENERIC_OUTPUT: return VIEW_GENERIC_OUTPUT;
      case _VIEW_SQR_OUTPUT: return VIEW_SQR_OUTPUT;
      default: return IT_ENUM_MAX;
    }
  }

  public int value ()
  {
    return __value;
  }

  private IUsageEventEnum (int value)
  {
    __value = value;
  }
  /**
   * Returns the existing constant for this code rather than a new object, keeping one instance per
   * code.
   */
  public Object clone()
  {
     return from_int(__value);
  }
}
