package com.prilenor.one.component.transport.idl;

/**
 * 
 * Server side: definition of interfaces, which need to implement by server.
 */

public interface IFileReceiver extends IFileReceiverOperations,
        org.omg.CORBA.Object, org.omg.CORBA.portable.IDLEntity {
} // interface IFileReceiver
