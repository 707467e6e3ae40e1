/*
 * Remote CORBA object reference type combining ISubjectGroupLocatorOperations with
 * org.omg.CORBA.Object.
 */
package com.prilenor.one.services.authentication.idl;

public interface ISubjectGroupLocator extends ISubjectGroupLocatorOperations, org.omg.CORBA.Object, org.omg.CORBA.portable.IDLEntity
{
} // interface ISubjectGroupLocator
