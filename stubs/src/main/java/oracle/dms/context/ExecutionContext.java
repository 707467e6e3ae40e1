// Stand-in for the outside monitoring library's execution context (oracle.dms.context), which no
// registry serves: a per-thread context with an id (ECID) and values; members written from callers.
package oracle.dms.context;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class ExecutionContext {
    private static final ThreadLocal CURRENT = new ThreadLocal();

    private final String ecid;
    private final Map values = new HashMap();

    private ExecutionContext(String ecid) {
        this.ecid = ecid;
    }

    public static ExecutionContext get() {
        ExecutionContext ctx = (ExecutionContext) CURRENT.get();
        if (ctx == null) {
            ctx = new ExecutionContext(UUID.randomUUID().toString());
            CURRENT.set(ctx);
        }
        return ctx;
    }

    public static void deactivateContext() {
        CURRENT.remove();
    }

    public static String generateNewWrappedContext() {
        return UUID.randomUUID().toString();
    }

    public static String wrapContext() {
        return get().ecid;
    }

    public static void unwrap(String wrappedContext) {
        ExecutionContext ctx = new ExecutionContext(wrappedContext);
        ExecutionContext old = (ExecutionContext) CURRENT.get();
        if (old != null) {
            ctx.values.putAll(old.values);
        }
        CURRENT.set(ctx);
    }

    public String getECID() {
        return ecid;
    }

    public void setValue(String key, String value) {
        values.put(key, value);
    }

    public String getValue(String key) {
        return (String) values.get(key);
    }
}
