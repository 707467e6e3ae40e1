/*
 * Remote reference type for product registration lookups, joining the two operations with CORBA
 * object behaviour.
 */
package com.prilenor.one.services.globalservicemanager.idl;

public interface IProductRegInfo	extends com.prilenor.one.services.globalservicemanager.idl.IProductRegInfoOperations, org.omg.CORBA.Object, org.omg.CORBA.portable.IDLEntity
{
}
