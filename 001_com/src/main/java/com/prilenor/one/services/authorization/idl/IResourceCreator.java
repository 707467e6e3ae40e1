/*
 * Remote object reference type that combines IResourceCreatorOperations with CORBA Object
 * behavior.
 */
package com.prilenor.one.services.authorization.idl;

public interface IResourceCreator
    extends com.prilenor.one.services.authorization.idl.IResourceCreatorOperations, org.omg.CORBA.Object, org.omg.CORBA.portable.IDLEntity
{
}
