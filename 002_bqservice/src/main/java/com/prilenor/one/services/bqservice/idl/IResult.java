/*
 * CORBA object interface joining the IResultOperations methods with the base CORBA object
 * contract.
 */
package com.prilenor.one.services.bqservice.idl;

public interface IResult extends IResultOperations, org.omg.CORBA.Object,
org.omg.CORBA.portable.IDLEntity {
}
