/*
 * Converts logging data between the IDL transport types (ILogLevel, IKeyValue, IODLLogRecord) and
 * the local logging types (Level, HashMap, ODLLogRecord), in both directions. The record
 * converters do the field work: they call the two level converters for the level, the map
 * converters for the logging context properties and CommonIdlUtility.convert for string fields
 * going to the IDL side. The array overloads apply the single-record converters slot by slot.
 * Every method is static, and none changes shared state, so they can be called in any order.
 */
package com.prilenor.one.services.mgmt.logging.utils;

import com.prilenor.one.common.utils.CommonIdlUtility;
import com.prilenor.one.mgmt.logging.Log;
import com.prilenor.one.mgmt.logging.LogLevel;
import com.prilenor.one.mgmt.logging.ODLLogRecord;
import com.prilenor.one.services.mgmt.logging.idl.IKeyValue;
import com.prilenor.one.services.mgmt.logging.idl.ILogLevel;
import com.prilenor.one.services.mgmt.logging.idl.IODLLogRecord;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.apache.log4j.Level;

public class ODLServiceIdlUtility {
    private static final Log log = Log.getLog(ODLServiceIdlUtility.class);

    /**
     * Switches on the IDL level's numeric value. The numbers 0 to 8 map to ALL, ALWAYS, FATAL,
     * ERROR, WARN, INFO, CONFIG, DEBUG and TRACE in that order, so a value of 5 returns
     * LogLevel.INFO. A null level, or a value outside 0 to 8, skips the switch and falls back to
     * ALWAYS.
     */
    public static Level convert(ILogLevel level) {
        if (level != null) {
            switch (level.value()) {
            case 0:
                return LogLevel.ALL;

            case 1:
                return LogLevel.ALWAYS;

            case 6:
                return LogLevel.CONFIG;

            case 7:
                return LogLevel.DEBUG;

            case 3:
                return LogLevel.ERROR;

            case 2:
                return LogLevel.FATAL;

            case 5:
                return LogLevel.INFO;

            case 8:
                return LogLevel.TRACE;

            case 4:
                return LogLevel.WARN;
            }
        }

        return LogLevel.ALWAYS;
    }

    /**
     * Matches on toInt rather than identity, so any Level with the same numeric value as a
     * LogLevel constant maps to it. A null or unmatched level falls back to DEBUG, not ALWAYS as
     * in the other direction, so such a level comes back as DEBUG after a round trip.
     */
    public static ILogLevel convert(Level level) {
        // The checks run top to bottom and the first equal toInt wins. So if two LogLevel
        // constants ever shared a number, the one tested earlier would always be chosen.
        if (level != null) {
            if (level.toInt() == LogLevel.ALL.toInt()) {
                return ILogLevel.ALL;
            } else if (level.toInt() == LogLevel.ALWAYS.toInt()) {
                return ILogLevel.ALWAYS;
            } else if (level.toInt() == LogLevel.FATAL.toInt()) {
                return ILogLevel.FATAL;
            } else if (level.toInt() == LogLevel.ERROR.toInt()) {
                return ILogLevel.ERROR;
            } else if (level.toInt() == LogLevel.WARN.toInt()) {
                return ILogLevel.WARN;
            } else if (level.toInt() == LogLevel.INFO.toInt()) {
                return ILogLevel.INFO;
            } else if (level.toInt() == LogLevel.CONFIG.toInt()) {
                return ILogLevel.CONFIG;
            } else if (level.toInt() == LogLevel.DEBUG.toInt()) {
                return ILogLevel.DEBUG;
            } else if (level.toInt() == LogLevel.TRACE.toInt()) {
                return ILogLevel.TRACE;
            }
        }

        return ILogLevel.DEBUG;
    }

    /**
     * A null array yields null rather than an empty map, while an empty array yields an empty map.
     * Entries are put in array order, so when a key appears twice the later value replaces the
     * earlier one.
     */
    public static HashMap convert(IKeyValue[] keyValues) {
        HashMap map = null;

        if (keyValues != null) {
            map = new HashMap();

            for (int i = 0; i < keyValues.length; i++) {
                map.put(keyValues[i].key, keyValues[i].value);
            }
        }

        return map;
    }

    /**
     * A null record yields null. Otherwise the array is sized to the property map's entry count
     * and filled in the map's iteration order. Each key and value is cast to String, and each
     * value passes through CommonIdlUtility.convert before it is stored.
     */
    public static IKeyValue[] convertProperties(ODLLogRecord record) {
        IKeyValue[] properties = null;

        if (record != null) {
            Map hmap = record.getProperties();
            Set set = hmap.entrySet();
            properties = new IKeyValue[set.size()];

            int i = 0;

            // The index advances in the loop header together with the iterator, so each entry
            // lands in the next free slot and the array ends up fully filled.
            for (Iterator iterator = set.iterator(); iterator.hasNext();
                    i++) {
                Map.Entry entry = (Map.Entry) iterator.next();
                IKeyValue property = new IKeyValue();
                property.key = (String) entry.getKey();

                property.value = CommonIdlUtility.convert((String) entry.getValue());

                properties[i] = property;
            }
        }

        return properties;
    }

    /**
     * The level takes a round trip: intValue goes to LogLevel.toLevel and then to convert(Level).
     * A level with no matching constant therefore arrives as ILogLevel.DEBUG. String fields pass
     * through CommonIdlUtility.convert, while millis, sequence number and thread id are copied as
     * they are.
     */
    public static IODLLogRecord convert(ODLLogRecord record) {
        IODLLogRecord rec_idl = null;

        if (record != null) {
            rec_idl = new IODLLogRecord();
            rec_idl.level = ODLServiceIdlUtility.convert(LogLevel.toLevel(record.getLevel().intValue()));
            rec_idl.loggerName = CommonIdlUtility.convert(record.getLoggerName());
            rec_idl.message = CommonIdlUtility.convert(record.getMessage());
            rec_idl.millis = record.getMillis();
            rec_idl.resourceBundleName = CommonIdlUtility.convert(record.getResourceBundleName());
            rec_idl.sequenceNumber = record.getSequenceNumber();
            rec_idl.sourceClassName = CommonIdlUtility.convert(record.getSourceClassName());
            rec_idl.sourceMethodName = CommonIdlUtility.convert(record.getSourceMethodName());
            rec_idl.threadId = record.getThreadID();

            // The logging context is built from the record's property map. It is null only when
            // the record itself is null, which cannot happen inside this branch.
            rec_idl.loggingContext = ODLServiceIdlUtility.convertProperties(record);
        }

        return rec_idl;
    }

    /**
     * The level is mapped with convert(ILogLevel), so unknown IDL values become ALWAYS, and the
     * message goes to the constructor together with it. The string fields are assigned as
     * received, without CommonIdlUtility.
     */
    public static ODLLogRecord convert(IODLLogRecord record) {
        com.prilenor.one.mgmt.logging.ODLLogRecord rec_util = null;

        if (record != null) {
            rec_util = new com.prilenor.one.mgmt.logging.ODLLogRecord(ODLServiceIdlUtility.convert(
                        record.level),
                    record.message);

            rec_util.setLoggerName(record.loggerName);
            rec_util.setMillis(record.millis);
            rec_util.setThreadID(record.threadId);
            rec_util.setResourceBundleName(record.resourceBundleName);
            rec_util.setResourceBundleName(record.resourceBundleName);
            rec_util.setSequenceNumber(record.sequenceNumber);
            rec_util.setSourceClassName(record.sourceClassName);
            rec_util.setSourceMethodName(record.sourceMethodName);

            // A null loggingContext becomes a null properties map, not an empty one, because
            // convert(IKeyValue[]) returns null for null input.
            rec_util.setProperties(ODLServiceIdlUtility.convert(record.loggingContext));
        }

        return rec_util;
    }

    /**
     * The array must not be null, since its length is read before anything else. The result has
     * the same length, and a null element becomes a null slot because the single-record converter
     * returns null for null.
     */
    public static ODLLogRecord[] convert(IODLLogRecord[] record) {
        int size = record.length;

        ODLLogRecord[] range = new ODLLogRecord[size];

        for (int i = 0; i < size; i++) {
            range[i] = ODLServiceIdlUtility.convert(record[i]);
        }

        return range;
    }

    /**
     * Mirrors the method above in the opposite direction: same length, the same order, and null
     * elements stay null.
     */
    public static IODLLogRecord[] convert(ODLLogRecord[] record) {
        int size = record.length;

        IODLLogRecord[] range = new IODLLogRecord[size];

        for (int i = 0; i < size; i++) {
            range[i] = ODLServiceIdlUtility.convert(record[i]);
        }

        return range;
    }
}
