package com.prilenor.one.component.transport.idl;

import com.prilenor.one.common.idl.IBaseException;

/**
 * 
 * Server side: definition of interfaces, which need to implement by server.
 */

public interface IFileReceiverOperations {
    /**
     * Operations a servant implements. transmitFile and requestFile may fail with IBaseException,
     * which is sent back as an exception reply. getLocation declares none.
     */
    public int transmitFile(IFileTransportInfo fileTransportInfo)
            throws IBaseException;

    public IFileTransportInfoDataHolder requestFile(IFileRequestInfo fileReq)
            throws IBaseException;

    public String getLocation();
} // interface IFileReceiverOperations
