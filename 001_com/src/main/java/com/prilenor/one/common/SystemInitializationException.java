package com.prilenor.one.common;

/**
 * Exception thrown when the system has not been properly initialized.
 */
public class SystemInitializationException extends BaseException{

    /**
     * Constructor
     */
    public SystemInitializationException()
    {
    }

    /**
     * Constructor
     * @param messageName message name as defined in the resources file
     * @param detail this constructor is primarily used internally by the system and
     * is bundled with messageName above. This should be a descriptive string
     * with more details on this exception
     * @param params objects to be substituted as arguments to messages in the
     * resource file.
     */
    public SystemInitializationException(String messageName, String detail, Object []params)
    {
        // Forwards all three values unchanged to BaseException.
        super(messageName, detail, params);
    }

    /**
     * Constructor
     * @param messageName message name as defined in the resources file
     * @param detail this constructor is primarily used internally by the system and
     * is bundled with messageName above. This should be a descriptive string
     * with more details on this exception
     */
    public SystemInitializationException(String messageName, String detail)
    {
        super(messageName, detail);
    }

    /**
     * Constructor
     * @param detail a descriptive string with more details on this exception
     */
    public SystemInitializationException(String detail)
    {
        super(detail);
    }

    /**
     * get the type indicator for this exception object
     */
    public int getType()
    {
        // Fixed type code for this class. UnauthorizedException returns 8 and UnsupportedException
        // 9, so each exception class here has its own number.
        return SYSTEM_INIT_EXCEPTION;
    }
}
