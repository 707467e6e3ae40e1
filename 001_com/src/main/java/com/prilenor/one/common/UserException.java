/*
 * Exception for user-level errors that can record a business object's identifier, as its string
 * form, in the BaseException parameter list; constructors given no id or a null id record nothing.
 */
package com.prilenor.one.common;

/**
 * Base exception class of all user exceptions.
 */

public class UserException extends BaseException
{
    final static String DEFAULT_MESSAGE = "UserException";

    static {
        // Runs once, when this class is loaded, and sets the static BaseException.s_type, which is
        // shared by every BaseException.
        BaseException.s_type = 100;
    }

    /**
     * Constructor
     * @param objectId Identifier of the business object in which the exception occured.
     */
    public UserException(Uuid objectId)
    {
        this(objectId, DEFAULT_MESSAGE);
    }

    public UserException(String detail)
    {
        super(detail);
    }

    public UserException(Uuid objectId, String detail)
    {
        super(detail);
        addBusinessId(objectId);
    }

    public UserException(String detail, Throwable t)
    {
        super(detail, t);
    }

    public UserException(Uuid objectId, Throwable t)
    {
        super(DEFAULT_MESSAGE, t);
        addBusinessId(objectId);
    }


    public UserException(Uuid objectId, String detail, Throwable t)
    {
        super(detail, t);
        addBusinessId(objectId);
    }

    /**
     * A null id is skipped, so the parameter list is left unchanged.
     */
    private void addBusinessId(Uuid objectId)
    {
        if (objectId != null) {
            addParameter(objectId.toString());
        }
    }

}
