package com.prilenor.one.common;

/** 
 * this class can be used to better indicate the system is temporarily shut down due
 * to maintenance. 
 */
public class MaintenanceModeException extends BaseException {

    /**
     * Construct with an error code and subsystem and message parameters
     */
    public MaintenanceModeException(String sErrorCode, String sSubsystem, Object[] objectArray) {
        super(sErrorCode, sSubsystem, objectArray);
    }

    /**
     * Construct with a message
     */
    public MaintenanceModeException(String sMessage){
        super(sMessage);
    }

    /**
     * Construct without any message
     */
    public MaintenanceModeException(){
        super();
    }

    /**
     * 71 is not a BaseExceptionType constant. It lies just above CSS_AUTHENTICATION_EXCEPTION
     * (70), so a new constant there must not take 71.
     */
    public int getType() {
        return 71;
    }

}
