/*
 * Signals a rejected user name, created from a message bundle and key, from a plain message, or
 * with no message.
 */
package com.garsaza.transformer;

/** 
 * exception class for bad user names
 */
public class BadUserNameException extends TransformerException {

    public BadUserNameException(String errMessageBundleName,String p_key,Object[] p_commandline_parameters) {
        super (errMessageBundleName,p_key,p_commandline_parameters);
    }

    public BadUserNameException(String s) {
        super(s);
    }
    
    public BadUserNameException() {
        super();
    }
    
    /**
     * Returns the fixed type code 30, one above BadParameterException's 29.
     */
    public int getType() {
        return 30;
    }
}
