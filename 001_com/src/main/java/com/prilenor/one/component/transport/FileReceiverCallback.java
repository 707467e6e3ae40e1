package com.prilenor.one.component.transport;

import com.prilenor.one.component.transport.info.FileReceiverInfo;

/**
 * This interface is passed to register and allows the user of this interface
 * to get notified when the remote file is finished being received.
 */
public interface FileReceiverCallback {

    /**
     * This method is invoked every time a new file from a remote client has been received.
     *
     * @param receiverInfo An object containing information on the file received.
     */
    void receiveFile(FileReceiverInfo receiverInfo);
}
