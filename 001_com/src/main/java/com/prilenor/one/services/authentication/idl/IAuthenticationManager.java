/*
 * Remote authentication service reference: the operations plus CORBA object identity.
 */
package com.prilenor.one.services.authentication.idl;

public interface IAuthenticationManager extends
    com.prilenor.one.services.authentication.idl.IAuthenticationManagerOperations,
    org.omg.CORBA.Object, org.omg.CORBA.portable.IDLEntity
{
}
