package com.prilenor.one.services.globalservicemanager.idl;

/** 
 * IConfigure
 */
public interface IConfigure
	extends IConfigureOperations, org.omg.CORBA.Object, org.omg.CORBA.portable.IDLEntity {
} /* IConfigure */
