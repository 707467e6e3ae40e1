/*
 * Remote management object reference whose IManageOperations methods are callable through CORBA.
 */
package com.prilenor.one.services.idl;

public interface IManage
    extends IManageOperations, org.omg.CORBA.Object,
            org.omg.CORBA.portable.IDLEntity {
}
