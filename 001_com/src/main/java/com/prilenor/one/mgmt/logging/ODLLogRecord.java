/*
 * Extends LogRecord with a map of named properties. A record can be built from a message, a
 * java.util.logging level or a log4j Priority, or copied from another record, properties included.
 * The map is exposed live: getProperties returns it and setProperties replaces it, and
 * getOriginatorName reads one well-known key from it.
 */
package com.prilenor.one.mgmt.logging;

import java.util.HashMap;
import java.util.logging.Level;
import java.util.logging.LogRecord;

import org.apache.log4j.Priority;

/**
 * A java.util.logging record that also carries the ODL properties of the message (originator,
 * subject, session, message id and text, ...), used to pick the handler and to fill the ODL
 * fields when the record is formatted.
 */
public class ODLLogRecord extends LogRecord {

    /**
     * A java.util.logging level with the name and value of a log4j level, so that a record made
     * from a log4j level keeps the value that LogLevel gives it.
     */
    private static class Log4jLevel extends Level {
        Log4jLevel(String name, int value) {
            // Level's two-argument constructor is protected, so a subclass is needed to build a
            // level with any name and value.
            super(name, value);
        }
    }

    /** Property key of the originator name. */
    public static final String ORIGINATOR_NAME = "ORIGINATOR_NAME";

    private HashMap properties = new HashMap();

    /**
     * Copies the fields of the given record.
     */
    public ODLLogRecord(LogRecord record) {
        // Takes the raw message rather than formatted text, so the parameters are copied
        // separately below.
        super(record.getLevel(), record.getMessage());
        setLoggerName(record.getLoggerName());
        setMillis(record.getMillis());
        setParameters(record.getParameters());
        setResourceBundle(record.getResourceBundle());
        setResourceBundleName(record.getResourceBundleName());
        // Overwrites the sequence number the new LogRecord was given, so the copy orders as the
        // source did.
        setSequenceNumber(record.getSequenceNumber());
        setSourceClassName(record.getSourceClassName());
        setSourceMethodName(record.getSourceMethodName());
        setThreadID(record.getThreadID());
        setThrown(record.getThrown());
        if (record instanceof ODLLogRecord) {
            // A new map holding the same values, so adding or removing keys on the copy leaves the
            // source's map alone.
            properties.putAll(((ODLLogRecord) record).getProperties());
        }
    }

    /**
     * A record with the given message at INFO level.
     */
    public ODLLogRecord(String message) {
        super(Level.INFO, message);
    }

    public ODLLogRecord(Level level, String message) {
        super(level, message);
    }

    /**
     * A record at the level with the name and value of the given log4j level.
     */
    public ODLLogRecord(Priority level, String message) {
        super(new Log4jLevel(level.toString(), level.toInt()), message);
    }

    public HashMap getProperties() {
        // The live map, not a copy.
        return properties;
    }

    /**
     * A null map leaves the record without properties.
     */
    public void setProperties(HashMap properties) {
        // Stores the given map itself, so later changes made by the caller show up here.
        this.properties = (properties == null) ? new HashMap() : properties;
    }

    public Object getProperty(String key) {
        return properties.get(key);
    }

    public void setProperty(String key, Object value) {
        properties.put(key, value);
    }

    /**
     * @return the ORIGINATOR_NAME property, or null when it is not set
     */
    public String getOriginatorName() {
        Object name = properties.get(ORIGINATOR_NAME);
        // toString lets a value that is not a String serve as the name.
        return (name == null) ? null : name.toString();
    }
}
