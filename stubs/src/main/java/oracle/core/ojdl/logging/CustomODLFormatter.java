// Stand-in for the outside diagnostic-logging library (oracle.core.ojdl), which no registry serves:
// a plain version over java.util.logging; members written from their callers.
package oracle.core.ojdl.logging;

import java.util.Date;
import java.util.logging.LogRecord;

import oracle.core.ojdl.LogMessage;

public class CustomODLFormatter {

    /** Builds the message fields of a java.util.logging record. */
    public static LogMessage getLogMessage(LogRecord record) {
        LogMessage m = new LogMessage();
        m.setTimestamp(new Date(record.getMillis()));
        m.setMessageType(record.getLevel() == null ? null : record.getLevel().getName());
        m.setModuleId(record.getLoggerName());
        m.setThreadId(String.valueOf(record.getThreadID()));
        String text = record.getMessage();
        if (record.getParameters() != null && text != null) {
            try {
                text = java.text.MessageFormat.format(text, record.getParameters());
            } catch (IllegalArgumentException e) {
                // keep the raw text
            }
        }
        if (record.getThrown() != null) {
            java.io.StringWriter sw = new java.io.StringWriter();
            record.getThrown().printStackTrace(new java.io.PrintWriter(sw));
            m.setSupplementalDetail(sw.toString());
        }
        m.setMessageText(text);
        return m;
    }
}
