/*
 * Declares no operations of its own; it combines the business-service and event-client-admin
 * operations.
 */
package com.prilenor.one.services.idl;

public interface IBusinessServiceExOperations extends com.prilenor.one.services.idl.IBusinessServiceOperations, com.prilenor.one.component.event.admin.idl.IEventClientAdminOperations
{
} // interface IBusinessServiceExOperations
