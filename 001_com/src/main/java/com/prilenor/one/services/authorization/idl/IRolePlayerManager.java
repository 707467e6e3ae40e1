/*
 * Joins the role-player operation signatures with the CORBA object reference type.
 */
package com.prilenor.one.services.authorization.idl;

public interface IRolePlayerManager
	extends IRolePlayerManagerOperations,org.omg.CORBA.Object,org.omg.CORBA.portable.IDLEntity
{
}
