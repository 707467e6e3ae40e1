/*
 * Base of the transport exceptions; each constructor forwards its keys and parameters unchanged to
 * BaseException, and the subclasses differ only in the code that getType returns.
 */
package com.prilenor.one.component.transport;

import com.prilenor.one.common.BaseException;

/**
 * This Class is the root of all File Transport Exceptions.
 */
public class FileTransportException extends BaseException {

    public FileTransportException(String exceptionKey, String humanKey, Object paramArray[]) {
        super(exceptionKey, humanKey, paramArray);
    }

    public FileTransportException(String exceptionKey, String humanKey) {
        super(exceptionKey, humanKey);
    }

    public FileTransportException() {
        super();
    }

    public FileTransportException(String exceptionKey) {
        super(exceptionKey);
    }

    /**
     * Default code, which each subclass overrides with its own constant.
     */
    public int getType() {
        return FILE_TRANSPORT_EXCEPTION;
    }
}
