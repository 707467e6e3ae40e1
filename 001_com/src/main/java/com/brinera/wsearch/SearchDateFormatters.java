package com.brinera.wsearch;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Map;
import java.util.TimeZone;

/**
 * Thread-local utility class of date formatters. SimpleDateFormat class is not threads-safe, so individual instances
 * are created inside a ThreadLocal to enable concurrency without synchronization. The UTC timezone is enforced in
 * every formatter.
 */
public class SearchDateFormatters {
    // Milliseconds suffix to create Lucene fields for storing dates as milliseconds
    public static final String MILLISECOND_SUFFIX = "ms";

    // Common timezone for all formatters (UTC)
    private static final TimeZone utcTimeZone = TimeZone.getTimeZone("UTC");

    // Thread-local instances
    private static ThreadLocal<SearchDateFormatters> instance = new ThreadLocal<SearchDateFormatters>() {
        // Each thread gets its own instance on its first getInstance() call, so formatters are
        // never shared between threads.
        protected SearchDateFormatters initialValue() {
            return new SearchDateFormatters();
        }
    };

    /**
     * Enumeration of date pattern types
     */
    public enum Type {
        YYYY_FORMATTER("yyyy"), // year
        YYYYMM_FORMATTER("yyyyMM"), // year and month
        /**
         * 'W' is a quoted literal between the year and the two-digit week number; week numbering
         * follows the default locale.
         */
        YYYYWW_FORMATTER("YYYY'W'ww"), // week-based year and week of the year
        YYYYMMDD_FORMATTER("yyyyMMdd"), // year, month and day
        YYYY_MM_DD_FORMATTER("yyyy-MM-dd"); // year, month and day with separator

        private String pattern;

        private Type(String pattern) {
            this.pattern = pattern;
        }

        public String getPattern() {
            return pattern;
        }
    };

    /**
     * Filled lazily, one formatter per Type, and only ever touched by the owning thread.
     */
    private Map<Type, DateFormat> formatters = new HashMap<Type, DateFormat>();

    /**
     * Retrieves the instance of the date formatters for the current thread
     * 
     * @return thread-local instance of the date formatters
     */
    public static SearchDateFormatters getInstance() {
        // A formatter taken from this instance must stay on the calling thread.
        return instance.get();
    }

    private SearchDateFormatters() {
    }

    /**
     * Retrieve the date formatter for the type specified as parameter.
     * 
     * @param type type pattern of the date formatter
     * @return date formatter for the type specified as parameter
     */
    public DateFormat getFormatter(Type type) {
        // Built on first request and reused afterwards; forcing UTC makes the same instant format
        // identically whatever the JVM's default time zone.
        DateFormat dateFormat = formatters.get(type);
        if (dateFormat == null) {
            dateFormat = new SimpleDateFormat(type.getPattern());
            dateFormat.setTimeZone(utcTimeZone);
            formatters.put(type, dateFormat);
        }
        return dateFormat;
    }
}
