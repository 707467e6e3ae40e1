/*
 * Transformer exception for a job limit. Its constructors pass straight to the superclass, and
 * getType returns the fixed code 45.
 */
package com.garsaza.transformer;

public class JobLimitException extends TransformerException {
    public
    JobLimitException(String key, String msgname, Object[] objects)
    {
        super(key, msgname, objects);
    }

    public JobLimitException() {
    }

    public JobLimitException(String key) {
        super(key);
    }

    public int getType() {
        return 45;
    }
}
