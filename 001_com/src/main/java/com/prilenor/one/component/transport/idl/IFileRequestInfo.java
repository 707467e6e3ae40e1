/*
 * Plain data struct for a file request, carrying a request id, a local flag and a transfer mode;
 * IFileRequestInfoHelper marshals the fields in the order they are declared here.
 */
package com.prilenor.one.component.transport.idl;

/**
 * 
 * File request info
 */

public final class IFileRequestInfo implements
        org.omg.CORBA.portable.IDLEntity {
    public String requestId;

    public boolean isLocal;

    public short transferMode;

    public IFileRequestInfo() {}

    public IFileRequestInfo(String requestId, boolean isLocal,
            short transferMode) {
        this.requestId = requestId;
        this.isLocal = isLocal;
        this.transferMode = transferMode;
    }
}
