/*
 * Declares the operations that IGSM adds to the business-service and event-queue-admin operations
 * it inherits. Most of them return further interface references or data about the service, and
 * each one can fail with IBaseException. IGSM combines these operations with the matching CORBA
 * interfaces, and callers invoke them through a narrowed reference such as an _IGSMStub.
 */
package com.prilenor.one.services.globalservicemanager.idl;

public interface IGSMOperations extends com.prilenor.one.services.idl.IBusinessServiceOperations, com.prilenor.one.component.event.admin.idl.IEventQueueAdminOperations
{
    com.prilenor.one.services.globalservicemanager.idl.ILSM acquireLSM () throws com.prilenor.one.common.idl.IBaseException;
    com.prilenor.one.services.globalservicemanager.idl.IGlobalServiceManagerInfo getGSMInfo () throws com.prilenor.one.common.idl.IBaseException;
    /**
     * lastUpdate is a Java long passed by the caller to request content updates relative to that
     * value.
     */
    com.prilenor.one.services.globalservicemanager.idl.ILSMContentUpdate getGSMUpdate (long lastUpdate) throws com.prilenor.one.common.idl.IBaseException;
    com.prilenor.one.component.property.idl.IPropertyValue[] getGlobalProperties () throws com.prilenor.one.common.idl.IBaseException;
    com.prilenor.one.services.globalservicemanager.idl.IDeploy getDeployInterface () throws com.prilenor.one.common.idl.IBaseException;
    com.prilenor.one.services.globalservicemanager.idl.ILocator getLocatorInterface () throws com.prilenor.one.common.idl.IBaseException;
    com.prilenor.one.services.globalservicemanager.idl.IPropertyLocator getPropertyLocatorInterface () throws com.prilenor.one.common.idl.IBaseException;
    /**
     * Returns a single property value for the given request context.
     */
    com.prilenor.one.component.property.idl.IPropertyValue getRLSProperties (com.prilenor.one.common.idl.IRequestContext requestContext) throws com.prilenor.one.common.idl.IBaseException;
    /**
     * Returns the same kind of result as getRLSProperties but takes a service request context
     * instead of a plain request context.
     */
    com.prilenor.one.component.property.idl.IPropertyValue secureGetRLSProperties (com.prilenor.one.common.idl.IServiceRequestContext serviceRequestContext) throws com.prilenor.one.common.idl.IBaseException;
    com.prilenor.one.services.globalservicemanager.idl.ILicenseManager getLicenseManager () throws com.prilenor.one.common.idl.IBaseException;
} // interface IGSMOperations
