/*
 * The CORBA object reference type for the property locator, combining its operations with
 * org.omg.CORBA.Object.
 */
package com.prilenor.one.services.globalservicemanager.idl;

import org.omg.CORBA.portable.IDLEntity;

public interface IPropertyLocator
    extends IPropertyLocatorOperations,
    org.omg.CORBA.Object,
    IDLEntity{
}
