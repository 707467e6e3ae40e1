/*
 * Plain data record for one logging event: level, thread, logger name, timestamp, context pairs,
 * message, stack trace lines and extra properties, all held in public mutable fields. The full
 * constructor assigns each argument directly and keeps the arrays by reference.
 */
package com.prilenor.one.services.mgmt.log4jservice.idl;

public final class ILoggingEvent implements org.omg.CORBA.portable.IDLEntity
{
  public com.prilenor.one.services.mgmt.log4jservice.idl.ILogLevel level = null;
  public String thread = null;
  public String loggerName = null;
  public long timestamp = (long)0;
  public com.prilenor.one.services.mgmt.log4jservice.idl.IKeyValue[] loggingContext = null;
  public String message = null;
  public String[] throwableStackTrace = null;
  public com.prilenor.one.services.mgmt.log4jservice.idl.IKeyValue[] properties = null;

  /**
   * Leaves every reference null and the timestamp 0, so the fields can be filled one by one.
   */
  public ILoggingEvent ()
  {
  } // ctor

  public ILoggingEvent (com.prilenor.one.services.mgmt.log4jservice.idl.ILogLevel _level, String _thread, String _loggerName, long _timestamp, com.prilenor.one.services.mgmt.log4jservice.idl.IKeyValue[] _loggingContext, String _message, String[] _throwableStackTrace, com.prilenor.one.services.mgmt.log4jservice.idl.IKeyValue[] _properties)
  {
    level = _level;
    thread = _thread;
    loggerName = _loggerName;
    timestamp = _timestamp;
    loggingContext = _loggingContext;
    message = _message;
    throwableStackTrace = _throwableStackTrace;
    properties = _properties;
  } // ctor

} // class ILoggingEvent
