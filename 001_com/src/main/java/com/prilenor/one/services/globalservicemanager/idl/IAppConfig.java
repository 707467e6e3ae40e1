/*
 * The CORBA object type whose operations come from IAppConfigOperations.
 */
package com.prilenor.one.services.globalservicemanager.idl;

public interface IAppConfig extends IAppConfigOperations, org.omg.CORBA.Object, org.omg.CORBA.portable.IDLEntity
{
} // interface IAppConfig
