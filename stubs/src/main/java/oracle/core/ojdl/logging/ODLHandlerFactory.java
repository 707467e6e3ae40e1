// Stand-in for the outside diagnostic-logging library (oracle.core.ojdl), which no registry serves:
// a plain version over java.util.logging; members written from their callers.
package oracle.core.ojdl.logging;

import java.util.Properties;
import java.util.logging.Handler;

import oracle.core.ojdl.ODLTextFormatter;

/** Creates an ODLHandler from "path", "maxFileSize" and "maxLogSize" properties. */
public class ODLHandlerFactory {

    public Handler create(Properties props) throws HandlerFactoryException {
        if (props == null) {
            return null;
        }
        String path = props.getProperty("path");
        if (path == null) {
            throw new HandlerFactoryException("No path property");
        }
        long maxFileSize = parse(props.getProperty("maxFileSize"), 1000000L);
        long maxLogSize = parse(props.getProperty("maxLogSize"), 5000000L);
        return new ODLHandler(new ODLTextFormatter(), path, maxFileSize, maxLogSize, null);
    }

    private static long parse(String v, long def) {
        try {
            return v == null ? def : Long.parseLong(v.trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }
}
