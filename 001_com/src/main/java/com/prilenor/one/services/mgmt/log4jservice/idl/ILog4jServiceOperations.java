package com.prilenor.one.services.mgmt.log4jservice.idl;


/* A log4jservice provides the ability to log log4j messages and transmit them as needed */
public interface ILog4jServiceOperations extends com.prilenor.one.services.idl.IBusinessServiceOperations
{

  /* Log a log4j message */
  void log (com.prilenor.one.services.mgmt.log4jservice.idl.ILoggingEvent event);

  /* Batch log a list of
   log4j messages */
  void logList (String[] events);
} // interface ILog4jServiceOperations
