package com.prilenor.one.services.impl;

import com.prilenor.one.services.logging.LogWriter;

/**
 * Simple DBConfigHolder implementation that returns single instance
 * of dbconfig and logwriter provided at creation time.
 * 
 */
public class DBConfigHolderImpl implements DBConfigHolder {

    /**
     * Both values are stored as given, may be null, and have no setters.
     */
    private DatabaseConfigurationImpl dbConfig;

    private LogWriter logWriter;

    
    /**
     * 
     * @param dbConfig database configuration info
     * @param logWriter LogWriter instance of a log writer used to write debug and other statements
     */
    public DBConfigHolderImpl(DatabaseConfigurationImpl dbConfig, LogWriter logWriter) {
        super();
        this.dbConfig = dbConfig;
        this.logWriter = logWriter;
    }

    /**
     * Gets database configuration info, like login info, drivers url 
     * @return DatabaseConfigurationImpl database configuration info
     */
    public DatabaseConfigurationImpl getDatabaseConfiguration() {
        return dbConfig;
    }

    /**
     * Get LogWritter
     * @return LogWriter instance of a log writer used to write debug and other statements
     * 
     */
    public LogWriter getLogWriter() {
        return logWriter;
    }

}
