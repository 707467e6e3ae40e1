// Stand-in for the outside diagnostic-logging library (oracle.core.ojdl), which no registry serves:
// a plain version over java.util.logging; members written from their callers.
package oracle.core.ojdl.logging;

// Unchecked: callers create handlers declared to throw it without catching it.
public class ODLHandlerException extends RuntimeException {
    public ODLHandlerException(String message) {
        super(message);
    }

    public ODLHandlerException(String message, Throwable cause) {
        super(message, cause);
    }
}
