/*
 * Transport exception whose getType reports FILE_RESET_NOT_SUPPORTED; every constructor passes its
 * arguments unchanged to FileTransportException.
 */
package com.prilenor.one.component.transport;

/**
 * Thrown when a reset of a file transfer is not supported.
 */
public class FileResetNotSupported
        extends FileTransportException {

    public FileResetNotSupported(String exceptionKey, String humanKey, Object[] paramArray) {
        super(exceptionKey, humanKey, paramArray);
    }

    public FileResetNotSupported(String exceptionKey, String humanKey) {
        super(exceptionKey, humanKey);
    }

    public FileResetNotSupported() {
        super();
    }

    public FileResetNotSupported(String exceptionKey) {
        super(exceptionKey);
    }

    /**
     * Overrides the parent's FILE_TRANSPORT_EXCEPTION code so callers can tell this failure apart
     * by type.
     */
    public int getType() {
        return FILE_RESET_NOT_SUPPORTED;
    }

}
