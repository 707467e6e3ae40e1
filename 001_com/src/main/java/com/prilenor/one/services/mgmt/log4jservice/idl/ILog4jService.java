package com.prilenor.one.services.mgmt.log4jservice.idl;


/* A log4jservice provides the ability to log log4j messages and transmit them as needed */
public interface ILog4jService extends ILog4jServiceOperations, com.prilenor.one.services.idl.IBusinessService
{
} // interface ILog4jService
