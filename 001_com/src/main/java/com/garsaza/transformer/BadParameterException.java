package com.garsaza.transformer;

/** 
 * exception class for bad parameters
 */
public class BadParameterException extends TransformerException {

    /**
        Bad parameter type exception. specify message.
        @param s message 
     */
    public BadParameterException(String s) {
        super(s);
    }

    /**
        Bad parameter type exception. default message.
     */
    public BadParameterException() {
        super();
    }

    /**
     * Fixed type code for this exception class. BadUserNameException uses 30, so each subclass
     * keeps its own value.
     */
    public int getType() {
        return 29;
    }

    public BadParameterException(String errMessageBundleName,String p_key,Object[] p_commandline_parameters) 
    {
        super (errMessageBundleName,p_key,p_commandline_parameters);    
    }
    
    public BadParameterException(String errMessageBundleName,String p_key) 
    {
        super (errMessageBundleName,p_key);    
    }
        
    
}
