/*
 * Joins the access-manager operations with CORBA Object and IDLEntity, so its references can
 * travel over CORBA.
 */
package com.prilenor.one.services.authorization.idl;

public interface IAccessManager
    extends com.prilenor.one.services.authorization.idl.IAccessManagerOperations, org.omg.CORBA.Object, org.omg.CORBA.portable.IDLEntity {
  
}
