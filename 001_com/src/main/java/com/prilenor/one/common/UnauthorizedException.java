package com.prilenor.one.common;

import java.util.ArrayList;

/**
 * This exception is thrown when the user attempts to access something without
 * sufficient privileges.
 */
public class UnauthorizedException extends BaseException {

    /**
     * Constructor
     */
    public UnauthorizedException(Uuid id) {
        this(id, "Insufficient Privileges");
    }

    public UnauthorizedException(Uuid id, String message) {
        super(message);
        // The id is stored as its string form in the parameter list, which getIdentifier parses
        // back.
        addIdentifier(id);
    }
    
    public UnauthorizedException(String messageName, String detail, Object[] params)
    {
        super(messageName, detail, params);
    }

    public UnauthorizedException(String messageName, String detail) {
        super(messageName, detail);
    }

    public UnauthorizedException(Uuid id, String message, Throwable cause) {
        super(message, cause);
        addIdentifier(id);
    }

    public UnauthorizedException(String message) {
        super(message);
    }

    /**
     * adds the id when available to this exception.
     * @param id Uuid of the un-authorized object
     */
    private void addIdentifier(Uuid id) {
        // A null id adds no parameter, so getIdentifier then returns null.
        if (id != null)
            addParameter(id.toString());
    }

    /**
     * get the un-authorized object
     * @return object of type Uuid, otherwise null
     */
    public Uuid getIdentifier() {
        ArrayList parameters = getParameters();
        // Builds a new Uuid from the first parameter on every call, so compare results with
        // equals, not ==.
        if (parameters != null && parameters.size() > 0 )
            return new Uuid((String)parameters.get(0));
        return null;
    }

    /**
     * get the type for this exception
     */
    public int getType() {
        return UNAUTHORIZED_EXCEPTION;
    } 
}
