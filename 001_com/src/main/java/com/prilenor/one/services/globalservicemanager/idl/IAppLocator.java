/*
 * Typed remote reference that joins the two locator getters with CORBA object behaviour.
 */
package com.prilenor.one.services.globalservicemanager.idl;

public interface IAppLocator
        extends com.prilenor.one.services.globalservicemanager.idl.IAppLocatorOperations, org.omg.CORBA.Object, org.omg.CORBA.portable.IDLEntity {
}
