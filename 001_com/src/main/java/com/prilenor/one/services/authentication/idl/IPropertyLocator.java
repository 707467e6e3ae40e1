/*
 * CORBA object reference type joining the locator operations with org.omg.CORBA.Object.
 */
package com.prilenor.one.services.authentication.idl;

public interface IPropertyLocator extends IPropertyLocatorOperations, org.omg.CORBA.Object, org.omg.CORBA.portable.IDLEntity 
{
}
