/*
 * Transformer exception for a job that is not active. Its constructors defer to the superclass,
 * and getType returns the fixed code 46.
 */
package com.garsaza.transformer;

public class JobNotActiveException extends TransformerException {
    public
    JobNotActiveException( String key, String msgname, Object[] objects )
    {
        super(key, msgname, objects);
    }

    public JobNotActiveException(String key) {
        super(key);
    }

    public JobNotActiveException(){ }

    public int getType() {
        return 46;
    }
}
