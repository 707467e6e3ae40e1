// Stand-in for the outside diagnostic-logging library (oracle.core.ojdl), which no registry serves:
// a plain version over java.util.logging; members written from their callers.
package oracle.core.ojdl;

import java.text.SimpleDateFormat;
import java.util.logging.Formatter;
import java.util.logging.LogRecord;

import oracle.core.ojdl.logging.CustomODLFormatter;

/** Formats a message as one text line: [time] [component] [type] [msgid] [module] [ecid] text */
public class ODLTextFormatter extends Formatter {

    public String format(LogRecord record) {
        return format(CustomODLFormatter.getLogMessage(record));
    }

    public String format(LogMessage m) {
        StringBuffer sb = new StringBuffer();
        sb.append('[').append(new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ").format(m.getTimestamp())).append("] ");
        sb.append('[').append(nv(m.getComponentId())).append("] ");
        sb.append('[').append(nv(m.getMessageType())).append("] ");
        sb.append('[').append(nv(m.getMessageId())).append("] ");
        sb.append('[').append(nv(m.getModuleId())).append("] ");
        if (m.getHostId() != null) sb.append("[host: ").append(m.getHostId()).append("] ");
        if (m.getUserId() != null) sb.append("[userId: ").append(m.getUserId()).append("] ");
        if (m.getExecContextId() != null) sb.append("[ecid: ").append(m.getExecContextId()).append("] ");
        sb.append(nv(m.getMessageText()));
        if (m.getSupplDetail() != null) sb.append(' ').append(m.getSupplDetail());
        sb.append(System.getProperty("line.separator"));
        return sb.toString();
    }

    private static String nv(String s) {
        return s == null ? "" : s;
    }
}
