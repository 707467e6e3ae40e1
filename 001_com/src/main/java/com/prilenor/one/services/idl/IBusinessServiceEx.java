package com.prilenor.one.services.idl;

/**
 * A business service that also administers event clients.
 */
public interface IBusinessServiceEx extends IBusinessServiceExOperations, IBusinessService, com.prilenor.one.component.event.admin.idl.IEventClientAdmin
{
} // interface IBusinessServiceEx
