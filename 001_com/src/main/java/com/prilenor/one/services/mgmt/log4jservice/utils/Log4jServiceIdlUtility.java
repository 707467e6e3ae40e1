package com.prilenor.one.services.mgmt.log4jservice.utils;

import com.prilenor.one.common.utils.CommonIdlUtility;
import com.prilenor.one.mgmt.logging.Log;
import com.prilenor.one.mgmt.logging.LogLevel;
import com.prilenor.one.services.mgmt.log4jservice.idl.IKeyValue;
import com.prilenor.one.services.mgmt.log4jservice.idl.ILogLevel;
import com.prilenor.one.services.mgmt.log4jservice.idl.ILoggingEvent;

import java.util.Hashtable;
import java.util.Iterator;
import java.util.Set;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.apache.log4j.spi.LoggingEvent;
import org.apache.log4j.spi.ThrowableInformation;

/**
 * This class is used to convert log4J classes to logging IDL classes and vice versa
 */

public class Log4jServiceIdlUtility {
    private static final Log log =
        Log.getLog(Log4jServiceIdlUtility.class);

    // Fully Qualified Class Name - used when creating LoggingEvents
    private static String FQCN = LoggingEvent.class.getName();

    /**
      * Convert ILoggingLevel to log4j level
     */
    public static Level convert(ILogLevel loggingLevel) {
        // IDL values 0 to 5 map from ALWAYS down to DEBUG. Keep this table in step with the
        // reverse mapping in convert(Level), or levels change on a round trip.
        if (loggingLevel != null) {
            switch (loggingLevel.value()) {
                case 0:
                    return LogLevel.ALWAYS;
                case 1:
                    return LogLevel.FATAL;
                case 2:
                    return LogLevel.ERROR;
                case 3:
                    return LogLevel.WARN;
                case 4:
                    return LogLevel.INFO;
                case 5:
                    return LogLevel.DEBUG;
                default:
                    // An unrecognised log level falls back to ALWAYS
                    // rather than failing
                    return LogLevel.ALWAYS;
                }
        }
        else {
            // A missing log level falls back to ALWAYS
            // rather than failing
            return LogLevel.ALWAYS;
        }
    }

    /**
     * Convert a Level to a ILogLevel
     */
    public static ILogLevel convert(Level level) {
        // Maps log4j integer levels back to IDL levels. 60000 is matched literally for ALWAYS. Any
        // level not listed, including custom ones, is widened to ALWAYS rather than lost.
        if (level != null) {
            switch (level.toInt()) {
                case 60000:
                    return ILogLevel.ALWAYS;
                case Level.FATAL_INT:
                    return ILogLevel.FATAL;
                case Level.ERROR_INT:
                    return ILogLevel.ERROR;
                case Level.WARN_INT:
                    return ILogLevel.WARN;
                case Level.INFO_INT:
                    return ILogLevel.INFO;
                case Level.DEBUG_INT:
                    return ILogLevel.DEBUG;
                default:
                    // An unrecognised log level falls back to ALWAYS
                    // rather than failing
                    
                        return ILogLevel.ALWAYS;  
                }
    
        }
        else {
            
                // A null level is sent as ALWAYS, matching the null handling of
                // convert(ILogLevel).
                return ILogLevel.ALWAYS;  
            
        }
    }


    /**
     * Convert an array of IKeyValue objects 
     *    to a HashTable.
     * WARNING if there are multiple entries
     *     with the same key, only one will be used.
     */
    public static java.util.Hashtable convert(IKeyValue hashTable[]) {
        // A null array gives null, not an empty table, while an empty array gives an empty table.
        // With duplicate keys the later entry wins, since put overwrites. A null key or value
        // makes Hashtable throw NullPointerException.
        java.util.Hashtable hash = null;
        if (hashTable != null) {
            hash = new java.util.Hashtable();
            for (int i = 0; i < hashTable.length; i++) {
                hash.put(hashTable[i].key, hashTable[i].value);
            }
        }
        return hash;
    }

    /**
     * Convert the contents of a LoggingEvent MDC hashtable
     *    to KeyValue[].
     */
    public static IKeyValue[] convertMDC(LoggingEvent loggingEvent) {
        // Returns null only for a null event. The array is sized from the key set before filling,
        // so its length equals the number of MDC keys.
        IKeyValue[] hashTable = null;
        if (loggingEvent != null) {
            Set keySet = loggingEvent.getPropertyKeySet();

            hashTable = new IKeyValue[keySet.size()];
            Iterator keyIt = keySet.iterator();
            int count = 0;
            while (keyIt.hasNext()) {
                String key = (String)keyIt.next();
                IKeyValue keyValue = new IKeyValue();
                keyValue.key = key;
                // Each MDC value is sent as its toString() text; a key whose value is null throws
                // NullPointerException here.
                keyValue.value = CommonIdlUtility.convert(
                                     loggingEvent.getMDC(key).toString());
                hashTable[count++] = keyValue;
            }
        }
        return hashTable;
    }
	
    /**
     * Convert the contents of a LoggingEvent property hashtable
     *    to KeyValue[].
     */
    public static IKeyValue[] convertProperties(LoggingEvent loggingEvent) {
        // Same shape as convertMDC, but property values are already strings and are passed without
        // toString().
        IKeyValue[] hashTable = null;
        if (loggingEvent != null) {
            Set keySet = loggingEvent.getPropertyKeySet();

            hashTable = new IKeyValue[keySet.size()];
            Iterator keyIt = keySet.iterator();
            int count = 0;
            while (keyIt.hasNext()) {
                String key = (String)keyIt.next();
                IKeyValue keyValue = new IKeyValue();
                keyValue.key = key;
                keyValue.value = CommonIdlUtility.convert(
                                     loggingEvent.getProperty(key));
                hashTable[count++] = keyValue;
            }
        }
        return hashTable;
    }
	
		
    /** Convert a LoggingEvent to a ILoggingEvent */
    public static ILoggingEvent convert(LoggingEvent loggingEvent) {
        // Builds the wire form of an event; a null event gives null.
        ILoggingEvent iLoggingEvent = null;
        if (loggingEvent != null) {
            iLoggingEvent = new ILoggingEvent();
            iLoggingEvent.level = convert(loggingEvent.getLevel());
            iLoggingEvent.thread = 
                CommonIdlUtility.convert(loggingEvent.getThreadName());
            iLoggingEvent.loggerName = 
                CommonIdlUtility.convert(loggingEvent.getLoggerName());
            iLoggingEvent.timestamp = loggingEvent.timeStamp;
            iLoggingEvent.loggingContext = convertMDC(loggingEvent);            
            // The message object is flattened with toString(), so the receiver gets only its text,
            // not the original object.
            iLoggingEvent.message = CommonIdlUtility.convert(
									loggingEvent.getMessage() == null ? null : loggingEvent.getMessage().toString());
            // An event without throwable information sends an empty array instead of null;
            // convert(ILoggingEvent) turns that empty array back into null.
            if (loggingEvent.getThrowableInformation() != null) {
                iLoggingEvent.throwableStackTrace = 
                    CommonIdlUtility.convert(
                        loggingEvent.getThrowableInformation().
                        getThrowableStrRep());
            }
            else {
                iLoggingEvent.throwableStackTrace = 
                    CommonIdlUtility.EMPTY_STRING_ARRAY;
            }
			iLoggingEvent.properties = convertProperties(loggingEvent);
        }
        return iLoggingEvent;
    }

    /** Convert a ILoggingEvent to a LoggingEvent */
    public static LoggingEvent convert(ILoggingEvent iLoggingEvent) {
        // Rebuilds a log4j event on the receiving side. The logger is looked up by name, and no
        // Throwable object is passed, only its string lines.
        LoggingEvent event = null;
        if (iLoggingEvent != null) {
            String nameSpace = iLoggingEvent.loggerName;
            long timeStamp = iLoggingEvent.timestamp;
            Level level = convert(iLoggingEvent.level);
            String threadStr = iLoggingEvent.thread;
            Object message = iLoggingEvent.message;
			Hashtable mdc = convert(iLoggingEvent.loggingContext);
            String [] throwableStr = iLoggingEvent.throwableStackTrace;
            // Maps the empty array used on the wire back to null, as for an event that had no
            // throwable.
            if (throwableStr != null && throwableStr.length == 0) {
                throwableStr = null;
            }
			Hashtable properties = convert(iLoggingEvent.properties);
            // FQCN is LoggingEvent's own class name and is passed as the fully qualified caller
            // class log4j expects.
            // log4j 1.2 keeps the MDC as the event's properties.
            event = new LoggingEvent(FQCN, Logger.getLogger(nameSpace),
                                     timeStamp, level,
                                     message, threadStr,
                                     throwableStr == null ? null : new ThrowableInformation(throwableStr),
                                     null, // NDC
                                     null, // locationInfo
									 properties != null ? properties : mdc);
        }
        return event;
    }

	
	}
