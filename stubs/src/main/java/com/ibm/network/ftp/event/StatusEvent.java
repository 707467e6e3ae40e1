/*
 * Stand-in for the FTP bean's status event (com.ibm.network.ftp.event.StatusEvent):
 * carries one status message (a server reply, or "ERROR ..." on a failure).
 */
package com.ibm.network.ftp.event;

import java.util.EventObject;

public class StatusEvent extends EventObject {
    private final String message;

    public StatusEvent(Object source, String message) {
        super(source);
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
