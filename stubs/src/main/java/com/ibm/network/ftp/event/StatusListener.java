/*
 * Stand-in for the FTP bean's status listener (com.ibm.network.ftp.event.StatusListener).
 * The project's FTP distribution driver registers itself to receive each status message.
 */
package com.ibm.network.ftp.event;

public interface StatusListener {
    void statusReceived(StatusEvent statusEvent);
}
