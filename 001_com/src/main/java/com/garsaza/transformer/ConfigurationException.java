/*
 * Exception type for configuration errors. Its four constructors pass their arguments straight to
 * TransformerException, and getType reports the fixed code 33, where ConnectionException reports
 * 2.
 */
package com.garsaza.transformer;

/**
* Description: Exception generated in configuration
*/


public class ConfigurationException extends TransformerException
{


    public ConfigurationException (String err_msg_category, String err_msg_id, Object [] args)
    {
        super (err_msg_category, err_msg_id, args);
    }

    public ConfigurationException (String err_msg_category, String err_msg_id)
    {
        super (err_msg_category, err_msg_id);
    }

    public ConfigurationException (String str)
    {
        super(str);
    }

    public ConfigurationException() {
        super();
    }


    /***
     * Returns the exception type.
     * 
     * @return int 
     ***/
    public int getType ()
    {
        return 33;
    }

}
