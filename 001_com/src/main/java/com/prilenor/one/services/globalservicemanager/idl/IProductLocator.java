/*
 * Joins the locator operations with CORBA object and IDL entity behaviour.
 */
package com.prilenor.one.services.globalservicemanager.idl;

import org.omg.CORBA.portable.IDLEntity;

public interface IProductLocator
    extends IProductLocatorOperations,
            org.omg.CORBA.Object,
            IDLEntity
{
}
