/*
 * Combines the IGSM operations with the business-service and event-queue-admin interfaces into one
 * CORBA interface type.
 */
package com.prilenor.one.services.globalservicemanager.idl;

public interface IGSM extends IGSMOperations, com.prilenor.one.services.idl.IBusinessService, com.prilenor.one.component.event.admin.idl.IEventQueueAdmin
{
} // interface IGSM
