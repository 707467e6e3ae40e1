/*
 * Raised by the factory's getFileInfo when no transmit entry exists for the requested id; the
 * constructors forward their arguments to FileTransportException.
 */
package com.prilenor.one.component.transport;

/**
 * Thrown if a file request is made for a request id that was
 * not registered previously.
 *
 */
public class InvalidFileRequest extends FileTransportException {

    public InvalidFileRequest(String exceptionKey,String humanKey, Object[] paramArray) {
        super(exceptionKey,humanKey, paramArray);
    }

    public InvalidFileRequest(String exceptionKey,String humanKey) {
        super(exceptionKey,humanKey);
    }

    public InvalidFileRequest() {
        super();
    }

    public InvalidFileRequest(String exceptionKey) {
        super(exceptionKey);
    }

    /**
     * Reports INVALID_FILE_REQUEST so callers can tell this failure from other transport failures.
     */
    public int getType() {
        return INVALID_FILE_REQUEST;
    }

}
