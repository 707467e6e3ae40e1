/*
 * Checked CORBA user exception carrying an error code, a message and its string parameters; every
 * constructor passes the repository id to the superclass as the message.
 */
package com.prilenor.one.services.helper.idl;

/**
 * IDL exception ILogException.
 */


public final class ILogException extends org.omg.CORBA.UserException
{
    public ILogErrorCode ErrCode;

    public String ErrMsg;

    public String[] MsgParams;

    public ILogException()
    {
        super(ILogExceptionHelper.id());
    } // ctor

    public ILogException(ILogErrorCode ErrCode, String ErrMsg, String[] MsgParams)
    {
        super(ILogExceptionHelper.id());
        this.ErrCode = ErrCode;
        this.ErrMsg = ErrMsg;
        this.MsgParams = MsgParams;
    } // ctor

    /**
     * Appends reason after a space, so the message starts with the repository id followed by
     * reason.
     */
    public ILogException(String reason, ILogErrorCode ErrCode, String ErrMsg, String[] MsgParams)
    {
        super(ILogExceptionHelper.id() + " " + reason);
        this.ErrCode = ErrCode;
        this.ErrMsg = ErrMsg;
        this.MsgParams = MsgParams;
    } // ctor

} // class ILogException
