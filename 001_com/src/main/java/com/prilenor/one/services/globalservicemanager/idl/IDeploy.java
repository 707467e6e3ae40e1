package com.prilenor.one.services.globalservicemanager.idl;

/** 
 * IDeploy
 */
public interface IDeploy
    extends IDeployOperations, org.omg.CORBA.Object, org.omg.CORBA.portable.IDLEntity {
} /* IDeploy */
