/*
 * Exception type for connection errors, whose getType always returns 2. Its two-string constructor
 * passes SimpleUtility.EMPTY_PARAMS as the argument list to the three-argument superclass
 * constructor.
 */
package com.garsaza.transformer;

import com.prilenor.one.utils.SimpleUtility;

/**
* Description: Exception generated in connections
*/


public class ConnectionException extends TransformerException
{


    public ConnectionException (String err_msg_category, String err_msg_id, Object [] args)
    {
        super (err_msg_category, err_msg_id, args);
    }

    public ConnectionException (String err_msg_category, String err_msg_id)
    {
        super (err_msg_category, err_msg_id, SimpleUtility.EMPTY_PARAMS);
    }

    public ConnectionException (String str)
    {
        super(str);
    }

    public ConnectionException() {
        super();
    }


    /***
     * Returns the exception type.
     * 
     * @return int 
     ***/
    public int getType ()
    {
        return 2;
    }

}
