package com.prilenor.one.common.idl;

/**
 * Interface definition: com.prilenor.one.common.idl.IIdentity
 */
public interface IIdentity
    extends IIdentityOperations, org.omg.CORBA.Object, org.omg.CORBA.portable.IDLEntity
{
}
