/*
 * Joins the logger operations and the business-service interface into one remote type.
 */
package com.prilenor.one.services.logger.idl;

import com.prilenor.one.services.idl.IBusinessService;

public interface ILoggerService extends ILoggerServiceOperations, IBusinessService
{
}
