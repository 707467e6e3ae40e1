package com.garsaza.transformer.drivers.authentication;

import com.prilenor.one.services.logging.LogWriter;

/**
 * Authentication driver that can be given a log writer.
 */
public interface AuthDriver_8_0_0 extends AuthDriver {
    
    /**
     * Set the log writer with which the driver must log
     * 
     * @param logWriter The log writer to be used
     */
    public void setLogWriter(LogWriter logWriter);
}
