// Stand-in for the outside diagnostic-logging library (oracle.core.ojdl), which no registry serves:
// a plain version over java.util.logging; members written from their callers.
package oracle.core.ojdl.logging;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.util.Locale;
import java.util.logging.ErrorManager;
import java.util.logging.Formatter;
import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.LogRecord;

/**
 * Writes formatted records to a log file; when the file grows past maxFileSize it is renamed
 * with a sequence number and a new one is started.
 */
public class ODLHandler extends Handler {
    private final String path;
    private final long maxFileSize;
    /**
     * maxLogSize is only stored and returned, and nothing here deletes old rotated files, whereas
     * ODL's handler keeps the total size of the log files under this limit.
     */
    private final long maxLogSize;
    private Writer out;
    private long written;
    private int seq;

    private Level autoFlushLevel = Level.ALL;
    private Long baseRotationTime;
    private Boolean deleteFiles = Boolean.FALSE;
    private Boolean includeMessageArguments = Boolean.FALSE;
    private Boolean keepOpen = Boolean.TRUE;
    private Locale locale;
    private Integer retentionPeriod;
    /**
     * publish never uses the rotation, retention, keepOpen, deleteFiles and attribute settings;
     * they are only stored and returned, whereas ODL's handler also rotates by time and removes
     * files past the retention period.
     */
    private Integer rotationFrequency;
    private String[] supplementalAttributes;
    private Boolean useDefaultAttributes = Boolean.TRUE;
    private Level useSourceClassAndMethodLevel;
    private Boolean useThreadName = Boolean.FALSE;

    public ODLHandler(Formatter formatter, String path, long maxFileSize, long maxLogSize, String[] supplementalAttributes) {
        setFormatter(formatter);
        this.path = path;
        this.maxFileSize = maxFileSize;
        this.maxLogSize = maxLogSize;
        this.supplementalAttributes = supplementalAttributes;
    }

    public synchronized void publish(LogRecord record) {
        if (!isLoggable(record)) {
            return;
        }
        try {
            String text = getFormatter() == null ? record.getMessage() + "\n" : getFormatter().format(record);
            if (out == null) {
                File f = new File(path);
                if (f.getParentFile() != null) {
                    f.getParentFile().mkdirs();
                }
                out = getEncoding() == null ? new OutputStreamWriter(new FileOutputStream(f, true))
                        : new OutputStreamWriter(new FileOutputStream(f, true), getEncoding());
                written = f.length();
            }
            out.write(text);
            written += text.length();
            if (autoFlushLevel == null || record.getLevel().intValue() >= autoFlushLevel.intValue()) {
                out.flush();
            }
            if (maxFileSize > 0 && written >= maxFileSize) {
                out.close();
                out = null;
                new File(path).renameTo(new File(path + "." + (++seq)));
            }
        } catch (IOException e) {
            reportError(null, e, ErrorManager.WRITE_FAILURE);
        }
    }

    public synchronized void flush() {
        try {
            if (out != null) {
                out.flush();
            }
        } catch (IOException e) {
            reportError(null, e, ErrorManager.FLUSH_FAILURE);
        }
    }

    public synchronized void close() {
        try {
            if (out != null) {
                out.close();
            }
        } catch (IOException e) {
            reportError(null, e, ErrorManager.CLOSE_FAILURE);
        }
        out = null;
    }

    public Level getAutoFlushLevel() { return autoFlushLevel; }
    public void setAutoFlushLevel(Level level) { autoFlushLevel = level; }
    public Long getBaseRotationTime() { return baseRotationTime; }
    public void setBaseRotationTime(long time) { baseRotationTime = Long.valueOf(time); }
    public Boolean getDeleteFiles() { return deleteFiles; }
    public void setDeleteFiles(boolean b) { deleteFiles = Boolean.valueOf(b); }
    public Boolean getIncludeMessageArguments() { return includeMessageArguments; }
    public void setIncludeMessageArguments(boolean b) { includeMessageArguments = Boolean.valueOf(b); }
    public Boolean getKeepOpen() { return keepOpen; }
    public void setKeepOpen(boolean b) { keepOpen = Boolean.valueOf(b); }
    public Locale getLocale() { return locale; }
    public void setLocale(Locale l) { locale = l; }
    public Integer getRetentionPeriod() { return retentionPeriod; }
    public void setRetentionPeriod(int p) { retentionPeriod = Integer.valueOf(p); }
    public Integer getRotationFrequency() { return rotationFrequency; }
    public void setRotationFrequency(int f) { rotationFrequency = Integer.valueOf(f); }
    public String[] getSupplementalAttributes() { return supplementalAttributes; }
    public void setSupplementalAttributes(String[] a) { supplementalAttributes = a; }
    public Boolean getUseDefaultAttributes() { return useDefaultAttributes; }
    public void setUseDefaultAttributes(boolean b) { useDefaultAttributes = Boolean.valueOf(b); }
    public Level getUseSourceClassAndMethodLevel() { return useSourceClassAndMethodLevel; }
    public void setUseSourceClassAndMethod(Level l) { useSourceClassAndMethodLevel = l; }
    public Boolean getUseThreadName() { return useThreadName; }
    public void setUseThreadName(boolean b) { useThreadName = Boolean.valueOf(b); }
    public long getMaxLogSize() { return maxLogSize; }
}
