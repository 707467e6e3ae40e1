package com.garsaza.transformer;

/**
  * This exception class is thrown if a <code>Repository</code> based method is unable
  * to establish a database connection. 
*/

public class RRConnectionException extends TransformerException {

    public RRConnectionException(String resourceBundleName, String errorCode, Object[] arguments) {
        super (resourceBundleName, errorCode, arguments);
    }

    public RRConnectionException(String message) {
        super (message);
    }

    public RRConnectionException() {
        super ();
    }

    /**
     * Returns a fixed type code, so every RRConnectionException reports the same value whichever
     * constructor built it.
     */
    public int getType() {
        return 51;
    }

}
