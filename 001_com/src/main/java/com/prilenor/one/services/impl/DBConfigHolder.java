package com.prilenor.one.services.impl;

import com.prilenor.one.services.logging.LogWriter;

/**
 * Interface for retreival of database configuration data and logging.
 * 
 */
public interface DBConfigHolder {

    /**
     * Gets database configuration info, like login info, drivers url 
     * @return DatabaseConfigurationImpl database configuration info
     */
    public abstract DatabaseConfigurationImpl getDatabaseConfiguration();

    /**
     * Returns the LogWriter used by this service.
     * @return LogWriter instance of a log writter used to write debug and other state to file
     */
    public abstract LogWriter getLogWriter();

}
