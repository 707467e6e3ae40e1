/*
 * Thrown by the factory's getRemoteFileSection when a section is requested after the transmit
 * entry has reached retrieval state 2; the constructors pass their arguments straight to
 * FileTransportException.
 */
package com.prilenor.one.component.transport;

/**
 *
 * If an existing file is being transmitted to a client and one tries to requests
 * an already received file this exception will be thrown.
 */
public class FileTransmitAlreadyCompleted
        extends FileTransportException {

    public FileTransmitAlreadyCompleted(String exceptionKey, String humanKey, Object[] paramArray) {
        super(exceptionKey, humanKey, paramArray);
    }

    public FileTransmitAlreadyCompleted(String exceptionKey, String humanKey) {
        super(exceptionKey, humanKey);
    }

    public FileTransmitAlreadyCompleted() {
        super();
    }

    public FileTransmitAlreadyCompleted(String exceptionKey) {
        super(exceptionKey);
    }

    /**
     * Reports FILE_TRANSMIT_ALREADY_COMPLETED instead of the parent's code.
     */
    public int getType() {
        return FILE_TRANSMIT_ALREADY_COMPLETED;
    }

}
