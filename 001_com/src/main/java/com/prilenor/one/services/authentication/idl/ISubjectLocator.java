/*
 * CORBA object reference type combining the subject lookup operations with org.omg.CORBA.Object.
 */
package com.prilenor.one.services.authentication.idl;

public interface ISubjectLocator
	extends ISubjectLocatorOperations, org.omg.CORBA.Object, org.omg.CORBA.portable.IDLEntity
{
}
