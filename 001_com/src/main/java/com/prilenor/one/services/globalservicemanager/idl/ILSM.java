/*
 * Joins the ILSM, business service and event admin operations into one object type.
 */
package com.prilenor.one.services.globalservicemanager.idl;

public interface ILSM extends ILSMOperations, com.prilenor.one.services.idl.IBusinessService, com.prilenor.one.component.event.admin.idl.IEventAdmin
{
} // interface ILSM
