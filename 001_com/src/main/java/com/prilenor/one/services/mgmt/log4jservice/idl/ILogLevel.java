/*
 * Enumeration of log levels as shared singleton instances with ordinals 0 to 5, ALWAYS through
 * DEBUG. from_int maps a wire ordinal back to its instance, which keeps identity comparison
 * between levels working.
 */
package com.prilenor.one.services.mgmt.log4jservice.idl;

public class ILogLevel implements org.omg.CORBA.portable.IDLEntity
{
  private        int __value;

  public static final int _ALWAYS = 0;
  public static final ILogLevel ALWAYS = new ILogLevel(_ALWAYS);
  public static final int _FATAL = 1;
  public static final ILogLevel FATAL = new ILogLevel(_FATAL);
  public static final int _ERROR = 2;
  public static final ILogLevel ERROR = new ILogLevel(_ERROR);
  public static final int _WARN = 3;
  public static final ILogLevel WARN = new ILogLevel(_WARN);
  public static final int _INFO = 4;
  public static final ILogLevel INFO = new ILogLevel(_INFO);
  public static final int _DEBUG = 5;
  public static final ILogLevel DEBUG = new ILogLevel(_DEBUG);

  /**
   * Sentinel that from_int returns for any other ordinal, for example 6 or -1, instead of
   * throwing.
   */
  public static final ILogLevel IT_ENUM_MAX = new ILogLevel(0x7fffffff);

  public int value ()
  {
    return __value;
  }

  public static ILogLevel from_int (int value)
  {
    switch (value) {
      case _ALWAYS:
        return ALWAYS;
      case _FATAL:
        return FATAL;
      case _ERROR:
        return ERROR;
      case _WARN:
        return WARN;
      case _INFO:
        return INFO;
      case _DEBUG:
        return DEBUG;
      default:
	return IT_ENUM_MAX;
    }
  }

  private ILogLevel (int value)
  {
    __value = value;
  }

  /**
   * Returns the shared instance for this ordinal rather than a new object, which keeps one
   * instance per level.
   */
  public java.lang.Object clone ()
  {
    return from_int(__value);
  }
}
