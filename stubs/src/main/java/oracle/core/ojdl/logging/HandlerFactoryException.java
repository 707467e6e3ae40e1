// Stand-in for the outside diagnostic-logging library (oracle.core.ojdl), which no registry serves:
// a plain version over java.util.logging; members written from their callers.
package oracle.core.ojdl.logging;

public class HandlerFactoryException extends Exception {
    public HandlerFactoryException(String message) {
        super(message);
    }

    public HandlerFactoryException(String message, Throwable cause) {
        super(message, cause);
    }
}
