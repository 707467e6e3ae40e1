/*
 * Typed CORBA reference for the domain query service, combining IPortalDomainQueryOperations with
 * org.omg.CORBA.Object and IDLEntity, and adding nothing of its own.
 */
package com.prilenor.one.services.publisher.idl;

public interface IPortalDomainQuery
    extends
    IPortalDomainQueryOperations,
    org.omg.CORBA.Object,
    org.omg.CORBA.portable.IDLEntity
{


}
